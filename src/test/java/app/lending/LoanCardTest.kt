/*
 * Checks the personal-loan card on the cash-out tab against the loan application that the Flutter
 * module returns over its method channel. flutterWith sets the Dart-side answer and returns a list
 * that fills as the card sends its other calls. loanCard then sets the feature flag, makes the
 * signed-in user lendable, opens the tab and returns the card's row. Each test seeds one
 * application status and timestamp, reads the card's texts and buttons, and clicks a button to see
 * which route or tracking event follows. The last test calls stateFor directly with a fixed
 * instant to pin how long each ended status stays shown.
 */
package app.lending

import testing.texts
import android.view.View
import app.lending.dashboard.stateFor
import au.com.melnorel.flutterutils.LoanApplicationDetail
import au.com.melnorel.flutterutils.LoanApplicationStatus
import au.com.valbetec.R
import au.com.valbetec.home.HomeOnStandIn
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonObject
import datetime.Timestamp
import io.flutter.embedding.engine.FlutterEngine
import au.com.valbetec.tracking.Screens
import org.junit.After
import kotlinx.coroutines.launch
import org.koin.dsl.module
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.qualifier.named
import org.robolectric.RobolectricTestRunner
import stubs.server.Transaction
import java.time.LocalDate
import testing.recordTracking

/** Job 14: the cash-out dashboard's personal-loan card, from the Flutter module's loan application. */
@RunWith(RobolectricTestRunner::class)
class LoanCardTest : HomeOnStandIn() {

    /**
     * One hour in milliseconds; the JSON timestamps below are divided by 1000 because the
     * application's "seconds" fields carry seconds.
     */
    private val hour = 3_600_000L

    /**
     * Clears the remote values after every test, so the flag set in loanCard does not carry into
     * the next test.
     */
    @After
    fun forgetFlags() = FirebaseRemoteConfig.reset()

    /** The Flutter module answering [application] for the loan and recording the other calls. */
    private fun flutterWith(application: String?): List<String> {
        // Filled later on the main looper, as the card's calls reach the handler below; the caller
        // keeps this same list and polls it with idleUntil.
        val calls = mutableListOf<String>()
        // The loan query gets the given JSON, and null means no application. getInitialState is
        // answered but not recorded. Every other call is recorded as "method arguments" and
        // answered with "success".
        GlobalContext.get().get<FlutterEngine>(named("bank_sync_engine")).dartExecutor.binaryMessenger
            .answerFromDart("bp_native_bridge") { call, result ->
                if (call.method == "getLoanApplicationInformation") result.success(application)
                else { if (call.method != "getInitialState") calls += "${call.method} ${call.arguments}"; result.success("success") }
            }
        return calls
    }

    /** The cash-out tab of a verified user with the personal-loan flag on, once it shows the card: the card's row. */
    private fun loanCard(): View {
        // The card only appears with this flag on, so it is set before home opens.
        FirebaseRemoteConfig.setRemoteValue("L4LProductKey", "true")
        openHome()
        // The user record exists only after home has signed in, so its fields can be set only
        // after this wait.
        idleUntil { user != null }
        user!!.apply {
            kycStatus = "Verified"
            employer = JsonObject().apply { addProperty("name", "Acme") }
            lendingBankAccount = JsonObject().apply { addProperty("bsb", "062000"); addProperty("maskedNumber", "xxxx5678") }
            // A salary income three days back, alongside a verified identity, an employer and a
            // payout account.
            transactions += Transaction("acc-1", LocalDate.now().minusDays(3), 1200.0, "Acme", "Salary", "INCOME", "Income")
        }
        activity.requireViewById<View>(R.id.navigation_lending).performClick()
        // Returned once a row bound to a LoanCardItem appears in the dashboard list.
        return dashboardRow { it is LoanCardItem }
    }

    @Test
    fun anApplicationInProgressShowsItsStepAndHoursLeftAndResumesInTheFlutterModule() {
        // 24 hours plus half an hour ago, in seconds.
        val created = (System.currentTimeMillis() - 24 * hour - hour / 2) / 1000
        val calls = flutterWith("""{"id":"pl-1","status":"DRAFT","items":[],"resumeStep":"expense","createdAt":{"seconds":$created}}""")
        val card = loanCard()
        val shown = texts(card)
        // created a day and a half-hour ago: three days to finish, 47 whole hours left
        assertTrue(shown.toString(), shown.containsAll(listOf("Step 3 of 4", "Personal loan application", "47 hours left to finish")))
        // While the application is in progress the apply button is hidden, and only resume acts.
        assertEquals(View.GONE, card.requireViewById<View>(R.id.button_apply).visibility)
        // its one button carries its word (the card's buttons showed blank)
        assertEquals("Resume", card.requireViewById<android.widget.TextView>(R.id.button_resume).text.toString())

        card.requireViewById<View>(R.id.button_resume).performClick()
        idleUntil { calls.isNotEmpty() }
        // Resume routes the Flutter module to the initial loan screen, with no arguments.
        assertEquals(listOf("setRoute /longer_loan_initial_screen"), calls)
    }

    @Test
    fun aRejectionOverTwoDaysOldOffersTheLoanAgainAndApplyStartsTheApplication() {
        // 49 hours ago is past the 48 hours a decline stays shown, so the card falls back to the
        // offer.
        val updated = (System.currentTimeMillis() - 49 * hour) / 1000
        val calls = flutterWith("""{"id":"pl-9","status":"DECLINED","items":[],"updatedAt":{"seconds":$updated}}""")
        val card = loanCard()
        assertTrue(texts(card).containsAll(listOf("Personal loan", "Borrow more over a longer term.")))
        // the offer's two buttons carry their words
        assertEquals(listOf("Learn more", "Apply now"), listOf(R.id.button_view, R.id.button_apply).map { card.requireViewById<android.widget.TextView>(it).text.toString() })

        card.requireViewById<View>(R.id.button_apply).performClick()
        idleUntil { calls.isNotEmpty() }
        // Apply from the offer routes to the nudge screen, not to the application's start.
        assertEquals(listOf("setRoute /longer_loan_nudge_screen"), calls)
    }

