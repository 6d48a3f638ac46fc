package app.analytics

/**
 * Adds user parameters for the analytics user [aid] to [out]; returns whether it added any.
 */
interface ParamsProvider {
    /**
     * Writes into the shared map in place; the map is the same one for every provider.
     */
    fun fillUserParams(aid: String, out: LinkedHashMap<String, Any?>): Boolean
}
