package app.cache;

/**
 * Told of the resources that the resource cache (BitmapLruPool kind 0) evicts; the engine is one.
 */
public interface RemovalListener {
}
