package au.com.valbetec.home.lending.eligibility

import android.app.DatePickerDialog
import testing.NoTracking
import testing.click
import testing.assertStacksIn
import testing.assertStacks
import testing.text
import android.view.View
import au.com.valbetec.home.lending.adapteritems.dashboard.DeclineAdapterItem
import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import androidx.navigation.fragment.findNavController
import au.com.valbetec.commonviews.WebviewFragment
import au.com.valbetec.home.lending.eligibility.kyc.medicare.MedicareDetailsFragment
import au.com.valbetec.home.lending.eligibility.kyc.licence.details.DriversLicenceDetailsFragment
import au.com.valbetec.home.lending.eligibility.kyc.licence.state.DriversLicenceStateFragment
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.home.lending.eligibility.kyc.KycDocumentSelectionFragment
import au.com.valbetec.home.lending.eligibility.kyc.KYCAddressFragment
import au.com.valbetec.home.lending.eligibility.kyc.KYCSummaryFragment
import androidx.databinding.DataBindingUtil
import app.binding.LayoutMultipleChoiceDialogBinding
import au.com.valbetec.data.user.EmploymentType
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows
import au.com.valbetec.home.lending.eligibility.kyc.passport.PassportDetailsFragment
import au.com.valbetec.home.lending.eligibility.kyc.personal.KycPersonalDetailsFragment
import app.auth.session.UserPreferences
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.bank.linking.TrackingSink
import app.navigation.NavigationDispatcher
import au.com.valbetec.home.lending.eligibility.overview.EligibilityLandingFragment
import app.network.interceptor.HeaderInterceptor
import au.com.valbetec.R
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.home.HomeNavDirections
import au.com.valbetec.home.lending.eligibility.bankdetails.EligibilityBankDetailsFragment
import au.com.valbetec.home.lending.eligibility.bankdetails.EligibilityBankDetailsNewFragment
import com.google.gson.JsonObject
import au.com.valbetec.home.lending.eligibility.overview.Product
import au.com.valbetec.security.temp.HomeActivityDestination
import au.com.valbetec.views.activities.HomeActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import android.os.Looper
import org.junit.Assert.assertFalse
import java.time.LocalDate
import stubs.server.Transaction
import testing.shownAlert
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import app.data.KycStore
import au.com.valbetec.home.lending.eligibility.overview.CashOutSplashContainerFragment
import app.lending2.KycLoadingRetryCoroutine
import au.com.valbetec.GlobalNavDirections
import au.com.valbetec.home.HomeContainerFragment
import au.com.valbetec.home.lending.LendingDashboardFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The eligibility forms' screens, opened in the home activity as the cash-out splash opens them. */
@RunWith(RobolectricTestRunner::class)
class EligibilityScreensTest : FormsOnStandIn() {

    private lateinit var activity: HomeActivity

    /** While set, an identity document waits in the client until it is counted down (at most 5 s). */
    @Volatile private var held: CountDownLatch? = null

    @Before
    fun openHome() {
        loadKoinModules(module {
            single(named("firebase")) {
                OkHttpClient.Builder().addInterceptor(HeaderInterceptor()).addInterceptor { chain ->
                    held?.takeIf { chain.request().url.encodedPath.endsWith("/id-document") }?.await(5, TimeUnit.SECONDS)
                    val token = FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result.token!!
                    chain.proceed(chain.request().newBuilder().header("Authorization", "Bearer $token").build())
                }.build()
            }
            single<TrackingSink> { NoTracking() }
        })
        val intent = GlobalContext.get().get<HomeActivityDestination>().intent
        activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
    }

    /** Opens the forms at [milestone] as the splash's start button does, and returns the form shown. */
    private fun openForms(milestone: EligibilityMilestone): Fragment {
        idleUntil { activity.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment != null }
        NavigationDispatcher.dispatch(NavInstruction.To(HomeNavDirections.toEligibilityContainer(milestone, Product.PayAdvance), NavInstruction.TransitionType.MODAL))
        return currentForm { true }
    }

