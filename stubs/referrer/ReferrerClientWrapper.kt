// Stands in for an install-referrer client wrapper whose result state takes (details, response code); the app's
// own connection is app.referrer.ReferrerConnection.
package referrer

class ReferrerClientWrapper {
    class ResultState {
        @Volatile var details: Any? = null
        @Volatile var code: Int = Int.MIN_VALUE

        fun update(details: Any?, code: Int) {
            this.details = details
            this.code = code
        }
    }

    @JvmField val resultFlow = ResultState()
}
