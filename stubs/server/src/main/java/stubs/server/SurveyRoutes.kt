/*
 * STAND-IN, NOT THE REAL SERVICE: the in-app survey SDK's backend (survey and respondent APIs), part
 * of the backend stand-in (BackendServer). It serves each workspace's surveys from
 * stubs/server/resources/survey-seed.json (or what a run adds), records each survey shown, and takes the answers, checking each
 * against the point it answers: the point belongs to the survey, an NPS score is 0..10, a question's
 * answer ids are its own, a mandatory point is answered, a mandatory comment is given, a form's
 * required fields are filled in, each row of a matrix takes one of its columns (all rows when mandatory).
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import stubs.server.BackendServer.Fail
import stubs.server.BackendServer.Reply

internal class SurveyRoutes(private val store: SurveyStore) {

    fun all(): List<RouteDef> = listOf(
        RouteDef("GET", "/talsano/survey/api/v1/workspaces/{key}/surveys", "NONE") { c ->
            Reply(200, obj("surveys" to store.workspace(c.params[0]).surveys))
        },
        RouteDef("POST", "/talsano/respondent/api/v1/workspaces/{key}/surveys/{surveyId}/answers", "NONE") { c ->
            val survey = store.workspace(c.params[0]).surveys.firstOrNull { it.get("id").asString == c.params[1] }
                ?: throw Fail(404, "SURVEY_NOT_FOUND", "No survey ${c.params[1]}")
            val pointId = c.json.get("surveyPointId")?.asLong ?: throw Fail(400, "POINT_REQUIRED", "No surveyPointId")
            val point = survey.getAsJsonArray("points").map { it.asJsonObject }.firstOrNull { it.get("id").asLong == pointId }
                ?: throw Fail(400, "UNKNOWN_POINT", "Point $pointId is not in survey ${c.params[1]}")
            val answers = c.json.getAsJsonArray("answers") ?: JsonArray()
            check(point, answers.map { it.asJsonObject })
            val record = obj("surveyId" to survey.get("id"), "surveyPointId" to pointId, "answers" to answers)
            store.answers.add(record)
            Reply(200, obj("received" to store.answers.count { it.get("surveyId") == survey.get("id") }))
        },
        RouteDef("POST", "/talsano/respondent/api/v1/workspaces/{key}/surveys/{surveyId}/seen", "NONE") { c ->
            val survey = store.workspace(c.params[0]).surveys.firstOrNull { it.get("id").asString == c.params[1] }
                ?: throw Fail(404, "SURVEY_NOT_FOUND", "No survey ${c.params[1]}")
            store.seen.add(obj("surveyId" to survey.get("id"), "seenAt" to (c.json.get("seenAt") ?: throw Fail(400, "SEEN_AT_REQUIRED", "No seenAt"))))
            Reply(200, obj("seen" to store.seen.count { it.get("surveyId") == survey.get("id") }))
        },
    )

    private fun check(point: JsonObject, answers: List<JsonObject>) {
        val settings = point.getAsJsonObject("settings") ?: JsonObject()
        fun flag(name: String) = settings.get(name)?.takeUnless { it.isJsonNull }?.asBoolean == true
        fun str(a: JsonObject, name: String) = a.get(name)?.takeUnless { it.isJsonNull }?.asString
        val given = answers.filter { str(it, "answerId") != null || str(it, "questionAnswerId") != null || str(it, "content") != null }
        if (flag("mandatory") && given.isEmpty()) throw Fail(400, "ANSWER_REQUIRED", "Point ${point.get("id")} must be answered")
        when (point.get("type").asString) {
            "nps" -> given.forEach {
                val score = str(it, "answerId")?.toLongOrNull() ?: throw Fail(400, "BAD_SCORE", "An NPS answer needs a score")
                if (score !in 0..10) throw Fail(400, "BAD_SCORE", "An NPS score is 0 to 10, not $score")
            }
            "form" -> point.getAsJsonArray("fields").map { it.asJsonObject }.filter { it.get("required")?.asBoolean == true }.forEach { field ->
                val content = given.firstOrNull { str(it, "answerId") == field.get("id").asString }?.let { str(it, "content") }
                if (content.isNullOrBlank()) throw Fail(400, "FIELD_REQUIRED", "Field ${field.get("id")} must be filled in")
            }
            "cta", "text", "date" -> Unit
            "matrix" -> {
                val rows = point.getAsJsonArray("answers").map { it.asJsonObject.get("id").asString }
                val columns = settings.getAsJsonArray("columns").map { it.asJsonObject.get("id").asString }
                given.forEach {
                    if (str(it, "questionAnswerId") !in rows || str(it, "content") !in columns)
                        throw Fail(400, "UNKNOWN_ANSWER", "Row ${str(it, "questionAnswerId")}, column ${str(it, "content")} is not in point ${point.get("id")}")
                }
                if (flag("mandatory") && given.map { str(it, "questionAnswerId") }.toSet().size < rows.size)
                    throw Fail(400, "ANSWER_REQUIRED", "Every row of point ${point.get("id")} must be answered")
            }
            else -> {
                val options = point.getAsJsonArray("answers")?.map { it.asJsonObject } ?: emptyList()
                given.forEach { a ->
                    val option = options.firstOrNull { it.get("id").asString == str(a, "questionAnswerId") }
                        ?: throw Fail(400, "UNKNOWN_ANSWER", "Answer ${str(a, "questionAnswerId")} is not one of point ${point.get("id")}")
                    val commentable = option.get("addingCommentAvailable")?.asBoolean == true
                    if (commentable && flag("isCommentMandatory") && str(a, "comment").isNullOrBlank())
                        throw Fail(400, "COMMENT_REQUIRED", "Answer ${option.get("id")} needs a comment")
                }
            }
        }
    }
}

/** The survey backend's state: workspaces with their surveys, every showing reported and every answer taken (oldest first). */
class SurveyStore(seed: JsonObject = loadSeed()) {
    class Workspace(val key: String, val surveys: MutableList<JsonObject>)

    val workspaces = seed.getAsJsonArray("workspaces").map { w ->
        w.asJsonObject.let { Workspace(it.get("key").asString, it.getAsJsonArray("surveys").map { s -> s.asJsonObject }.toMutableList()) }
    }.toMutableList()
    val answers: MutableList<JsonObject> = ArrayList()
    /** Each showing of a survey the app reported (surveyId, seenAt), oldest first. */
    val seen: MutableList<JsonObject> = ArrayList()

    internal fun workspace(key: String) =
        workspaces.firstOrNull { it.key == key } ?: throw Fail(404, "WORKSPACE_NOT_FOUND", "No workspace $key")

    /** The answers taken for [surveyId], oldest first. */
    fun answersTo(surveyId: Long): List<JsonObject> = answers.filter { it.get("surveyId").asLong == surveyId }

    companion object {
        fun loadSeed(): JsonObject = SurveyStore::class.java.getResourceAsStream("/survey-seed.json")!!
            .reader().use { JsonParser.parseReader(it).asJsonObject }
    }
}
