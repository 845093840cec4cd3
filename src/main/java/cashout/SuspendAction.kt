package cashout

import kotlinx.coroutines.CoroutineScope

/**
 * A step of the cash-out flow's view model, written as a class: [perform] does its work. It is
 * itself the request block the view model's `launch` starts.
 */
interface SuspendAction : suspend (CoroutineScope) -> Any? {
    suspend fun perform()

    override suspend fun invoke(scope: CoroutineScope): Any? = perform()
}
