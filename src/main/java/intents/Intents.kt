package intents

import app.core.AppContainer

/** Broadcast actions of the profile install, prefixed with the package name. */
object Intents {
    /**
     * This is a getter, so the package name is read again on each access. The prefix keeps these
     * actions apart from other apps' actions.
     */
    private val packageName: String get() = AppContainer.context().packageName

    val nodeAction: String get() = "$packageName.intent.action.NODE_CHANGED"

    val uuidAction: String get() = "$packageName.intent.action.PROFILE_CHANGED"

    val installAction: String get() = "$packageName.intent.action.PROFILE_LOADED"
}
