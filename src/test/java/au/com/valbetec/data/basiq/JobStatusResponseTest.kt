package au.com.valbetec.data.basiq

import au.com.valbetec.utils.enums.BankStatusType
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The waiting room's progress rests on the job's step and step status as the backend names them;
 * a step the app does not know reads as UNKNOWN (not as the first step).
 */
class JobStatusResponseTest {

    private fun parse(step: String, status: String): JobStatusResponse = Gson().fromJson(
        """{"institutionId":"AU00000","step":"$step","stepStatus":"$status","error":"",""" +
            """"errorTitle":"","errorDetail":"","showClose":false,"showReconnect":false,"showChatWithUs":false}""",
        JobStatusResponse::class.java,
    )

    @Test
    fun anUnknownStepIsUnknown() {
        assertEquals(BankStatusType.UNKNOWN, parse("SomethingNew", "Pending").step)
    }
}
