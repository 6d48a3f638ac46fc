package app.rating

import app.logging.AppLog
import kotlinx.coroutines.flow.FlowCollector

/** Takes the result of the Play in-app review flow started after a rating of [rating]. */
class RequestRatingStep(val rating: Int) : FlowCollector<Result<Unit>> {
    /**
     * Only logs the outcome; a failure is not rethrown to the collecting flow.
     */
    override suspend fun emit(value: Result<Unit>) {
        value.onSuccess { AppLog.d("playrev", "review flow done, rating=$rating") }
            .onFailure { AppLog.w("playrev", "review flow failed, rating=$rating", it) }
    }
}
