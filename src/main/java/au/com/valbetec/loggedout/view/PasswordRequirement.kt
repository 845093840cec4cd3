/*
 * Pairs one password rule with its check result; isSuccess is true only for the Success result.
 */
package au.com.valbetec.loggedout.view

data class PasswordRequirement(val rule: Rule, val validation: Validation) {
    enum class Validation {
        Error, Success, Default
    }

    enum class Rule {
        MinimumLength, UpperAndLowerCharacter, Number, SpecialCharacter, RepeatedCharacters
    }

    fun isSuccess() = this.validation == PasswordRequirement.Validation.Success
}
