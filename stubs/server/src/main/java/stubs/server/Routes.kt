/*
 * STAND-IN, NOT THE REAL SERVICE: the paths of the backend stand-in (see BackendServer.kt) and how
 * each answer is computed from the state and the request. JSON field names are the ones the app's
 * Gson models read and write.
 */
package stubs.server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.UUID
import kotlin.math.abs
import kotlin.math.floor
import kotlin.math.round
import stubs.server.BackendServer.Call
import stubs.server.BackendServer.Fail
import stubs.server.BackendServer.Reply

internal data class RouteDef(val method: String, val path: String, val auth: String, val handler: (Call) -> Reply)

/** Builds a JsonObject from pairs; values may be JsonElement, String, Number, Boolean or null. */
internal fun obj(vararg pairs: Pair<String, Any?>): JsonObject = JsonObject().apply {
    for ((k, v) in pairs) add(k, json(v))
}

internal fun json(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    is String -> JsonPrimitive(v)
    is Number -> JsonPrimitive(v)
    is Boolean -> JsonPrimitive(v)
    is Iterable<*> -> JsonArray().apply { v.forEach { add(json(it)) } }
    else -> JsonPrimitive(v.toString())
}

private val ISO = DateTimeFormatter.ISO_LOCAL_DATE

internal class Routes(private val s: BackendServer) {

    private fun ok(body: Any? = null) = Reply(200, body)
    private fun fail(status: Int, code: String, text: String): Nothing = throw Fail(status, code, text)
    private fun money(v: Double) = round(v * 100) / 100
    /** An amount as the texts show it: dollars and cents ($52.50, not $52.5). */
    private fun dollars(v: Double) = String.format(java.util.Locale.ROOT, "$%.2f", v)

