package app.emailregistration

import app.auth.session.NavigationController
import app.auth.session.UserPreferences
import app.bank.linking.LazyState
import app.callback.ConfigStore
import app.loggedout.passcode.LoginDataSource
import app.navigation.NavigationHost
import app.state2.BaseViewModel
import au.com.valbetec.loggedout.api.LoginService
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

// Resolves one of the view model's injected dependencies, selected by [type]
class ServiceProvider(viewModel: BaseViewModel<*>, private val type: Int) : () -> Any, KoinComponent {
    /**
     * Each call asks Koin again. Types 2 and 7 both give UserPreferences, and any type outside 0
     * to 9 gives NavigationController. Its one user, PinLockViewModel, asks for 7 to 10; the user
     * repositories (4 and 5) are not asked for and are left out until they join the build.
     */
    override fun invoke(): Any = when(type) {
        0 -> get<LoginService>()
        1 -> get<NavigationController>()
        2 -> get<UserPreferences>()
        3 -> get<ConfigStore>()

        6 -> get<LazyState>()
        7 -> get<UserPreferences>()
        8 -> get<NavigationHost>()
        9 -> get<LoginDataSource>()

        else -> get<NavigationController>()
    }
}
