package app.calnoria.resource;

/**
 * What a ResourceLookupFactory found: localId is getResourceId's answer, remoteId
 * getResourceIdWithFallback's, and choice which of them to use (-1 localId, 1 remoteId, 0 neither).
 */
public final class ResourceHandle {
    public int localId;
    public int remoteId;
    /**
     * All three fields start at 0, so a fresh handle means neither id.
     */
    public int choice;
}
