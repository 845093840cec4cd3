/*
 * Passes the URL held in the shared reference, read when load runs, to the view model's
 * institution fetch.
 */
package app.oblavia

import au.com.valbetec.basiq.views.fragments.OblaViaWebViewFragment
import kotlin.jvm.internal.Ref

class WebViewUrlLoader(
    private val fragment: OblaViaWebViewFragment,
    private val urlRef: Ref.ObjectRef<String?>,
) {

    suspend fun load() {
        fragment.viewModel.fetchInstitution(urlRef.element)
    }
}
