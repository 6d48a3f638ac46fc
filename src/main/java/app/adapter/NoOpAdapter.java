package app.adapter;

/**
 * An Adapter implementation that declares no members of its own.
 */
public final class NoOpAdapter implements Adapter {
}
