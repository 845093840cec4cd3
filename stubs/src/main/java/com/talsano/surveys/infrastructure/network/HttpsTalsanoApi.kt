// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the survey backend over HTTP(S) at the addresses WorkspaceKeyProvider resolves (its base URLs are
// the manifest settings com.talsano.surveys.surveyBaseUrl / respondentBaseUrl, the path carries the
// workspace key). Surveys come as JSON (with their targeting: screens, screenDelaySeconds, eventTriggers, settings);
// each point's "type" picks its model and settings class.
package com.talsano.surveys.infrastructure.network

import android.graphics.Color
import app.survey.workspace.WorkspaceKeyProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.talsano.surveys.entities.survey.EventTrigger
import com.talsano.surveys.entities.survey.Survey
import com.talsano.surveys.entities.survey.SurveyMessages
import com.talsano.surveys.entities.survey.SurveySettings
import com.talsano.surveys.entities.survey.questions.SurveyPoint
import com.talsano.surveys.entities.survey.questions.cta.ButtonCloseCtaSettings
import com.talsano.surveys.entities.survey.questions.cta.ButtonLinkCtaSettings
import com.talsano.surveys.entities.survey.questions.cta.ButtonNextCtaSettings
import com.talsano.surveys.entities.survey.questions.cta.SurveyCtaSurveyPoint
import com.talsano.surveys.entities.survey.questions.form.SurveyFormField
import com.talsano.surveys.entities.survey.questions.form.SurveyFormPointSettings
import com.talsano.surveys.entities.survey.questions.form.SurveyFormSurveyPoint
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsPointSettings
import com.talsano.surveys.entities.survey.questions.nps.SurveyNpsSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.QuestionPointAnswer
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionPointSettings
import com.talsano.surveys.entities.survey.questions.question.SurveyQuestionSurveyPoint
import com.talsano.surveys.entities.survey.questions.question.date.SurveyPointDateSettings
import com.talsano.surveys.entities.survey.questions.question.matrix.SurveyPointMatrixSettings
import com.talsano.surveys.entities.survey.questions.question.multiple.SurveyPointMultipleSettings
import com.talsano.surveys.entities.survey.questions.question.rating.numerical.SurveyPointNumericalSettings
import com.talsano.surveys.entities.survey.questions.question.single.SurveyPointSingleSettings
import com.talsano.surveys.entities.survey.questions.question.text.SurveyPointTextSettings
import com.talsano.surveys.entities.survey.questions.question.rating.csat.SurveyPointCsatSettings
import com.talsano.surveys.entities.survey.questions.question.rating.shape.SurveyPointShapeSettings
import com.talsano.surveys.entities.survey.questions.question.velraBex.SurveyPointVelraBexSettings
import com.talsano.surveys.entities.survey.theme.MicroColorScheme
import java.net.HttpURLConnection
import java.net.URL

class HttpsTalsanoApi(private val urls: WorkspaceKeyProvider) : TalsanoApi {
    private val gson = Gson()

    override fun fetchSurveys(): List<Survey> {
        val body = request("GET", urls.resolveUrl(urls.surveyBaseUrl, "api/v1/workspaces/{workspaceKey}/surveys"), null)
            ?: return emptyList()
        return JsonParser.parseString(body).asJsonObject.getAsJsonArray("surveys").map { survey(it.asJsonObject) }
    }

    override fun sendAnswers(surveyId: Long, surveyPointId: Long, answers: List<SurveyAnswer>): Boolean {
        val url = urls.resolveUrl(urls.respondentBaseUrl, "api/v1/workspaces/{workspaceKey}/surveys/$surveyId/answers")
        val payload = JsonObject().apply {
            addProperty("surveyPointId", surveyPointId)
            add("answers", gson.toJsonTree(answers))
        }
        return request("POST", url, payload.toString()) != null
    }

    override fun sendSurveySeen(surveyId: Long, seenAtMs: Long): Boolean {
        val url = urls.resolveUrl(urls.respondentBaseUrl, "api/v1/workspaces/{workspaceKey}/surveys/$surveyId/seen")
        return request("POST", url, JsonObject().apply { addProperty("seenAt", seenAtMs) }.toString()) != null
    }

