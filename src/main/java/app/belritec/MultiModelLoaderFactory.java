package app.belritec;

/**
 * The shared factory handed to each ModelLoaderFactory when it builds its loader.
 */
public class MultiModelLoaderFactory {
}
