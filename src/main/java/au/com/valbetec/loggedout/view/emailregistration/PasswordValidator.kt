/*
 * Checks a password against every PasswordRequirement rule and reports, per rule, Success if met,
 * otherwise Error once showErrors is set, or Default before that. Each rule is one boolean test,
 * mostly a regex search on the text.
 */
package au.com.valbetec.loggedout.view.emailregistration

import au.com.valbetec.loggedout.view.PasswordRequirement
import au.com.valbetec.loggedout.view.PasswordRequirement.Rule
import au.com.valbetec.loggedout.view.PasswordRequirement.Validation.Default
import au.com.valbetec.loggedout.view.PasswordRequirement.Validation.Error
import au.com.valbetec.loggedout.view.PasswordRequirement.Validation.Success

class PasswordValidator {
    val specialCharacterRegex = Regex(pattern = "[^A-Za-z0-9]")
    /**
     * A plus, equals or hyphen fails the special-character rule even when another symbol is
     * present, so "ab#-" fails.
     */
    val disallowedCharRegex = Regex(pattern = "[+=-]")
    val upperAndLowerRegex = Regex(pattern = "^(?=.*[a-z])(?=.*[A-Z]).*$")
    val numberRegex = Regex(pattern = "(.*\\d.*)")
    /**
     * Matches only when no character appears three times in a row: "aab" passes, "aaab" fails.
     */
    val repeatedCharRegex = Regex(pattern = "^(?!.*(.)\\1{2}).*$")
    var showErrors = false

    fun validate(text: CharSequence): List<PasswordRequirement> {
        return Rule.entries.map {
            PasswordRequirement(rule = it, validation = when (it) {
                Rule.MinimumLength -> text.length >= 12
                Rule.SpecialCharacter -> specialCharacterRegex.containsMatchIn(input = text) &&
                        !disallowedCharRegex.containsMatchIn(text)
                Rule.Number -> numberRegex.containsMatchIn(input = text)
                Rule.UpperAndLowerCharacter -> upperAndLowerRegex.containsMatchIn(input = text)
                // Empty text passes this rule, while every other rule fails on it.
                Rule.RepeatedCharacters -> text.isEmpty() || repeatedCharRegex.containsMatchIn(text)
            }.let { isValid ->
                when {
                    isValid -> Success
                    showErrors -> Error
                    else -> Default
                }
            })
        }
    }
}
