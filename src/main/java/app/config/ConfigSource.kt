package app.config

/**
 * One source of remote configuration values; a missing key gives null so the caller can fall back.
 */
interface ConfigSource {
    /**
     * Null means the key is absent, and the caller then uses its own default.
     */
    fun getString(key: String): String?

    fun getLong(key: String): Long?
}
