/*
 * Accepts a string and ignores it, serving as a do-nothing callback.
 */
package app.credit

internal object NoOpStringCallback : Function1<String, Unit> {
    override fun invoke(text: String) {
    }
}
