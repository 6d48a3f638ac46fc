package binding

/**
 * A value bound to its [key].
 */
class BoundValue(val key: ValueKey, val value: Any?)
