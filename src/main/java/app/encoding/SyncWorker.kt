package app.encoding

/**
 * A statement helper of the work database, selected by [kind].
 */
class SyncWorker(@JvmField val database: Any?, @JvmField val kind: Int)
