package otp.resend

import au.com.valbetec.arch.auth.VerifyOtpCodeResult
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventCommunicatorTest {

    @Test
    fun verifyAnswerReachesTheBridgeListeningForIt() = runBlocking {
        val bridge = EventCommunicator.getInstance()
        val answer = async(start = CoroutineStart.UNDISPATCHED) { bridge.eventFlow.first { it is SendVerifyMobileOtpEvent } }

        bridge.postEvent(RequestVerifyMobileOtp("123456"))
        bridge.postEvent(SendVerifyMobileOtpEvent(VerifyOtpCodeResult.ExpiredCode))

        assertEquals(SendVerifyMobileOtpEvent(VerifyOtpCodeResult.ExpiredCode), answer.await())
    }
}
