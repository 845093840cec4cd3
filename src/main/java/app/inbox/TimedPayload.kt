/*
 * Pairs an entry id with a JSON payload that can be replaced after construction.
 */
package app.inbox

import org.json.JSONObject

internal class TimedPayload(val entryId: Long, var payload: JSONObject)
