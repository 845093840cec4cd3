package au.com.valbetec.home.lending.eligibility

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.home.lending.eligibility.kyc.KycDocumentSelectionFragment
import au.com.valbetec.home.lending.eligibility.kyc.passport.PassportDetailsFragment
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.bank.linking.TrackingPayload
import app.bank.linking.TrackingSink
import app.navigation.NavigationDispatcher
import app.network.interceptor.HeaderInterceptor
import au.com.valbetec.R
import au.com.valbetec.arch.TrackingElement
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.home.HomeNavDirections
import au.com.valbetec.home.lending.eligibility.bankdetails.EligibilityBankDetailsFragment
import au.com.valbetec.home.lending.eligibility.overview.Product
import au.com.valbetec.security.temp.HomeActivityDestination
import au.com.valbetec.views.activities.HomeActivity
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.loadKoinModules
import org.koin.core.qualifier.named
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The eligibility forms' screens, opened in the home activity as the cash-out splash opens them. */
@RunWith(RobolectricTestRunner::class)
class EligibilityScreensTest : FormsOnStandIn() {

    private lateinit var activity: HomeActivity

    private class NoTracking : TrackingSink {
        override fun trackEvent(event: TrackingElement.Event) {}
        override fun trackScreen(screen: TrackingElement.Screen) {}
        override fun trackIdentification(identification: TrackingElement.Identification) {}
        override fun trackElement(payload: TrackingPayload) {}
        override fun reset() {}
    }

    @Before
    fun openHome() {
        loadKoinModules(module {
            single(named("firebase")) {
                OkHttpClient.Builder().addInterceptor(HeaderInterceptor()).addInterceptor { chain ->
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

    @Test
    fun theBankFormRefusesAFiveDigitBsbThenSendsTheAccount() {
        val form = openForms(EligibilityMilestone.BANK_FORMS) as EligibilityBankDetailsFragment
        form.type(R.id.edittext_account_firstname, "Kim")
        form.type(R.id.edittext_account_lastname, "Ng")
        form.type(R.id.edittext_bsb, "06200")
        form.type(R.id.edittext_account, "12345678")
        form.requireView().requireViewById<View>(R.id.button_next).performClick()
        idleUntil { form.errorOf(R.id.edittext_bsb) != null }
        assertNull(user?.lendingBankAccount)

        form.type(R.id.edittext_bsb, "062000")
        form.requireView().requireViewById<View>(R.id.button_next).performClick()
        idleUntil { user?.lendingBankAccount != null }
        assertEquals("062000", user!!.lendingBankAccount!!.get("bsb").asString)
        assertEquals("xxxx5678", user!!.lendingBankAccount!!.get("maskedNumber").asString)
    }

    @Test
    fun theDocumentChoiceOpensThePassportFormWhichNeedsANumberThenSendsThePassport() {
        val choice = openForms(EligibilityMilestone.DOCUMENT_SELECTION) as KycDocumentSelectionFragment
        val rows = choice.requireView().requireViewById<RecyclerView>(R.id.kyc_document_selection_document_types)
        idleUntil { rows.childCount == 3 }
        assertEquals(activity.getString(R.string.frankie_document_type_passport),
            rows.getChildAt(1).requireViewById<TextView>(R.id.kyc_document_type_name).text.toString())
        rows.getChildAt(1).performClick()

        val passport = currentForm { it is PassportDetailsFragment }
        // the country starts as Australia
        assertEquals(activity.getString(R.string.australia_country_name),
            passport.requireView().requireViewById<EditText>(R.id.edittext_country).text.toString())
        passport.requireView().requireViewById<View>(R.id.button_next).performClick()
        idleUntil { passport.errorOf(R.id.edittext_passport_number) != null }
        assertNull(user?.passport)

        passport.type(R.id.edittext_passport_number, "PA1234567")
        passport.requireView().requireViewById<View>(R.id.button_next).performClick()
        idleUntil { user?.passport != null }
        assertEquals("PA1234567", user!!.passport!!.get("idNumber").asString)
        assertEquals(activity.getString(R.string.australia_country_code), user!!.passport!!.get("country").asString)
    }
}