    fun all(): List<RouteDef> = listOf(
        // ---- before sign-in ----
        RouteDef("POST", "/v1/Users/email/check", "NONE") { c ->
            val email = c.str("email") ?: fail(400, "EMAIL_REQUIRED", "An email is required")
            if (s.userByEmail(email) != null) ok() else fail(404, "USER_NOT_FOUND", "No user has this email")
        },
        RouteDef("POST", "/v1/Users/mobile/check", "NONE") { c ->
            val mobile = BackendServer.localMobile(c.str("mobileNumber") ?: fail(400, "MOBILE_REQUIRED", "A mobile number is required"))
            if (s.users.values.any { !it.deleted && it.mobile == mobile }) ok() else fail(404, "USER_NOT_FOUND", "No user has this number")
        },
        RouteDef("POST", "/v1/Users/mobile/recover", "NONE") { c ->
            val mobile = BackendServer.localMobile(c.str("mobileNumber").orEmpty())
            val user = s.userByEmail(c.str("email").orEmpty())
            if (user == null || user.mobile != mobile) fail(404, "USER_NOT_FOUND", "No user has this email and number")
            user.mobileResetPending = true
            // the sign-in service's one-use sign-in link, as the app's e-mail link (EmailLinkHandler's signIn)
            val code = com.google.firebase.auth.FirebaseAuth.issueEmailLink(user.email).substringAfter("oobCode=")
            s.sendMail(user.email, "mobile-reset", "Sign in with your new number to move your account to it: $APP_LINK?mode=signIn&oobCode=$code")
            ok()
        },
        RouteDef("POST", "/v1/Users/password/reset-link", "NONE") { c ->
            val user = s.userByEmail(c.str("email").orEmpty()) ?: fail(404, "USER_NOT_FOUND", "No user has this email")
            // the sign-in service's reset code, in the app's e-mail link (EmailLinkHandler's resetPassword)
            val code = com.google.firebase.auth.FirebaseAuth.issuePasswordResetCode(user.email) ?: fail(404, "USER_NOT_FOUND", "No account has this email")
            s.sendMail(user.email, "password-reset", "Reset your password: $APP_LINK?mode=resetPassword&oobCode=$code")
            ok()
        },

        // ---- the user ----
        RouteDef("GET", "/v1/Users/detail", "USER") { c -> ok(userResponse(c.user())) },
        RouteDef("PUT", "/v1/Users/detail", "USER") { c ->
            val u = c.user()
            setNames(u, c)
            val mobile = c.str("mobileNumber") ?: c.str("phoneNumber")
            if (mobile != null) setMobile(u, BackendServer.localMobile(mobile))
            ok()
        },
        RouteDef("PUT", "/v2/Users/detail", "USER") { c -> setNames(c.user(), c); ok() },
        RouteDef("PUT", "/v2/Users/basiq", "USER") { c -> basiqUser(c.user()); ok() },
        RouteDef("GET", "/v1/Users/actions", "USER") { c -> ok(userAction(c.user())) },
        RouteDef("GET", "/v1/Users/notifications", "USER") { c -> ok(obj("notifications" to notifications(c.user()))) },
        RouteDef("GET", "/v1/Users/material-change", "USER") { c ->
            val u = c.user()
            val pending = TERMS.filterNot { it in u.acceptedDocuments }
            ok(obj("data" to if (pending.isEmpty()) null else obj(
                "title" to "We've updated our terms",
                "subtitle" to "Please review and accept to keep using cash-outs",
                "keyChanges" to pending.map { "Updated $it" },
                "description" to "Read the documents: ${pending.joinToString(", ")}.",
                "links" to JsonObject().apply { pending.forEach { addProperty(it, "${s.rootUrl}documents/$it") } },
                "isDismissible" to false,
                "documentTypes" to pending,
            )))
        },
        RouteDef("POST", "/v1/Users/agreements", "USER") { c ->
            val docs = c.json.getAsJsonArray("documentTypes") ?: fail(400, "DOCUMENTS_REQUIRED", "No documents named")
            docs.forEach { c.user().acceptedDocuments.add(it.asString) }
            ok()
        },
        RouteDef("POST", "/v1/Users/feedback", "USER") { c -> c.user().feedback.add(c.json); Reply(204) },
        RouteDef("PUT", "/v1/Users/onboarding-journey", "USER") { c ->
            val u = c.user()
            val event = c.str("event") ?: fail(400, "EVENT_REQUIRED", "No event")
            u.onboardingEvents.add(event)
            u.hasBeenOnBoarded = true
            if (event == "AgreedToTermsAndConditions") u.acceptedDocuments.addAll(TERMS)
            ok()
        },
        RouteDef("DELETE", "/v1/Users", "USER") { c ->
            // An account with a pay advance still to repay is kept.
            if (pending(c.user()).isNotEmpty()) fail(409, "OUTSTANDING_BALANCE", "A pay advance is still to be repaid")
            c.user().deleted = true; ok()
        },
        RouteDef("POST", "/v1/Users/signup/request", "USER") { c ->
            val u = c.user()
            if (u.email.isEmpty()) fail(400, "EMAIL_REQUIRED", "The user has no email")
            // at most five in 24 hours (the app's message for the refusal names the 24 hours)
            val now = s.clock.instant()
            u.signupCodeTimes.removeAll { it.isBefore(now.minusSeconds(24 * 3600)) }
            if (u.signupCodeTimes.size >= 5) fail(400, "TOO_MANY_EMAILS", "Too many emails sent")
            u.signupCodeTimes.add(now)
            s.sendCode(u.email, "email-verification")
            ok()
        },
        RouteDef("PUT", "/v1/Users/signup/confirm", "USER") { c ->
            val u = c.user()
            if (c.str("verificationCode") != s.lastCodeSentTo(u.email)) fail(400, "INVALID_CODE", "The code is not right")
            u.emailVerified = true
            ok()
        },
        RouteDef("POST", "/v1/Users/email/verification", "USER") { c ->
            val u = c.user()
            if (u.email.isEmpty()) fail(400, "EMAIL_REQUIRED", "The user has no email")
            // a link to open (the app only says to check the e-mail; its links handle no verification)
            s.sendCode(u.email, "email-verification") { "Verify your e-mail address: ${s.rootUrl}verify-email/$it" }
            ok()
        },
        // The verification e-mail's page (a test plays the browser): the address the code was last sent to is verified.
        RouteDef("GET", "/verify-email/{code}", "NONE") { c ->
            val u = s.users.values.firstOrNull { !it.deleted && it.email.isNotEmpty() && s.lastCodeSentTo(it.email) == c.params[0] }
                ?: fail(404, "LINK_EXPIRED", "This link has expired")
            u.emailVerified = true
            ok(obj("email" to u.email, "emailVerified" to true))
        },
        RouteDef("PUT", "/v1/Users/email", "USER") { c ->
            val u = c.user()
            val email = c.str("email")?.trim() ?: fail(400, "EMAIL_REQUIRED", "An email is required")
            if (!email.contains('@')) fail(400, "EMAIL_INVALID", "Not an email address")
            val other = s.userByEmail(email)
            if (other != null && other !== u) fail(409, "EMAIL_IN_USE", "Email address is already registered")
            u.email = email
            u.emailVerified = false
            ok(obj("token" to "custom:${u.uid}:$email"))
        },
        RouteDef("PUT", "/v1/Auth/mobile/verify", "USER") { c ->
            val u = c.user()
            val code = c.str("verificationCode")
            val sent = if (u.mobile.isNotEmpty()) s.lastCodeSentTo(u.mobile) else null
            when {
                sent != null && code == sent -> u.mobileVerified = true
                // Signed in by phone: the sign-in service has checked the number already.
                u.tokenPhone != null -> { u.mobile = u.tokenPhone!!; u.mobileVerified = true }
                else -> fail(400, "INVALID_CODE", "The code is not right")
            }
            u.mobileVerificationSend = false
            u.mobileResetPending = false
            ok()
        },
        RouteDef("GET", "/v1/Referral", "USER") { c ->
            val u = c.user()
            val invited = s.users.values.filter { it.referredBy == u.referralCode && !it.deleted }
            ok(obj(
                "referralCode" to u.referralCode,
                "referralLink" to (u.referralLink ?: "${s.rootUrl}invite/${u.referralCode}"),
                "referrals" to invited.map {
                    // pending while the friend's ID check is not passed, as the app reads it (ReferralStatusCodes.PENDING, "Pending ID verification")
                    obj("firstName" to it.firstName, "lastName" to it.lastName, "status" to if (it.kycStatus == "Verified") "Verified" else "PENDING")
                },
            ))
        },
        RouteDef("POST", "/v1/Referral", "USER") { c ->
            val u = c.user()
            val code = c.str("referrerId") ?: fail(400, "REFERRER_REQUIRED", "No referrer")
            val referrer = s.users.values.firstOrNull { it.referralCode.equals(code, true) && !it.deleted }
                ?: fail(404, "REFERRER_NOT_FOUND", "Unknown referral code")
            if (referrer === u) fail(400, "SELF_REFERRAL", "You cannot refer yourself")
            if (u.referredBy != null) fail(409, "ALREADY_REFERRED", "A referral is already recorded")
            u.referredBy = referrer.referralCode
            ok()
        },
        RouteDef("POST", "/v1/Referral/referral-link", "USER") { c ->
            val link = c.str("referralLink") ?: fail(400, "LINK_REQUIRED", "No link")
            c.user().referralLink = link
            ok()
        },
        RouteDef("POST", "/v1/logging", "NONE") { c -> s.logs.add(c.json); ok() },

        // ---- bank linking ----
        RouteDef("GET", "/v1/Finances/institutions", "USER") { _ ->
            ok(obj(
                "institutions" to s.institutions.map { institutionDetail(it) },
                "warningMessage" to "",
                "disableMessage" to "",
            ))
        },
        RouteDef("GET", "/v1/Finances/connections/token", "USER") { c -> ok(connectionToken(c.user(), null)) },
        RouteDef("POST", "/v1/Finances/connections/token", "USER") { c ->
            val id = c.query["institutionId"] ?: fail(400, "INSTITUTION_REQUIRED", "No institution")
            institution(id)
            ok(connectionToken(c.user(), id))
        },
        RouteDef("POST", "/v1/Finances/connections/jobs", "USER") { c ->
            val u = c.user()
            val job = s.jobs[c.str("jobId").orEmpty()] ?: fail(404, "JOB_NOT_FOUND", "Unknown job")
            if (job.userId != u.basiqUserId) fail(403, "NOT_YOUR_JOB", "The job belongs to someone else")
            if (!job.done) fail(400, "JOB_NOT_FINISHED", "The connection has not finished")
            ok()
        },
        // The waiting room's poll: the user's job (a credential bank's or the one a consent page gave) by the app's step names.
        RouteDef("GET", "/v1/Finances/connections/jobs/{jobId}", "USER") { c -> ok(jobStatus(job(c))) },
        RouteDef("POST", "/v1/Finances/connections/consent", "USER") { c ->
            val u = c.user()
            val accountId = c.query["basiqAccountId"] ?: fail(400, "ACCOUNT_REQUIRED", "No account")
            // an account of the user, the linked bank, or a consent-type bank to link
            val consentBank = s.institutions.any { it.get("id").asString == accountId && it.get("authorization").asString == "consent" }
            if (u.accounts.none { it.get("id").asString == accountId } && accountId != u.linkedInstitutionId && !consentBank) fail(404, "ACCOUNT_NOT_FOUND", "Unknown account")
            val action = c.query["consentActionIdentifier"].orEmpty()
            if (action == "withdraw") {
                if (u.linkedInstitutionId == null) fail(400, "NO_CONNECTION", "No bank is linked")
                u.consentState = "Revoked"
                ok(obj("connection" to null))
            } else {
                // the consent is given on the page (its POST links the bank), not by asking for its address
                ok(obj("connection" to "${s.basiqUrl}consent/${u.basiqUserId}?account=$accountId&action=$action"))
            }
        },
        RouteDef("POST", "/v1/Finances/connections/refresh", "USER") { c ->
            val u = c.user()
            val institutionId = u.linkedInstitutionId ?: fail(400, "NO_CONNECTION", "No bank is linked")
            val job = Job("job-" + UUID.randomUUID(), u.basiqUserId!!, institutionId, credentialsOk = true, mfaPending = false, done = true)
            s.jobs[job.id] = job
            linkAccounts(u, institutionId)
            ok(obj("jobId" to job.id))
        },
        RouteDef("POST", "/v1/Finances/consent/refresh", "USER") { c ->
            val u = c.user()
            if (u.linkedInstitutionId == null) fail(400, "NO_CONNECTION", "No bank is linked")
            // a refresh reads the consent again: a withdrawn or lapsed one stays so until it is given on its page
            ok()
        },
        RouteDef("GET", "/v1/Finances/manual-income/accounts", "USER") { c ->
            val u = c.user()
            val name = u.linkedInstitutionId?.let { institution(it).get("shortName").asString }
            ok(obj("accounts" to u.accounts.map {
                obj(
                    "financialAccountId" to it.get("id"),
                    "financialInstitutionId" to u.linkedInstitutionId,
                    "financialInstitutionName" to name,
                    "name" to it.get("name"),
                    "number" to it.get("number"),
                    "productType" to it.get("productType"),
                    "isSalaryAccount" to it.get("isSalaryAccount"),
                    "balance" to it.get("balance"),
                    "availableFunds" to it.get("availableFunds"),
                )
            }))
        },
        RouteDef("POST", "/v1/Finances/manual-income", "USER") { c ->
            val u = c.user()
            val accountId = c.str("bankAccountId") ?: fail(400, "ACCOUNT_REQUIRED", "No account")
            if (u.accounts.none { it.get("id").asString == accountId }) fail(404, "ACCOUNT_NOT_FOUND", "Unknown account")
            val amount = c.json.get("lastPaidAmount")?.asDouble ?: 0.0
            if (amount <= 0) fail(400, "AMOUNT_INVALID", "The amount must be above zero")
            val frequency = c.str("recurringFrequency").orEmpty()
            if (frequency.uppercase() !in setOf("WEEKLY", "FORTNIGHTLY", "MONTHLY")) fail(400, "FREQUENCY_INVALID", "Unknown pay frequency")
            // Accepted when the account shows a credit of that amount (to the cent) on the stated day.
            val day = c.str("lastPayDay").orEmpty()
            val seen = u.transactions.any { it.accountId == accountId && it.amount > 0 && money(it.amount) == money(amount) && day.startsWith(it.date.format(ISO)) }
            val status = if (seen) "Successful" else "Pending"
            u.manualIncome = c.json.deepCopy().apply { addProperty("status", status) }
            ok(obj(
                "responseTitle" to if (seen) "Income confirmed" else "We're checking your income",
                "responseDescription" to if (seen) "Your pay was found in the account." else "We'll let you know once it's confirmed.",
                "moreInformationUrl" to "${s.rootUrl}help/manual-income",
                "status" to status,
            ))
        },

        // ---- the bank-data provider (addresses given in full by the app) ----
        RouteDef("POST", "/basiq/users/{userId}/connections", "BASIQ") { c ->
            val u = c.user()
            if (c.params[0] != u.basiqUserId) fail(403, "FORBIDDEN", "Token of another user")
            val instId = c.json.getAsJsonObject("institution")?.get("id")?.asString ?: fail(400, "INSTITUTION_REQUIRED", "No institution")
            val inst = institution(instId)
            val loginId = c.str("loginId").orEmpty()
            val login = inst.getAsJsonArray("logins").map { it.asJsonObject }.firstOrNull { it.get("loginId").asString == loginId }
            // a log-in with a security code (the bank's caption asks for it) needs that code too
            val credentialsOk = login != null && login.get("password").asString == c.str("password") &&
                (!login.has("securityCode") || login.get("securityCode").asString == c.str("securityCode"))
            val mfa = credentialsOk && login!!.has("mfa")
            // With the Basiq provider, a connection's job keeps running after this call, and the
            // client polls it until its steps finish. This stub is different: it checks the log-in
            // here, and when no second code is asked for, it finishes the job and links the
            // accounts before it answers.
            val job = Job("job-" + UUID.randomUUID(), u.basiqUserId!!, instId, credentialsOk, mfaPending = mfa, done = credentialsOk && !mfa)
            s.jobs[job.id] = job
            if (job.done) linkAccounts(u, instId)
            ok(obj("type" to "job", "id" to job.id))
        },
        RouteDef("GET", "/basiq/jobs/{jobId}", "BASIQ") { c -> ok(jobJson(job(c))) },
        RouteDef("POST", "/basiq/jobs/{jobId}/mfa", "BASIQ") { c ->
            val job = job(c)
            if (!job.mfaPending) fail(400, "NO_MFA", "The job does not wait for a code")
            val login = institution(job.institutionId).getAsJsonArray("logins").map { it.asJsonObject }.first { it.has("mfa") }
            val answer = c.json.getAsJsonArray("mfa-response")?.firstOrNull()?.asString
            if (answer != login.get("mfa").asString) fail(400, "MFA_INVALID", "The code is not right")
            job.mfaPending = false
            job.done = true
            linkAccounts(c.user(), job.institutionId)
            ok(jobJson(job))
        },

        // The consent page's agreement (the address the consent call gives; a test plays the browser): the bank
        // it names is linked by a finished job, and the page sends the browser back to its address with the job's id.
        RouteDef("POST", "/basiq/consent/{userId}", "NONE") { c ->
            val u = s.users.values.firstOrNull { it.basiqUserId == c.params[0] } ?: fail(404, "USER_NOT_FOUND", "Unknown user")
            val account = c.query["account"].orEmpty()
            val institutionId = if (s.institutions.any { it.get("id").asString == account }) account
                else u.linkedInstitutionId ?: fail(400, "NO_CONNECTION", "No bank is linked")
            val job = Job("job-" + UUID.randomUUID(), u.basiqUserId!!, institutionId, credentialsOk = true, mfaPending = false, done = true)
            s.jobs[job.id] = job
            linkAccounts(u, institutionId)
            ok(obj("redirect" to "${s.basiqUrl}consent/${u.basiqUserId}/done?jobId=${job.id}"))
        },

        // ---- spending ----
        RouteDef("GET", "/v1/Spending/overview", "USER") { c -> ok(overview(c.user())) },
        RouteDef("GET", "/v1/Spending/categories", "USER") { c ->
            val u = c.user()
            ok(obj(
                "categoryAmountStats" to categoryStats(u, monthSpending(u, s.today())),
                "monthAmountStats" to monthStats(u) { true },
            ))
        },
        RouteDef("GET", "/v1/Spending/categories/{id}", "USER") { c ->
            val u = c.user()
            val code = categoryCodes(u).getOrNull((c.params[0].toIntOrNull() ?: 0) - 1) ?: c.params[0]
            val tx = spending(u).filter { it.categoryCode.equals(code, true) }
            ok(obj(
                "monthAmountStats" to monthStats(u) { it.categoryCode.equals(code, true) },
                "dailyTransactions" to daily(u, tx),
            ))
        },
        RouteDef("GET", "/v1/Spending/transactions", "USER") { c -> ok(daily(c.user(), c.user().transactions)) },

        // ---- budgets ----
        RouteDef("GET", "/v1/Budgets", "USER") { c ->
            val u = c.user()
            // No budget yet: the one the setup would make (weekly from today) is proposed, its setup required,
            // so the setup's category step has its categories; with no spending to propose from, 204.
            val b = u.budget ?: proposedBudget(u, "Weekly", s.today().format(ISO)).takeIf { it.items.isNotEmpty() } ?: return@RouteDef Reply(204)
            val (start, next) = budgetPeriod(b.frequency, LocalDate.parse(b.startDate.take(10)), s.today())
            val spent = spending(u).filter { !it.date.isBefore(start) && it.date.isBefore(next) }
            val byCat = spent.groupBy { it.categoryCode }.mapValues { e -> -e.value.sumOf { it.amount } }
            val visible = b.items.values.filter { !it.hidden }
            ok(obj(
                "requireSetupProcess" to (u.budget == null),
                "totalBudget" to visible.sumOf { it.estimated }.toInt(),
                "totalSpending" to visible.sumOf { byCat[it.categoryCode] ?: 0.0 }.toInt(),
                "startDate" to start.format(ISO),
                "recurringFrequency" to b.frequency,
                "userBudgets" to b.items.values.map {
                    obj(
                        "categoryTitle" to it.categoryTitle,
                        "categoryCode" to it.categoryCode,
                        "estimatedBudget" to it.estimated,
                        "calculatedBudget" to averagePerPeriod(u, it.categoryCode, b.frequency).toInt(),
                        "hide" to it.hidden,
                        "calculatedHide" to (averagePerPeriod(u, it.categoryCode, b.frequency) == 0.0),
                        "id" to it.id,
                        "actualSpending" to money(byCat[it.categoryCode] ?: 0.0),
                    )
                },
            ))
        },
        RouteDef("POST", "/v1/Budgets", "USER") { c ->
            val u = c.user()
            val frequency = c.str("recurringFrequency").orEmpty()
            if (frequency !in setOf("Weekly", "Fortnightly", "Monthly")) fail(400, "FREQUENCY_INVALID", "Unknown frequency")
            val start = c.str("startDate").orEmpty().ifEmpty { s.today().format(ISO) }
            try { LocalDate.parse(start.take(10)) } catch (e: Exception) { fail(400, "DATE_INVALID", "Bad start date") }
            val b = u.budget ?: proposedBudget(u, frequency, start)
            // every category checked before anything changes: a refused save changes nothing
            val updates = c.json.getAsJsonArray("newBudgetUpdates")?.filterNot { it == null || it.isJsonNull }.orEmpty().map { e ->
                val upd = e.asJsonObject
                (b.items[upd.get("budgetId").asInt] ?: fail(404, "BUDGET_NOT_FOUND", "Unknown budget id")) to upd
            }
            u.budget = b
            b.frequency = frequency
            b.startDate = start
            updates.forEach { (item, upd) ->
                upd.get("newEstimatedBudget")?.takeUnless { it.isJsonNull }?.let { item.estimated = it.asDouble }
                upd.get("hide")?.takeUnless { it.isJsonNull }?.let { item.hidden = it.asBoolean }
            }
            ok()
        },

        // ---- lending ----
        RouteDef("GET", "/v1/Lending/overview", "USER") { c -> ok(lendingOverview(c.user())) },
        // The overdue status with collections (none: no status) and what is past its date; near write-off,
        // the date to repay by before collection is 30 days after the oldest repayment past its date.
        RouteDef("GET", "/v1/Lending/overdue", "USER") { c ->
            val u = c.user()
            val late = pending(u).filter { it.date.isBefore(s.today()) }
            ok(obj(
                "payId" to "repay@payid.valbetec.test", "payIdReference" to null, "overdueStatus" to u.overdueStatus,
                "overdueAmount" to money(late.sumOf { it.amount + it.fee }),
                "payIdDueDate" to late.firstOrNull()?.takeIf { u.overdueStatus == "NearWriteOff" }?.date?.plusDays(30)?.format(ISO),
            ))
        },
        RouteDef("GET", "/v1/Lending/repayment-options", "USER") { c ->
            val u = c.user()
            val amount = c.query["amount"]?.toIntOrNull() ?: fail(400, "AMOUNT_INVALID", "No amount")
            checkCashOut(u, amount)
            ok(obj("repayments" to listOf(1, 2, 4).map { n ->
                obj(
                    "information" to "Repay in $n payday${if (n > 1) "s" else ""}",
                    "attention" to null,
                    "installments" to plan(u, amount, n).map { installmentJson(it) },
                )
            }))
        },
        RouteDef("POST", "/v1/Lending/repayment-preview", "USER") { c ->
            val u = c.user()
            val amount = c.json.get("amount")?.asInt ?: fail(400, "AMOUNT_INVALID", "No amount")
            checkCashOut(u, amount)
            val count = c.json.getAsJsonArray("installments")?.size()?.takeIf { it > 0 } ?: 1
            val installments = plan(u, amount, count)
            val promo = u.appliedPromotion
            ok(obj(
                "preview" to obj(
                    "fee" to money(installments.sumOf { it.fee }),
                    "installments" to installments.map { installmentJson(it) },
                    "promotion" to promo?.let { obj("title" to it.get("title"), "body" to it.get("message")) },
                ),
                "agreement" to obj("content" to agreement(amount, count, installments.sumOf { it.fee })),
                "others" to obj("requestCashoutFeedback" to u.loans.isEmpty()),
            ))
        },
        RouteDef("POST", "/v1/Lending/borrow", "USER") { c ->
            val u = c.user()
            val amount = c.json.get("amount")?.takeUnless { it.isJsonNull }?.asInt ?: fail(400, "AMOUNT_INVALID", "No amount")
            if (c.json.get("agreeLoanAgreement")?.takeUnless { it.isJsonNull }?.asBoolean != true) fail(400, "AGREEMENT_REQUIRED", "The loan agreement was not accepted")
            checkCashOut(u, amount)
            val sent = c.json.get("installments")?.takeIf { it.isJsonArray }?.asJsonArray?.filter { it.isJsonObject }?.map { it.asJsonObject }.orEmpty()
            if (sent.isEmpty()) fail(400, "INSTALLMENTS_REQUIRED", "No installments")
            // the installments must be the ones the preview offered for this amount
            val expected = plan(u, amount, sent.size)
            val matches = sent.zip(expected).all { (i, e) ->
                abs((i.get("amount")?.takeUnless { it.isJsonNull }?.asDouble ?: -1.0) - e.amount) < 0.01 &&
                    i.get("date")?.takeUnless { it.isJsonNull }?.asString?.take(10) == e.date.format(ISO)
            }
            if (!matches) fail(400, "INSTALLMENTS_INVALID", "The installments do not match the offered plan")
            newLoan(u, amount, sent.size, c.str("cashoutReason"))
            ok()
        },
        RouteDef("POST", "/v1/Lending/repayments/snooze", "USER") { c ->
            val next = pending(c.user()).firstOrNull() ?: fail(400, "NOTHING_TO_SNOOZE", "No repayment is due")
            if (next.postponed) fail(400, "ALREADY_SNOOZED", "This repayment was moved once already")
            next.date = next.date.plusDays(7)
            next.postponed = true
            ok()
        },
        RouteDef("POST", "/v1/Lending/repayments/early", "USER") { c ->
            val u = c.user()
            var left = c.json.get("amount")?.asDouble ?: fail(400, "AMOUNT_INVALID", "No amount")
            val due = pending(u)
            if (left <= 0 || left > money(due.sumOf { it.amount + it.fee }) + 0.001) fail(400, "AMOUNT_INVALID", "The amount does not match what is owed")
            for (i in due) {
                val owed = i.amount + i.fee
                if (left + 0.001 < owed) break
                i.paid = true
                left -= owed
            }
            ok()
        },
        // Repaying by PayID or bank transfer: what is owed (or the repayment amount the request names), with a
        // reference for the transfer. The same Idempotency-Key gets the same reference again; no key or a new one gets a new reference.
        RouteDef("POST", "/v1/Lending/repayments/payid", "USER") { c ->
            val u = c.user()
            val total = money(pending(u).sumOf { it.amount + it.fee })
            val owed = c.json.get("amount")?.takeUnless { it.isJsonNull }?.asDouble?.let { money(it).coerceAtMost(total) } ?: total
            val key = c.headers["idempotency-key"] ?: UUID.randomUUID().toString()
            val reference = u.payIdReferences.getOrPut(key) { "VB" + u.uid.filter { it.isLetterOrDigit() }.take(6).uppercase() + (u.payIdReferences.size + 1) }
            ok(obj(
                "status" to (if (owed > 0) "Active" else "Inactive"),
                "payId" to "repay@payid.valbetec.test",
                "payIdReference" to reference,
                "amount" to owed,
                "accountName" to "Valbetec Repayments",
                "bsb" to "062000",
                "accountNumber" to "10234567",
            ))
        },
        RouteDef("PUT", "/v1/Lending/bank-account", "USER") { c ->
            val u = c.user()
            if (c.json.get("isJointAccount")?.asBoolean == true) throw Fail(400, "JOINT_ACCOUNT_UNSUPPORTED", "Joint accounts are not supported", "\"JOINT_ACCOUNT_UNSUPPORTED\"")
            val bsb = c.str("bsb").orEmpty().filter { it.isDigit() }
            val number = c.str("accountNumber").orEmpty()
            if (bsb.length != 6) fail(400, "BSB_INVALID", "A BSB has 6 digits")
            val digits = number.filter { it.isDigit() }
            // A masked number (from the linked account) must end like one of the linked accounts.
            val linked = u.accounts.firstOrNull { a -> a.get("bsb").asString == bsb && (a.get("number").asString == digits || (number.contains('x', true) && a.get("number").asString.endsWith(digits))) }
            if (number.contains('x', true) && linked == null) fail(400, "ACCOUNT_INVALID", "No linked account ends in $digits")
            if (!number.contains('x', true) && digits.length !in 6..9) fail(400, "ACCOUNT_INVALID", "An account number has 6 to 9 digits")
            val name = c.str("accountName")
            if (name != null && u.firstName.isNotEmpty() && !name.contains(u.lastName, ignoreCase = true)) u.nameConflict = true
            u.lendingBankAccount = obj(
                "maskedNumber" to "xxxx" + (linked?.get("number")?.asString ?: digits).takeLast(4),
                "fullyMaskedNumber" to "xxx-xxx xxxx" + (linked?.get("number")?.asString ?: digits).takeLast(4),
                "bsb" to bsb,
                "institutionId" to (linked?.let { u.linkedInstitutionId }),
                "productType" to (linked?.get("productType")?.asString ?: "transaction"),
                "validBankAccount" to true,
                "accountName" to name,
            )
            ok()
        },
        RouteDef("POST", "/v1/Lending/name-change/confirm", "USER") { c -> c.user().nameConflict = false; ok() },
        RouteDef("GET", "/v1/Lending/payto/agreement", "USER") { c ->
            val u = c.user()
            ok(u.payTo ?: payToJson(u, "NotFound", null))
        },
        RouteDef("POST", "/v1/Lending/payto/agreement", "USER") { c ->
            val u = c.user()
            val key = c.headers["idempotency-key"] ?: fail(400, "KEY_REQUIRED", "An Idempotency-Key header is required")
            if (u.payTo != null && u.payToKey == key) return@RouteDef ok(u.payTo)
            if (u.lendingBankAccount == null) fail(400, "BANK_ACCOUNT_REQUIRED", "Add a bank account first")
            val current = u.payTo?.get("status")?.asString
            if (current in setOf("Created", "Pending", "Active")) fail(409, "AGREEMENT_EXISTS", "An agreement is already in place")
            u.payTo = payToJson(u, "Created", "agr-" + UUID.randomUUID())
            u.payToKey = key
            ok(u.payTo)
        },

        // ---- eligibility and KYC ----
        RouteDef("GET", "/v1/Eligibility/kyc", "USER") { c ->
            val u = c.user()
            ok(obj(
                "status" to u.kycStatus,
                "detail" to obj(
                    "firstName" to u.firstName, "middleName" to null, "lastName" to u.lastName,
                    "showMiddleName" to "false", "dateOfBirth" to u.dateOfBirth,
                    "isFirstNameEditable" to (u.kycStatus != "Verified"), "isDobEditable" to (u.kycStatus != "Verified"),
                    // a check done again: a failed one, or one that has expired
                    "isRedoKyc" to (u.kycStatus == "Failed" || u.kycExpired),
                ),
                "address" to (u.kycAddress ?: if (u.residentialAddress.isEmpty()) null else obj(
                    "unitNumber" to u.unitApartmentNumber, "streetNumber" to null, "streetName" to u.residentialAddress,
                    "streetType" to null, "suburb" to null, "state" to null, "postCode" to null, "isRedoKyc" to false,
                )),
                "previousAddress" to u.kycPreviousAddress,
                "idDocument" to if (u.driverLicence == null && u.passport == null && u.medicare == null) null else obj(
                    "driverLicence" to u.driverLicence, "passport" to u.passport, "medicare" to u.medicare, "isRedoKyc" to false,
                ),
            ))
        },
        RouteDef("POST", "/v1/Eligibility/kyc", "USER") { c ->
            val u = c.user()
            if (c.json.get("isConsent")?.takeUnless { it.isJsonNull }?.asBoolean != true) fail(400, "CONSENT_REQUIRED", "Consent is required")
            if (u.driverLicence == null && u.passport == null && u.medicare == null) fail(400, "ID_DOCUMENT_REQUIRED", "Add an ID document first")
            u.kycConsent = true
            u.kycStatus = if (u.kycCheckRuns) "InProgress" else if (u.firstName.isNotEmpty() && u.lastName.isNotEmpty()) "Verified" else "Failed"
            // a check passed again (the redo of an expired one) is current again
            if (u.kycStatus == "Verified") u.kycExpired = false
            ok()
        },
        RouteDef("POST", "/v1/Eligibility/kyc/id-document", "USER") { c ->
            val u = c.user()
            val dl = c.json.get("driverLicence")?.takeIf { it.isJsonObject }?.asJsonObject
            val pp = c.json.get("passport")?.takeIf { it.isJsonObject }?.asJsonObject
            val mc = c.json.get("medicare")?.takeIf { it.isJsonObject }?.asJsonObject
            if (dl == null && pp == null && mc == null) fail(400, "ID_DOCUMENT_REQUIRED", "No document")
            dl?.let {
                val expiry = it.get("expiryDate")?.takeUnless { e -> e.isJsonNull }?.asString.orEmpty()
                if (expiry.isEmpty() || LocalDate.parse(expiry.take(10)).isBefore(s.today())) fail(400, "DOCUMENT_EXPIRED", "The licence has expired")
                u.driverLicence = it
            }
            pp?.let { if (it.get("idNumber")?.takeUnless { e -> e.isJsonNull }.let { n -> n == null || n.asString.isBlank() }) fail(400, "ID_NUMBER_REQUIRED", "No passport number"); u.passport = it }
            mc?.let {
                val y = it.get("validToYear")?.takeUnless { e -> e.isJsonNull }?.asInt ?: 0
                val m = it.get("validToMonth")?.takeUnless { e -> e.isJsonNull }?.asInt ?: 1
                if (LocalDate.of(y.coerceAtLeast(1), m.coerceIn(1, 12), 1).plusMonths(1).isBefore(s.today())) fail(400, "DOCUMENT_EXPIRED", "The card has expired")
                u.medicare = it
            }
            ok()
        },
        RouteDef("PUT", "/v1/Eligibility/kyc/address", "USER") { c ->
            val u = c.user()
            // the forms' answers are kept (GET /kyc fills the forms again); the status moves only with the consent
            u.kycAddress = kycAddress(c)
            ok()
        },
        RouteDef("PUT", "/v1/Eligibility/kyc/previous-address", "USER") { c ->
            val u = c.user()
            if (u.kycAddress == null) fail(400, "ADDRESS_REQUIRED", "Add the current address first")
            u.kycPreviousAddress = kycAddress(c)
            ok()
        },
        RouteDef("PUT", "/v1/Eligibility/employer", "USER") { c ->
            val name = c.str("employerName").orEmpty()
            if (name.isBlank()) fail(400, "EMPLOYER_REQUIRED", "An employer name is required")
            c.user().employer = c.json
            ok()
        },

        // ---- workflows (the partner products) ----
        RouteDef("GET", "/Product", "USER") { c ->
            val u = c.user()
            val overview = lendingOverview(u)
            val tra = u.workflows.values.firstOrNull { it.product == "TRA" } ?: Workflow("wf-" + u.uid.hashCode().toUInt().toString(16), "TRA", "Eligibility", "NotStarted").also { u.workflows[it.id] = it }
            ok(obj(
                "workflowOverviews" to listOf(obj(
                    "workflowId" to tra.id,
                    "productPartnerId" to "partner-tra",
                    "productName" to "TRA",
                    "partnerName" to "Tax Refund Advance Partner",
                    "status" to tra.status,
                    "stepsMetaData" to obj(
                        "1" to obj("componentName" to "Eligibility", "stepData" to overview),
                        "2" to obj("componentName" to "PartnerEmail", "stepData" to obj("productPartnerUserEmail" to tra.partnerEmail)),
                    ),
                )),
                "lendingOverviewResponse" to overview,
            ))
        },
        RouteDef("GET", "/Workflow/{workflowId}", "USER") { c ->
            val wf = workflow(c)
            // a workflow not started yet has no component: the empty (nil) id, which the app creates with a POST
            ok(obj("status" to wf.status, "componentId" to if (wf.status == "NotStarted") NIL_ID else wf.component, "response" to ""))
        },
        RouteDef("POST", "/Workflow/{workflowId}", "USER") { c ->
            val wf = workflow(c)
            if (wf.status == "NotStarted") { wf.status = "InProgress"; wf.component = "PartnerEmail" }
            ok(obj("status" to wf.status, "componentId" to wf.component, "response" to ""))
        },
        RouteDef("GET", "/Workflow/{workflowId}/component/{componentId}", "USER") { c ->
            val wf = workflow(c)
            val answer = obj("metaData" to obj("productPartnerUserEmail" to (wf.partnerEmail ?: c.user().email)))
            // a workflow whose cash-out is made takes no further step: answered with its response code
            if (wf.status == "Completed") answer.addProperty("responseCode", "WorkflowCompleted")
            ok(step(wf, answer))
        },
        RouteDef("POST", "/Workflow/{workflowId}/component/{componentId}", "USER") { c ->
            val wf = workflow(c)
            // a workflow whose cash-out is made takes no further step, as its GET answers
            if (wf.status == "Completed") return@RouteDef ok(step(wf, obj("responseCode" to "WorkflowCompleted")))
            ok(step(wf, component(c, wf)))
        },

        // ---- campaigns, marketing, partner linking ----
        RouteDef("GET", "/v1/Campaign/active", "USER") { c ->
            val u = c.user()
            // One promotion at a time: none may be added while an added one waits for a cash-out to use it.
            val waiting = u.appliedPromotion?.get("code")?.asString in u.confirmedPromotions
            // the user's active promos: the one added and not yet used by a cash-out (the list celebrates it once added)
            ok(obj("promotions" to listOfNotNull(u.appliedPromotion).map { promotionJson(it) }, "canAddPromotions" to !waiting))
        },
        RouteDef("POST", "/v1/Campaign/apply", "USER") { c ->
            val u = c.user()
            val code = c.str("promoCode") ?: fail(400, "CODE_REQUIRED", "No promo code")
            val campaign = campaign(code)
            when {
                // A code that can't be applied is answered with its error in the body, as the app reads it.
                campaign == null -> Reply(200, obj("promotion" to null, "error" to obj("title" to "Invalid code", "message" to "This promo code doesn't exist.")))
                campaign.get("code").asString in u.confirmedPromotions -> Reply(200, obj("promotion" to null, "error" to obj("title" to "Already used", "message" to "You have used this promo code.")))
                // only checked here: the confirm (the entry's add) applies it
                else -> ok(obj("promotion" to promotionJson(campaign), "error" to null))
            }
        },
        RouteDef("POST", "/v1/Campaign/confirm", "USER") { c ->
            val u = c.user()
            val code = c.str("promoCode") ?: fail(400, "CODE_REQUIRED", "No promo code")
            val campaign = campaign(code) ?: fail(400, "CODE_INVALID", "This promo code doesn't exist")
            if (campaign.get("code").asString in u.confirmedPromotions) fail(400, "CODE_USED", "You have used this promo code")
            u.appliedPromotion = campaign
            u.confirmedPromotions.add(campaign.get("code").asString)
            ok()
        },
        RouteDef("GET", "/v1/Marketing/events", "USER") { c -> ok(obj("xmasEvent" to xmasEvent(c.user()))) },
        RouteDef("POST", "/v1/Marketing/events", "USER") { c ->
            val u = c.user()
            val guess = c.str("guess")?.trim() ?: fail(400, "GUESS_REQUIRED", "No guess")
            if (u.reindeerWon != null || u.reindeerGuesses >= 3) fail(400, "NO_GUESSES_LEFT", "No guesses left")
            u.reindeerGuesses++
            val hit = REINDEER.firstOrNull { it.equals(guess, true) && s.users.values.none { o -> o.reindeerWon == it } }
            if (hit != null) u.reindeerWon = hit
            ok(obj("guessResult" to if (hit != null) "Success" else "Unsuccessful", "xmasEvent" to xmasEvent(u)))
        },
        RouteDef("POST", "/Linking", "USER") { c ->
            val partnerId = c.str("productPartnerUserId")?.takeIf { it.isNotBlank() } ?: fail(400, "PARTNER_USER_REQUIRED", "No partner user id")
            val u = c.user()
            u.partnerLinks[partnerId] = false
            s.sendCode(u.email.ifEmpty { u.uid }, "partner-linking")
            ok(obj("partnerUserId" to partnerId, "linked" to false))
        },
        RouteDef("GET", "/linking/verify", "USER") { c ->
            val u = c.user()
            val id = c.query["partnerUserId"] ?: fail(400, "PARTNER_USER_REQUIRED", "No partner user id")
            if (id !in u.partnerLinks) fail(404, "LINK_NOT_FOUND", "Start linking first")
            s.sendCode(u.email.ifEmpty { u.uid }, "partner-linking")
            ok()
        },
        RouteDef("POST", "/linking/verify", "USER") { c ->
            val u = c.user()
            if (c.str("verificationCode") != s.lastCodeSentTo(u.email.ifEmpty { u.uid })) fail(400, "INVALID_CODE", "The code is not right")
            u.partnerLinks.keys.forEach { u.partnerLinks[it] = true }
            ok()
        },
    )

