/*
 * Bundles many small one-argument callbacks into one Function1 implementation. Each instance
 * carries a captured value and an integer kind, and invoke switches on kind to decide what to do
 * with its argument. Reducer kinds return a copy of a screen state with one or two fields replaced
 * from captured. Binder kinds fill a view binding's texts, icons and visibility and return Unit,
 * and action kinds retry a screen, or track a tap and open a web view. Several kinds share helper
 * methods that switch on kind again, and both the argument and captured are cast without checks,
 * so an instance works only when kind, captured and the caller's argument agree; a mismatch throws
 * ClassCastException.
 */
package app.bank.linking

import android.text.SpannableString
import android.view.View
import app.databinding2.AbstractTitleMessageBinding
import app.databinding2.BaseContainerBinding
import app.databinding2.DisconnectDialogBinding
import app.bindings.TraInformationBinding
import app.databinding2.TransactionItemBindingBase
import app.databinding2.TwoButtonFrameBaseBinding
import app.collections.ListFactory
import app.common.TextFormatting
import app.common.UserSession
import app.core.ScreenActions
import app.flow.StateController
import app.format.DisplayFormatters
import app.lending.dashboard.LendingDashboardState
import resources.StringResources
import app.setup.TransitionAnim
import app.state.BaseState
import app.strings.Strings
import app.theme.ThemeColors
import au.com.valbetec.GlobalNavDirections
import au.com.valbetec.R
import au.com.valbetec.arch.EventIdentifier
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.arch.view.AlertBuilder
import au.com.valbetec.basiq.viewmodels.OblaViaViewModel
import au.com.valbetec.basiq.views.fragments.OblaViaCredentialFragment
import au.com.valbetec.basiq.views.fragments.OldOblaViaCredentialFragment
import au.com.valbetec.basiq.views.fragments.manageaccount.ManageAccountFragment
import au.com.valbetec.commonviews.forms.view.DataRecoveryViewModel
import au.com.valbetec.data.basiq.ConnectionRefreshResponse
import au.com.valbetec.data.categories.CategoriesResponse
import au.com.valbetec.data.categories.CategoryDetailsResponse
import au.com.valbetec.data.categories.CompareSaveItem
import au.com.valbetec.data.categories.TransactionsItem
import au.com.valbetec.data.dashboard.CategoriesItem
import au.com.valbetec.data.frankie.GetKYCResponse
import au.com.valbetec.data.lending.payto.PayToUserAgreementResponse
import au.com.valbetec.data.lending.payto.PayToUserEligibilityStatusResponse
import au.com.valbetec.data.model.Currency
import au.com.valbetec.data.model.PhoneNumber
import au.com.valbetec.data.model.api.response.CDRConnectionResponse
import au.com.valbetec.data.model.insights.WuBanner
import au.com.valbetec.data.user.EmploymentType
import au.com.valbetec.home.HomeContainerState
import au.com.valbetec.home.budgeting.BudgetFragment
import au.com.valbetec.home.insights.CompareSaveListFragment
import au.com.valbetec.home.insights.InsightViewModel
import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.home.lending.ProductCashOutSetting
import au.com.valbetec.home.lending.adapteritems.dashboard.TraInformation
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import au.com.valbetec.home.lending.eligibility.EligibilityViewModel
import au.com.valbetec.home.lending.eligibility.employment.EmploymentDetailsProvider
import au.com.valbetec.home.lending.eligibility.employment.EmploymentViewModel
import au.com.valbetec.home.lending.eligibility.kyc.AddressType
import au.com.valbetec.home.lending.eligibility.kyc.KYCAddressViewModel
import au.com.valbetec.home.lending.eligibility.kyc.KycDocumentType
import au.com.valbetec.home.lending.eligibility.overview.Product
import au.com.valbetec.utils.enums.TransactionCategory
import java.math.BigDecimal
import java.util.Locale
import kotlin.jvm.internal.Lambda

/**
 * One-argument function whose behaviour is selected by [kind]; [captured] holds the value
 * the selected branch works with.
 */
