/*
 * Resolves the given type from the global Koin container on every call.
 */
package app.auth.session

import org.koin.core.context.GlobalContext
import kotlin.reflect.KClass

class KoinLazyProvider<T : Any>(
    private val type: KClass<T>
) {
    operator fun invoke(): T = GlobalContext.get().get(type, null, null)
}
