// Stands in for an ad SDK's request-logging helpers: the JSON body writer, the digest helper and the log
// state singleton.
package json

import android.util.JsonWriter
import java.security.MessageDigest

interface JsonWritable {
    fun writeBodyJson(jsonWriter: JsonWriter)
}

object Digests {
    @JvmStatic
    fun hash(text: String, algorithm: String): String? = try {
        MessageDigest.getInstance(algorithm).digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
    } catch (e: Exception) {
        null
    }
}

class LogState private constructor() {
    companion object {
        @JvmField
        val instance = LogState()
    }
}
