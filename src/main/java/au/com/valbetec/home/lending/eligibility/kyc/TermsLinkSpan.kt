/*
 * Colours the consent text's terms link and opens the identity verification terms in a titled web
 * view when tapped.
 */
package au.com.valbetec.home.lending.eligibility.kyc

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import au.com.valbetec.GlobalNavDirections
import au.com.valbetec.R
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.data.model.RemoteUrls
import app.text.UrlConfigKey
import app.settings.AppComponent
import text.textResource

internal class TermsLinkSpan(private val fragment: KYCSummaryFragment) : ClickableSpan() {
    /**
     * A fixed red, not taken from the theme.
     */
    private val linkColor: Int = Color.RED

    /**
     * The terms URL is read synchronously from the remote URL config at tap time, and a null URL
     * becomes an empty string. The page opens modally under the label_ivt title.
     */
    override fun onClick(view: View) {
        fragment.viewModel.eligibilityRepository.navigate(
            NavInstruction.To(
                GlobalNavDirections.actionGlobalNavWebviewWithTitle(
                    AppComponent.instance.component.configStore()
                        .getBlocking(RemoteUrls::class, UrlConfigKey.INSTANCE).onlineIdentityVerificationTerms.orEmpty(),
                    textResource(R.string.label_ivt).toString(),
                    false
                ),
                NavInstruction.TransitionType.MODAL
            )
        )
    }

    /**
     * Replaces ClickableSpan's default link colour and underline with plain red text.
     */
    override fun updateDrawState(ds: TextPaint) {
        ds.color = linkColor
        ds.isUnderlineText = false
    }
}
