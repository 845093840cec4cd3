package app.bank.linking

/**
 * The AppsFlyer deep link handler (app/settings/DeepLinkHandler); startup subscribes it before
 * the checks run.
 */
interface LazyState {
    fun subscribeForDeepLink()
}