    // ---- users ------------------------------------------------------------------------------

    private fun setNames(u: UserRecord, c: Call) {
        c.str("firstName")?.let { u.firstName = it.trim() }
        c.str("lastName")?.let { u.lastName = it.trim() }
    }

    /** The campaign of a typed promo code, read trimmed and in any case (apply and confirm alike). */
    private fun campaign(code: String) = s.campaigns.firstOrNull { it.get("code").asString.equals(code.trim(), true) }

    private fun setMobile(u: UserRecord, mobile: String) {
        // the mobile ranges the app's number check takes: 04 and 05
        if (!Regex("0[45]\\d{8}").matches(mobile)) fail(400, "MOBILE_INVALID", "Not an Australian mobile number")
        if (s.users.values.any { it !== u && !it.deleted && it.mobile == mobile }) fail(409, "MOBILE_IN_USE", "The number belongs to another user")
        if (u.mobile != mobile || !u.mobileVerified) {
            u.mobile = mobile
            u.mobileVerified = u.tokenPhone == mobile
            u.mobileVerificationSend = !u.mobileVerified
            if (!u.mobileVerified) s.sendCode(mobile, "mobile-verification")
        }
    }

    private fun userResponse(u: UserRecord) = obj(
        "userDetail" to obj(
            "userId" to u.uid,
            "firstName" to u.firstName,
            "lastName" to u.lastName,
            "mobile" to u.mobile,
            "email" to u.email,
            "dateOfBirth" to u.dateOfBirth,
            "unitApartmentNumber" to u.unitApartmentNumber,
            "residentialAddress" to u.residentialAddress,
            "mobileVerificationSend" to u.mobileVerificationSend,
            "mobileVerified" to u.mobileVerified,
            "emailVerified" to u.emailVerified,
            "requiresMobileVerification" to (u.mobile.isNotEmpty() && !u.mobileVerified),
            // the bank-linking intro offers "skip for now" (with its remote setting) while no bank is linked yet
            "canSkipOblaVia" to (u.linkedInstitutionId == null),
            "signUpSource" to "Android",
            "intercomHmac" to Integer.toHexString((u.uid + "hmac").hashCode()),
        ),
        "employer" to (u.employer ?: JsonNull.INSTANCE),
        "hasBeenOnBoarded" to u.hasBeenOnBoarded,
    )

