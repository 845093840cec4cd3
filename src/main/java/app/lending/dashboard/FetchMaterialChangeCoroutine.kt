/*
 * Calls getMaterialChange on the view model's user service. It writes the response body into the
 * holder that LoadMaterialChangeCoroutine creates and reads afterwards.
 */
package app.lending.dashboard

import au.com.valbetec.network.contracts.UserService
import kotlin.jvm.internal.Ref
import retrofit2.Response

class FetchMaterialChangeCoroutine(
    private val materialChangeHolder: Ref.ObjectRef<Any?>,
    private val viewModel: CashOutViewModel
) : suspend () -> Unit {
    override suspend fun invoke() {
        val userService: UserService = viewModel.userService
        val response: Response<*> = userService.getMaterialChange()
        materialChangeHolder.element = response.body()
    }
}
