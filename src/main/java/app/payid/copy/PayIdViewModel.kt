/*
 * Extends the screen's view model with three lazily injected services and a task that mirrors its
 * progress into the state's loading flag. Its learn-more step reads a URL from remote
 * configuration and sends a titled web-view navigation.
 */
package app.payid.copy

import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.data.model.RemoteUrls
import au.com.valbetec.GlobalNavDirections
import au.com.valbetec.home.lending.payid.PayIdViewModel.State
import app.auth.session.AppConfigurationRepositoryImpl
import app.navigation.NavigationDispatcher
import app.callback.ConfigStore
import app.navigation.NavigationHost
import au.com.valbetec.network.contracts.LendingService
import app.text.UrlConfigKey
import app.tasks.TaskState

// The screens' PayIdViewModel with the learn-more link and the navigator.
class PayIdViewModel(initialState: State) : au.com.valbetec.home.lending.payid.PayIdViewModel(initialState) {
    /**
     * Each Lazy is initialised only on the first read of value, not when the view model is built.
     */
    val payIdSource: Lazy<LendingService> = injectLazy()
    val remoteUrlsSource: Lazy<ConfigStore> = injectLazy()
    val navigator: Lazy<NavigationHost> = injectLazy()
    // The older screen's load runs with the state's loading shown.
    val repaymentAction = TaskState { session -> setState { copy(loading = session) } }

    suspend fun navigateToLearnMore() {
        // These casts throw ClassCastException if the injected objects are other implementations.
        val repo = remoteUrlsSource.value as AppConfigurationRepositoryImpl
        val url = repo.fetchConfiguration(RemoteUrls::class, UrlConfigKey.INSTANCE).learnMorePayIdInstruction
        (navigator.value as NavigationDispatcher).dispatch(NavInstruction.To(GlobalNavDirections.actionGlobalNavWebviewWithTitle(url, "", false)))
    }
}
