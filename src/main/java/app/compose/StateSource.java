package app.compose;

/**
 * A holder of one Compose state.
 */
public interface StateSource {
}
