package app.replay.events

import app.replay.serial.SerializeContext
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import ep.SdkInstanceHandler
import java.io.StringWriter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class ReplayEventJsonTest {

    private val context = object : SerializeContext {}

    private fun json(event: app.replay.serial.ReplayWritable): JsonObject {
        val text = StringWriter()
        val out = SdkInstanceHandler(text)
        event.writeTo(out, context)
        out.flush()
        return JsonParser.parseString(text.toString()).asJsonObject
    }

    @Test
    fun touchMoveIsAnIncrementalSnapshotWithItsPositionsAndCustomDataInsideData() {
        val event = TouchMoveEvent().apply {
            pointerId = 2
            positions = listOf(PointerSample().apply { id = 7; x = 1.5f; y = 2f; timeOffset = 40; extra = mapOf("pressure" to 0.5) })
            customData = mapOf("screen" to "home")
            extraData = mapOf("session" to "s1")
        }

        val written = json(event)

        assertEquals(3, written["type"].asInt)
        assertEquals(event.time, written["timestamp"].asLong)
        assertEquals("s1", written["session"].asString)
        val data = written["data"].asJsonObject
        assertEquals(6, data["source"].asInt)
        assertEquals(2, data["pointerId"].asInt)
        assertEquals("home", data["screen"].asString)
        assertFalse(data.has("session"))
        val sample = data["positions"].asJsonArray[0].asJsonObject
        assertEquals(7, sample["id"].asInt)
        assertEquals(1.5, sample["x"].asDouble, 0.0)
        assertEquals(40L, sample["timeOffset"].asLong)
        assertEquals(0.5, sample["pressure"].asDouble, 0.0)
    }

    @Test
    fun emptyPositionsAreLeftOutAndAMouseInteractionWritesItsKindsAsNumbers() {
        val touch = json(TouchMoveEvent().apply { positions = emptyList<Any>() })["data"].asJsonObject
        assertFalse(touch.has("positions"))
        assertEquals(0, touch["pointerId"].asInt)

        val click = json(MouseInteractionEvent().apply { interactionType = InteractionType.Click; x = 3f; y = 4f })
        val data = click["data"].asJsonObject
        assertEquals(2, data["source"].asInt)
        assertEquals(2, data["type"].asInt)
        assertEquals(3.0, data["x"].asDouble, 0.0)
    }
}
