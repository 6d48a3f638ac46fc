package app.dispatch

/** An (index, constraints) pair of a lazy-grid line. */
typealias ValuePair = Pair<Any?, Any?>
