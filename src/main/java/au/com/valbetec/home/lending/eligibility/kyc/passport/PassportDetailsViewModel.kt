/*
 * Holds the passport form's state and sends the passport details to EligibilityService. State
 * keeps the fields, the error and the loading session. submit copies the typed passport number
 * into UserPreferences and sends it together with the country code the fragment stored there, so
 * that code must be set before submit runs. Country names are looked up in the same countries JSON
 * the picker uses.
 */
package au.com.valbetec.home.lending.eligibility.kyc.passport

import au.com.valbetec.R
import au.com.valbetec.arch.state.ErrorInstruction
import au.com.valbetec.data.frankie.CountryData
import au.com.valbetec.data.frankie.KYCIdDocument
import au.com.valbetec.data.frankie.Passport
import au.com.valbetec.network.contracts.EligibilityService

import com.google.gson.Gson

import errors.catching

import app.flow.input.FormField
import app.flow.input.FormNumberField

import network.responses.throwIfError

import org.koin.core.component.get

import app.auth.session.UserPreferences

import queue.ActionQueue

import strings.resolveString

import app.settings.LoanConstants

import app.state2.BaseViewModel

import app.state.ActiveState
import app.state.BaseState
import app.state.ErrorState
import app.state.Indeterminate
import app.state.Session

class PassportDetailsViewModel(initialState: PassportDetailsViewModel.State = PassportDetailsViewModel.State()) : BaseViewModel<PassportDetailsViewModel.State>(initialState) {

    private val profile by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<UserPreferences>() }
    private val eligibilityService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { get<EligibilityService>() }

    /** The submission's loading goes into the form's state (PassportDetailsLambda, as the other view models hand theirs on). */
    @Suppress("UNCHECKED_CAST")
    val submitQueue = ActionQueue(PassportDetailsLambda(this, null) as suspend (app.state.Session) -> Unit)

    init {
        register { }
    }

    /**
     * Runs the request through submitQueue and suspends on await until the queued work finishes,
     * then hands the caller its Boolean result.
     */
    suspend fun submit(isResubmission: Boolean): Boolean = launchInContext(submitQueue) {
        catching {
            // The passport number goes into the profile first because the Passport built below
            // reads it back from there.
            profile.passportNumber = state.passportNumber.value

            eligibilityService.idDocument(KYCIdDocument(
                    null,
                    Passport(
                            profile.passportNumber,
                            profile.countryCode
                    ),
                    null,
                    isResubmission
            )).throwIfError()
        }
    }.await()

    // Looks up the display name for a country code, or "" when it is unknown
    fun countryName(countryCode: String?): String {
        if (countryCode.isNullOrEmpty()) return ""
        // Parses the whole JSON on every call, and the !! throws if Gson returns null instead of
        // an array.
        val countries = Gson().fromJson(LoanConstants.countriesJson, Array<CountryData>::class.java)!!
        return countries.firstOrNull { it.countryCode == countryCode }?.name ?: ""
    }


    /**
     * Both fields start empty, with labels from string resources, along with an empty
     * ErrorInstruction and an Indeterminate(false) session.
     */
    data class State(
            val country: FormField = FormField(
                    "", resolveString(R.string.label_country)),
            val passportNumber: FormNumberField = FormNumberField(
                    "", resolveString(R.string.hint_document_number)
            ),
            val errorInstruction: ErrorInstruction = ErrorInstruction(null),
            val loading: Session = Indeterminate(false)
    ) : BaseState, ActiveState, ErrorState {
        // The state interfaces read the loading state and the error under these names.
        override fun getError(): ErrorInstruction = errorInstruction

        override fun getSession(): Session = loading
    }

}
