package config

import kotlinx.serialization.Serializable

/** An ad platform ("mock", "admob", "topon") and its keys. */
@Serializable
class PlatformConfig(
    val name: String,
    val appId: String = "",
    val appKey: String = ""
)