    private fun basiqUser(u: UserRecord) {
        if (u.basiqUserId == null) {
            u.basiqUserId = "bq-" + UUID.randomUUID()
            u.basiqToken = "bqt-" + UUID.randomUUID()
        }
    }

    private fun connectionToken(u: UserRecord, institutionId: String?): JsonObject {
        basiqUser(u)
        return obj(
            "token" to u.basiqToken,
            "userId" to u.basiqUserId,
            "basiqToken" to u.basiqToken,
            "connectionId" to institutionId?.let { "conn-${u.basiqUserId}-$it" },
            "connectionToken" to u.basiqToken,
            "connectionReference" to "${s.basiqUrl}users/${u.basiqUserId}/connections",
        )
    }

    private fun userAction(u: UserRecord): JsonObject {
        // the user's last sync, followed by the app and left before its end (its status polled, not yet to categorisation)
        val syncing = s.jobs.values.lastOrNull { it.userId == u.basiqUserId }?.takeIf { it.done && it.polls in 1 until DONE_JOB_STEPS.size }
        val action = when {
            u.basiqUserId == null -> "MissingAccount"
            u.linkedInstitutionId == null -> if (s.jobs.values.any { it.userId == u.basiqUserId && !it.credentialsOk }) "InvalidCredentials" else "RequireOblaVia"
            consent(u) in setOf("Revoked", "Expired") -> "RequireBankReLinking"
            institution(u.linkedInstitutionId!!).get("bankStatus").asString == "Unavailable" -> "InstitutionUnavailable"
            // told once: the sync ends meanwhile
            syncing != null -> "CategorisationInProgress".also { syncing.polls = DONE_JOB_STEPS.size }
            else -> "None"
        }
        val inst = u.linkedInstitutionId?.let { institution(it) }
        return obj(
            "userAction" to action,
            "linkedInstitutionId" to u.linkedInstitutionId,
            "linkedInstitutionName" to inst?.get("shortName"),
            "canSelectBank" to (u.linkedInstitutionId == null),
            "title" to when (action) {
                "None" -> ""
                "InvalidCredentials" -> "Your bank log-in didn't work"
                "InstitutionUnavailable" -> "Your bank is unavailable"
                "CategorisationInProgress" -> "We're still sorting your transactions"
                else -> "Link your bank"
            },
            "detail" to if (action == "None") "" else "Connect the account your pay goes into.",
            "link" to null,
            "showClose" to (action == "None"),
            "showReconnect" to (action in setOf("RequireBankReLinking", "InvalidCredentials", "InstitutionUnavailable")),
            "showChatWithUs" to (action != "None"),
            "actionRequiredGuidelines" to if (action == "None") null else listOf("Have your internet banking log-in ready"),
            "consentStatus" to consent(u),
        )
    }

