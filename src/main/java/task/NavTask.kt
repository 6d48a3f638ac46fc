package task

/** A pending navigation step, run once by whoever holds it. */
typealias NavTask = () -> Unit
