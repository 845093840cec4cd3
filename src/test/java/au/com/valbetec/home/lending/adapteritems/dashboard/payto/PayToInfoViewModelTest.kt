package au.com.valbetec.home.lending.adapteritems.dashboard.payto

import android.os.Looper
import au.com.valbetec.home.lending.eligibility.FormsOnStandIn
import com.google.gson.JsonObject
import java.time.Duration
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The PayTo agreement against the backend stand-in: fetched, created once there is a payout account,
 * then polled every 3 seconds until the bank has activated it.
 */
@RunWith(RobolectricTestRunner::class)
class PayToInfoViewModelTest : FormsOnStandIn() {

    @Test
    fun aPollWhoseRequestFailsWaitsThreeSecondsBeforeAskingAgain() {
        val vm = PayToInfoViewModel(PayToInfoViewModel.State())
        vm.launch(vm.agreementFlow) { vm.lendingService.getPayToAgreementForUser() }.result()
        // then an answer the app cannot read: its status is no text
        user!!.payTo = JsonObject().apply { add("status", JsonObject()) }
        vm.startPolling()
        idleUntil { vm.state.errorInstruction.error != null }
        val first = vm.state.errorInstruction.error
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertSame(first, vm.state.errorInstruction.error)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        idleUntil { vm.state.errorInstruction.error !== first }
        vm.pollingJob?.cancel()
    }
}