    // The screens and action types are named by the identifiers the app reads (AppNotification.DisplayScreens,
    // ActionType). Linking a bank is making its consent (RecreateCdrConsent: the tap opens the bank connections);
    // an expired identity check is RedoKyc (the tap opens the check again); the app has no action type for verifying the email or repaying, so those banners keep their own.
    private fun notifications(u: UserRecord): List<JsonObject> {
        val list = ArrayList<JsonObject>()
        fun add(title: String, sub: String, severity: String, action: String, screens: List<String>) = list.add(obj(
            "title" to title, "subTitle" to sub, "order" to list.size + 1, "severity" to severity,
            "showOnApp" to true, "showOnWeb" to false, "actionType" to action, "isDismissible" to (severity == "Normal"),
            "displayScreens" to screens,
        ))
        when (consent(u)) {
            "Revoked", "Expired" -> add("Reconnect your bank", "Your consent to share its data has ended", "Critical", "RecreateCdrConsent", listOf("all"))
            "NearExpiry" -> add("Your bank consent ends soon", "Extend it to keep sharing your bank data", "Warning", "ExtendCdrConsent", listOf("all"))
        }
        // an expired identity check is done again (RedoKyc: the tap opens the check again)
        if (u.kycExpired) add("Confirm your identity again", "Your ID check has expired", "Warning", "RedoKyc", listOf("all"))
        if (!u.emailVerified && u.email.isNotEmpty()) add("Verify your email", "Open the link we e-mailed you", "Warning", "VerifyEmail", listOf("all"))
        if (u.linkedInstitutionId == null) add("Link your bank", "See your spending and unlock cash-outs", "Normal", "RecreateCdrConsent", listOf("all"))
        val overdue = pending(u).filter { it.date.isBefore(s.today()) }
        if (overdue.isNotEmpty()) add("A repayment is overdue", "${dollars(overdue.sumOf { it.amount + it.fee })} is owed", "Critical", "Repay", listOf("cashout", "budgeting"))
        return list
    }

    // ---- bank data --------------------------------------------------------------------------

    private fun institution(id: String): JsonObject =
        s.institutions.firstOrNull { it.get("id").asString == id } ?: fail(404, "INSTITUTION_NOT_FOUND", "Unknown institution $id")

    private fun institutionDetail(i: JsonObject) = obj(
        "id" to i.get("id"),
        "shortName" to i.get("shortName"),
        "loginIdCaption" to i.get("loginIdCaption"),
        "passwordCaption" to i.get("passwordCaption"),
        "authorization" to i.get("authorization"),
        "securityCodeCaption" to i.get("securityCodeCaption"),
        "secondaryLoginIdCaption" to i.get("secondaryLoginIdCaption"),
        "forgottenLoginIdUrl" to null,
        "forgottenPasswordUrl" to null,
        "squareLogoUrl" to "${s.rootUrl}logos/${i.get("id").asString}-square.png",
        "fullLogoUrl" to "${s.rootUrl}logos/${i.get("id").asString}.png",
        "displayOrder" to i.get("displayOrder"),
        "onlySearchable" to (i.get("onlySearchable")?.asBoolean ?: false),
        "disabled" to false,
        "isWarning" to (i.get("bankStatus").asString != "Operational"),
        "searchAliases" to listOf(i.get("name").asString) + (i.getAsJsonArray("aliases")?.map { it.asString } ?: emptyList()),
        "bankStatus" to i.get("bankStatus"),
        "isUnavailable" to (i.get("bankStatus").asString == "Unavailable"),
    )

    private fun job(c: Call): Job {
        val job = s.jobs[c.params[0]] ?: fail(404, "JOB_NOT_FOUND", "Unknown job")
        if (job.userId != c.user().basiqUserId) fail(403, "FORBIDDEN", "Job of another user")
        return job
    }

