package app.adapter;

/**
 * Marker for adapters that the app plugs in.
 */
public interface Adapter {
}
