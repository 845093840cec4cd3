package au.com.valbetec.data.lending

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DeclineReasonTest {

    private fun decline(reason: String) =
        Gson().fromJson("""{"declineTitle":"t","declineReason":"$reason"}""", Decline::class.java)

    @Test
    fun declineReadsItsReasonByIdentifier() {
        assertEquals(DeclineReason.NAME_CONFLICT, decline("NameConflict").declineReason)
        assertEquals(DeclineReason.NONE, decline("None").declineReason)
    }

    @Test
    fun reasonTheAppDoesNotKnowReadsAsUnknownNotNull() {
        assertEquals(DeclineReason.UNKNOWN, decline("SomethingNew").declineReason)
    }
}
