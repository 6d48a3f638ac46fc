package ads.bridge

import M8.j

/**
 * 挂起等待 [AdStateHolder.state] 经 [FlowTransform] 处理后的结果。
 */
internal val awaitAdState: suspend J8.z_2.() -> Any? = {
    FlowTransform(AdStateHolder.state, 1).j()
}
