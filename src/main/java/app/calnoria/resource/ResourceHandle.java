package app.calnoria.resource;

/**
 * What a ResourceLookupFactory found: a is getResourceId's answer, b getResourceIdWithFallback's,
 * and c which of them to use (-1 a, 1 b, 0 neither).
 */
public final class ResourceHandle {
    public int a;
    public int b;
    public int c;
}
