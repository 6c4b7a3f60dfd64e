/*
 * Creates a ModelLoader from the MultiModelLoaderFactory passed to build.
 */
package app.belritec;

public interface ModelLoaderFactory {
    public ModelLoader build(MultiModelLoaderFactory multiFactory);
}
