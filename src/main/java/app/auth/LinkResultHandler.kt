/*
 * Turns a finished link task into a coroutine result: true on success, otherwise the task's
 * exception.
 */
package app.auth

import au.com.valbetec.arch.auth.AuthenticationErrors
import au.com.valbetec.arch.auth.Credentials
import com.google.android.gms.tasks.Task
import kotlin.Function1
import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation

/**
 * Handles Firebase linking completion.
 */
internal class LinkResultHandler(
    private val authCredentials: Credentials,
    private val continuation: Continuation<Any?>,
) : Function1<Task<*>, Unit> {
    
    /**
     * Success resumes with true. Failure resumes the continuation with the error.
     */
    override fun invoke(task: Task<*>) {
        if (task.isSuccessful) {
            continuation.resumeWith(Result.success(true))
        } else {
            // A failed task with no exception of its own is reported as a general failure whose
            // message holds the credentials' string form.
            continuation.resumeWith(Result.failure(task.getException() ?: AuthenticationErrors.GeneralFailure(
                "Authentication method $authCredentials is not supported!",
            )))
        }
    }
}
