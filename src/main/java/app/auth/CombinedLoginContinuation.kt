package app.auth

import au.com.valbetec.arch.auth.UserInfo
import kotlin.Result
import kotlin.Unit
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.Ref

/**
 * Continuation for combined login with user info.
 */
internal class CombinedLoginContinuation(
    override val context: CoroutineContext,
    private val counter: Ref.IntRef,
    private val owner: FirebaseAuthManager,
    private val userInfo: UserInfo,
    private val completion: Continuation<Any?>,
) : Continuation<Any?> {

    private var failed = false
    
    /**
     * Two steps share this continuation through counter. Each success adds one, and only the
     * second success stores the user info and resumes completion.
     */
    override fun resumeWith(result: Result<Any?>) {
        if (!result.isFailure) {
            counter.element++

            // Both steps have to succeed before the user info is stored
            if (counter.element == 2) {
                owner.userPreferences.setFirstName(userInfo.firstName)
                owner.userPreferences.setLastName(userInfo.lastName)
                owner.userPreferences.setEmail(userInfo.email)
                owner.userPreferences.setPhoneNumber(userInfo.phone)
                completion.resumeWith(Result.success(Unit))
            }
        } else if (!failed) {
            failed = true
            // The first failure from either step is passed on at once. The count then never reaches 2
            // unless the other step still succeeds twice.
            completion.resumeWith(result)
        }
    }
}