    private fun jobJson(job: Job): JsonObject {
        fun step(title: String, status: String) = obj("title" to title, "status" to status)
        val credentials = when {
            !job.credentialsOk -> "failed"
            job.mfaPending -> "in-progress"
            else -> "success"
        }
        // The provider moves retrieve-accounts and retrieve-transactions through in-progress as it
        // fetches the data. This stub never reports in-progress for them: they stay pending until
        // the job is done, then become success.
        val rest = if (job.done) "success" else "pending"
        // The provider's job also carries its creation time and links, and each step a result.
        // This stub gives only the id, the institution and each step's title and status.
        return obj(
            "id" to job.id,
            "institutionId" to job.institutionId,
            "steps" to listOf(step("verify-credentials", credentials), step("retrieve-accounts", rest), step("retrieve-transactions", rest)),
        )
    }

    private val DONE_JOB_STEPS = listOf("RetrievingAccounts" to "InProgress", "RetrievingTransactions" to "InProgress", "Categorisation" to "InProgress", "Categorisation" to "Success")

    private fun jobStatus(job: Job): JsonObject {
        val failed = !job.credentialsOk
        val (step, status) = when {
            failed -> "VerifyingCredentials" to "Failed"
            job.mfaPending -> "VerifyingCredentials" to "InProgress"
            // a finished job reports the provider's retrieval steps, one a poll, before categorisation is done
            job.done -> DONE_JOB_STEPS[minOf(job.polls++, DONE_JOB_STEPS.size - 1)]
            else -> "RetrievingAccounts" to "Pending"
        }
        return obj(
            "institutionId" to job.institutionId, "step" to step, "stepStatus" to status,
            "error" to if (failed) "InvalidCredentials" else "",
            "errorTitle" to if (failed) "Your bank log-in didn't work" else "",
            "errorDetail" to if (failed) "Check your log-in details and try again." else "",
            "showClose" to false, "showReconnect" to failed, "showChatWithUs" to failed,
            "actionRequiredGuidelines" to null,
        )
    }

    /** The consent as it stands today: one given lasts a year (the longest a CDR consent runs) and nears its end in its last 30 days. */
    private fun consent(u: UserRecord): String {
        val days = u.consentGivenOn?.let { ChronoUnit.DAYS.between(it, s.today()) } ?: 0
        return when {
            u.consentState !in setOf("Active", "NearExpiry") -> u.consentState
            days >= 365 -> "Expired"
            days >= 335 -> "NearExpiry"
            else -> u.consentState
        }
    }

    /** Copies the institution's accounts and transactions into the user's record (dated from today). */
    private fun linkAccounts(u: UserRecord, institutionId: String) {
        val inst = institution(institutionId)
        u.linkedInstitutionId = institutionId
        u.consentState = "Active"
        u.consentGivenOn = s.today()
        u.lastSync = s.clock.instant()
        u.accounts.clear()
        inst.getAsJsonArray("accounts").forEach { u.accounts.add(it.asJsonObject.deepCopy()) }
        u.transactions.clear()
        val today = s.today()
        inst.getAsJsonArray("transactions").map { it.asJsonObject }.forEach {
            u.transactions.add(Transaction(
                it.get("account").asString, today.minusDays(it.get("daysAgo").asLong), it.get("amount").asDouble,
                it.get("merchant").asString, it.get("description").asString, it.get("categoryCode").asString, it.get("categoryTitle").asString,
            ))
        }
        u.transactions.sortByDescending { it.date }
    }

    private fun spending(u: UserRecord) = u.transactions.filter { it.amount < 0 }

    private fun monthSpending(u: UserRecord, month: LocalDate) =
        spending(u).filter { it.date.year == month.year && it.date.month == month.month }

    private fun categoryCodes(u: UserRecord) = spending(u).map { it.categoryCode }.distinct().sorted()

    /** The budget's period that holds [today] (first day, next period's first day): it recurs from [first] by its frequency. */
    private fun budgetPeriod(frequency: String, first: LocalDate, today: LocalDate): Pair<LocalDate, LocalDate> {
        fun nth(k: Long) = when (frequency) { "Weekly" -> first.plusWeeks(k); "Fortnightly" -> first.plusWeeks(2 * k); else -> first.plusMonths(k) }
        var k = 0L
        while (!nth(k + 1).isAfter(today)) k++
        return nth(k) to nth(k + 1)
    }

    private fun categoryTitle(u: UserRecord, code: String) = u.transactions.firstOrNull { it.categoryCode == code }?.categoryTitle ?: code

    private fun categoryStats(u: UserRecord, tx: List<Transaction>): List<JsonObject> {
        val total = -tx.sumOf { it.amount }
        val codes = categoryCodes(u)
        return tx.groupBy { it.categoryCode }.map { (code, list) ->
            obj(
                "totalAmount" to money(total),
                "categoryAmount" to money(-list.sumOf { it.amount }),
                "iconUrl" to "${s.rootUrl}icons/$code.png",
                "categoryTitle" to list.first().categoryTitle,
                "categoryCode" to code,
                "categoryId" to codes.indexOf(code) + 1,
            )
        }.sortedByDescending { it.get("categoryAmount").asDouble }
    }

    /** Spending by calendar month, the last six months, oldest first; the month as the chart shows it under its bar ("Dec"). */
    private fun monthStats(u: UserRecord, filter: (Transaction) -> Boolean): List<JsonObject> {
        val today = s.today()
        return (5 downTo 0).map { back ->
            val m = today.minusMonths(back.toLong())
            obj("amount" to money(-monthSpending(u, m).filter(filter).sumOf { it.amount }), "month" to m.format(DateTimeFormatter.ofPattern("MMM", java.util.Locale.ENGLISH)))
        }
    }

    /** A budget of every category the user spends in, each at its average per period. */
    private fun proposedBudget(u: UserRecord, frequency: String, start: String) = Budget(frequency, start, LinkedHashMap()).also { budget ->
        categoryCodes(u).forEachIndexed { i, code ->
            budget.items[i + 1] = BudgetItem(i + 1, code, categoryTitle(u, code), averagePerPeriod(u, code, frequency), false)
        }
    }

    /** The category's average spending per budget period (a week, a fortnight or a month) since its first spending. */
    private fun averagePerPeriod(u: UserRecord, code: String, frequency: String): Double {
        val tx = spending(u).filter { it.categoryCode == code }
        if (tx.isEmpty()) return 0.0
        val days = when (frequency) { "Weekly" -> 7.0; "Fortnightly" -> 14.0; else -> 30.0 }
        val periods = (ChronoUnit.DAYS.between(tx.minOf { it.date }, s.today()) / days).coerceAtLeast(1.0)
        return floor(-tx.sumOf { it.amount } / periods)
    }

    private fun txJson(u: UserRecord, t: Transaction): JsonObject {
        val account = u.accounts.firstOrNull { it.get("id").asString == t.accountId }
        return obj(
            "date" to t.date.format(ISO), "amount" to t.amount,
            "financialAccountName" to account?.get("name"), "merchant" to t.merchant, "description" to t.description,
            "merchantLogoUrl" to "", "categoryTitle" to t.categoryTitle, "categoryCode" to t.categoryCode,
            "financialInstitutionLogoUrl" to u.linkedInstitutionId?.let { "${s.rootUrl}logos/$it-square.png" }.orEmpty(),
        )
    }

    private fun daily(u: UserRecord, tx: List<Transaction>) =
        tx.sortedByDescending { it.date }.groupBy { it.date }.map { (d, list) ->
            obj("date" to d.format(ISO), "transactions" to list.map { txJson(u, it) })
        }

    private fun overview(u: UserRecord): JsonObject {
        val today = s.today()
        val lastPay = pays(u).maxOfOrNull { it.date }
        val nextPay = nextPayDay(u)
        return obj(
            // a bank whose consent ended or that is down was last read when its accounts were last brought in
            "lastSuccessfulUpdatedAtUtc" to when {
                u.linkedInstitutionId == null -> null
                u.lastSync != null && (consent(u) in setOf("Revoked", "Expired") || institution(u.linkedInstitutionId!!).get("bankStatus").asString == "Unavailable") -> u.lastSync.toString()
                else -> today.atStartOfDay().toString() + "Z"
            },
            "currentDateTimeUtc" to s.clock.instant().toString(),
            "seasonEventName" to null,
            "seasonEventEndDate" to null,
            "overviewCard" to obj(
                "numberOfDaysTillPayday" to ChronoUnit.DAYS.between(today, nextPay).toInt(),
                "briviZoEndDate" to nextPay.format(ISO),
                "allAccountCashBalance" to money(u.accounts.sumOf { it.get("balance").asDouble }),
                "briviZoStartDate" to (lastPay ?: today).format(ISO),
            ),
            "recentTransactions" to u.transactions.take(5).map { txJson(u, it) },
            "upcomingBills" to upcomingBills(u),
            "topCategoriesAmount" to categoryStats(u, monthSpending(u, today)).take(3),
            // the promotion added and waiting for a cash-out, as the lending overview's (the card's tap opens the cash-out)
            "promotion" to u.appliedPromotion?.let { promotionJson(it) },
        )
    }

    /** Bills: those paid a month apart are expected again a month after the last one. */
    private fun upcomingBills(u: UserRecord): List<JsonObject> =
        spending(u).filter { it.categoryCode == "Bills" }.groupBy { it.merchant }.mapNotNull { (merchant, list) ->
            if (list.size < 2) return@mapNotNull null
            val last = list.maxByOrNull { it.date }!!
            // the next due date from today: a month after the last one, and a month on while that has passed
            var due = last.date.plusMonths(1)
            while (due.isBefore(s.today())) due = due.plusMonths(1)
            obj(
                "amount" to -last.amount, "dueDate" to due.format(ISO), "description" to last.description, "merchant" to merchant,
                "daysToDueDate" to ChronoUnit.DAYS.between(s.today(), due).toInt(), "merchantLogoUrl" to "",
                "recurringFrequency" to "Monthly", "categoryTitle" to last.categoryTitle, "categoryCode" to last.categoryCode,
            )
        }

    // ---- lending ----------------------------------------------------------------------------

    /** Pay: the credits over $100 in an income category (a code ending in `Income`), and those of the stated pay (its account and amount). */
    private fun pays(u: UserRecord): List<Transaction> {
        val stated = statedPay(u)
        return u.transactions.filter { it.amount > 100 && it.categoryCode.endsWith("Income", true) ||
            stated != null && it.accountId == stated.get("bankAccountId").asString && money(it.amount) == money(stated.get("lastPaidAmount").asDouble) }
    }

