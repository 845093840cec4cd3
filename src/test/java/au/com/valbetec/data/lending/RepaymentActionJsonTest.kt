package au.com.valbetec.data.lending

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class RepaymentActionJsonTest {

    // The statuses' serializers are the shared string serializer under their own name: reading and
    // writing must reach it (and end) rather than go round the bridge's two spellings.
    @Test
    fun statusesReadAndWriteByIdentifier() {
        val gson = Gson()

        val action = gson.fromJson("""{"status":"Ok","deferStatus":"Later"}""", RepaymentAction::class.java)

        assertEquals(RepaymentAction.RepayEarlyStatus.OK, action.status)
        assertEquals(RepaymentAction.DeferStatus.UNKNOWN, action.deferStatus)
        assertEquals("\"Ok\"", gson.toJson(RepaymentAction.DeferStatus.OK))
    }
}
