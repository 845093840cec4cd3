/*
 * STAND-IN, NOT THE REAL SERVICE: a small working HTTP server on this machine (loopback) that plays
 * the app's REST backend, and the bank-data provider it links banks through, for the tests and the
 * start command. It serves every path of the app's Retrofit interfaces, keeps its state in memory
 * and computes each answer from what was sent to it. The test institutions, their accounts and
 * transactions come from the seed file stubs/server/resources/backend-seed.json. No SMS or mail
 * leaves the machine: the codes it would send are kept in [outbox] for a run to read.
 */
package stubs.server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Clock
import java.time.LocalDate
import java.time.ZoneOffset
import java.util.Base64
import java.util.UUID
import java.util.concurrent.Executors

/**
 * The backend stand-in. [start] binds 127.0.0.1 on [port] (0: any free port); [baseUrl] is the
 * address to give the app's API base URL setting, [basiqUrl] the bank-data provider's.
 */
class BackendServer(
    private val port: Int = 0,
    val clock: Clock = Clock.systemUTC(),
    seed: JsonObject = loadSeed(),
) : AutoCloseable {

    /** One message the backend would have sent by SMS or mail. */
    data class Message(val to: String, val kind: String, val code: String?, val text: String)

    private val gson: Gson = GsonBuilder().serializeNulls().create()
    private var http: HttpServer? = null
    internal val lock = Any()

    internal val institutions: List<JsonObject> = seed.getAsJsonArray("institutions").map { it.asJsonObject }
    internal val campaigns: List<JsonObject> = seed.getAsJsonArray("campaigns")?.map { it.asJsonObject } ?: emptyList()
    internal val users = LinkedHashMap<String, UserRecord>()
    internal val jobs = LinkedHashMap<String, Job>()
    internal val logs = ArrayList<JsonObject>()
    /** The in-app survey SDK's backend (SurveyRoutes): its surveys and the answers it took. */
    val surveys = SurveyStore()
    private var codeCounter = 0
    private var loanCounter = 0

    /** Everything the backend "sent", oldest first. */
    val outbox: MutableList<Message> = ArrayList()

    val actualPort: Int get() = http?.address?.port ?: error("not started")
    val baseUrl: String get() = "http://127.0.0.1:$actualPort/v1/"
    val rootUrl: String get() = "http://127.0.0.1:$actualPort/"
    val basiqUrl: String get() = "http://127.0.0.1:$actualPort/basiq/"
    /** The survey SDK's two base URLs (its manifest settings com.talsano.surveys.surveyBaseUrl/respondentBaseUrl). */
    val surveyBaseUrl: String get() = "http://127.0.0.1:$actualPort/talsano/survey/"
    val respondentBaseUrl: String get() = "http://127.0.0.1:$actualPort/talsano/respondent/"

    fun start(): BackendServer {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.createContext("/") { exchange -> serve(exchange) }
        server.executor = Executors.newCachedThreadPool { r -> Thread(r, "backend-stand-in").apply { isDaemon = true } }
        server.start()
        http = server
        return this
    }

    override fun close() {
        http?.stop(0)
        http = null
    }

    // ---- what a run reads -------------------------------------------------------------------

    /** The last code sent to [to] (an email address or mobile number), or null. */
    fun lastCodeSentTo(to: String): String? = synchronized(lock) {
        outbox.lastOrNull { it.to.equals(to, ignoreCase = true) && it.code != null }?.code
    }

    /** The user the token stands for, as the backend holds it (null if it never called). */
    fun userForToken(bearerToken: String): UserRecord? = synchronized(lock) { users[identityOf(bearerToken).uid] }

    fun userByEmail(email: String): UserRecord? = synchronized(lock) {
        users.values.firstOrNull { it.email.equals(email, ignoreCase = true) && !it.deleted }
    }

    // ---- HTTP plumbing ----------------------------------------------------------------------

    internal class Call(
        val method: String,
        val path: String,
        val query: Map<String, String>,
        val headers: Map<String, String>,
        val body: JsonElement?,
        val params: List<String>,
        val user: UserRecord?,
        val bearer: String?,
    ) {
        val json: JsonObject get() = body?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        fun str(name: String): String? = json.get(name)?.takeUnless { it.isJsonNull }?.asString
        fun user(): UserRecord = user ?: throw Fail(401, "UNAUTHORIZED", "Sign in first")
    }

    internal class Reply(val status: Int, val body: Any? = null)

    internal class Fail(val status: Int, val code: String, val text: String, val rawBody: String? = null) :
        RuntimeException(text)

    private enum class Auth { NONE, USER, BASIQ }

    private class Route(val method: String, pattern: String, val auth: Auth, val handler: (Call) -> Reply) {
        val regex = Regex("^" + pattern.replace(Regex("\\{[^/]+}"), "([^/]+)") + "/?$", RegexOption.IGNORE_CASE)
    }

    private val routes: List<Route> by lazy { (Routes(this).all() + SurveyRoutes(surveys).all()).map { (m, p, a, h) -> Route(m, p, Auth.valueOf(a), h) } }

    private fun serve(exchange: HttpExchange) {
        val reply = try {
            handle(exchange)
        } catch (fail: Fail) {
            if (fail.rawBody != null) Reply(fail.status, RawJson(fail.rawBody)) else Reply(fail.status, errorBody(fail))
        } catch (e: Exception) {
            Reply(500, errorBody(Fail(500, "SERVER_ERROR", e.toString())))
        }
        val bytes = when (val b = reply.body) {
            null, Unit -> ByteArray(0)
            is RawJson -> b.text.toByteArray()
            is JsonElement -> gson.toJson(b).toByteArray()
            else -> gson.toJson(b).toByteArray()
        }
        if (bytes.isNotEmpty()) exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        val noBody = reply.status == 204 || bytes.isEmpty()
        exchange.sendResponseHeaders(reply.status, if (noBody) -1 else bytes.size.toLong())
        if (!noBody) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    private class RawJson(val text: String)

    private fun handle(exchange: HttpExchange): Reply {
        val method = exchange.requestMethod.uppercase()
        val path = exchange.requestURI.rawPath.replace(Regex("/+"), "/")
        val query = parseQuery(exchange.requestURI.rawQuery)
        val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to (it.value.firstOrNull() ?: "") }
        val text = InputStreamReader(exchange.requestBody, Charsets.UTF_8).readText()
        val body = if (text.isBlank()) null else try {
            JsonParser.parseString(text)
        } catch (e: Exception) {
            throw Fail(400, "MALFORMED_BODY", "The body is not JSON")
        }
        val matching = routes.filter { it.regex.matches(path) }
        if (matching.isEmpty()) throw Fail(404, "NOT_FOUND", "No such path: $path")
        val route = matching.firstOrNull { it.method == method }
            ?: throw Fail(405, "METHOD_NOT_ALLOWED", "$method is not served on $path")
        val params = route.regex.find(path)!!.groupValues.drop(1).map { URLDecoder.decode(it, "UTF-8") }
        val bearer = headers["authorization"]?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }?.substring(7)?.trim()
        synchronized(lock) {
            val user = when (route.auth) {
                Auth.NONE -> bearer?.let { users[identityOf(it).uid] }?.takeUnless { it.deleted }
                Auth.USER -> {
                    if (bearer.isNullOrBlank()) throw Fail(401, "UNAUTHORIZED", "No bearer token")
                    userFor(bearer)
                }
                Auth.BASIQ -> {
                    if (bearer.isNullOrBlank()) throw Fail(401, "UNAUTHORIZED", "No bearer token")
                    users.values.firstOrNull { it.basiqToken == bearer && !it.deleted }
                        ?: throw Fail(401, "UNAUTHORIZED", "Unknown provider token")
                }
            }
            return route.handler(Call(method, path, query, headers, body, params, user, bearer))
        }
    }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val i = it.indexOf('=')
            if (i < 0) URLDecoder.decode(it, "UTF-8") to ""
            else URLDecoder.decode(it.substring(0, i), "UTF-8") to URLDecoder.decode(it.substring(i + 1), "UTF-8")
        }

    /** Both error forms the app reads: a single ErrorBody, the ErrorBodyList and the retry log's title. */
    private fun errorBody(fail: Fail): JsonObject {
        val one = JsonObject().apply {
            addProperty("code", fail.code)
            addProperty("briefMessage", fail.text)
            addProperty("detailMessage", fail.text)
        }
        return one.deepCopy().apply {
            add("errors", JsonArray().apply { add(one) })
            addProperty("title", fail.text)
            addProperty("status", fail.status)
            addProperty("traceId", UUID.randomUUID().toString())
        }
    }

    // ---- identities -------------------------------------------------------------------------

    internal data class Identity(val uid: String, val email: String?, val phone: String?)

    /**
     * An ID token the sign-in stand-in (com.google.firebase.auth.FirebaseAuth in stubs/) issued
     * stands for its user, with the email and number of that user when it is the one signed in. A
     * token in the three-part form (header.payload.signature) is read for its user id, email and
     * phone claims, unless its expiry (exp) has passed: that one gets 401. Any other token stands for a
     * user of its own.
     */
    internal fun identityOf(token: String): Identity {
        val signedInUid = try {
            com.google.firebase.auth.FirebaseAuth.uidOfIdToken(token)
        } catch (e: Throwable) {
            null
        }
        if (signedInUid != null) {
            val current = com.google.firebase.auth.FirebaseAuth.getInstance().currentUser?.takeIf { it.uid == signedInUid }
            return Identity(signedInUid, current?.email, current?.phoneNumber)
        }
        val parts = token.split('.')
        var expired = false
        if (parts.size == 3) {
            try {
                val payload = JsonParser.parseString(String(Base64.getUrlDecoder().decode(parts[1].padBase64()))).asJsonObject
                val uid = listOf("user_id", "uid", "sub").firstNotNullOfOrNull { payload.get(it)?.asString }
                val expiry = payload.get("exp")?.asLong
                if (uid != null && expiry != null && expiry * 1000 < clock.millis()) {
                    expired = true
                } else if (uid != null) {
                    return Identity(uid, payload.get("email")?.asString, payload.get("phone_number")?.asString)
                }
            } catch (ignored: Exception) {
            }
        }
        // an ID token past its expiry stands for nobody: the app refreshes it on the 401
        if (expired) throw Fail(401, "TOKEN_EXPIRED", "The ID token has expired")
        return Identity(token, null, null)
    }

    private fun String.padBase64(): String = this + "=".repeat((4 - length % 4) % 4)

    /** The user a bearer token stands for; the first call of a new identity opens its record. */
    internal fun userFor(token: String): UserRecord {
        val id = identityOf(token)
        val existing = users[id.uid]
        if (existing != null) {
            if (existing.deleted) throw Fail(400, "USER_DELETED", "User no longer exists")
            if (existing.email.isEmpty() && id.email != null) existing.email = id.email
            existing.tokenPhone = id.phone?.let(::localMobile) ?: existing.tokenPhone
            return existing
        }
        val user = UserRecord(id.uid, email = id.email.orEmpty())
        user.tokenPhone = id.phone?.let(::localMobile)
        user.referralCode = "REF" + (users.size + 1000)
        users[id.uid] = user
        return user
    }

    // ---- codes ------------------------------------------------------------------------------

    internal fun sendCode(to: String, kind: String, text: (String) -> String = { "Your $kind code is $it" }): String {
        codeCounter++
        val code = ((codeCounter * 7919 + 104729) % 900000 + 100000).toString()
        outbox.add(Message(to, kind, code, text(code)))
        return code
    }

    internal fun sendMail(to: String, kind: String, text: String) {
        outbox.add(Message(to, kind, null, text))
    }

    internal fun nextLoanId(): Int = ++loanCounter + 1000

    internal fun today(): LocalDate = LocalDate.now(clock.withZone(ZoneOffset.UTC))

    companion object {
        /** The seed file: stubs/server/resources/backend-seed.json (on the test class path). */
        fun loadSeed(): JsonObject {
            val stream = BackendServer::class.java.getResourceAsStream("/backend-seed.json")
                ?: error("backend-seed.json is not on the class path")
            return stream.use { JsonParser.parseReader(InputStreamReader(it, Charsets.UTF_8)).asJsonObject }
        }

        /** 04xxxxxxxx from +614xxxxxxxx, 614xxxxxxxx or 04xxxxxxxx (and so for 05). */
        fun localMobile(number: String): String {
            val digits = number.filter { it.isDigit() }
            return when {
                digits.startsWith("61") && digits.length == 11 -> "0" + digits.substring(2)
                digits.length == 9 && (digits.startsWith("4") || digits.startsWith("5")) -> "0$digits"
                else -> digits
            }
        }

        /** Runs the stand-in on its own: `BackendServer [port]`. */
        @JvmStatic
        fun main(args: Array<String>) {
            val server = BackendServer(args.firstOrNull()?.toInt() ?: 0).start()
            println("backend stand-in: ${server.rootUrl} (api ${server.baseUrl}, provider ${server.basiqUrl})")
            Thread.currentThread().join()
        }
    }
}