    /** The body of a 2xx answer, or null. */
    private fun request(method: String, url: String, body: String?): String? {
        val connection = URL(url).openConnection() as HttpURLConnection
        return try {
            connection.requestMethod = method
            connection.setRequestProperty("Accept", "application/json")
            if (body != null) {
                connection.doOutput = true
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
                connection.outputStream.use { it.write(body.toByteArray()) }
            }
            if (connection.responseCode in 200..299) connection.inputStream.reader().use { it.readText() } else null
        } finally {
            connection.disconnect()
        }
    }

    private fun survey(json: JsonObject): Survey {
        val colors = json.getAsJsonObject("colors")
        fun color(name: String) = Color.parseColor(colors.get(name).asString)
        return Survey(
            json.get("id").asLong,
            json.get("name").asString,
            json.getAsJsonArray("points").map { point(it.asJsonObject) },
            MicroColorScheme(color("question"), color("answer"), color("button"), color("background")),
            gson.fromJson(json.get("messages"), SurveyMessages::class.java) ?: SurveyMessages(),
            json.get("useSplitSubmit")?.asBoolean ?: false,
            json.getAsJsonArray("screens")?.map { it.asString } ?: emptyList(),
            json.get("screenDelaySeconds")?.asInt ?: 0,
            gson.fromJson(json.get("settings"), SurveySettings::class.java) ?: SurveySettings(recurring = false, recurringPeriodSeconds = -1),
            json.getAsJsonArray("eventTriggers")?.map { gson.fromJson(it, EventTrigger::class.java) } ?: emptyList(),
        )
    }

    private fun point(json: JsonObject): SurveyPoint {
        val id = json.get("id").asLong
        val type = json.get("type").asString
        val settings = json.get("settings")
        fun answers() = json.getAsJsonArray("answers").map { gson.fromJson(it, QuestionPointAnswer::class.java) }
        fun question(settingsClass: Class<out SurveyQuestionPointSettings>) = SurveyQuestionSurveyPoint(
            id, type, if (json.has("answers")) answers() else emptyList(), gson.fromJson(settings ?: JsonObject(), settingsClass),
        )
        val point = when (type) {
            "nps" -> SurveyNpsSurveyPoint(id, gson.fromJson(settings, SurveyNpsPointSettings::class.java))
            "shape" -> question(SurveyPointShapeSettings::class.java)
            "smiley_scale" -> question(SurveyPointVelraBexSettings::class.java)
            "csat" -> question(SurveyPointCsatSettings::class.java)
            "multiple" -> question(SurveyPointMultipleSettings::class.java)
            "numerical" -> question(SurveyPointNumericalSettings::class.java)
            "single" -> question(SurveyPointSingleSettings::class.java)
            "text" -> question(SurveyPointTextSettings::class.java)
            "date" -> question(SurveyPointDateSettings::class.java)
            "matrix" -> question(SurveyPointMatrixSettings::class.java)
            "form" -> SurveyFormSurveyPoint(
                id,
                json.getAsJsonArray("fields").map { gson.fromJson(it, SurveyFormField::class.java) },
                gson.fromJson(settings, SurveyFormPointSettings::class.java) ?: SurveyFormPointSettings(),
            )
            "cta" -> {
                val cta = json.getAsJsonObject("cta")
                SurveyCtaSurveyPoint(id, when (cta?.get("type")?.asString) {
                    "next" -> gson.fromJson(cta, ButtonNextCtaSettings::class.java)
                    "close" -> gson.fromJson(cta, ButtonCloseCtaSettings::class.java)
                    "link" -> gson.fromJson(cta, ButtonLinkCtaSettings::class.java)
                    else -> null
                }, json.get("goTo")?.asLong)
            }
            else -> throw IllegalArgumentException("No support for this question type: $type")
        }
        return point.apply { title = json.get("title")?.asString }
    }
}