class DispatchingFunction1(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Reducer for kinds 3 and 4. Kind 3 copies the connection out of a CDRConnectionResponse into
     * cdrConnection. Any other kind treats captured as a ConnectionRefreshResponse and stores its
     * refreshResult. The passed state is not changed; a copy with the one field replaced is
     * returned.
     */
    fun updateOblaViaState(state: OblaViaViewModel.State): OblaViaViewModel.State {
        return when (kind) {
            3 -> state.copy(cdrConnection = (captured as CDRConnectionResponse).connection)
            else -> state.copy(connectionRefresh = (captured as ConnectionRefreshResponse).refreshResult)
        }
    }

    /**
     * Reducer for kinds 13 to 15. Kind 15, and any other kind that reaches the else branch, stores
     * captured as selectedCategory. Whole response objects are stored here, unlike the OblaVia
     * reducer, which unwraps a field from each response.
     */
    fun updateInsightState(state: InsightViewModel.State): InsightViewModel.State {
        return when (kind) {
            13 -> state.copy(categories = captured as CategoriesResponse)
            14 -> state.copy(categoryDetails = captured as CategoryDetailsResponse)
            else -> state.copy(selectedCategory = captured as CategoriesItem)
        }
    }

    /**
     * Reducer for kinds 23 to 26. Only kind 24 unwraps a field, storing the status of a
     * GetKYCResponse, while the other kinds store captured as it is. Kind 26 falls to the else
     * branch, so captured must be a Product there.
     */
    fun updateEligibilityState(state: EligibilityViewModel.State): EligibilityViewModel.State {
        return when (kind) {
            23 -> state.copy(documentType = captured as KycDocumentType)
            24 -> state.copy(kycStatus = (captured as GetKYCResponse).status)
            25 -> state.copy(milestone = captured as EligibilityMilestone)
            else -> state.copy(product = captured as Product)
        }
    }

    fun updateEmploymentState(state: EmploymentViewModel.State): EmploymentViewModel.State {
        return when (kind) {
            27 -> {
                // Kind 27 rebuilds the choice list with these five types in this fixed order, and
                // that order is what the state holds in employmentTypes.
                val employmentTypes = ListFactory.of(
                    arrayOf(
                        EmploymentType.FULL_TIME,
                        EmploymentType.PART_TIME,
                        EmploymentType.ON_DEMAND,
                        EmploymentType.CONTRACTOR,
                        EmploymentType.CASUAL,
                    ),
                )
                val allTypes = EmploymentType.values()
                val provider = captured as EmploymentDetailsProvider
                // Pre-select the stored employment type, falling back to full time.
                val savedType = allTypes.firstOrNull {
                    // The search covers every enum constant, not only the five listed, and
                    // compares each code's string form with the stored code. For example, a code
                    // of 2 matches only a stored "2". A null or unmatched stored code gives null
                    // here, which the copy below replaces with FULL_TIME.
                    it.employmentTypeCode.toString() == provider.userRepository.employmentTypeCode
                }
                // The list and the selection are set in one copy, so they change together. Kind 28
                // replaces only the selection.
                state.copy(
                    employmentTypes = employmentTypes,
                    selectedEmploymentType = savedType ?: EmploymentType.FULL_TIME,
                )
            }
            else -> state.copy(selectedEmploymentType = captured as EmploymentType)
        }
    }

    /**
     * Reducer for kinds 20 to 22. Kinds 21 and 22 both fill payToEligibility: kind 21 takes a
     * ready PayToUserEligibilityStatusResponse, and kind 22 wraps the eligibilityStatus of a
     * PayToUserAgreementResponse in a new one. Either way, the state holds the same type.
     */
    fun updateDashboardState(state: LendingDashboardState): LendingDashboardState {
        return when (kind) {
            20 -> state.copy(wuBanner = captured as WuBanner)
            21 -> state.copy(payToEligibility = captured as PayToUserEligibilityStatusResponse)
            else -> state.copy(
                payToEligibility = PayToUserEligibilityStatusResponse(
                    (captured as PayToUserAgreementResponse).eligibilityStatus,
                ),
            )
        }
    }

    /**
     * Binder for kinds 5 and 6, which differ only in the fragment type read from captured. The
     * userAction is read from the view model's current state at bind time. When it is null, both
     * the title and the message are set to null.
     */
    fun bindUserAction(binding: AbstractTitleMessageBinding) {
        when (kind) {
            5 -> {
                val response = (captured as OblaViaCredentialFragment).viewModel.currentState.userAction
                binding.title.text = response?.title
                binding.message.text = response?.description
            }
            else -> {
                val response = (captured as OldOblaViaCredentialFragment).viewModel.currentState.userAction
                binding.title.text = response?.title
                binding.message.text = response?.description
            }
        }
    }

    /**
     * Retry handler for kinds 11 and 19; the binding argument is not used. Kind 11 retries the
     * budget screen's view model, and any other kind retries the lending dashboard's.
     */
    fun onRetry(binding: BaseContainerBinding) {
        when (kind) {
            11 -> {
                val fragment = captured as BudgetFragment
                ScreenActions.retry(fragment.viewModel)
            }
            else -> {
                val fragment = captured as LendingDashboardFragment
                ScreenActions.retry(fragment.viewModel)
            }
        }
    }

    /**
     * Reducer kinds return the new state copy, and every other kind returns Unit. Any kind above
     * 28, or below 0, ends in the KYC address reducer at the bottom.
     */
    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val map = arg as MutableMap<Any?, Any?>
                // The map passed in is changed in place, and any value already stored under
                // "error_body" is replaced.
                map["error_body"] = captured as Map<*, *>
                Unit
            }
            1 -> {
                val animations = arg as TransitionAnim
                // Maps the captured instruction's transition type to four animation slots: enter
                // and exit for forward navigation, popEnter and popExit for going back. Any other
                // type leaves the slots as they were.
                when ((captured as NavInstruction.To).transitionType) {
                    NavInstruction.TransitionType.NONE -> {
                        // The NONE type writes -1 into all four slots in place of any animation
                        // resource id.
                        animations.enter = -1
                        animations.exit = -1
                        animations.popEnter = -1
                        animations.popExit = -1
                    }
                    NavInstruction.TransitionType.SLIDE -> {
                        // Forward navigation moves the new screen in from the right and the old
                        // one out to the left. Going back reverses both directions.
                        animations.enter = R.anim.transition_slide_in_right
                        animations.exit = R.anim.transition_slide_out_left
                        animations.popEnter = R.anim.transition_slide_in_left
                        animations.popExit = R.anim.transition_slide_out_right
                    }
                    NavInstruction.TransitionType.MODAL -> {
                        // MODAL slides the new screen up from the bottom while the old one fades
                        // out. On back, the screen slides down while the previous one fades in.
                        // Kind 12 navigates with this type.
                        animations.enter = R.anim.transition_slide_in_bottom
                        animations.exit = R.anim.transition_fade_out
                        animations.popExit = R.anim.transition_slide_out_bottom
                        animations.popEnter = R.anim.transition_fade_in
                    }
                    else -> Unit
                }
                Unit
            }
            2 -> {
                val state = arg as BaseState
                val controller = captured as StateController
                // Walks the observers without notifying any of them.
                for (observer in controller.observers) {
                    observer.javaClass
                }
                // applyState receives the controller's current state first and the incoming state
                // second.
                controller.applyState(controller.current, state)
                Unit
            }
            3 -> updateOblaViaState(arg as OblaViaViewModel.State)
            4 -> updateOblaViaState(arg as OblaViaViewModel.State)
            5 -> {
                bindUserAction(arg as AbstractTitleMessageBinding)
                Unit
            }
            6 -> {
                bindUserAction(arg as AbstractTitleMessageBinding)
                Unit
            }
            7 -> {
                val binding = arg as DisconnectDialogBinding
                binding.title.text = StringResources.text(R.string.user_profile_manage_account_disconnect_dialog_title)
                // The message is one SpannableString, built from two strings: the full card
                // message and its highlight text.
                val message: SpannableString = StringResources.highlight(
                    StringResources.text(R.string.user_profile_manage_account_disconnect_dialog_card_message),
                    StringResources.text(R.string.user_profile_manage_account_disconnect_dialog_card_message_highlight),
                )
                binding.message.text = message
                val cta = StringResources.text(R.string.user_profile_manage_account_disconnect_dialog_card_cta)
                val buttonSecondary = binding.buttonSecondary
                buttonSecondary.text = cta
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so this binder must run while the manage account screen is attached. The danger
                // colour attribute is resolved against that context.
                val context = (captured as ManageAccountFragment).requireContext()
                val dangerColor = ThemeColors.resolveColor(R.attr.bpColorSystemDangerLight, context)
                binding.card.setCardBackgroundColor(dangerColor)
                // Only the secondary and tertiary buttons end up visible. The subtitle and the
                // primary button are hidden whatever the layout set.
                binding.subtitle.visibility = View.GONE
                binding.buttonPrimary.visibility = View.GONE
                buttonSecondary.visibility = View.VISIBLE
                binding.buttonTertiary.visibility = View.VISIBLE
                Unit
            }
            8 -> {
                val builder = arg as AlertBuilder
                builder.title = StringResources.text(R.string.legacy_email_verification_sent_title)
                // When the state has no email, or the email has no value, the address becomes an
                // empty string and the message is still formatted.
                val address = (captured as DataRecoveryViewModel.State).email?.value
                builder.message = StringResources.format(
                    R.string.legacy_email_verification_sent_message,
                    address ?: "",
                )
                builder.positiveButton(StringResources.text(R.string.error_cta_default))
                Unit
            }
            // Kind 9 returns a copy of the data recovery state with phoneNumber replaced by
            // captured.
            9 -> (arg as DataRecoveryViewModel.State).copy(phoneNumber = captured as PhoneNumber)
            // The cast allows null, so a null captured value clears selectedTab in the copy.
            10 -> (arg as HomeContainerState).copy(selectedTab = captured as Int?)
            11 -> {
                onRetry(arg as BaseContainerBinding)
                Unit
            }
            12 -> {
                val item = arg as CompareSaveItem
                val fragment = captured as CompareSaveListFragment
                // The tap is tracked before the URL is resolved, so it is recorded even when the
                // URL turns out empty.
                fragment.track(
                    TrackingElement.Event(EventIdentifier.ButtonTapped(DisplayFormatters.actionNameFor(item))),
                )
                val viewModel = fragment.viewModel
                // Each item reads its own URL from the current insight. A null insight or a null
                // URL gives an empty string.
                var url = when (item) {
                    CompareSaveItem.ELECTRICITY_GAS ->
                        viewModel.currentState.compareSaveInsight?.electricityGasUrl ?: ""
                    CompareSaveItem.INTERNET ->
                        viewModel.currentState.compareSaveInsight?.internetUrl ?: ""
                    CompareSaveItem.MOBILE_PLANS ->
                        viewModel.currentState.compareSaveInsight?.mobilePlansUrl ?: ""
                }
                // Only a non-blank URL gets the customer id appended. For example, "U" becomes
                // "U?cuid=" followed by UserSession.customerId. A blank URL goes to the web view
                // unchanged.
                if (!url.isBlank()) {
                    url = Strings.concat(url, "?cuid=", UserSession.customerId)
                }
                val directions = GlobalNavDirections.actionGlobalWebView(url, "", true)
                viewModel.navigator.navigate(
                    NavInstruction.To(directions, NavInstruction.TransitionType.MODAL, 12),
                )
                Unit
            }
            13 -> updateInsightState(arg as InsightViewModel.State)
            14 -> updateInsightState(arg as InsightViewModel.State)
            15 -> updateInsightState(arg as InsightViewModel.State)
            16 -> {
                val binding = arg as TransactionItemBindingBase
                val item = captured as TransactionsItem
                val iconRes = TransactionCategory.iconFor(item.category)
                binding.icon.setImageResource(iconRes)
                // The amount is parsed from its string form, so the BigDecimal holds exactly the
                // digits that toString prints.
                val amount = BigDecimal(item.amount.toString())
                binding.amount.text = Currency.format(Currency(amount), 3)
                binding.date.text = DisplayFormatters.formatDate(item.date)
                // Status is lowercased with the device's default locale before capitalizeFirst, so
                // the text shown does not follow the case of item.status.
                val status = item.status.lowercase(Locale.getDefault())
                binding.status.text = TextFormatting.capitalizeFirst(status)
                val categoryView = binding.category
                categoryView.text = item.categoryName
                // The same icon resource serves both as the leading image and as the category
                // text's left drawable; 0 leaves the other three sides without a drawable.
                categoryView.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
                binding.description.text = item.description
                Unit
            }
            17 -> {
                val binding = arg as TwoButtonFrameBaseBinding
                val maxAmount = (captured as ProductCashOutSetting).maxCashOutAmount
                // The maximum cash-out amount is formatted once and reused in the message and the
                // primary button, so both always show the same figure.
                val formattedAmount = Currency.format(Currency(maxAmount), 2)
                binding.title.text = StringResources.text(R.string.kyc_success_title)
                binding.message.text = StringResources.format(R.string.kyc_success_message_pay_advance, formattedAmount)
                binding.buttonPrimary.text = StringResources.format(R.string.kyc_success_cta_tra, formattedAmount)
                binding.buttonSecondary.text = StringResources.text(R.string.kyc_success_cta_skip_for_now)
                Unit
            }
            18 -> {
                val binding = arg as TraInformationBinding
                val information = captured as TraInformation
                // Kind 18 copies title and description from the captured TraInformation straight
                // into the binding, with no formatting.
                binding.title.text = information.title
                binding.description.text = information.description
                Unit
            }
            19 -> {
                // Kind 19 reaches the else branch of onRetry, so captured must be a
                // LendingDashboardFragment.
                onRetry(arg as BaseContainerBinding)
                Unit
            }
            20 -> updateDashboardState(arg as LendingDashboardState)
            21 -> updateDashboardState(arg as LendingDashboardState)
            22 -> updateDashboardState(arg as LendingDashboardState)
            23 -> updateEligibilityState(arg as EligibilityViewModel.State)
            24 -> updateEligibilityState(arg as EligibilityViewModel.State)
            25 -> updateEligibilityState(arg as EligibilityViewModel.State)
            26 -> updateEligibilityState(arg as EligibilityViewModel.State)
            // Kind 27 fills both the type list and the saved selection. Kind 28 only sets
            // selectedEmploymentType from captured.
            27 -> updateEmploymentState(arg as EmploymentViewModel.State)
            28 -> updateEmploymentState(arg as EmploymentViewModel.State)
            else -> (arg as KYCAddressViewModel.State).copy(addressType = captured as AddressType)
        }
    }
}
