package app.payid.copy

import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.data.model.RemoteUrls
import au.com.valbetec.GlobalNavDirections
import au.com.valbetec.home.lending.eligibility.kyc.KycServiceLookup
import au.com.valbetec.home.lending.payid.PayIdViewModel.State
import app.async.AsyncAction
import app.auth.session.AppConfigurationRepositoryImpl
import app.navigation.NavigationDispatcher
import app.state2.BaseViewModel
import app.text.UrlConfigKey

class PayIdViewModel(initialState: State) : BaseViewModel<State>(initialState) {
    /**
     * Each dependency is looked up only on first access, under a lock, so concurrent first uses
     * share one instance.
     */
    val payIdSource = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KycServiceLookup(this, 21))
    val remoteUrlsSource = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KycServiceLookup(this, 22))
    val navigator = lazy(LazyThreadSafetyMode.SYNCHRONIZED, KycServiceLookup(this, 23))
    val repaymentAction = AsyncAction(LoadRepaymentBlock(this, null))

    suspend fun navigateToLearnMore() {
        // These casts throw ClassCastException if a lookup returns some other type.
        val repo = remoteUrlsSource.value as AppConfigurationRepositoryImpl
        val url = repo.fetchConfiguration(RemoteUrls::class, UrlConfigKey).learnMorePayIdInstruction
        (navigator.value as NavigationDispatcher).dispatch(NavInstruction.To(GlobalNavDirections.actionGlobalNavWebviewWithTitle(url, "", false)))
    }
}
