/*
 * Writes replay events through SdkInstanceHandler into a string and parses the result back with
 * Gson. It checks the JSON each event type writes, including the depth at which each of its extra
 * maps ends up.
 */
package app.replay.events

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import ep.SdkInstanceHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import java.io.StringWriter

class ReplayEventJsonTest {

    private fun json(event: app.replay.serial.ReplayWritable): JsonObject {
        val out = StringWriter()
        event.writeTo(SdkInstanceHandler(out), null)
        return JsonParser.parseString(out.toString()).asJsonObject
    }

    @Test
    fun eventsAreWrittenAsRrwebJsonWithTheirMapsAtTheirOwnDepths() {
        val move = TouchMoveEvent().apply {
            positions = listOf(PointerSample().apply { id = 4; x = 1.5f; timeOffset = 20; extra = mapOf("p" to 1) })
            pointerId = 3
            customData = mapOf("inner" to "a")
            extraData = mapOf("outer" to listOf(true))
        }
        val m = json(move)
        assertEquals(3, m["type"].asInt)
        assertEquals(move.time, m["timestamp"].asLong)
        // extraData's entries appear at the event's top level.
        assertEquals(true, m["outer"].asJsonArray[0].asBoolean)
        val data = m["data"].asJsonObject
        assertEquals(6, data["source"].asInt)
        assertEquals(3, data["pointerId"].asInt)
        // customData's entries appear inside data, beside the event's own fields.
        assertEquals("a", data["inner"].asString)
        val sample = data["positions"].asJsonArray[0].asJsonObject
        // A sample writes its own fields first, in this order, and then its extra map's keys; y is
        // written even though it was never set.
        assertEquals(listOf("id", "x", "y", "timeOffset", "p"), sample.keySet().toList())
        // 1.5 is exact in float, so no tolerance is needed.
        assertEquals(1.5, sample["x"].asDouble, 0.0)

        val click = json(MouseInteractionEvent().apply { interactionType = InteractionType.Click })["data"].asJsonObject
        assertEquals(2, click["source"].asInt)
        assertEquals(2, click["type"].asInt)
        assertEquals(2, click["pointerType"].asInt)
        // A fresh TouchMoveEvent writes no positions key at all.
        assertFalse(json(TouchMoveEvent())["data"].asJsonObject.has("positions"))

        val crumb = json(BreadcrumbEvent().apply { timestamp = 1.5; message = "tap"; plugins = mapOf("k" to "v") })
        assertEquals(5, crumb["type"].asInt)
        val crumbData = crumb["data"].asJsonObject
        assertEquals("breadcrumb", crumbData["tag"].asString)
        // The entries of plugins are merged into data.
        assertEquals("v", crumbData["k"].asString)
        // payload holds only the timestamp and the message, in that order, without the plugins.
        assertEquals("{\"timestamp\":1.5,\"message\":\"tap\"}", crumbData["payload"].toString())
    }
}
