package app.lending.dashboard

import au.com.valbetec.network.contracts.EligibilityService
import au.com.valbetec.network.contracts.LendingService
import au.com.valbetec.network.contracts.ManualIncomeService
import au.com.valbetec.network.contracts.UserService
import au.com.valbetec.network.contracts.WorkflowService
import app.auth.session.TrackingDispatcher
import app.auth.session.UserPreferences
import app.auth.session.UserRepository
import app.auth.session.UserRepositoryImpl
import app.callback.ConfigStore
import app.common.error.GlobalEventBus
import app.bank.linking.TrackingSink
import app.di.koinApp
import app.navigation.NavigationHost

class ServiceProvider(private val className: Int) : () -> Any? {
    override fun invoke(): Any =
        when (className) {
            0 -> koinApp().koin.get<WorkflowService>()
            1 -> koinApp().koin.get<LendingService>()
            2 -> koinApp().koin.get<UserService>()
            3 -> koinApp().koin.get<ManualIncomeService>()
            4 -> koinApp().koin.get<NavigationHost>()
            5 -> koinApp().koin.get<TrackingDispatcher>()
            6 -> koinApp().koin.get<UserRepositoryImpl>()

            7 -> koinApp().koin.get<LendingService>()
            8 -> koinApp().koin.get<ConfigStore>()
            9 -> koinApp().koin.get<NavigationHost>()
            10 -> koinApp().koin.get<TrackingDispatcher>()

            11 -> koinApp().koin.get<LendingService>()
            12 -> koinApp().koin.get<NavigationHost>()
            13 -> koinApp().koin.get<GlobalEventBus>()
            14 -> koinApp().koin.get<TrackingSink>()
            15 -> koinApp().koin.get<TrackingDispatcher>()
            16 -> koinApp().koin.get<ConfigStore>()
            17 -> koinApp().koin.get<WorkflowService>()
            18 -> koinApp().koin.get<NavigationHost>()
            19 -> koinApp().koin.get<UserPreferences>()

            20 -> koinApp().koin.get<EligibilityService>()
            21 -> koinApp().koin.get<LendingService>()
            22 -> koinApp().koin.get<LendingService>()
            23 -> koinApp().koin.get<UserRepository>()
            24 -> koinApp().koin.get<NavigationHost>()
            25 -> koinApp().koin.get<TrackingDispatcher>()

            26 -> koinApp().koin.get<NavigationHost>()
            27 -> koinApp().koin.get<UserPreferences>()
            28 -> koinApp().koin.get<EligibilityService>()

            else -> koinApp().koin.get<UserPreferences>()
        }
}
