/*
 * Static helpers around the native Bridge for Java and Kotlin callers. Group names arrive as a
 * JSON string and are turned into a list. Fetch-and-validate and health checks create a
 * CompletableDeferred, pass it to the native call (inside a FetchCallback for fetches) and return
 * it so the caller can await it.
 */
package app.clash

import com.github.kr328.clash.core.bridge.Bridge

import java.io.File
import java.util.ArrayList

import jobs.FetchCallback

import kotlinx.coroutines.CompletableDeferred

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.jsonPrimitive

abstract class BridgeHelper {
    companion object {
        @JvmField
        val json: Json = Json { ignoreUnknownKeys = true }

        /** The core, loaded on first use. */
        @JvmField
        val lazyValue: Lazy<Bridge> = lazy { Bridge }

        @JvmStatic
        fun queryGroupNames(includeProxyDefault: Boolean): ArrayList<String> {
            // The native call returns a JSON array of names. Each element must be a string
            // primitive, or require throws IllegalArgumentException. For example, ["a","b"] gives
            // a list of two names in that order.
            val array = Json.decodeFromString(
                JsonArray.serializer(),
                Bridge.nativeQueryGroupNames(includeProxyDefault)
            ) as JsonArray
            val names = ArrayList<String>(array.size)
            for (element in array) {
                require(element.jsonPrimitive.isString)
                names.add(element.jsonPrimitive.content)
            }
            return names
        }

        @JvmStatic
        fun fetchAndValidate(
            workDir: File,
            url: String,
            doNotSkipCnCA: Boolean,
            callback: (Any?) -> Any?
        ): CompletableDeferred<Unit> {
            val result = CompletableDeferred<Unit>()
            Bridge.nativeFetchAndValid(
                FetchCallback(callback, 7, result),
                workDir.absolutePath,
                url,
                doNotSkipCnCA
            )
            return result
        }

        /** Completes when the core has checked the delay of every proxy of the group. */
        @JvmStatic
        fun healthCheck(name: String): CompletableDeferred<Unit> {
            val result = CompletableDeferred<Unit>()
            Bridge.nativeHealthCheck(result, name)
            return result
        }

        @JvmStatic
        fun notifyDnsChanged(servers: List<String>) = Bridge.nativeNotifyDnsChanged(servers.toSet().joinToString(","))
    }
}
