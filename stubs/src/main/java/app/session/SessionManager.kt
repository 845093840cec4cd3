// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers
// (talsano/wrapper/ShowInstitutionPickerCoroutine, app/survey2/TalsanoQueueStorage, and the
// SessionManager(storage, api, network status) the SDK's TalsanoComponents builds): what is still to
// go to the survey backend, each point's answers and each survey seen. Both queues are kept in the
// SDK's store (preferences "Talsano", read back by TalsanoQueueStorage, so an earlier run's are sent
// too) until the backend has them; they go while the network is up, and again once it is back
// (ShowInstitutionPickerCoroutine takes each change). One thread does it all, in order.
package app.session

import android.content.Context
import android.content.SharedPreferences
import app.survey2.AnsweredSurveyPoint
import app.survey2.SurveySeenEvent
import app.survey2.TalsanoQueueStorage
import com.google.gson.Gson
import com.talsano.surveys.infrastructure.network.TalsanoApi
import com.talsano.surveys.infrastructure.serialization.MoshiTalsanoSerializer
import java.io.IOException
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import logging.AppLogger
import talsano.wrapper.ShowInstitutionPickerCoroutine

class SessionManager(
    private val preferences: SharedPreferences,
    private val api: TalsanoApi,
    val valueSource: NetworkStatus,
) {
    constructor(context: Context, api: TalsanoApi) :
        this(context.getSharedPreferences("Talsano", Context.MODE_PRIVATE), api, NetworkStatus(context))

    // One thread at most, in order; it ends once idle, so no engine's thread outlives its work.
    private val worker = ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS, LinkedBlockingQueue())
    private val gson = Gson()
    private val storage = TalsanoQueueStorage(preferences, MoshiTalsanoSerializer(), AppLogger())
    private val onAnswers = ShowInstitutionPickerCoroutine(this, 2)
    private val onSeenEvents = ShowInstitutionPickerCoroutine(this, 1)
    var answers: List<*> = storage.getAnswersToSend()
    var seenEvents: List<*> = storage.getSurveySeenEventsToSend()

    init {
        val onNetwork = ShowInstitutionPickerCoroutine(this, 0)
        valueSource.subscribe { up -> worker.execute { onNetwork(up) } }
        worker.execute { onNetwork(valueSource.isEnabled) }
    }

    fun queueAnswer(answer: AnsweredSurveyPoint) = worker.execute { onAnswers(save(ANSWERS, answers + answer)) }

    fun queueSeenEvent(event: SurveySeenEvent) = worker.execute { onSeenEvents(save(SEEN_EVENTS, seenEvents + event)) }

    /** Waits until what was queued so far has been handled. */
    fun awaitSent() { worker.submit {}.get() }

    private fun save(key: String, queue: List<*>): List<*> = queue.also { preferences.edit().putString(key, gson.toJson(it)).commit() }

    companion object {
        private const val ANSWERS = "answersToSend"
        private const val SEEN_EVENTS = "surveySeenEventsToSend"

        /** Sends the queued answers in order (one the backend refuses is dropped, it would never be taken). */
        @JvmStatic
        fun flushAnswers(target: SessionManager) = with(target) {
            answers = save(ANSWERS, send(answers.filterIsInstance<AnsweredSurveyPoint>()) { api.sendAnswers(it.surveyId, it.surveyPointId, it.answers) })
        }

        @JvmStatic
        fun flushSeenEvents(target: SessionManager) = with(target) {
            seenEvents = save(SEEN_EVENTS, send(seenEvents.filterIsInstance<SurveySeenEvent>()) { api.sendSurveySeen(it.surveyId, it.seenAtMs) })
        }

        /** What is left of [queue] once sent: from the first that could not reach the backend on. */
        private fun <T> send(queue: List<T>, post: (T) -> Unit): List<T> {
            queue.forEachIndexed { i, item -> try { post(item) } catch (e: IOException) { return queue.drop(i) } }
            return emptyList()
        }
    }
}
