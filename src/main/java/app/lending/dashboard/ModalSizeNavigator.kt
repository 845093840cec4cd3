package app.lending.dashboard

import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.home.ActionFragmentHomeToPayidInformation
import au.com.valbetec.home.ActionFragmentHomeToPayidInformationNew
import app.auth.session.AppConfigurationRepositoryImpl
import app.navigation.NavigationDispatcher
import app.text.PayIdV2Key

class ModalSizeNavigator(
    private val viewModel: CashOutViewModel,
    private val sheetHeight: Double,
) {
    suspend fun navigate() {
        if ((viewModel.payToEligibility as AppConfigurationRepositoryImpl).fetchConfiguration(
                Boolean::class,
                PayIdV2Key
            )
        )
            (viewModel.navigator as NavigationDispatcher).dispatch(
                NavInstruction.To(
                    ActionFragmentHomeToPayidInformationNew(
                        height = sheetHeight.toFloat()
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
