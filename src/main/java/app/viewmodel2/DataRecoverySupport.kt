package app.viewmodel2

import app.auth.session.UserRepository
import app.bank.linking.PrefixedCharSequence
import app.bank.linking.ValueBox
import au.com.valbetec.commonviews.forms.view.DataRecoveryViewModel
import au.com.valbetec.data.model.user.UserDetail
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import resources.StringResources
import tasks.TaskQueue

/**
 * The data recovery flow's helpers, written from their calls in this package: [enqueue] runs a step
 * on one of the view model's queues and answers whether it went through: a step's Boolean answer as
 * given, any other ending true, a failure false (its error put into the state, where the screen's
 * alert reads it).
 */
fun DataRecoveryFlowViewModel.enqueue(queue: TaskQueue, task: suspend CoroutineScope.() -> Any?): Deferred<Boolean> =
    scope.async {
        try {
            queue.run { coroutineScope(task) } as? Boolean ?: true
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            putError(e)
            false
        }
    }

/** A code the phone read from the SMS by itself, for the code screen to show once (the R8-merged TextStateUpdater's tag 7). */
fun autoRetrievedCode(code: String): DataRecoveryViewModel.State.() -> DataRecoveryViewModel.State = { copy(autoRetrievedCode = ValueBox(code)) }

/** The user's details from the backend (through the repository's fetch when [forceUpdate]). */
suspend fun UserRepository.userDetail(forceUpdate: Boolean = true): UserDetail = execute(forceUpdate, 0L)

/** A string resource's text, as the recovery forms take their texts. */
internal val Int.string: PrefixedCharSequence get() = PrefixedCharSequence(0, arrayOf(StringResources.getText(this)))
