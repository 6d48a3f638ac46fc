package values

/**
 * A value kept in a store, readable until it expires.
 */
interface StoredValue : Value