/** A user as the backend holds it. */
class UserRecord(val uid: String, var email: String = "") {
    var firstName = ""
    var lastName = ""
    var mobile = ""
    var dateOfBirth = ""
    var unitApartmentNumber = ""
    var residentialAddress = ""
    var emailVerified = false
    var mobileVerified = false
    var mobileVerificationSend = false
    var mobileResetPending = false
    var hasBeenOnBoarded = false
    var deleted = false
    internal var tokenPhone: String? = null
    internal val signupCodeTimes = ArrayList<java.time.Instant>()
    var referralCode = ""
    var referredBy: String? = null
    var referralLink: String? = null
    val onboardingEvents = ArrayList<String>()
    val acceptedDocuments = LinkedHashSet<String>()
    val feedback = ArrayList<JsonObject>()

    // employment and KYC
    var employer: JsonObject? = null
    var kycConsent = false
    var kycStatus = "NotStarted"
    /** Whether a consented identity check stays under way (InProgress) until a run sets [kycStatus], rather than ending at once. */
    var kycCheckRuns = false
    /** Whether the identity check has expired, so the user must do it again before cashing out. */
    var kycExpired = false
    var driverLicence: JsonObject? = null
    var passport: JsonObject? = null
    var medicare: JsonObject? = null
    var kycAddress: JsonObject? = null
    var kycPreviousAddress: JsonObject? = null

