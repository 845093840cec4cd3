/*
 * Renders a bank card from a UserActionResponse: a spinner while the response is null, otherwise
 * the bank's name and logo plus a status line, coloured action card and buttons picked by consent
 * state. The class is itself a suspending function of the response, so it can be passed wherever
 * response updates are delivered. The private extension properties at the end give binding views
 * the names the branches use.
 */
package app.consent2

import androidx.core.view.isVisible
import au.com.valbetec.R
import au.com.valbetec.basiq.views.fragments.manageaccount.ManageAccountFragment
import au.com.valbetec.data.basiq.UserActionResponse
import au.com.valbetec.data.model.user.ConsentState
import app.databinding2.BankCardBinding
import strings.getString
import text.highlight
import theme.ThemeColors.resolveColor as getThemeColor
import java.util.Locale

internal class BankStatusRenderer(
    private val binding: BankCardBinding,
    private val fragment: ManageAccountFragment
) : suspend (UserActionResponse?) -> Unit {

    /**
     * A null response only swaps the spinner and card visibility; every other view keeps whatever
     * the previous call set.
     */
    override suspend fun invoke(response: UserActionResponse?) {
        binding.progressBar.isVisible = response == null
        binding.contentCard.isVisible = response != null

        if (response != null) {
            val bankName = response.linkedInstitutionName
            val consentStatus = response.consentStatus

            // The institution id becomes a drawable reference, e.g. "ABC" gives "@drawable/abc";
            // Locale.US keeps the lowercasing independent of the device locale, and a null id
            // leaves no logo.
            val linkedInstitutionLogo =
                response.linkedInstitutionId?.lowercase(Locale.US)?.let { "@drawable/$it" }
            binding.bankNameText.text = bankName
            // Load a logo
            binding.bankLogo.isVisible =linkedInstitutionLogo != null
            // The logo is shown just above whenever a reference exists; getIdentifier resolves it
            // against the app's package and returns 0 when no such drawable exists, and a
            // RuntimeException from setImageResource hides the logo again.
            linkedInstitutionLogo?.let { logo ->
                val logoId = fragment.resources.getIdentifier(
                    logo,
                    null,
                    fragment.context?.packageName
                )
                try {
                    binding.bankLogo.setImageResource(logoId)
                } catch (e: RuntimeException) {
                    binding.bankLogo.isVisible =false
                }
            }

            // Every branch sets the visibility of the same five views, so none of them keeps a
            // value from an earlier call; ACTIVE shows only the secondary button.
            when (consentStatus) {
                ConsentState.ACTIVE -> {
                    binding.bankStatus.isVisible =false
                    binding.cardView.isVisible =false
                    binding.ctaPrimary.isVisible =false
                    binding.ctaSecondary.isVisible =true
                    binding.chevron.isVisible =false
                }

                // Near expiry shows the extend prompt on a yellow card with the chevron;
                // requireContext throws if the fragment is detached when this runs.
                ConsentState.NEAR_EXPIRY -> {
                    binding.bankStatus.isVisible =true
                    binding.cardView.isVisible =true
                    binding.ctaPrimary.isVisible =false
                    binding.ctaSecondary.isVisible =true
                    binding.chevron.isVisible =true

                    binding.bankStatus.text = getString(R.string.user_profile_manage_account_bank_status_extend)
                    binding.bankStatus.setTextColor(
                        getThemeColor(
                            R.attr.bpColorFontDark,
                            fragment.requireContext()
                        )
                    )
                    binding.cardView.setCardBackgroundColor(
                        getThemeColor(
                            R.attr.bpColorBrandingTertiaryLightYellow,
                            fragment.requireContext()
                        )
                    )
                    binding.subtitleText.text = getString(R.string.user_profile_manage_account_action_card_extend_title)
                    // The title is built by highlight from the subtitle string and its separate
                    // highlight string.
                    binding.titleText.text = highlight(
                        getString(R.string.user_profile_manage_account_action_card_extend_subtitle),
                        getString(R.string.user_profile_manage_account_action_card_extend_subtitle_highlight)
                    )
                }

                // Expired and revoked consents share one branch: a danger-coloured withdrawn
                // status and only the primary button, the same states ConnectBankClick acts on.
                ConsentState.EXPIRED, ConsentState.REVOKED -> {
                    binding.bankStatus.isVisible =true
                    binding.cardView.isVisible =true
                    binding.ctaPrimary.isVisible =true
                    binding.ctaSecondary.isVisible =false
                    binding.chevron.isVisible =false

                    binding.bankStatus.text = (getString(R.string.user_profile_manage_account_bank_status_withdrawn))
                    binding.bankStatus.setTextColor(
                        getThemeColor(
                            R.attr.bpColorSystemDangerDark,
                            fragment.requireContext()
                        )
                    )
                    binding.cardView.setCardBackgroundColor(
                        getThemeColor(
                            R.attr.bpColorSystemDangerLight,
                            fragment.requireContext()
                        )
                    )
                    binding.subtitleText.text = getString(R.string.user_profile_manage_account_action_card_withdrawn_title)
                    binding.titleText.text = (getString(R.string.user_profile_manage_account_action_card_withdrawn_subtitle))
                }

                else -> {
                    // Any other or null consent status hides the status line, card, both buttons
                    // and chevron, but leaves the bank name and logo as set above.
                    binding.bankStatus.isVisible =false
                    binding.cardView.isVisible =false
                    binding.ctaPrimary.isVisible =false
                    binding.ctaSecondary.isVisible =false
                    binding.chevron.isVisible =false
                }
            }
        }
    }
}

// The card's views under the names the renderer reads (BankCardBinding's fields by their ids).
private val BankCardBinding.bankStatus get() = bankStatusText
private val BankCardBinding.contentCard get() = actionCard
private val BankCardBinding.ctaPrimary get() = primaryButton
private val BankCardBinding.ctaSecondary get() = secondaryButton
private val BankCardBinding.chevron get() = actionIcon
