package app.clash

import builders.BuilderBlock

import com.github.kr328.clash.core.bridge.Bridge
import com.google.android.gms.internal.play_billing.H0_2

import java.io.File
import java.util.ArrayList

import jobs.FetchCallback

import kotlinx.serialization.json.JsonArray

import serial.ConfiguredJsonFormat
import serial.JsonElements
import serial.JsonFormat

import tasks.CompletableResult

abstract class BridgeHelper {
    companion object {
        @JvmField
        val json: ConfiguredJsonFormat = H0_2.a(BuilderBlock(11))

        @JvmStatic
        fun queryGroupNames(includeProxyDefault: Boolean): ArrayList<String> {
            // The native call returns a JSON array text, which is decoded here.
            val array = JsonFormat.DEFAULT.decode(
                JsonArray.serializer(),
                Bridge.nativeQueryGroupNames(includeProxyDefault)
            ) as JsonArray
            val names = ArrayList<String>(array.size)
            for (element in array) {
                // Every element must be a JSON string primitive; any other element throws
                // IllegalArgumentException.
                require(JsonElements.primitiveOf(element).isString)
                names.add(JsonElements.primitiveOf(element).content)
            }
            return names
        }

        @JvmStatic
        fun fetchAndValidate(
            workDir: File,
            url: String,
            doNotSkipCnCA: Boolean,
            callback: (Any?) -> Any?
        ): CompletableResult {
            val result = CompletableResult()
            // The native fetch completes the returned result through the callback wrapper, so the
            // result may still be pending when it is returned.
            Bridge.nativeFetchAndValid(
                FetchCallback(callback, 7, result),
                workDir.absolutePath,
                url,
                doNotSkipCnCA
            )
            return result
        }

        @JvmStatic
        fun notifyDnsChanged(servers: List<String>) = Bridge.nativeNotifyDnsChanged(servers.toSet().joinToString(","))
    }
}
