package app.providers

import app.config.ManualConfigStore
import app.core.AppContainer
import java.io.File
import kotlinx.serialization.json.Json

/**
 * Builds one of the manual config store's lazy values, chosen by [kind]: 9 the store itself,
 * 10 its root directory (holding metadata.json), 11 the directory of the file-backed keys.
 */
class ProviderFunction<T>(private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        // Every call builds a new value, and mkdirs does nothing when the directory exists. The
        // cast is unchecked, so a wrong T fails only where the result is used.
        val value: Any = when (kind) {
            9 -> ManualConfigStore(Json { ignoreUnknownKeys = true; isLenient = true })
            10 -> File(AppContainer.context().filesDir, "rem").apply { mkdirs() }
            11 -> File(AppContainer.context().filesDir, "rem/keys").apply { mkdirs() }
            else -> throw IllegalArgumentException("unknown provider kind $kind")
        }
        return value as T
    }
}
