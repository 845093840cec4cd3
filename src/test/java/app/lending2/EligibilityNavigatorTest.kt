/*
 * Checks which screen the eligibility view model sends after each milestone, given what the
 * backend server holds for the signed-in user. A Koin module swaps in a NavigationHost that
 * records every dispatched instruction. start points the app at a freshly started BackendServer
 * through the debug preferences and signs a user up. complete calls navigateToMilestone and polls
 * the main looper until one more instruction arrives, and the tests edit the server's user record
 * between steps to change the next route.
 */
package app.lending2

import android.content.Context
import android.os.Looper
import app.navigation.NavigationHost
import app.navigation.NavigationRoute
import au.com.valbetec.R
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import au.com.valbetec.home.lending.eligibility.kyc.KycDocumentType
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.unloadKoinModules
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.BackendServer

/**
 * The eligibility forms' milestone routing: after each step the view model asks the backend
 * stand-in (through the app's Koin services) where the user stands and sends the next screen to
 * the navigator.
 */
@RunWith(RobolectricTestRunner::class)
class EligibilityNavigatorTest {

    private lateinit var server: BackendServer
    private val sent = ArrayList<NavInstruction>()
    /**
     * Loaded in start and unloaded in stop, so this recording host takes the NavigationHost
     * binding only while these tests run.
     */
    private val navigator = module {
        single<NavigationHost> {
            object : NavigationHost {
                /**
                 * Register and unregister do nothing; dispatch only records.
                 */
                override suspend fun register(route: NavigationRoute) = Unit
                override suspend fun unregister(route: NavigationRoute) = Unit
                override fun dispatch(instruction: NavInstruction) { sent += instruction }
            }
        }
    }

    /**
     * The signed-in user's current id token, which the server uses to find that user's record; it
     * relies on the sign-up done in start.
     */
    private fun token(): String = FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result.token!!

    @Before
    fun start() {
        FirebaseAuth.reset()
        server = BackendServer().start()
        // The debug build type is set along with apiUrl in the debug preferences below, which
        // holds the running server's base URL.
        System.setProperty("app.buildType", "debug")
        // commit writes synchronously, so the URL is stored before any request reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("au.com.valbetec.prefs.debug", Context.MODE_PRIVATE)
            .edit().putString("apiUrl", server.baseUrl).commit()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("sam@example.test", "Secret123!")
        loadKoinModules(navigator)
    }

    @After
    fun stop() {
        // Undoes start in turn, so the next test begins with no recording host, build type, server
        // or signed-in user.
        unloadKoinModules(navigator)
        System.clearProperty("app.buildType")
        server.close()
        FirebaseAuth.reset()
    }

    /** Completes [milestone] and turns the main looper until the next instruction is sent. */
    private fun EligibilityViewModel.complete(milestone: EligibilityMilestone): NavInstruction {
        // The count before the call, so a repeat of the same instruction still counts as new.
        val before = sent.size
        navigateToMilestone(milestone)
        // Gives up after ten seconds instead of spinning forever.
        val until = System.currentTimeMillis() + 10_000
        while (sent.size == before) {
            check(System.currentTimeMillis() < until) { "nothing was navigated to" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
        return sent.last()
    }

    /**
     * Only a To instruction has an action id; a Back instruction makes this cast throw.
     */
    private fun NavInstruction.actionId() = (this as NavInstruction.To).direction.actionId

    @Test
    fun employmentLeadsToTheBankFormThenToTheSalaryAccountOnceThereIsOne() {
        val vm = EligibilityViewModel(EligibilityViewModel.State())
        assertEquals(R.id.action_global_employment_details, vm.complete(EligibilityMilestone.INITIAL).actionId())
        // No salary account among the linked ones: the manual bank form.
        assertEquals(R.id.action_global_bank_form, vm.complete(EligibilityMilestone.EMPLOYMENT_DETAILS).actionId())
        // Adding a salary account to the user's record turns the same milestone toward bank
        // confirmation.
        server.userForToken(token())!!.accounts += JsonObject().apply {
            addProperty("isSalaryAccount", true); addProperty("number", "12345678"); addProperty("bsb", "062000")
        }
        assertEquals(R.id.action_global_bank_confirmation, vm.complete(EligibilityMilestone.EMPLOYMENT_DETAILS).actionId())
        assertEquals(R.id.action_global_kyc_document_selection, vm.complete(EligibilityMilestone.BANK_CONFIRMATION).actionId())
    }

    @Test
    fun theChosenDocumentPicksItsFormAndADeclineLeavesTheForms() {
        // With the product disclosure already reviewed, INITIAL leads straight to document
        // selection.
        val vm = EligibilityViewModel(EligibilityViewModel.State(hasReviewedProductDisclosure = true))
        assertEquals(R.id.action_global_kyc_document_selection, vm.complete(EligibilityMilestone.INITIAL).actionId())
        // The chosen document type is set in state before the selection milestone is completed.
        vm.setState { copy(documentType = KycDocumentType.PASSPORT) }
        assertEquals(R.id.action_global_kyc_passport_details, vm.complete(EligibilityMilestone.DOCUMENT_SELECTION).actionId())
        // After the bank forms, the user goes back to document selection.
        assertEquals(R.id.action_global_kyc_document_selection, vm.complete(EligibilityMilestone.BANK_FORMS).actionId())
        server.userForToken(token())!!.kycStatus = "Failed"
        // Once the server marks the identity check failed, the same milestone sends Back, leaving
        // the forms.
        assertTrue(vm.complete(EligibilityMilestone.BANK_FORMS) is NavInstruction.Back)
    }
}
