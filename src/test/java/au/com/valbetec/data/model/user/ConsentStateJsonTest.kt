package au.com.valbetec.data.model.user

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

class ConsentStateJsonTest {

    @Test
    fun enumGoesThroughItsJsonAdapterByIdentifier() {
        val gson = Gson()

        assertEquals(ConsentState.NEAR_EXPIRY, gson.fromJson("\"NearExpiry\"", ConsentState::class.java))
        assertEquals("\"NotApplicable\"", gson.toJson(ConsentState.NOT_APPLICABLE))
    }
}
