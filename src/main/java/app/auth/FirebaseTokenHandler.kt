/*
 * Completes an ID token fetch: a missing result resumes the optional continuation with a general
 * failure; otherwise the owner saves the token result with the given refresh flag, and then the
 * token string is passed on.
 */
package app.auth

import au.com.valbetec.arch.auth.AuthenticationErrors
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.GetTokenResult
import kotlin.Function1
import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation

/**
 * Handles successful Firebase token fetch completion.
 */
internal class FirebaseTokenHandler(
    private val continuation: Continuation<Any?>?,
    private val owner: FirebaseAuthManager,
    private val forceRefresh: Boolean,
) : Function1<Task<*>, Unit> {
    
    override fun invoke(task: Task<*>) {
        // getResult throws on a failed task, so the null branch below only sees a task that
        // succeeded with no value.
        val tokenResult = task.getResult() as GetTokenResult?

        if (tokenResult == null) {
            continuation?.resumeWith(
                Result.failure(AuthenticationErrors.GeneralFailure("Failed fetching firebase token")),
            )
            return
        }

        owner.saveTokenResult(forceRefresh, tokenResult)
        continuation?.resumeWith(Result.success(tokenResult.token))
    }
}