    private fun currentForm(done: (Fragment) -> Boolean): Fragment {
        var form: Fragment? = null
        idleUntil {
            val container = activity.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment)!!
                .childFragmentManager.primaryNavigationFragment as? EligibilityContainerFragment
            val host = container?.childFragmentManager?.findFragmentById(R.id.eligibility_nav_host_fragment) as? NavHostFragment
            form = host?.childFragmentManager?.primaryNavigationFragment?.takeIf { it.view != null && done(it) }
            form != null
        }
        return form!!
    }

    private fun Fragment.type(id: Int, text: String) = requireView().requireViewById<EditText>(id).setText(text)

    private fun Fragment.errorOf(id: Int) =
        (requireView().requireViewById<EditText>(id).parent.parent as TextInputLayout).error

    /** The views [ids] stand one under another inside the form's scroll view, its fields across the form. */
    private fun Fragment.assertStacksInItsScroll(vararg ids: Int) = requireView().assertStacksIn(R.id.scroll_view, *ids)

    @Test
    fun theBankFormRefusesAFiveDigitBsbAndTheServerAJointAccountInAnAlertThenSendsTheAccount() {
        val form = openForms(EligibilityMilestone.BANK_FORMS) as EligibilityBankDetailsFragment
        assertEquals("Which account is your pay paid into?", form.text(R.id.text_view_message))
        // no bank's row: nothing fills its name
        assertFalse(form.requireView().requireViewById<View>(R.id.text_view_label).isShown || form.requireView().requireViewById<View>(R.id.text_view_bank_name).isShown)
        form.assertStacksInItsScroll(R.id.edittext_account_firstname, R.id.edittext_account_lastname, R.id.edittext_bsb, R.id.edittext_account, R.id.button_next)
        form.type(R.id.edittext_account_firstname, "Kim")
        form.type(R.id.edittext_account_lastname, "Ng")
        form.type(R.id.edittext_account, "12345678")
        form.type(R.id.edittext_bsb, "06200")
        form.click(R.id.button_next)
        idleUntil { form.errorOf(R.id.edittext_bsb) != null }
        // a joint account: the server refuses it, and the form's error dialog says why
        form.type(R.id.edittext_bsb, "062000")
        assertEquals("This is a joint account", form.text(R.id.checkbox_label))
        form.click(R.id.checkbox_joint_account)
        form.click(R.id.button_next)
        val (title, buttons) = shownAlert(form)!!
        assertEquals("JOINT_ACCOUNT_UNSUPPORTED", title)
        assertNull(user?.lendingBankAccount)
        buttons.first().performClick()
        form.click(R.id.checkbox_joint_account)
        form.click(R.id.button_next)
        idleUntil { user?.lendingBankAccount != null }
        val account = user!!.lendingBankAccount!!
        assertEquals("062000", account.get("bsb").asString)
        assertEquals("xxxx5678", account.get("maskedNumber").asString)
    }

    @Test
    fun aKycRedoStartsAtTheLandingWhoseNextSkipsTheEmploymentDetails() {
        // as the dashboard opens it when the user's identity check has expired (CashOutViewModel.openPayAdvance)
        val landing = openForms(EligibilityMilestone.INITIAL_REDO) as EligibilityLandingFragment
        assertEquals("Check your identity", landing.text(R.id.title))
        landing.assertStacksInItsScroll(R.id.image_action_logo, R.id.title, R.id.subtitle, R.id.button)
        landing.requireView().requireViewById<View>(R.id.button).performClick()
        currentForm { it is KycDocumentSelectionFragment }
    }

    /** The form of the document choice's row [row]. */
    private fun openDocument(row: Int): Fragment {
        val choice = openForms(EligibilityMilestone.DOCUMENT_SELECTION) as KycDocumentSelectionFragment
        val rows = choice.requireView().requireViewById<RecyclerView>(R.id.kyc_document_selection_document_types)
        idleUntil { rows.childCount == 3 }
        rows.getChildAt(row).performClick()
        return currentForm { it !is KycDocumentSelectionFragment }
    }

    /** The passport form, opened from the document choice's second row. */
    private fun openPassport(): Fragment {
        val choice = openForms(EligibilityMilestone.DOCUMENT_SELECTION) as KycDocumentSelectionFragment
        val rows = choice.requireView().requireViewById<RecyclerView>(R.id.kyc_document_selection_document_types)
        idleUntil { rows.childCount == 3 }
        // the choice's heading; above the form, the forms' app bar and progress bars
        assertEquals(activity.getString(R.string.kyc_document_selection_title), choice.text(R.id.kyc_document_selection_title))
        choice.requireParentFragment().requireParentFragment().requireView()
            .assertStacks(R.id.toolbar, R.id.progress_bar_container, R.id.eligibility_nav_host_fragment)
        assertEquals(activity.getString(R.string.frankie_document_type_passport),
            rows.getChildAt(1).requireViewById<TextView>(R.id.kyc_document_type_name).text.toString())
        // each row spans the list and the list the page, the document's icon beside its name
        val row = rows.getChildAt(1)
        assertTrue(rows.width > choice.requireView().width / 2 && row.width > rows.width * 9 / 10)
        assertTrue(row.requireViewById<View>(R.id.kyc_document_type_icon).right <= row.requireViewById<View>(R.id.kyc_document_type_name).left)
        rows.getChildAt(1).performClick()
        return currentForm { it is PassportDetailsFragment }
    }

    /**
     * Next ([next]) with [bad] in [field] (or what the field holds) shows the field's error and sends nothing;
     * with [good] it sends the part [sent] reads from the stand-in, which is returned. A form that shows its
     * [loading] shows its progress bar while the identity document is held in the client.
     */
    private fun Fragment.refusedThenSent(field: Int, bad: String?, good: String, next: Int = R.id.button_next, loading: Boolean = false, sent: () -> JsonObject?): JsonObject {
        bad?.let { type(field, it) }
        click(next)
        idleUntil { errorOf(field) != null }
        assertNull(sent())
        type(field, good)
        val sending = CountDownLatch(if (loading) 1 else 0).also { if (loading) held = it }
        click(next)
        idleUntil {
            if (view?.findViewById<View>(R.id.progress_bar)?.visibility == View.VISIBLE) sending.countDown()
            sent() != null
        }
        held = null
        assertEquals(0L, sending.count)
        return sent()!!
    }

    @Test
    fun theDocumentChoiceOpensThePassportFormWhichNeedsANumberThenSendsThePassport() {
        val passport = openPassport()
        assertEquals("Your passport", passport.text(R.id.title))
        // the country starts as Australia
        passport.assertStacksInItsScroll(R.id.edittext_country, R.id.edittext_passport_number, R.id.button_next)
        assertEquals(activity.getString(R.string.australia_country_name), passport.text(R.id.edittext_country))
        val sent = passport.refusedThenSent(R.id.edittext_passport_number, null, "PA1234567", loading = true) { user?.passport }
        assertEquals("PA1234567", sent.get("idNumber").asString)
        assertEquals(activity.getString(R.string.australia_country_code), sent.get("country").asString)
        currentForm { it is KycPersonalDetailsFragment }
        // back goes to the previous form, within the forms (the form's and the container's back handlers)
        activity.onBackPressedDispatcher.onBackPressed()
        currentForm { it is PassportDetailsFragment }
    }

    /** The personal details of Kim Ng, after the passport. */
    private fun openPersonalDetails(): Fragment {
        idleUntil { user != null }
        user!!.firstName = "Kim"
        user!!.lastName = "Ng"
        val passport = openPassport()
        passport.type(R.id.edittext_passport_number, "PA1234567")
        passport.click(R.id.button_next)
        return currentForm { it is KycPersonalDetailsFragment }
    }

    @Test
    fun thePersonalDetailsAskForAMiddleNameUnlessThereIsNoneAndKeepTheDetailsForTheSummary() {
        val personal = openPersonalDetails()
        assertEquals(listOf("Your personal details", "Enter them as they appear on your ID."), listOf(personal.text(R.id.title), personal.text(R.id.subtitle)))
        // the names of the KYC record
        personal.assertStacksInItsScroll(R.id.edittext_first_name, R.id.edittext_middle_name, R.id.edittext_surname, R.id.edittext_dob, R.id.checkbox_no_middle_name, R.id.button_next)
        assertEquals(listOf("Kim", "Ng"), listOf(personal.text(R.id.edittext_first_name), personal.text(R.id.edittext_surname)))
        personal.type(R.id.edittext_dob, "07/03/1990")
        personal.click(R.id.button_next)
        idleUntil { personal.errorOf(R.id.edittext_middle_name) != null }

        assertEquals("I don't have a middle name", personal.text(R.id.checkbox_no_middle_name))
        personal.click(R.id.checkbox_no_middle_name)
        personal.click(R.id.button_next)
        val prefs = GlobalContext.get().get<UserPreferences>()
        idleUntil { prefs.dateOfBirth == "1990-03-07" }
        assertEquals(listOf("Kim", null, "Ng", "false"), listOf(prefs.firstName, prefs.middleName, prefs.lastName, prefs.showMiddleName))
    }

    @Test
    fun theSalaryAccountIsShownAndConfirmedThenTheDocumentChoiceFollows() {
        idleUntil { user != null }
        user!!.accounts += JsonObject().apply {
            addProperty("isSalaryAccount", true); addProperty("number", "12345678"); addProperty("bsb", "062000")
        }
        val form = openForms(EligibilityMilestone.BANK_CONFIRMATION) as EligibilityBankDetailsNewFragment
        val page = form.requireView()
        idleUntil { page.requireViewById<TextView>(R.id.text_account_number).text.isNotEmpty() }
        assertEquals("xxx-xxx xxxx5678", page.requireViewById<TextView>(R.id.text_account_number).text.toString())
        assertEquals("062000", page.requireViewById<TextView>(R.id.text_bsb).text.toString())
        // the question and the labels carry their words, the details stacked in the form's scroll view
        assertEquals(listOf("BSB", "Account number"), listOf(R.id.label_bsb, R.id.label_account_number).map { page.requireViewById<TextView>(it).text.toString() })
        assertTrue(form.text(R.id.text_view_message).isNotBlank())
        form.assertStacksInItsScroll(R.id.text_view_message, R.id.label_bsb, R.id.text_bsb, R.id.label_account_number, R.id.text_account_number, R.id.button_next)
        // a pay advance's two notes
        assertEquals(activity.getString(R.string.bank_account_confirmation_note_bullet_2), page.requireViewById<TextView>(R.id.bullet_2).text.toString())
        assertEquals(View.GONE, page.requireViewById<View>(R.id.bullet_3).visibility)

        page.requireViewById<View>(R.id.button_next).performClick()
        idleUntil { user!!.lendingBankAccount != null }
        assertEquals("xxxx5678", user!!.lendingBankAccount!!.get("maskedNumber").asString)
        currentForm { it is KycDocumentSelectionFragment }
    }

    /** The list of the picker [form] shows, laid out, once it has [count] rows. */
    private fun pickerOf(form: Fragment, count: Int): RecyclerView {
        var list: RecyclerView? = null
        idleUntil {
            val host = form.childFragmentManager.findFragmentByTag("multiple_choice")
            val dialog = host?.childFragmentManager?.findFragmentByTag("bp_fragment_dialog")?.view
            list = dialog?.let { DataBindingUtil.getBinding<LayoutMultipleChoiceDialogBinding>(it)?.list }
            list?.adapter?.itemCount == count
        }
        return list!!.apply {
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
            layout(0, 0, 1080, 4000)
        }
    }

    /** Taps the row [index] of the [count] rows of the picker [form] shows. */
    private fun Fragment.pick(count: Int, index: Int) {
        pickerOf(this, count).getChildAt(index).performClick()
    }

    /** The current address form, after the passport and the personal details of Kim Ng. */
    private fun openAddress(): Fragment {
        val personal = openPersonalDetails()
        personal.type(R.id.edittext_dob, "07/03/1990")
        personal.click(R.id.checkbox_no_middle_name)
        personal.click(R.id.button_next)
        return currentForm { it is KYCAddressFragment }
    }

    /** Fills the address form with 12 Main Street, Sydney NSW and the [postcode]. */
    private fun Fragment.fillAddress(postcode: String) {
        type(R.id.edittext_street_number, "12")
        type(R.id.edittext_street_name, "Main")
        click(R.id.edittext_street_type)
        pick(15, 0)
        type(R.id.edittext_suburb, "Sydney")
        click(R.id.edittext_state)
        pick(8, 0)
        type(R.id.edittext_postcode, postcode)
    }

    @Test
    fun theCurrentAddressNeedsAFourDigitPostcodeThenAsksHowLongAndALaterMoveAsksForThePreviousAddress() {
        val address = openAddress()
        assertEquals(activity.getString(R.string.label_current_address), address.text(R.id.title))
        address.assertStacksInItsScroll(R.id.title, R.id.edittext_street_number, R.id.edittext_suburb, R.id.edittext_country, R.id.button_next)
        // each field is labelled (the code gives them no label)
        assertEquals(listOf("Unit number (optional)", "Street number", "Street name", "Street type", "Suburb", "Postcode", "State", "Country"),
            listOf(R.id.text_input_layout_unit_number, R.id.text_input_layout_street_number, R.id.text_input_layout_street_name, R.id.text_input_layout_street_type,
                R.id.text_input_layout_suburb, R.id.text_input_layout_postcode, R.id.text_input_layout_state, R.id.text_input_layout_country)
                .map { address.requireView().requireViewById<TextInputLayout>(it).hint.toString() })
        // the country is Australia, which the form saves whatever the field holds (the field showed blank and took any text)
        assertEquals(activity.getString(R.string.australia_country_name), address.text(R.id.edittext_country))
        assertFalse(address.requireView().requireViewById<View>(R.id.edittext_country).isEnabled)
        address.fillAddress("200")
        assertEquals(listOf("Street", "NSW"), listOf(address.text(R.id.edittext_street_type), address.text(R.id.edittext_state)))
        val sent = address.refusedThenSent(R.id.edittext_postcode, null, "2000") { user!!.kycAddress }
        assertEquals(listOf("12", "Main", "Street", "NSW", "2000"), listOf("streetNumber", "streetName", "streetType", "state", "postCode").map { sent.get(it).asString })
        // lived there less than six months: the previous address comes next
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.button_secondary) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_secondary)!!.performClick()
        val previous = currentForm { it is KYCAddressFragment && it !== address }
        assertEquals(activity.getString(R.string.label_previous_address), previous.text(R.id.title))
    }

    /** The current address sent, then lived there more than six months: the summary comes next. */
    private fun addressLivedInLongToSummary(): Fragment {
        val address = openAddress()
        address.fillAddress("2000")
        address.click(R.id.button_next)
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.button_primary) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_primary)!!.performClick()
        return currentForm { it is KYCSummaryFragment }
    }

    @Test
    fun anExpiredChecksRedoIsSentAsARedoSoTheDashboardThanksRatherThanOffersACashOut() {
        idleUntil { user != null }
        user!!.kycExpired = true
        val summary = addressLivedInLongToSummary()
        summary.click(R.id.checkbox_agreement)
        val next = summary.requireView().requireViewById<View>(R.id.button_next)
        idleUntil { next.isEnabled }
        next.performClick()
        idleUntil { user!!.kycConsent }
        // the dashboard's success dialog for a redo (KycSuccessDialogBuilder)
        idleUntil { KycStore().isKycRedo() }
    }

    @Test
    fun theSummaryShowsTheDetailsAndSendsTheConsentOnceGiven() {
        // a previous address an earlier attempt stored goes once the current one is lived at long enough
        GlobalContext.get().get<UserPreferences>().previousStreetName = "Old"
        val summary = addressLivedInLongToSummary()
        idleUntil { summary.text(R.id.text_view_name_value).isNotEmpty() }
        assertEquals("Kim Ng", summary.text(R.id.text_view_name_value))
        assertEquals("1990-03-07", summary.text(R.id.text_view_dob_value))
        // the address as the form stored it, its state included
        assertEquals(" 12 Main Street, Sydney, NSW, 2000, Australia", (summary as KYCSummaryFragment).binding.detailView3.text.toString())
        assertEquals(View.GONE, summary.binding.detailView11.visibility)
        assertEquals("PA1234567", summary.text(R.id.text_view_passport_id))
        assertEquals(View.GONE, summary.requireView().requireViewById<View>(R.id.layout_drivers_license).visibility)
        // the page, the passport's card and the rows are titled; the licence's rows go with their card
        assertFalse(summary.requireView().requireViewById<View>(R.id.text_view_state).isShown)
        assertEquals(listOf("Check your details", "Passport", "Passport number", "Country of issue", "Date of birth"), listOf(R.id.title, R.id.passport_title, R.id.passport_label_1, R.id.passport_label_2, R.id.text_view_dob).map { summary.text(it) })
        summary.assertStacksInItsScroll(R.id.title, R.id.text_view_passport_id, R.id.text_view_name, R.id.text_view_name_value, R.id.text_view_current_address_value)
        // the scrolled rows take the page above Next (a progress view nothing uses filled it: rows 0 high, Next at the top)
        assertTrue(summary.requireView().requireViewById<View>(R.id.scroll_view).height > 0)
        summary.requireView().assertStacks(R.id.scroll_view, R.id.button_next)
        assertEquals(false, summary.requireView().requireViewById<View>(R.id.button_next).isEnabled)

        // the consent's terms link opens the identity verification terms; back shows the summary again
        val found = ArrayList<View>()
        summary.requireView().findViewsWithText(found, activity.getString(R.string.summary_consent), View.FIND_VIEWS_WITH_TEXT)
        val consent = found.single() as TextView
        (consent.text as Spanned).getSpans(0, consent.text.length, ClickableSpan::class.java).single().onClick(consent)
        val page = currentForm { it is WebviewFragment }
        assertEquals("https://app.company.example/identity-verification-terms",
            Shadows.shadowOf(page.requireView().requireViewById<WebView>(R.id.webview)).lastLoadedUrl)
        page.findNavController().popBackStack()
        val back = currentForm { it is KYCSummaryFragment }
        val next = back.requireView().requireViewById<View>(R.id.button_next)

        back.click(R.id.checkbox_agreement)
        idleUntil { next.isEnabled }
        next.performClick()
        idleUntil { user!!.kycConsent }
        assertEquals("Verified", user!!.kycStatus)
    }

    @Test
    fun theEmploymentFormNeedsTheCompanyNameThenSendsTheEmployerAndOpensTheBankForm() {
        val form = openForms(EligibilityMilestone.EMPLOYMENT_DETAILS)
        assertEquals(listOf("Your employment", "Tell us where you work."), listOf(form.text(R.id.text_view_title), form.text(R.id.text_view_subtitle)))
        assertEquals(listOf("Employment type", "Employer's name", "Industry"), listOf(R.id.text_input_layout_employment_type, R.id.text_input_layout_company_name, R.id.text_input_layout_employment_industry)
            .map { form.requireView().requireViewById<TextInputLayout>(it).hint.toString() })
        form.click(R.id.edittext_employment_type)
        form.assertStacksInItsScroll(R.id.edittext_employment_type, R.id.edittext_company_name, R.id.edittext_employment_industry, R.id.button_continue)
        // each type's description stands under its name
        pickerOf(form, EmploymentType.values().size).getChildAt(0).let { row ->
            val (name, description) = listOf(R.id.id_multiple_choice_row_text, R.id.id_multiple_choice_row_subtext).map { row.requireViewById<TextView>(it) }
            assertEquals(EmploymentType.values()[0].employmentTypeDesc, description.text.toString())
            assertTrue(name.bottom <= description.top)
        }
        form.pick(EmploymentType.values().size, 0)
        form.click(R.id.edittext_employment_industry)
        form.pick(11, 8)
        assertEquals("Retail", form.text(R.id.edittext_employment_industry))
        val sent = form.refusedThenSent(R.id.edittext_company_name, null, "Acme", R.id.button_continue) { user?.employer }
        assertEquals(listOf("Acme", "Retail", "FullTime"), listOf("employerName", "industry", "employmentType").map { sent.get(it).asString })
        // no salary account yet: the bank form is next
        currentForm { it is EligibilityBankDetailsFragment }
    }

    @Test
    fun theMedicareCardNeedsItsFullNumberThenIsSentAsAGreenCardWithThePickedMonth() {
        val form = openDocument(2) as MedicareDetailsFragment
        assertEquals("Your Medicare card", form.text(R.id.title))
        form.assertStacksInItsScroll(R.id.autocomplete_card_colour, R.id.edittext_card_number, R.id.edittext_position, R.id.edittext_valid_to, R.id.button_next)
        // green until another colour is picked, the card's picture in that colour (no empty spinner beside the field)
        assertEquals(activity.getString(R.string.green), form.text(R.id.autocomplete_card_colour))
        val card = form.requireView().requireViewById<android.widget.ImageView>(R.id.iv_medicare_card)
        assertEquals(R.drawable.image_medicare_green, Shadows.shadowOf(card.drawable).createdFromResId)
        assertTrue(card.height > 10 && !form.requireView().requireViewById<View>(R.id.spinner_card_color).isShown)
        // the colour field is labelled and a tap lists the three colours (it opened the keyboard; a list, once two letters were typed, crashed)
        assertEquals("Card colour", form.requireView().requireViewById<TextInputLayout>(R.id.text_input_layout_card_colour).hint.toString())
        val colour = form.requireView().requireViewById<android.widget.AutoCompleteTextView>(R.id.autocomplete_card_colour)
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach { colour.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, it, 5f, 5f, 0)) }
        assertTrue(colour.isPopupShowing && colour.adapter.count == 3)
        colour.dismissDropDown()
        form.type(R.id.edittext_card_number, "2123")
        form.type(R.id.edittext_position, "1")
        form.click(R.id.edittext_valid_to)
        idleUntil { ShadowDialog.getLatestDialog() is DatePickerDialog }
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // the user picks 15 March 2030
        Shadows.shadowOf(picker).onDateSetListenerCallback.onDateSet(picker.datePicker, 2030, 2, 15)
        assertEquals("03/2030", form.text(R.id.edittext_valid_to))
        val sent = form.refusedThenSent(R.id.edittext_card_number, null, "2123456701", loading = true) { user?.medicare }
        assertEquals(listOf("Green", "2123456701", "1"), listOf("color", "idNumber", "positionOnCard").map { sent.get(it).asString })
        assertEquals(listOf(3, 2030), listOf(sent.get("validToMonth").asInt, sent.get("validToYear").asInt))
        currentForm { it is KycPersonalDetailsFragment }
    }

    @Test
    fun theLicenceStatePickedSetsTheLicenceRulesAndAFiveCharacterNswLicenceIsRefusedThenSent() {
        val first = openDocument(0)
        val list = first.requireView().requireViewById<RecyclerView>(R.id.recycler_view_states)
        idleUntil { list.adapter?.itemCount == 8 && list.childCount > 1 }
        // the list's heading stands over it (a blank view under it), each state's row across the page
        assertEquals("Which state issued your licence?", first.text(R.id.title))
        first.requireView().assertStacks(R.id.title, R.id.recycler_view_states)
        assertTrue(list.getChildAt(0).width > first.requireView().width * 9 / 10)
        assertEquals(activity.getString(R.string.new_south_wales_state), (list.getChildAt(0) as TextView).text.toString())
        list.getChildAt(0).performClick()
        assertEquals("NSW", GlobalContext.get().get<UserPreferences>().licenceState())
        // back shows the state list again, which stays (its last pick reopened the licence form), and a state is picked anew
        currentForm { it is DriversLicenceDetailsFragment }
        activity.onBackPressedDispatcher.onBackPressed()
        val states = currentForm { it is DriversLicenceStateFragment }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(currentForm { true } === states)
        val again = states.requireView().requireViewById<RecyclerView>(R.id.recycler_view_states)
        idleUntil { again.childCount > 1 }
        again.getChildAt(0).performClick()

        val form = currentForm { it is DriversLicenceDetailsFragment }
        assertEquals("NSW driver licence", form.text(R.id.title))
        form.type(R.id.edittext_card_number, "1234567890")
        form.type(R.id.edittext_expiry_date, "05/03/30")
        val sent = form.refusedThenSent(R.id.edittext_licence_number, "12345", "1234567") { user?.driverLicence }
        assertEquals(listOf("NSW", "1234567", "1234567890", "2030-03-05T00:00:00.000Z"), listOf("state", "idNumber", "licenceCardNumber", "expiryDate").map { sent.get(it).asString })
        currentForm { it is KycPersonalDetailsFragment }
    }

    @After
    fun resetFlags() {
        FirebaseRemoteConfig.reset()
        // the user preferences' store outlives the test (its object holds the opened file)
        app.settings.SecureUserPrefs.delegate.getEditor().remove("bank_connected").commit()
    }

    @Test
    fun withTheVicCardFlagOnAVicLicenceShowsTheCardFieldWhichIsNeededThenSent() {
        FirebaseRemoteConfig.setRemoteValue("Android_RequireVicCardNumber", "true")
        val list = openDocument(0).requireView().requireViewById<RecyclerView>(R.id.recycler_view_states)
        idleUntil { list.childCount > 1 }
        list.getChildAt(1).performClick()
        val form = currentForm { it is DriversLicenceDetailsFragment }
        assertEquals("VIC driver licence", form.text(R.id.title))
        idleUntil { form.requireView().requireViewById<View>(R.id.text_input_layout_card_number).isShown }
        form.type(R.id.edittext_licence_number, "123456789")
        form.type(R.id.edittext_expiry_date, "05/03/30")
        form.click(R.id.button_next)
        idleUntil { form.errorOf(R.id.edittext_card_number) != null }
        assertEquals("Please enter a valid card number", form.errorOf(R.id.edittext_card_number).toString())
        val sent = form.refusedThenSent(R.id.edittext_card_number, null, "AB123456") { user?.driverLicence }
        assertEquals(listOf("VIC", "AB123456"), listOf("state", "licenceCardNumber").map { sent.get(it).asString })
    }

    /** The cash-out tabs' screen shown (nav_home), once there is one. */
    /** The shown dashboard's decline card, laid out, once the dashboard lists it. */
    private fun declineCard(): View {
        var card: View? = null
        idleUntil {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            val list = (tabScreen() as? LendingDashboardFragment)?.binding?.recyclerView?.apply { measure(0, 0); layout(0, 0, 1080, 5000) }
            val at = (list?.adapter as? adapters.DashboardAdapter)?.items?.indexOfFirst { it is DeclineAdapterItem } ?: -1
            card = if (at < 0) null else list!!.findViewHolderForAdapterPosition(at)?.itemView
            card != null
        }
        return card!!
    }

    private fun tabScreen(): Fragment? =
        ((activity.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment)?.childFragmentManager?.primaryNavigationFragment as? HomeContainerFragment)
            ?.childFragmentManager?.findFragmentById(R.id.home_container_nav_host_fragment) as? NavHostFragment)
            ?.childFragmentManager?.primaryNavigationFragment?.takeIf { it.view != null }

    /** The KYC loading screen, opened as the dashboard opens it, while the backend verifies the user. */
    private fun openKycLoading(): EligibilityKYCLoadingFragment {
        // a new user's cash-out tab settles on the splash (the overview's routing waits 200 ms on the main clock)
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); tabScreen() is CashOutSplashContainerFragment }
        // the forms before the consent sent the employer and the bank account
        user!!.employer = JsonObject().apply { addProperty("employerName", "Acme") }
        user!!.lendingBankAccount = JsonObject().apply { addProperty("bsb", "062000") }
        user!!.kycStatus = "InProgress"
        NavigationDispatcher.dispatch(NavInstruction.To(GlobalNavDirections.actionGlobalFragmentEligibilityKycLoading()))
        idleUntil { (tabScreen() as? EligibilityKYCLoadingFragment)?.pollingJob != null }
        return tabScreen() as EligibilityKYCLoadingFragment
    }

    /**
     * The user, now linked to the stand-in's test bank (its salary account, paid three days ago), opens the Cash out tab again
     * (home opened it before the link): the tab's dashboard reads the overview and routes on.
     */
    private fun linkedUserOpensTheCashOutTab(setUp: stubs.server.UserRecord.() -> Unit) {
        // home's first look, before the link: a new user's splash
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); tabScreen() is CashOutSplashContainerFragment }
        user!!.apply {
            basiqUserId = "b-1"
            linkedInstitutionId = "AU00000"
            accounts += JsonObject().apply {
                addProperty("id", "acc-tb-1"); addProperty("isSalaryAccount", true); addProperty("number", "12345678"); addProperty("bsb", "062000")
            }
            transactions += Transaction("acc-tb-1", LocalDate.now().minusDays(3), 1200.0, "Acme", "Salary", "INCOME", "Income")
            setUp()
        }
        activity.requireViewById<View>(R.id.navigation_user).performClick()
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); tabScreen() !is LendingDashboardFragment && tabScreen() !is CashOutSplashContainerFragment }
        activity.requireViewById<View>(R.id.navigation_lending).performClick()
    }

    @Test
    fun aLinkedUsersCashOutTabLeadsThroughTheSplashAndTheFormsToTheVerifyingScreenWhichPollsUntilTheUserIsVerified() {
        // not yet eligible (no employer): the splash (the dashboard's routing waits 200 ms on the main clock)
        linkedUserOpensTheCashOutTab { firstName = "Kim"; lastName = "Ng"; kycCheckRuns = true }
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); tabScreen() is CashOutSplashContainerFragment }
        val splash = tabScreen() as CashOutSplashContainerFragment
        idleUntil { splash.viewModel.state.isBankConnected && splash.childFragmentManager.fragments.isNotEmpty() }
        splash.requireView().apply { measure(0, 0); layout(0, 0, 1080, 1920) }
        // its Cash out opens the forms at the overview's milestone (the landing, for a user with no employer)
        (splash.childFragmentManager.fragments.single() as app.cashout2.CashOutSplashFragment).binding.primaryButton.performClick()
        val landing = currentForm { true } as EligibilityLandingFragment
        landing.click(R.id.button)

        val employment = currentForm { it !is EligibilityLandingFragment }
        employment.click(R.id.edittext_employment_type)
        employment.pick(EmploymentType.values().size, 0)
        employment.click(R.id.edittext_employment_industry)
        employment.pick(11, 8)
        employment.type(R.id.edittext_company_name, "Acme")
        employment.click(R.id.button_continue)
        // the linked bank's salary account, confirmed
        val bank = currentForm { it is EligibilityBankDetailsNewFragment }
        idleUntil { bank.text(R.id.text_account_number).isNotEmpty() }
        bank.click(R.id.button_next)

        // a New South Wales driver licence
        val choice = currentForm { it is KycDocumentSelectionFragment }
        val rows = choice.requireView().requireViewById<RecyclerView>(R.id.kyc_document_selection_document_types)
        idleUntil { rows.childCount == 3 }
        rows.getChildAt(0).performClick()
        val states = currentForm { it is DriversLicenceStateFragment }.requireView().requireViewById<RecyclerView>(R.id.recycler_view_states)
        idleUntil { states.childCount > 1 }
        states.getChildAt(0).performClick()
        val licence = currentForm { it is DriversLicenceDetailsFragment }
        licence.type(R.id.edittext_licence_number, "1234567")
        licence.type(R.id.edittext_card_number, "1234567890")
        licence.type(R.id.edittext_expiry_date, "05/03/30")
        licence.click(R.id.button_next)

        val personal = currentForm { it is KycPersonalDetailsFragment }
        personal.type(R.id.edittext_dob, "07/03/1990")
        personal.click(R.id.checkbox_no_middle_name)
        personal.click(R.id.button_next)
        val address = currentForm { it is KYCAddressFragment }
        address.fillAddress("2000")
        address.click(R.id.button_next)
        idleUntil { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.button_primary) != null }
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.button_primary)!!.performClick()

        // the summary's consent: the forms close, home's tab opens again, and while the stand-in's check runs the
        // dashboard's splash opens the verifying screen (settled: the same one for a second)
        val summary = currentForm { it is KYCSummaryFragment }
        val next = summary.requireView().requireViewById<View>(R.id.button_next)
        summary.click(R.id.checkbox_agreement)
        idleUntil { next.isEnabled }
        next.performClick()
        idleUntil {
            val before = tabScreen()
            repeat(10) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
            before is EligibilityKYCLoadingFragment && before.pollingJob != null && tabScreen() === before
        }
        val verifying = tabScreen() as EligibilityKYCLoadingFragment
        assertEquals(listOf("Acme", "NSW", "InProgress"), listOf(user!!.employer!!.get("employerName").asString, user!!.driverLicence!!.get("state").asString, user!!.kycStatus))
        assertEquals("Checking your identity", verifying.text(R.id.title))
        // its polls (every 2 s) keep it while the check runs, and move on to the dashboard once the user is verified
        repeat(25) { Thread.sleep(100); shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        assertTrue(tabScreen() === verifying)
        user!!.kycStatus = "Verified"
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); tabScreen() is LendingDashboardFragment }
    }

    @Test
    fun aLinkedUsersCheckThatFailsWhileTheVerifyingScreenPollsLeadsToTheFailedPage() {
        // the consent sent, the check under way: the tab's splash opens the verifying screen
        linkedUserOpensTheCashOutTab {
            employer = JsonObject().apply { addProperty("employerName", "Acme") }
            lendingBankAccount = JsonObject().apply { addProperty("bsb", "062000") }
            kycStatus = "InProgress"
        }
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); (tabScreen() as? EligibilityKYCLoadingFragment)?.pollingJob != null }
        user!!.kycStatus = "Failed"
        // the dashboard's failed page: the decline card with the stand-in's words
        val card = declineCard()
        assertEquals("We couldn't verify your identity", card.requireViewById<TextView>(R.id.title).text.toString())
    }

    @Test
    fun theKycLoadingScreenGivesUpAfterItsRetriesStoresItAndTheDashboardSaysOnceWhenTheUserIsVerified() {
        val screen = openKycLoading()
        val polling = screen.pollingJob!!
        // verified after the last poll, with a $1,200 pay
        user!!.kycStatus = "Verified"
        user!!.transactions += Transaction("acc-1", LocalDate.now().minusDays(3), 1200.0, "Acme", "Salary", "INCOME", "Income")
        runBlocking { KycLoadingRetryCoroutine(Ref.IntRef().apply { element = screen.maxPollCount }, screen).invoke(Unit) }
        assertTrue(polling.isCancelled)
        assertNull(screen.pollingJob)
        assertTrue(KycStore().isCompleted())
        // the dashboard's success alert offers the pay advance's limit, once
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); (tabScreen() as? LendingDashboardFragment)?.viewModel?.isKycSucceeded() == true }
        // the overview's routing waits 200 ms (debounce) on the main clock
        var alert = null as Pair<String, List<android.widget.Button>>?
        idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); alert = tabScreen()?.let { shownAlert(it, 20) }; alert != null }
        val (title, buttons) = alert!!
        assertEquals(listOf("You're verified!", "Cash out up to $300.00"), listOf(title, buttons.first().text.toString()))
        assertFalse(KycStore().isCompleted())
    }

    @Test
    fun aCheckStillUnderWayWhenTheKycLoadingScreenGivesUpShowsTheTimeOutCardWhoseRetryPollsAgain() {
        val tracked = testing.recordTracking()
        val screen = openKycLoading()
        // the local "bank_connected" setting on (nothing in the app sets it): the dashboard keeps the user
        app.settings.SecureUserPrefs.delegate.getEditor().putBoolean("bank_connected", true).commit()
        runBlocking { KycLoadingRetryCoroutine(Ref.IntRef().apply { element = screen.maxPollCount }, screen).invoke(Unit) }
        val card = declineCard()
        assertEquals("We couldn't verify you yet", card.requireViewById<TextView>(R.id.title).text.toString())
        // its Chat contacts support and leaves the card (it retried as Try again does)
        card.requireViewById<View>(R.id.button_primary).performClick()
        idleUntil { tracked.any { it.elementIdentifier == "contact_support" } }
        assertEquals("kyc_timeout", tracked.first { it.elementIdentifier == "contact_support" }.properties["tag"])
        assertTrue(KycStore().isCompleted())
        card.requireViewById<View>(R.id.button_secondary).performClick()
        idleUntil { (tabScreen() as? EligibilityKYCLoadingFragment)?.pollingJob != null }
        assertFalse(KycStore().isCompleted())
        // its polls would run on into the next test
        (tabScreen() as EligibilityKYCLoadingFragment).pollingJob!!.cancel()
    }
}
