// Stands in for the Clash core's JNI bridge (com.github.kr328.clash.core.bridge.Bridge, libclash built
// from Go with the NDK), which no Maven registry serves. It opens no tunnel: it reads the profile it
// is given (<dir>/config.yaml, or a file:, http(s) or content: url fetched there), answers the group
// names from that profile's proxy-groups, and keeps the DNS servers it is told and the TUN callbacks
// it is started with (the real core protects each socket it opens through them).
package com.github.kr328.clash.core.bridge

import android.net.Uri
import app.core.AppContainer
import java.io.File
import java.net.HttpURLConnection
import java.net.URI
import java.net.URL
import kotlinx.coroutines.CompletableDeferred

object Bridge {
    private var groups: List<Pair<String, String>> = emptyList()
    var dnsServers: String = ""
        private set

    /** JSON array of the loaded profile's group names; with the flag, only the select groups. */
    fun nativeQueryGroupNames(excludeNotSelectable: Boolean): String =
        groups.filter { !excludeNotSelectable || it.second == "select" }
            .joinToString(",", "[", "]") { "\"" + it.first.replace("\\", "\\\\").replace("\"", "\\\"") + "\"" }

    fun nativeFetchAndValid(callback: FetchCallback, path: String, url: String, force: Boolean) {
        val target = File(path, "config.yaml")
        val error = runCatching {
            callback.report("{\"action\":\"FetchConfiguration\",\"args\":[\"$url\"],\"progress\":0,\"max\":1}")
            val uri = URI(url)
            if (uri.scheme == null || uri.scheme == "file") {
                val source = if (uri.scheme == null) File(url) else File(uri)
                if (source.absolutePath != target.absolutePath) {
                    target.parentFile?.mkdirs()
                    source.copyTo(target, overwrite = true)
                }
            } else {
                // The core downloads an http(s) profile itself and reads a content:// one (the
                // app's FilesProvider) through the application's ContentResolver.
                target.parentFile?.mkdirs()
                val input = if (uri.scheme == "content") {
                    AppContainer.context().contentResolver.openInputStream(Uri.parse(url)) ?: error("no content: $url")
                } else {
                    (URL(url).openConnection() as HttpURLConnection).apply {
                        connectTimeout = 10_000
                        readTimeout = 10_000
                        if (responseCode !in 200..299) error("HTTP $responseCode for $url")
                    }.inputStream
                }
                input.use { source -> target.outputStream().use { source.copyTo(it) } }
            }
            if (!target.isFile) error("profile not fetched: $url")
            val parsed = parseGroups(target.readText())
            callback.report("{\"action\":\"Verifying\",\"args\":[],\"progress\":1,\"max\":1}")
            groups = parsed
            groupProxies = parseGroupProxies(target.readText())
        }.exceptionOrNull()
        callback.complete(error?.let { it.message ?: it.toString() })
    }

    /**
     * This only marks a known group as checked, or fails for an unknown one. The Clash core
     * instead tests the delay of each proxy in the group.
     */
    fun nativeHealthCheck(completable: CompletableDeferred<Unit>, name: String) {
        if (groups.any { it.first == name }) checked.add(name)
        if (groups.any { it.first == name }) completable.complete(Unit)
        else completable.completeExceptionally(IllegalArgumentException("group not found: $name"))
    }

    /**
     * The list is only kept here to be read back, while the Clash core applies it to its resolver.
     */
    fun nativeNotifyDnsChanged(dnsList: String) {
        dnsServers = dnsList
    }

    // The proxies of each group of the loaded profile, the checked groups and the select choices.
    private var groupProxies: Map<String, List<String>> = emptyMap()
    private val checked = mutableSetOf<String>()
    private val selections = mutableMapOf<String, String>()

    /**
     * The group as JSON {name, type, now, proxies: [{name, delay}]}, or null for an unknown group.
     * The stand-in measures nothing: after a health check of the group each of its proxies answers
     * with a delay of 100 ms, before it -1 (not tested).
     */
    fun nativeQueryGroup(name: String): String? {
        val type = groups.firstOrNull { it.first == name }?.second ?: return null
        val proxies = groupProxies[name].orEmpty()
        val delay = if (name in checked) 100 else -1
        val now = selections[name] ?: proxies.firstOrNull().orEmpty()
        return "{\"name\":${quote(name)},\"type\":${quote(type)},\"now\":${quote(now)},\"proxies\":" +
            proxies.joinToString(",", "[", "]") { "{\"name\":${quote(it)},\"delay\":$delay}" } + "}"
    }

