package au.com.valbetec.home.lending.payid

import android.content.ClipboardManager
import android.content.Context
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import au.com.valbetec.R
import au.com.valbetec.home.HomeOnStandIn
import au.com.valbetec.home.lending.LendingDashboardFragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.server.Installment
import stubs.server.Loan
import stubs.server.Transaction
import java.time.LocalDate

/** Repay now where the lender takes no early debit: the PayID sheet with what is owed and where to send it, and its copy icons. */
@RunWith(RobolectricTestRunner::class)
class PayIdScreenTest : HomeOnStandIn() {

    @After
    fun forgetFlags() = FirebaseRemoteConfig.reset()

    @Test
    fun repayNowWithoutDebitShowsThePayIdDetailsAndCopiesThem() {
        FirebaseRemoteConfig.setRemoteValue("flag_AndroidPayIdV2", "true")
        val dashboard = openTab(R.id.navigation_lending) as LendingDashboardFragment
        user!!.apply {
            kycStatus = "Verified"
            employer = JsonObject().apply { addProperty("name", "Acme") }
            lendingBankAccount = JsonObject().apply { addProperty("bsb", "062000"); addProperty("validBankAccount", true) }
            transactions += Transaction("acc-1", LocalDate.now().minusDays(3), 1200.0, "Acme", "Salary", "INCOME", "Income")
            val due = LocalDate.now().plusDays(10)
            loans += Loan(7, LocalDate.now().minusDays(2), 100, 5.0, listOf(Installment(due, 50.0, 2.5), Installment(due.plusDays(14), 50.0, 2.5)), null)
            repayEarlyByDebit = false
        }
        dashboard.viewModel.refresh(false)
        idle()
        val list = dashboard.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1080, 5000) }
        list.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(R.id.button_repay_now).performClick()
        idle()

        val host = activity.supportFragmentManager.findFragmentById(R.id.home_nav_host_fragment) as NavHostFragment
        val payId = host.childFragmentManager.primaryNavigationFragment as PayIdInformationFragmentNew
        idleUntil { payId.binding.payIdSection.messageText.text.isNotEmpty() }
        with(payId.binding) {
            assertEquals("repay@payid.valbetec.test", payIdSection.messageText.text.toString())
            assertEquals(listOf("Valbetec Repayments", "10234567", "062000"),
                listOf(bankTransferSection.firstText, bankTransferSection.secondText, bankTransferSection.thirdText).map { it.text.toString() })
            assertEquals("$ 105.0", amountSection.amountText.text.toString())
            bankTransferSection.thirdIcon.performClick()
        }
        idle()
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("062000", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(false, user!!.loans.single().installments.any { it.paid })
    }
}