    // bank data
    var basiqUserId: String? = null
    var basiqToken: String? = null
    var linkedInstitutionId: String? = null
    var consentState = "NotApplicable"
    /** The day the consent was given (a link, or its page agreed to again): it lasts a year and nears its end in the last 30 days. */
    var consentGivenOn: LocalDate? = null
    /** When the linked bank's accounts and transactions were last brought in. */
    var lastSync: java.time.Instant? = null
    val accounts = ArrayList<JsonObject>()
    val transactions = ArrayList<Transaction>()
    var manualIncome: JsonObject? = null

    // lending
    var lendingBankAccount: JsonObject? = null
    var nameConflict = false
    val loans = ArrayList<Loan>()
    var payTo: JsonObject? = null
    var payToKey: String? = null
    /** The PayID repayment references handed out, by the request key that asked for them. */
    val payIdReferences = mutableMapOf<String, String>()
    /** Whether the lender takes this user's early repayments by direct debit; if not, the app offers PayID. */
    var repayEarlyByDebit = true
    /** The loan's overdue status with collections (`Overdue`, `NearWriteOff` ...), none by default: a repayment past its date is missed, and overdue only with a status. */
    var overdueStatus: String? = null

    // budget, promotions, partner links, workflows
    var budget: Budget? = null
    var appliedPromotion: JsonObject? = null
    val confirmedPromotions = ArrayList<String>()
    val partnerLinks = LinkedHashMap<String, Boolean>()
    val workflows = LinkedHashMap<String, Workflow>()
    var reindeerGuesses = 0
    var reindeerWon: String? = null
}

