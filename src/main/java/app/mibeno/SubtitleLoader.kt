/*
 * Prepares the list and the subtitle. It binds the adapter to the list with a one-column grid
 * layout, then turns the highlight phrase in the subtitle into a link that runs
 * BankClickDispatcher with the competition terms URL from remote configuration.
 */
package app.mibeno

import androidx.recyclerview.widget.GridLayoutManager
import au.com.valbetec.R
import au.com.valbetec.data.model.RemoteUrls
import au.com.valbetec.home.others.mibeno.MibeNoFragment
import app.adapter.DashboardAdapter
import app.databinding2.FormScreenBinding
import app.settings.TextViewHelpers
import app.ui.banks.BankClickDispatcher
import resources.StringResources
import app.region.RecyclerViewBinder
import app.text.UrlConfigKey

class SubtitleLoader(
    private val adapter: DashboardAdapter,
    private val binding: FormScreenBinding,
    private val fragment: MibeNoFragment,
) {
    suspend fun load() {
        // The configuration is fetched first because the terms URL is needed to build the link
        // action.
        val urls =
            fragment.lazyDelegate.value.fetchConfiguration(RemoteUrls::class, UrlConfigKey)
        val competitionTermsOfUse =
            urls.competitionTermsOfUse
        val list = binding.list
        val layoutManager = GridLayoutManager(fragment.requireContext(), 1)
        RecyclerViewBinder.bind(
            list,
            adapter,
            layoutManager
        )
        val subtitleView = binding.textViewSubtitle
        // Each pair maps the link text to the action run when it is tapped; only one link is set
        // here.
        val links = arrayOf<Pair<String, () -> Unit>>(
            StringResources.getString(R.string.mir_2021_subtitle_highlight).toString()
                    to BankClickDispatcher(
                fragment,
                competitionTermsOfUse
            )
        )
        TextViewHelpers.setClickableLinks(
            subtitleView,
            *links
        )
    }
}
