package app.credit

import androidx.compose.runtime.MutableState

/**
 * Run by CountdownLambda when the offer countdown reaches 0: sets the "finished" flag, which
 * enables Accept and turns its label from "Accept (Ns)" into "Accept".
 */
class CountdownFinishAction(private val finished: MutableState<Boolean>) {
    fun run() {
        finished.value = true
    }
}
