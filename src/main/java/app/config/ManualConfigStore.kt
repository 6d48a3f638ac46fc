/*
 * Keeps a manual configuration as a snapshot in memory, persisted as a JSON state file plus one
 * file per large value. The snapshot is restored on construction and refreshed by fetchIfStale at
 * most every thirty minutes. applyFetched replaces the snapshot wholesale: it splits values into
 * file-backed text and JSON values, prunes stale files, writes the state file and reports whether
 * content changed. getString and getLong read the current snapshot without locking.
 */
package app.config

import app.logging.AppLog
import app.providers.ProviderFunction
import app.state.ActionFunction
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.longOrNull

class ManualConfigStore(
    private val parser: Json
) : ConfigSource {
    /**
     * Only restore and applyFetched assign it, each time with a whole new snapshot, so a reader
     * that takes one reference, as getString does, sees matching values and fileValues.
     */
    @Volatile
    var snapshot = ConfigSnapshot()
        private set
    /**
     * Serializes publishing a snapshot with writing it to disk, so the state file is written in
     * the same order that snapshots are published.
     */
    private val lock = Any()
    /**
     * Lets only one fetchIfStale run its staleness check and fetch at a time, so concurrent
     * callers cannot both fetch.
     */
    private val fetchMutex = Mutex()
    // Keys whose values are kept in their own files instead of the state file
    private val fileBackedKeys = setOf("node_groups", "profile_raw", "abi_config_raw", "sku_config_raw")
    val rootDir: File by lazy(ProviderFunction(10))
    private val keyFilesDir: File by lazy(ProviderFunction(11))
    private val stateFile: File by lazy { ActionFunction(28, this)() as File }

    /**
     * Restoring in the constructor gives previously saved values before any fetch, which
     * prepareCache in the fetcher checks through snapshot.
     */
    init {
        restore()
    }

    /**
     * A read or parse failure yields an empty snapshot instead of throwing. Missing fields default
     * to 0 and empty collections, and a fetchedAt of 0 makes the next fetchIfStale treat the data
     * as stale.
     */
    private fun restore() {
        snapshot = runCatching {
            if (!stateFile.exists()) return@runCatching ConfigSnapshot()
            val text = stateFile.readText()
            val root = parser.decodeFromString(JsonElement.serializer(), text) as? JsonObject
                ?: return@runCatching ConfigSnapshot()
            val fetchedAt = root["lastFetchedAt"]?.let { it.jsonPrimitive.longOrNull } ?: 0L
            val values = root["values"]?.jsonObject ?: JsonObject(emptyMap())
            val fileKeys = root["fileKeys"]?.jsonArray ?: JsonArray(emptyList())
            val mergedValues = LinkedHashMap<String, JsonElement>(values)

            val loadedFiles = LinkedHashMap<String, String>()
            // Only string entries of fileKeys are used. A listed key whose file is gone is
            // dropped, while an unreadable file is kept as an empty string.
            for (element in fileKeys) {
                val primitive = element as? JsonPrimitive ?: continue
                if (!primitive.isString) continue
                val key = primitive.content
                val file = File(keyFilesDir, key)
                if (file.exists()) {
                    loadedFiles[key] = runCatching { file.readText() }.getOrDefault("")
                }
            }
            ConfigSnapshot(fetchedAt, mergedValues, loadedFiles)
        }.getOrElse { error ->
            AppLog.error("rem:api", "manual configuration restore error", error)
            ConfigSnapshot()
        }
    }

    /**
     * Strings, booleans and numbers come out as raw content without quotes: JsonPrimitive("abc")
     * gives abc and 42 gives 42. Anything else, including objects, arrays and JSON null, becomes
     * its JSON text.
     */
    private fun valueToString(value: JsonElement): String {
        if (value is JsonPrimitive) {
            if (value.isString) return value.content
            if (value.booleanOrNull != null) return value.content
            if (value.longOrNull != null) return value.content
            if (value.content.toDoubleOrNull() != null) return value.content
        }
        return value.toString()
    }

    override fun getString(key: String): String? {
        val current = snapshot
        // A file-backed value wins over an inline value with the same key.
        current.fileValues[key]?.let { return it }
        val value = current.values[key] ?: return null
        return valueToString(value)
    }

    /**
     * Reads inline values only, so file-backed keys always give null here. A decimal such as 2.9
     * is truncated toward zero to 2; non-numeric content or non-primitives give null.
     */
    override fun getLong(key: String): Long? {
        val primitive = snapshot.values[key] as? JsonPrimitive ?: return null
        primitive.longOrNull?.let { return it }
        return primitive.content.toDoubleOrNull()?.toLong()
    }

    suspend fun fetchIfStale(): Boolean {
        fetchMutex.withLock {
            val now = System.currentTimeMillis()
            val current = snapshot
            // Existing values fetched less than 30 minutes ago are kept
            if ((current.values.isNotEmpty() || current.fileValues.isNotEmpty()) && now - current.fetchedAt < 1800000L) {
                AppLog.debug("rem:api", "manual configuration skip fetch due to interval")
                return false
            }

            // A failed fetch is logged and returns false without touching the snapshot, so the old
            // values and fetchedAt stay and the data remains stale for the next call.
            val values = runCatching {
                withContext(Dispatchers.IO, RefInfo(this))
            }.onFailure { error ->
                AppLog.error("rem:api", "manual configuration fetch error", error)
            }.getOrNull() ?: return false

            val changed = applyFetched(now, values)
            if (changed) {
                AppLog.debug("rem:api", "manual configuration fetch updated ${values.size} keys")
            }
            return changed
        }
    }

    /**
     * The state file lists only the keys of file-backed values; their text lives in separate files
     * under keyFilesDir, which restore reads back. Write errors are logged and swallowed, leaving
     * memory and disk out of step until the next successful write.
     */
    private fun persist(next: ConfigSnapshot) {
        val values = JsonObject(LinkedHashMap(next.values))
        val files = JsonArray(next.fileValues.keys.map { JsonPrimitive(it) })
        val root = JsonObject(
            mapOf(
                "lastFetchedAt" to JsonPrimitive(next.fetchedAt),
                "values" to values,
                "fileKeys" to files
            )
        )
        runCatching {
            stateFile.writeText(root.toString())
        }.onFailure { error ->
            AppLog.error("rem:api", "manual configuration persist error", error)
        }
    }

    /**
     * The fetched map replaces the whole snapshot, so keys absent from it disappear. Each
     * file-backed value is converted to text and written to its own file, and a failed write still
     * keeps the text in memory.
     */
    fun applyFetched(fetchedAt: Long, values: Map<String, JsonElement>): Boolean {
        val merged = LinkedHashMap<String, JsonElement>()
        val fileValues = LinkedHashMap<String, String>()

        for ((key, value) in values) {
            if (key in fileBackedKeys) {
                val text = valueToString(value)

                runCatching {
                    File(keyFilesDir, key).writeText(text)
                }.onFailure { error ->
                    AppLog.error("rem:api", "manual configuration write file error", error)
                }
                fileValues[key] = text
                continue
            }
            merged[key] = value
        }

        val targetFileKeys = fileValues.keys
        if (keyFilesDir.exists()) {
            // Deletes every file in keyFilesDir not named by the new file-backed keys, sparing the
            // state file if it shares the directory, so keys dropped from the fetch leave no file
            // behind.
            keyFilesDir.listFiles()?.forEach { file ->
                if (file != stateFile && file.name !in targetFileKeys) {
                    file.delete()
                }
            }
        }

        val next = ConfigSnapshot(fetchedAt, merged.toMap(), fileValues.toMap())
        // Computed before the swap; the new snapshot is stored and persisted even when unchanged,
        // which also records the new fetchedAt.
        val changed = snapshot.contentKey() != next.contentKey()

        synchronized(lock) {
            snapshot = next
            persist(next)
        }
        return changed
    }
}
