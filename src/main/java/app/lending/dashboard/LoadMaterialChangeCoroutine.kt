/*
 * Runs the material-change fetch through CoroutineUtils.runSafely with the view model. It then
 * returns whatever the holder contains.
 */
package app.lending.dashboard

import app.dispatch3.CoroutineUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class LoadMaterialChangeCoroutine(
    private val viewModel: CashOutViewModel
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        val holder = Ref.ObjectRef<Any?>()
        CoroutineUtils.runSafely(
            viewModel,
            FetchMaterialChangeCoroutine(holder, viewModel)
        )
        // Stays null unless the fetch assigned it. A Retrofit body can also be null itself.
        return holder.element
    }
}
