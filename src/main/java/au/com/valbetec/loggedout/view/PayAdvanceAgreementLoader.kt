/*
 * Fetches the pay-advance agreement HTML as a string from the configuration repository held in the
 * fragment's lazy delegate. It then Base64-encodes the HTML and loads it into the web view.
 */
package au.com.valbetec.loggedout.view

import android.util.Base64
import app.binding2.AbstractWebViewBinding
import app.text.PayAdvanceAgreementKey

class PayAdvanceAgreementLoader(
    private val fragment: PayAdvanceAgreementFragment,
    private val binding: AbstractWebViewBinding
) {
    suspend fun load() {
        val configRepository = fragment.lazyDelegate.value
        val key = PayAdvanceAgreementKey
        val data = configRepository.fetchConfiguration(String::class, key)
        val bytes = data.toByteArray()
        // Passing the page as base64 stops characters such as # or % in the HTML from being read
        // as URL syntax by loadData.
        val encoded = Base64.encodeToString(bytes, Base64.NO_PADDING)
        binding.webView.loadData(encoded, "text/html", "base64")
    }
}