    /** Selects [name] in the select group [group]; false unless it is one of the group's proxies. */
    fun nativePatchSelector(group: String, name: String): Boolean {
        if (groups.none { it.first == group && it.second == "select" }) return false
        if (name !in groupProxies[group].orEmpty()) return false
        selections[group] = name
        return true
    }

    private fun quote(text: String) = "\"" + text.replace("\\", "\\\\").replace("\"", "\\\"") + "\""

    /** The proxies: list of each proxy-groups entry, flow ([a, b]) or block (- a) style. */
    private fun parseGroupProxies(profile: String): Map<String, List<String>> {
        val result = mutableMapOf<String, MutableList<String>>()
        var inGroups = false
        var current: String? = null
        var inList = false
        for (line in profile.lines()) {
            if (line.isBlank() || line.trimStart().startsWith("#")) continue
            if (!line[0].isWhitespace() && !line.startsWith("-")) {
                inGroups = line.substringBefore('#').trimEnd() == "proxy-groups:"
                continue
            }
            if (!inGroups) continue
            val item = line.trimStart()
            val name = Regex("""^(?:- )?\{?\s*name:\s*["']?([^,"'}]+)""").find(item)?.groupValues?.get(1)?.trim()
            if (name != null) {
                current = name
                inList = false
            }
            val group = current ?: continue
            val flow = Regex("""proxies:\s*\[([^\]]*)\]""").find(item)?.groupValues?.get(1)
            if (flow != null) {
                result.getOrPut(group) { mutableListOf() }
                    .addAll(flow.split(',').map { it.trim().trim('"', '\'') }.filter { it.isNotEmpty() })
                inList = false
            } else if (item.startsWith("proxies:")) {
                inList = true
            } else if (inList && item.startsWith("- ")) {
                result.getOrPut(group) { mutableListOf() }.add(item.removePrefix("- ").trim().trim('"', '\''))
            } else if (name == null) {
                inList = false
            }
        }
        return result
    }

    /**
     * These three do nothing here. The Clash core suspends itself, runs the Go garbage collector
     * and stops its HTTP proxy listener.
     */
    fun nativeSuspend(suspend: Boolean) {}

    fun nativeForceGc() {}

    fun nativeStopHttp() {}

    /** The TUN callbacks of the running TUN start, null after its stop. */
    var tun: TunInterface? = null
        private set

    /**
     * fd is ignored and no packet is read from it, while the Clash core runs its TUN stack on that
     * descriptor.
     */
    fun nativeStartTun(fd: Int, cb: TunInterface) {
        tun = cb
    }

    fun nativeStopTun() {
        tun = null
    }

    /** (name, type) of each entry of the profile's proxy-groups, block or flow style. */
    private fun parseGroups(profile: String): List<Pair<String, String>> {
        val result = mutableListOf<Pair<String, String>>()
        var inGroups = false
        var name: String? = null
        var type = ""
        fun flush() {
            name?.let { result.add(it to type) }
            name = null
            type = ""
        }
        for (line in profile.lines()) {
            if (line.isBlank() || line.trimStart().startsWith("#")) continue
            if (!line[0].isWhitespace() && !line.startsWith("-")) {
                flush()
                inGroups = line.substringBefore('#').trimEnd() == "proxy-groups:"
                continue
            }
            if (!inGroups) continue
            val item = line.trimStart()
            if (item.startsWith("- ") && (item.contains("name:") || item.startsWith("- {"))) flush()
            val flowName = Regex("""name:\s*["']?([^,"'}]+)""").find(item)?.groupValues?.get(1)?.trim()
            val flowType = Regex("""type:\s*["']?([^,"'}\s]+)""").find(item)?.groupValues?.get(1)?.trim()
            if (flowName != null && name == null && (item.startsWith("- ") || item.startsWith("name:"))) name = flowName
            if (flowType != null && (item.startsWith("type:") || item.startsWith("- ") && item.contains("{"))) type = flowType
        }
        flush()
        return result
    }
}
