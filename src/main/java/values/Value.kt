package values

/**
 * A held value.
 */
interface Value
