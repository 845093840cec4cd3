package app.lending.dashboard

import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.home.ActionFragmentHomeToPayidInformation
import au.com.valbetec.home.ActionFragmentHomeToPayidInformationNew
import app.navigation.NavigationDispatcher
import app.text.PayIdV2Key

class ModalSizeNavigator(
    private val viewModel: CashOutViewModel,
    private val sheetHeight: Double,
) : suspend () -> Unit {
    override suspend fun invoke() = navigate()

    suspend fun navigate() {
        if (viewModel.configStore.fetchConfiguration(
                Boolean::class,
                PayIdV2Key.INSTANCE
            )
        )
            (viewModel.navigator as NavigationDispatcher).dispatch(
                NavInstruction.To(
                    ActionFragmentHomeToPayidInformationNew(
                        sheetHeight.toFloat()
                    ),
                    NavInstruction.TransitionType.MODAL
                )
            )
        else (viewModel.navigator as NavigationDispatcher).dispatch(
            NavInstruction.To(
                ActionFragmentHomeToPayidInformation(sheetHeight.toFloat()),
                NavInstruction.TransitionType.MODAL
            )
        )
    }
}