    @Test
    fun anApprovedLoanShowsItsBadgeAndItsAgreementIsSignedInTheFlutterModule() {
        val approved = (System.currentTimeMillis() - hour) / 1000
        // The amount is sent as a string and comes back unchanged in the agreement route,
        // alongside the application id.
        val calls = flutterWith("""{"id":"pl-5","status":"APPROVED","items":[],"loanAmount":"250000","approvedAt":{"seconds":$approved}}""")
        val card = loanCard()
        assertTrue(texts(card).contains("Your loan is approved"))
        // the approved badge shows (it had no picture), and the button carries its word
        card.requireViewById<View>(R.id.badge_trailing_approved).run { assertTrue("$width x $height", isShown && width > 0 && height > 0) }
        assertEquals("Sign the agreement", card.requireViewById<android.widget.TextView>(R.id.button_approve).text.toString())

        card.requireViewById<View>(R.id.button_approve).performClick()
        idleUntil { calls.isNotEmpty() }
        assertEquals(listOf("setRoute /loan_agreement_screen?loanId=pl-5&amount=250000"), calls)
    }

    @Test
    fun aLoanBeingPaidOutShowsItsBadgeAndOffersContact() {
        // No timestamps at all: this status is shown without any age check.
        flutterWith("""{"id":"pl-6","status":"PENDING_DISBURSEMENT","items":[]}""")
        val card = loanCard()
        assertTrue(texts(card).containsAll(listOf("Your loan is on its way", "We are paying the loan into your account.")))
        // its badge shows (it had no picture)
        card.requireViewById<View>(R.id.badge_trailing_pending_disbursement).run { assertTrue("$width x $height", isShown && width > 0 && height > 0) }
        // Unlike the rejected card in a later test, this card shows the contact button.
        assertEquals(View.VISIBLE, card.requireViewById<View>(R.id.button_contact).visibility)
    }

    @Test
    fun aRejectedApplicationsChatContactsSupportAboutTheLoanWithItsReference() {
        val tracked = recordTracking()
        // One hour ago is well inside the 48 hours, so the rejected card shows instead of the
        // offer.
        val updated = (System.currentTimeMillis() - hour) / 1000
        flutterWith("""{"id":"pl-9","status":"DECLINED","items":[],"updatedAt":{"seconds":$updated}}""")
        val card = loanCard()
        assertEquals(View.GONE, card.requireViewById<View>(R.id.button_contact).visibility)
        assertEquals("Chat with us", card.requireViewById<android.widget.TextView>(R.id.button_chat).text.toString())

        card.requireViewById<View>(R.id.button_chat).performClick()
        // Recording started before the card loaded, so the click's event lands in tracked; single
        // below also asserts it is logged exactly once.
        idleUntil { tracked.any { it.elementIdentifier == "contact_support" } }
        val contact = tracked.single { it.elementIdentifier == "contact_support" }.properties
        // The event carries the personal-loan info screen's identifier as its reason and the
        // application id as its description.
        assertEquals(Screens.APP_CASHOUT_BORROW_PERSONALLOAN_INFO.identifier, contact["reason"])
        assertEquals("pl-9", contact["description"])
    }

    @Test
    fun noApplicationInTheFlutterModuleGivesNoDetail() {
        // The Dart side answers null, the case where there is no application.
        flutterWith(null)
        val utils = GlobalContext.get().get<au.com.melnorel.flutterutils.IFlutterUtils>(named("bank_sync"))
        var answer: Result<LoanApplicationDetail?>? = null
        // runCatching keeps a thrown error as a failed Result, so the wait below also ends on
        // failure, and the assertion tells the two cases apart.
        kotlinx.coroutines.MainScope().launch { answer = runCatching { utils.getLoanApplicationInformation() } }
        idleUntil { answer != null }
        assertEquals(Result.success(null), answer)
    }

    @Test
    fun aRejectedOrExpiredApplicationShowsOnlyForItsPeriodThenTheOfferStartsAgain() {
        // One instant both dates the application and judges it, so the hour counts are exact and
        // clock drift cannot move a case across a boundary.
        val now = Timestamp.now()
        // Only the id, the status and the timestamp argument are set; stateFor reads the state
        // against now.
        fun ended(status: LoanApplicationStatus, hoursAgo: Long) = LoanApplicationDetail(
            "pl-1", null, null, status, null, null, null, null, null, null, emptyList(), null,
            null, null, null, null, null, null, Timestamp.ofMillis(now.millis - hoursAgo * hour),
        ).stateFor(now)
        // A decline stays shown for 48 hours: at 47 hours old it is still rejected, and at 49 the
        // offer is back. An expiry stays 72 hours: at 71 it shows expired, and at 73 the offer is
        // back.
        assertEquals(RejectedStatus.INSTANCE, ended(LoanApplicationStatus.DECLINED, 47))
        assertEquals(StartStatus.INSTANCE, ended(LoanApplicationStatus.DECLINED, 49))
        assertEquals(ExpiredStatus.INSTANCE, ended(LoanApplicationStatus.EXPIRED, 71))
        assertEquals(StartStatus.INSTANCE, ended(LoanApplicationStatus.EXPIRED, 73))
    }
}
