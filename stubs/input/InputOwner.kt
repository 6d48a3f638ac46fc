// Stands in for an unnamed Compose input owner (R8 renamed it) whose state().current is read.
package input

interface InputOwner {
    fun state(): InputState

    interface InputState {
        val current: Any?
    }
}