class Transaction(
    val accountId: String,
    val date: LocalDate,
    val amount: Double,
    val merchant: String,
    val description: String,
    val categoryCode: String,
    val categoryTitle: String,
)

class Installment(var date: LocalDate, val amount: Double, val fee: Double, var paid: Boolean = false, var postponed: Boolean = false)

/** A pay advance's partner code (the tax refund advance's is `TraHrb`). */
const val PAY_ADVANCE_CODE = "PiaB4p"

/** [partnerCode]: the product's partner code (`TraHrb` for the tax refund advance, [PAY_ADVANCE_CODE] for a pay advance). */
class Loan(val id: Int, val date: LocalDate, val amount: Int, val fee: Double, val installments: List<Installment>, val reason: String?, val partnerCode: String = PAY_ADVANCE_CODE)

class Budget(var frequency: String, var startDate: String, val items: LinkedHashMap<Int, BudgetItem>)

class BudgetItem(val id: Int, val categoryCode: String, val categoryTitle: String, var estimated: Double, var hidden: Boolean)

/** [polls]: how often the app asked for the finished job's status (its retrieval steps, one a poll). */
class Job(val id: String, val userId: String, val institutionId: String, var credentialsOk: Boolean, var mfaPending: Boolean, var done: Boolean, var polls: Int = 0)

class Workflow(val id: String, val product: String, var component: String, var status: String, var partnerEmail: String? = null, var emailCode: String? = null, var previewedAmount: Int? = null)
