package counters

/**
 * A mutable Int counter.
 */
class IntStore(@JvmField var value: Int)
