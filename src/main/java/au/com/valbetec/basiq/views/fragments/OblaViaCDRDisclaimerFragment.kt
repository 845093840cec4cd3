/*
 * Shows the CDR disclaimer screen before a bank is connected. It fills highlighted title and
 * subtitle text, two example rows with sample amounts, and an underlined more-information link,
 * then hands clicks to coroutine handlers. The connect button's loading state is tied to its
 * tracking target through the ViewLoadingConfig component. Resuming clears the window's
 * not-touchable flag.
 */
package au.com.valbetec.basiq.views.fragments

import android.view.WindowManager
import analytics.ScreenName
import analytics.TrackingTarget
import au.com.valbetec.R
import au.com.valbetec.data.model.Currency
import au.com.valbetec.tracking.Screens
import app.oblavia.OblaViaBaseFragment
import app.oblavia.CdrIntroDialogCoroutine
import app.oblavia.ConnectButtonCoroutine
import app.flow3.DeferredBinder
import app.databinding2.ConnectBankBinding
import app.flow2.BaseFlowActivity
import app.ui.screen.DefaultDialogScreen
import app.ui.screen.ToolbarScreen
import app.ui.screen.ViewLoadingConfig
import resources.StringResources
import viewevents.clicks

class OblaViaCDRDisclaimerFragment : OblaViaBaseFragment<ConnectBankBinding>() {
    override val layoutId: Int
        get() = R.layout.fragment_bank_linking_cdr_disclaimer

    /**
     * The loading config links TrackingTarget.BUTTON_CONNECT_TARGET_ONE to button_connect only.
     */
    override val components: List<DeferredBinder> = listOf(
        ToolbarScreen(),
        DefaultDialogScreen(),
        ViewLoadingConfig(TrackingTarget.BUTTON_CONNECT_TARGET_ONE, affectedViewId = listOf(R.id.button_connect)),
    )

    override val screen: ScreenName = Screens.BANK_LINKING_CDR_DISCLAIMER

    override fun onBindingCreated(binding: ConnectBankBinding) {
        // withHighlights is applied twice, the inner call with the first highlight and the outer
        // call with the second, so both phrases end up marked in one subtitle.
        binding.subtitleText.setText(
            StringResources.withHighlights(
                StringResources.withHighlights(
                    StringResources.getString(R.string.bank_linking_cdr_disclaimer_subtitle),
                    StringResources.getString(R.string.bank_linking_cdr_disclaimer_subtitle_highlight_1)
                ),
                StringResources.getString(R.string.bank_linking_cdr_disclaimer_subtitle_highlight_2)
            )
        )

        binding.titleText.setText(
            StringResources.withHighlights(
                StringResources.getString(R.string.bank_linking_cdr_disclaimer_example_subtitle),
                StringResources.getString(R.string.bank_linking_cdr_disclaimer_example_subtitle_highlight)
            )
        )

        binding.bankRowFirst.apply {
            text2.text = StringResources.getString(R.string.bank_linking_cdr_disclaimer_example_1_title)
            text1.text = StringResources.getString(R.string.bank_linking_cdr_disclaimer_example_1_subtitle)

            // 1234 with the point moved two places left is 12.34, shown with its decimals always.
            text3.text = Currency(1234.toBigDecimal().movePointLeft(2)).format(Currency.DecimalDisplayOption.ALWAYS)
        }

        binding.bankRowSecond.apply {
            text2.text = StringResources.getString(R.string.bank_linking_cdr_disclaimer_example_2_title)
            text1.text = StringResources.getString(R.string.bank_linking_cdr_disclaimer_example_2_subtitle)

            // Likewise, 12345 becomes 123.45.
            text3.text = Currency(12345.toBigDecimal().movePointLeft(2)).format(Currency.DecimalDisplayOption.ALWAYS)
        }

        // Create clickable more information
        val moreInformationText = StringResources.getString(R.string.bank_linking_cdr_disclaimer_footer_highlight)

        val moreInformation = binding.textViewMoreInfo
        // Only the footer highlight phrase is underlined, but clicks anywhere on the text view go
        // to CdrIntroDialogCoroutine.
        StringResources.underline(moreInformation, arrayOf<CharSequence>(moreInformationText), false)

        launchCollect(
            CdrIntroDialogCoroutine(this),
            moreInformation.clicks()
        )

        // Connect Button
        val connectButton = binding.buttonConnect
        launchCollect(
            ConnectButtonCoroutine(this),
            connectButton.clicks()
        )
    }

    /**
     * Clearing FLAG_NOT_TOUCHABLE lets the window accept touches again each time this screen
     * resumes. If the context is not a BaseFlowActivity, the as? cast gives null and nothing
     * changes.
     */
    override fun onResume() {
        super.onResume()
        (context as? BaseFlowActivity)?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }
}
