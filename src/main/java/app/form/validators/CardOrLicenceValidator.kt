/*
 * Checks a card number or a driver licence number by its length, against limits picked by
 * Australian state. The state name and the type are fixed at construction: type 0 selects the card
 * limits and any other value selects the licence limits. dispatch goes through checkValue, which
 * throws InvalidCardNumber or InvalidLicenceNumber when isValidState reports a length outside the
 * state's allowed range. A null or unrecognised state always fails.
 */
package app.form.validators

import app.state.UpdateDispatcher
import au.com.valbetec.arch.form.validators.AustraliaStateCode
import au.com.valbetec.arch.form.validators.InvalidCardNumber
import au.com.valbetec.arch.form.validators.InvalidLicenceNumber

/**
 * state and type are vals read on every call, so checking against a different state needs a new
 * instance.
 */
class CardOrLicenceValidator(
    val state: String?,
    val type: Int
) : UpdateDispatcher<String>() {

    override fun dispatch(t: String) {
        when (type) {
            ACCOUNT_NUMBER -> checkValue(t)
            else -> checkValue(t)
        }
    }

    fun checkValue(value: String) {
        when (type) {
            ACCOUNT_NUMBER -> {
                // Card numbers need no separate empty check, because no state allows a length of
                // zero.
                if (!isValidState(value = value, state = state)) {
                    throw InvalidCardNumber
                }
            }
            else -> {
                if (value.isEmpty() || !isValidState(value = value, state = state)) {
                    throw InvalidLicenceNumber
                }
            }
        }
    }

    fun isValidState(value: String, state: String?): Boolean {
        // valueOf needs the exact constant name, such as "NSW"; a lowercase or unknown name throws
        // IllegalArgumentException and becomes null, as a null state does, so the else branches
        // below return false.
        val stateCodeEnum = try {
            state?.let { AustraliaStateCode.valueOf(it) }
        } catch (ex: IllegalArgumentException) {
            null
        }

        val length = value.length
        return when (type) {
            ACCOUNT_NUMBER -> {
                when (stateCodeEnum) {
                    AustraliaStateCode.NSW -> length == NSW_CARD_LENGTH
                    AustraliaStateCode.VIC -> length == VIC_CARD_LENGTH
                    AustraliaStateCode.QLD -> length == QLD_CARD_LENGTH
                    AustraliaStateCode.TAS -> length == TAS_CARD_LENGTH
                    AustraliaStateCode.SA -> length == SA_CARD_LENGTH
                    // until excludes its upper bound, so WA cards accept 8 to 10 characters and NT
                    // cards accept 6 to 8.
                    AustraliaStateCode.WA -> length in WA_MIN_CARD_LENGTH until
                            WA_MAX_CARD_LENGTH
                    AustraliaStateCode.NT -> length in NT_MIN_CARD_LENGTH until
                            NT_MAX_CARD_LENGTH
                    AustraliaStateCode.ACT -> length == ACT_CARD_LENGTH
                    else -> false
                }
            }
            else -> {
                when (stateCodeEnum) {
                    // These ranges also exclude the upper constant: NSW and TAS take 6 to 8
                    // characters, VIC and ACT take 2 to 10, and NT takes 1 to 10. For example, an
                    // 11-character VIC licence is rejected.
                    AustraliaStateCode.NSW -> length in NSW_MIN_LICENCE_LENGTH until
                            NSW_MAX_LICENCE_LENGTH
                    AustraliaStateCode.VIC -> length in VIC_MIN_LICENCE_LENGTH until
                            VIC_MAX_LICENCE_LENGTH
                    AustraliaStateCode.QLD -> length == QLD_LICENCE_LENGTH
                    AustraliaStateCode.TAS -> length in TAS_MIN_LICENCE_LENGTH until
                            TAS_MAX_LICENCE_LENGTH
                    AustraliaStateCode.SA -> length == SA_LICENCE_LENGTH
                    AustraliaStateCode.WA -> length == WA_LICENCE_LENGTH
                    AustraliaStateCode.NT -> length in NT_MIN_LICENCE_LENGTH until
                            NT_MAX_LICENCE_LENGTH
                    AustraliaStateCode.ACT -> length in ACT_MIN_LICENCE_LENGTH until
                            ACT_MAX_LICENCE_LENGTH
                    else -> false
                }
            }
        }
    }

    private companion object {
        private const val ACCOUNT_NUMBER =
            0
        /**
         * A single length must match exactly; each MIN/MAX pair forms a half-open range in which
         * MAX itself is not allowed.
         */
        private const val NSW_CARD_LENGTH = 10
        private const val VIC_CARD_LENGTH = 8
        private const val QLD_CARD_LENGTH = 10
        private const val TAS_CARD_LENGTH = 9
        private const val SA_CARD_LENGTH = 9
        private const val WA_MIN_CARD_LENGTH = 8
        private const val WA_MAX_CARD_LENGTH = 11
        private const val NT_MIN_CARD_LENGTH = 6
        private const val NT_MAX_CARD_LENGTH = 9
        private const val ACT_CARD_LENGTH = 10

        private const val NSW_MIN_LICENCE_LENGTH = 6
        private const val NSW_MAX_LICENCE_LENGTH = 9
        private const val VIC_MIN_LICENCE_LENGTH = 2
        private const val VIC_MAX_LICENCE_LENGTH = 11
        private const val QLD_LICENCE_LENGTH = 9
        private const val TAS_MIN_LICENCE_LENGTH = 6
        private const val TAS_MAX_LICENCE_LENGTH = 9
        private const val SA_LICENCE_LENGTH = 6
        private const val WA_LICENCE_LENGTH = 7
        private const val NT_MIN_LICENCE_LENGTH = 1
        private const val NT_MAX_LICENCE_LENGTH = 11
        private const val ACT_MIN_LICENCE_LENGTH = 2
        private const val ACT_MAX_LICENCE_LENGTH = 11
    }

}