    /** The salary details the user gave (POST manual-income) once found in the account: they set the pay and its cycle. */
    private fun statedPay(u: UserRecord): JsonObject? = u.manualIncome?.takeIf { it.get("status")?.asString == "Successful" }

    /** The pay day after [d]: by the stated frequency (a month for a monthly pay), else [payInterval] days on. */
    private fun payDayAfter(u: UserRecord, d: LocalDate): LocalDate = when (statedPay(u)?.get("recurringFrequency")?.asString?.uppercase()) {
        "WEEKLY" -> d.plusWeeks(1)
        "FORTNIGHTLY" -> d.plusWeeks(2)
        "MONTHLY" -> d.plusMonths(1)
        else -> d.plusDays(payInterval(u))
    }

    /** The next pay day: by the stated pay's cycle from its last pay day, else pay seen every 14 days from the last salary credit, else next Thursday. */
    private fun nextPayDay(u: UserRecord): LocalDate {
        val today = s.today()
        statedPay(u)?.let {
            var d = LocalDate.parse(it.get("lastPayDay").asString.take(10))
            while (!d.isAfter(today)) d = payDayAfter(u, d)
            return d
        }
        val pays = pays(u).map { it.date }.sorted()
        if (pays.size >= 2) {
            val step = ChronoUnit.DAYS.between(pays[pays.size - 2], pays.last()).coerceAtLeast(7)
            var d = pays.last()
            while (!d.isAfter(today)) d = d.plusDays(step)
            return d
        }
        var d = today.plusDays(1)
        while (d.dayOfWeek != DayOfWeek.THURSDAY) d = d.plusDays(1)
        return d
    }

    private fun payInterval(u: UserRecord): Long {
        val pays = pays(u).map { it.date }.sorted()
        return if (pays.size >= 2) ChronoUnit.DAYS.between(pays[pays.size - 2], pays.last()).coerceAtLeast(7) else 14
    }

    /** An Australian address as the KYC address form sends it: street, suburb, state and a 4-digit postcode. */
    private fun kycAddress(c: Call): JsonObject {
        for (part in listOf("streetNumber", "streetName", "suburb", "state", "postCode")) {
            if (c.str(part).isNullOrBlank()) fail(400, "ADDRESS_INCOMPLETE", "The address has no $part")
        }
        val state = c.str("state")!!.trim()
        // a state's code or its name, spaced or not (NSW, New South Wales, NewSouthWales)
        val letters = state.filter { it.isLetter() }
        if (STATES.none { (code, name) -> letters.equals(code, true) || letters.equals(name.replace(" ", ""), true) }) fail(400, "STATE_INVALID", "$state is not an Australian state")
        if (!c.str("postCode")!!.trim().matches(Regex("\\d{4}"))) fail(400, "POSTCODE_INVALID", "A postcode has 4 digits")
        return obj(
            "unitNumber" to c.str("unitNumber")?.takeIf { it.isNotBlank() }, "streetNumber" to c.str("streetNumber"),
            "streetName" to c.str("streetName"), "streetType" to c.str("streetType"), "suburb" to c.str("suburb"),
            "state" to state, "postCode" to c.str("postCode")!!.trim(), "isRedoKyc" to false,
        )
    }

    /** The next 15 August from today (the refund date the tax refund advance is repaid on). */
    private fun taxRefundDate(): LocalDate = LocalDate.of(s.today().year, 8, 15).let { if (it.isBefore(s.today())) it.plusYears(1) else it }

    /** The limit: a quarter of the last pay, in steps of $50, at most $500; nothing while unverified. */
    private fun limit(u: UserRecord): Int {
        if (u.kycStatus != "Verified" || u.lendingBankAccount == null || u.employer == null) return 0
        val pay = pays(u).maxByOrNull { it.date }?.amount ?: 0.0
        return (floor(pay / 4 / 50) * 50).toInt().coerceAtMost(500)
    }

    private fun pending(u: UserRecord) = u.loans.flatMap { it.installments }.filter { !it.paid }.sortedBy { it.date }

    /** What can be cashed out now: the limit less what is owed, in the steps of $50 the amount is chosen in. */
    private fun available(u: UserRecord) = (floor((limit(u) - pending(u).sumOf { it.amount }) / 50) * 50).toInt().coerceAtLeast(0)

    private fun checkCashOut(u: UserRecord, amount: Int) {
        if (amount < 50) fail(400, "AMOUNT_TOO_LOW", "The least you can cash out is $50")
        if (amount > available(u)) fail(400, "AMOUNT_TOO_HIGH", "You can cash out up to $${available(u)}")
    }

    /** Equal installments on the next [count] pay days (by the pay cycle); the fee is 5% of the amount, less any promotion. */
    private fun plan(u: UserRecord, amount: Int, count: Int): List<Installment> {
        val discount = u.appliedPromotion?.get("feeDiscountPercent")?.asDouble ?: 0.0
        val fee = money(amount * 0.05 * (1 - discount / 100))
        val first = nextPayDay(u)
        return (0 until count).map { i ->
            val part = if (i == count - 1) amount - money(amount.toDouble() / count) * (count - 1) else money(amount.toDouble() / count)
            val partFee = if (i == count - 1) fee - money(fee / count) * (count - 1) else money(fee / count)
            Installment(generateSequence(first) { payDayAfter(u, it) }.elementAt(i), money(part), money(partFee))
        }
    }

    /** A cash-out of [amount] repaid on the next [count] pay days; it uses up any applied promotion. */
    private fun newLoan(u: UserRecord, amount: Int, count: Int, reason: String?, partnerCode: String = PAY_ADVANCE_CODE): Loan {
        val installments = plan(u, amount, count)
        val loan = Loan(s.nextLoanId(), s.today(), amount, installments.sumOf { it.fee }, installments, reason, partnerCode)
        u.loans.add(loan)
        u.appliedPromotion?.let { u.confirmedPromotions.add(it.get("code").asString); u.appliedPromotion = null }
        return loan
    }

    /** A loan agreement's text: the app shows it as the agreement sheet's HTML (not an address to load). */
    private fun agreement(amount: Int, count: Int, fee: Double) = "Loan agreement: $$amount repaid in $count installment(s), total fee ${dollars(fee)}."

    private fun installmentJson(i: Installment) = obj(
        "repaymentAmount" to money(i.amount), "fee" to money(i.fee), "repaymentDate" to i.date.format(ISO) + "T00:00:00",
        "hasRepaymentDatePostponed" to i.postponed,
    )

    private fun lendingOverview(u: UserRecord): JsonObject {
        val today = s.today()
        val limit = limit(u)
        val salaryAccount = u.accounts.firstOrNull { it.get("isSalaryAccount").asBoolean }
        // A linked bank's salary account with no pay credited in the last five weeks, and no salary details given.
        val payCycleUnknown = u.linkedInstitutionId != null && salaryAccount != null && u.manualIncome == null &&
            u.transactions.none { it.accountId == salaryAccount.get("id")?.asString && it.amount > 0 && it.categoryCode.endsWith("Income", true) && !it.date.isBefore(today.minusDays(35)) }
        val kyc = when (u.kycStatus) {
            "Verified" -> "Success"
            "Failed" -> "Failed"
            "InProgress" -> "InProcessing"
            else -> "NotStarted"
        }
        val activities = u.loans.flatMap { loan ->
            listOf(obj(
                "loanId" to loan.id, "date" to loan.date.format(ISO), "repaymentDate" to null, "amount" to loan.amount.toDouble(),
                "status" to "Credited", "type" to "Cashout", "loanAgreement" to agreement(loan.amount, loan.installments.size, loan.fee),
                "exactFee" to loan.fee, "cheqPayReference" to "VB${loan.id}", "settlementTimingInfo" to null, "hasMissedRepayment" to false,
                "isOverdue" to false, "hasDeferred" to false, "productPartnerCode" to loan.partnerCode,
            )) + loan.installments.map { i ->
                obj(
                    "loanId" to loan.id, "date" to i.date.format(ISO), "repaymentDate" to i.date.format(ISO), "amount" to i.amount + i.fee,
                    "status" to if (i.paid) "Debited" else "Unprocessed", "type" to "Repayment", "loanAgreement" to null,
                    "exactFee" to i.fee, "cheqPayReference" to "VB${loan.id}-${i.date.format(ISO)}", "settlementTimingInfo" to null,
                    "hasMissedRepayment" to (!i.paid && i.date.isBefore(today)), "isOverdue" to (!i.paid && i.date.isBefore(today) && u.overdueStatus != null),
                    "hasDeferred" to i.postponed, "productPartnerCode" to loan.partnerCode,
                )
            }
        }
        val owed = pending(u)
        val traOwed = u.loans.any { l -> l.partnerCode == "TraHrb" && l.installments.any { !it.paid } }
        return obj(
            "bankAccount" to (u.lendingBankAccount ?: obj(
                "maskedNumber" to null, "fullyMaskedNumber" to null, "bsb" to null, "institutionId" to null, "productType" to null,
                "validBankAccount" to false,
            )),
            "loanSetting" to obj(
                // the most the stepper offers is what can be cashed out now
                "maximumAmount" to available(u), "minimalAmount" to 50, "incrementalAmount" to 50, "isFirstTime" to u.loans.isEmpty(),
                "nextPayDate" to nextPayDay(u).format(ISO), "briviZoStartDate" to today.format(ISO), "repaymentSettleHours" to 48,
                "cashoutLimitInformation" to "Your limit is based on your pay.", "cashoutLimitLearnMoreLink" to "${s.rootUrl}help/limit",
                "isEnabled" to (limit > 0),
            ),
            "decline" to obj(
                // a reason the app holds no texts for (KycFailed) is shown with these
                "declineTitle" to (if (u.kycStatus == "Failed") "We couldn't verify your identity" else if (u.nameConflict) "Check your name" else ""),
                "declineDescription" to (if (u.kycStatus == "Failed") "Your details didn't match your ID document." else if (u.nameConflict) "The bank account's name does not match ${u.firstName} ${u.lastName}." else ""),
                "declineReason" to if (u.kycStatus == "Failed") "KycFailed" else if (u.nameConflict) "NameConflict" else if (payCycleUnknown) "SelectPayCycle" else "None", "learnMoreLink" to "",
            ),
            "recentBorrowings" to obj("borrowings" to u.loans.takeLast(3).map { obj("amount" to it.amount, "date" to it.date.format(ISO)) }),
            "eligibleRequirement" to obj(
                "kycStatus" to kyc, "hasEmploymentDetail" to (u.employer != null), "hasBriviZo" to (u.linkedInstitutionId != null),
                "isReviewingBriviZo" to (u.manualIncome?.get("status")?.asString == "Pending"),
                "hasBankAccountDetail" to (u.lendingBankAccount != null), "useFrankieKyc" to true,
                "salaryBankAccount" to salaryAccount?.let {
                    obj(
                        "maskedNumber" to "xxxx" + it.get("number").asString.takeLast(4),
                        "fullyMaskedNumber" to "xxx-xxx xxxx" + it.get("number").asString.takeLast(4),
                        "bsb" to it.get("bsb"), "institutionId" to u.linkedInstitutionId, "productType" to it.get("productType"),
                        "validBankAccount" to true,
                    )
                },
                "isKycExpired" to u.kycExpired,
                // a tax refund advance still to repay: the product pager offers it no more (ProductOverviewResponse.getActiveProducts)
                "hasTraLoan" to traOwed,
            ),
            "borrowOverview" to obj(
                "nextPayDay" to nextPayDay(u).format(ISO), "availableCashoutAmount" to available(u),
                "eligibility" to obj("isEligible" to (available(u) > 0)),
                "allActivities" to activities,
                "repaymentAction" to obj(
                    "isDisabled" to (owed.isEmpty() || !u.repayEarlyByDebit),
                    "status" to if (owed.isEmpty()) "_unknown" else "Ok",
                    "deferStatus" to if (owed.firstOrNull()?.postponed == false) "Ok" else "_unknown",
                    "repayEarlyStatus" to if (traOwed) "PendingCashout" else null,
                    "deferMessage" to when { owed.isEmpty() -> "No repayment is due"; owed.first().postponed -> "This repayment was moved once already"; else -> null },
                    "title" to if (owed.isEmpty()) "Nothing to repay" else "Repay early",
                    "message" to if (owed.isEmpty()) "You have no repayments left" else "${dollars(owed.sumOf { it.amount + it.fee })} is owed",
                ),
                "approximateTaxRefundDate" to taxRefundDate().format(ISO),
                "loanApplicationId" to u.loans.lastOrNull()?.id?.toString(), "productId" to "pay-advance", "productName" to "PayAdvance",
            ),
            "promotion" to u.appliedPromotion?.let { promotionJson(it) },
        )
    }

