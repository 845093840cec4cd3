/*
 * Runs the success callback when an unlink task succeeded; otherwise throws from inside the
 * listener the task's exception, or a general failure when there is none.
 */
package app.auth

import au.com.valbetec.arch.auth.AuthenticationErrors
import com.google.android.gms.tasks.Task
import kotlin.Function1
import kotlin.Unit

/**
 * Handles Firebase unlinking completion.
 */
internal class UnlinkHandler(private val onSuccess: () -> Unit) : Function1<Task<*>, Unit> {
    
    override fun invoke(task: Task<*>) {
        if (!task.isSuccessful) {
            throw task.getException() ?: AuthenticationErrors.GeneralFailure("Credentials unlinking failed!")
        } else {
            onSuccess()
        }
    }
}
