package au.com.valbetec.data.categories

import com.google.gson.Gson
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class CategoryDetailsResponseJsonTest {

    @Test
    fun fieldsRoundTripUnderTheirJsonNames() {
        val json = """{"monthAmountStats":[{"amount":12.5,"month":"2024-03"}],"dailyTransactions":[]}"""

        val parsed = Gson().fromJson(json, CategoryDetailsResponse::class.java)
        assertEquals(listOf(MonthAmountStatsResponseItem(12.5, "2024-03")), parsed.monthAmountStatsResponse)

        val written = JsonParser.parseString(Gson().toJson(parsed)).asJsonObject
        assertEquals(12.5, written.getAsJsonArray("monthAmountStats")[0].asJsonObject["amount"].asDouble, 0.0)
        assertFalse(written.has("monthAmountStatsResponse"))
    }
}