    private fun payToJson(u: UserRecord, status: String, id: String?) = obj(
        "agreementId" to id,
        "createdAtUtc" to if (id == null) null else s.clock.instant().toString(),
        "purpose" to "Repayments",
        "debtorName" to "${u.firstName} ${u.lastName}".trim(),
        "debtorAccountIdentifierType" to "BBAN",
        "debtorBsb" to (u.lendingBankAccount?.get("bsb")?.asString ?: ""),
        "debtorAccountNumber" to (u.lendingBankAccount?.get("maskedNumber")?.asString ?: ""),
        "description" to "Repayments of your cash-outs",
        "validityEndDate" to s.today().plusYears(2).format(ISO),
        "paymentType" to "Variable",
        "paymentFrequencyInfo" to obj("frequency" to "Adhoc", "displayText" to "As repayments fall due", "shortDesc" to "As due"),
        "amountInfo" to obj("maxAmount" to 1000.0, "amountDesc" to "up to $1,000"),
        "status" to status,
        "resolutionRequestedBefore" to if (id == null) null else s.clock.instant().plusSeconds(15 * 60).toString(),
        "payee" to "Cash-out repayments",
    )

    // ---- workflows --------------------------------------------------------------------------

    private fun workflow(c: Call): Workflow =
        c.user().workflows[c.params[0]] ?: fail(404, "WORKFLOW_NOT_FOUND", "Unknown workflow")

    /**
     * The model the workflow asks for next: the partner e-mail's code (sent, then verified), then
     * the amount, its installments, and the loan agreement; none once the cash-out is made.
     */
    private fun nextModel(wf: Workflow): String = when {
        wf.status == "Completed" -> ""
        wf.status != "EmailVerified" -> if (wf.emailCode == null) "VerificationCodeRequestModel" else "VerificationCodeVerifyRequestModel"
        wf.previewedAmount != null -> "LoanAgreementRequestModel"
        else -> "AmountRequestModel"
    }

    /** A component answer with the step fields every workflow answer carries (LendingResponseBase). */
    private fun step(wf: Workflow, answer: JsonObject): JsonObject = answer.apply {
        addProperty("status", wf.status)
        if (!has("responseCode")) addProperty("responseCode", "Success")
        addProperty("nextRequestModelType", nextModel(wf))
    }

    private fun requireVerified(wf: Workflow) {
        if (wf.status != "EmailVerified") fail(400, "EMAIL_NOT_VERIFIED", "Verify the partner e-mail first")
    }

    /** The component calls are told apart by what was sent, as the app sends them. */
    private fun component(c: Call, wf: Workflow): JsonObject {
        val u = c.user()
        val body = c.json
        val type = c.str("requestModelType").orEmpty()
        wf.component = c.params[1]
        return when {
            type.startsWith("VerificationCodeRequest") -> {
                wf.emailCode = s.sendCode(wf.partnerEmail ?: u.email, "partner-email")
                obj("partnerEmail" to (wf.partnerEmail ?: u.email), "metaData" to obj("productPartnerUserEmail" to (wf.partnerEmail ?: u.email)))
            }
            type.startsWith("VerificationCodeVerify") || body.has("code") -> {
                // a wrong code is answered, as the workflow answers its steps, with its response code
                if (c.str("code") == null || c.str("code") != wf.emailCode) return obj("responseCode" to "InvalidCode")
                wf.status = "EmailVerified"
                obj("metaData" to obj("productPartnerUserEmail" to (wf.partnerEmail ?: u.email)))
            }
            body.has("installments") && body.has("agreeLoanAgreement") -> {
                requireVerified(wf)
                val amount = body.get("amount").asInt
                if (body.get("agreeLoanAgreement")?.takeUnless { it.isJsonNull }?.asBoolean != true) fail(400, "AGREEMENT_REQUIRED", "The loan agreement was not accepted")
                if (amount != wf.previewedAmount) fail(400, "AMOUNT_NOT_PREVIEWED", "Ask for the summary of this amount first")
                checkCashOut(u, amount)
                val count = body.getAsJsonArray("installments").size().coerceAtLeast(1)
                val loan = newLoan(u, amount, count, body.get("cashOutReason")?.asString, "TraHrb")
                wf.status = "Completed"
                wf.previewedAmount = null
                obj("financialLoanId" to loan.id)
            }
            body.has("installments") -> {
                requireVerified(wf)
                val amount = body.get("amount").asInt
                checkCashOut(u, amount)
                val count = body.getAsJsonArray("installments").size().coerceAtLeast(1)
                val installments = plan(u, amount, count)
                wf.previewedAmount = amount
                obj(
                    "request" to obj(
                        "amount" to amount, "cashoutDate" to s.today().format(ISO), "installments" to installments.map { installmentJson(it) },
                        "promotionMessage" to u.appliedPromotion?.get("message"), "promotion" to u.appliedPromotion?.let { promotionJson(it) },
                        // the tax refund advance is repaid from the refund: its date, as the overview gives it
                        "approximateTaxRefundDate" to taxRefundDate().format(ISO),
                        "bankAccount" to u.lendingBankAccount?.let { obj("maskedNumber" to it.get("maskedNumber"), "bsb" to it.get("bsb")) },
                    ),
                    "previewInformation" to obj("abstractLoanAgreement" to "Repay $$amount in $count installment(s).", "loanAgreement" to agreement(amount, count, installments.sumOf { it.fee })),
                    "others" to obj("requestCashoutFeedback" to u.loans.isEmpty()),
                )
            }
            body.has("amount") -> {
                requireVerified(wf)
                val amount = body.get("amount").asInt
                checkCashOut(u, amount)
                // The dates of a plan of as many paydays as the amount needs ($100 a payday, up to 4).
                val count = ((amount + 99) / 100).coerceIn(1, 4)
                obj("repaymentType" to "AmountInstallmentRequestModel", "repaymentDates" to plan(u, amount, count).map { it.date.format(ISO) })
            }
            else -> {
                wf.partnerEmail = c.str("email") ?: u.email
                obj("partnerEmail" to wf.partnerEmail, "metaData" to obj("productPartnerUserEmail" to wf.partnerEmail))
            }
        }
    }

    // ---- campaigns and events ---------------------------------------------------------------

    private fun promotionJson(c: JsonObject) = obj(
        "code" to c.get("code"), "title" to c.get("title"), "message" to c.get("message"), "condition" to c.get("condition"),
    )

    private fun xmasEvent(u: UserRecord) = obj(
        "reindeer" to REINDEER.mapIndexed { i, name ->
            val winner = s.users.values.firstOrNull { it.reindeerWon == name }
            obj(
                // ids from 0, each the app's artwork of that index (ReindeerType); the winner's state from the address of their ID check
                "id" to i, "name" to if (winner != null) name else null, "available" to (winner == null),
                "guessedByName" to winner?.firstName, "guessedByState" to winner?.kycAddress?.get("state")?.asString,
            )
        },
        "canRetry" to (u.reindeerWon == null && u.reindeerGuesses < 3),
        "remainingGuessCount" to (3 - u.reindeerGuesses).coerceAtLeast(0),
        "nextGuessInMinutes" to 0,
        "winningGuess" to u.reindeerWon,
    )

    companion object {
        val TERMS = listOf("TermsAndConditions", "PrivacyPolicy")
        const val NIL_ID = "00000000-0000-0000-0000-000000000000"
        /** The address of the app's e-mail links on the debug builds a run points at the stand-in (EmailLinkHandler's hosts). */
        const val APP_LINK = "https://dev-verify.sandbox.moneyapp.example/auth"
        val STATES = listOf(
            "NSW" to "New South Wales", "VIC" to "Victoria", "QLD" to "Queensland", "WA" to "Western Australia",
            "SA" to "South Australia", "TAS" to "Tasmania", "ACT" to "Australian Capital Territory", "NT" to "Northern Territory",
        )
        /** The game's twelve reindeer (the app has artwork for ids 0 to 11), by the name to guess. */
        val REINDEER = listOf("Dasher", "Dancer", "Prancer", "Vixen", "Comet", "Cupid", "Donner", "Blitzen", "Olive", "Clarice", "Twinkle", "Sparkle")
    }
}
