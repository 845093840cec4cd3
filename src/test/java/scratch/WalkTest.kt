package scratch

import android.view.View
import android.widget.TextView
import androidx.navigation.ActionOnlyNavDirections
import app.navigation.NavigationDispatcher
import au.com.valbetec.CashOutNavDirections
import au.com.valbetec.R
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.home.HomeOnStandIn
import au.com.valbetec.home.lending.LendingDashboardFragment
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.JsonObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Installment
import stubs.server.Loan
import stubs.server.Transaction
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class WalkTest : HomeOnStandIn() {
    private fun token(): String = FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result.token!!
    private fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString() + (if (view is android.widget.Button) " [btn${if (view.isEnabled) "" else " off"}]" else ""))
        view is android.view.ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
    private fun dump(tag: String) {
        println("=== $tag: " + shownTexts(activity.window.decorView).joinToString(" | "))
        dialogs(activity.supportFragmentManager).forEach { f -> (f as androidx.fragment.app.DialogFragment).dialog?.window?.decorView?.let { println("=== $tag dialog: " + shownTexts(it).joinToString(" | ")) } }
    }
    private fun lendable() {
        val user = server.userForToken(token())!!
        user.kycStatus = "Verified"
        user.employer = JsonObject().apply { addProperty("name", "Acme") }
        user.lendingBankAccount = JsonObject().apply { addProperty("bsb", "062000"); addProperty("validBankAccount", true); addProperty("maskedNumber", "xxxx5678") }
        user.transactions += Transaction("acc-1", LocalDate.now().minusDays(3), 1200.0, "Acme", "Salary", "INCOME", "Income")
    }

    @Test
    fun cashOut() {
        openHome(); lendable()
        activity.requireViewById<View>(R.id.navigation_lending).performClick(); idle()
        homeHost().navController.navigate(CashOutNavDirections(200, true)); idle(); idle()
        dump("choice")
    }

    @Test
    fun payTo() {
        openHome(); lendable()
        NavigationDispatcher.dispatch(NavInstruction.To(ActionOnlyNavDirections(R.id.action_fragment_payto_info_promo_screen), NavInstruction.TransitionType.MODAL))
        idle(); dump("promo")
        activity.window.decorView.findViewById<View>(R.id.button_start)!!.performClick(); idle(); dump("setup")
        activity.window.decorView.findViewById<View>(R.id.button_start)!!.performClick(); idle(); dump("review")
        activity.window.decorView.findViewById<View>(R.id.button_start)!!.performClick(); idle(); idle(); dump("instructions")
    }

    @Test
    fun newUserCashOut() {
        openHome()
        val user = server.userForToken(token())!!
        user.basiqUserId = "b-1"; user.linkedInstitutionId = "AU00000"
        activity.requireViewById<View>(R.id.navigation_lending).performClick(); idle()
        dump("splash")
        activity.window.decorView.findViewById<View>(R.id.button_primary)?.performClick() ?: println("no primary")
        idle(); idle(); dump("after splash primary")
    }
}
