// Stands in for Compose UI's text-input service internals (TextInputServiceAndroid's pending request and its
// host's update request).
package textinput

fun interface TextInputHost {
    fun requestUpdate(force: Boolean)
}

class PendingRequest
