// Stand-in for Microsoft Clarity's entry point (com.microsoft.clarity:clarity is not served by the
// registry): it keeps the configuration and custom tags it is given and records nothing.
package com.microsoft.clarity

object Clarity {
    var config: ClarityConfig? = null
    val customTags = LinkedHashMap<String, String>()

    @JvmStatic
    fun initialize(context: android.content.Context, config: ClarityConfig): Boolean {
        this.config = config
        return true
    }

    @JvmStatic
    fun setCustomTag(key: String, value: String): Boolean {
        customTags[key] = value
        return true
    }
}
