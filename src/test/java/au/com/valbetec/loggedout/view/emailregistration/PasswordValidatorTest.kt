/*
 * Checks PasswordValidator's result for each rule: a strong password fails none, each broken rule
 * is reported by itself, and a failure reads Default until showErrors is set and Error after.
 */
package au.com.valbetec.loggedout.view.emailregistration

import au.com.valbetec.loggedout.view.PasswordRequirement.Rule
import au.com.valbetec.loggedout.view.PasswordRequirement.Validation
import org.junit.Assert.assertEquals
import org.junit.Test

class PasswordValidatorTest {

    /**
     * Keeps only the rules whose result is not a success, in the order validate returns them, so
     * each assertion compares an ordered list of rules.
     */
    private fun failedRules(validator: PasswordValidator, password: String) =
        validator.validate(password).filter { !it.isSuccess() }.map { it.rule }

    @Test
    fun strongPasswordMeetsAllFiveRules() {
        assertEquals(emptyList<Rule>(), failedRules(PasswordValidator(), "Abcdefghij1!"))
    }

    @Test
    fun eachBrokenRuleIsReported() {
        val validator = PasswordValidator()
        // Ten characters fail only MinimumLength, while the twelve-character strong password
        // passes, so the minimum is eleven or twelve.
        assertEquals(listOf(Rule.MinimumLength), failedRules(validator, "Abcdefgh1!"))
        // '+' is a special character the rule does not accept, even beside an accepted one
        assertEquals(listOf(Rule.SpecialCharacter), failedRules(validator, "Abcdefghij1!+"))
        // All lower case with no digit breaks two rules at once, and both are reported, case rule
        // first.
        assertEquals(listOf(Rule.UpperAndLowerCharacter, Rule.Number),
            failedRules(validator, "abcdefghijk!"))
        // Three d's in a row break only the repeat rule; length, cases, digit and special
        // character still pass.
        assertEquals(listOf(Rule.RepeatedCharacters), failedRules(validator, "Abcdddefghij1!"))
    }

    @Test
    fun failuresShowAsErrorsOnlyOnceAsked() {
        val validator = PasswordValidator()
        // Before showErrors is set, a failing rule carries Default, not Error.
        assertEquals(Validation.Default, validator.validate("short").first { it.rule == Rule.MinimumLength }.validation)
        validator.showErrors = true
        assertEquals(Validation.Error, validator.validate("short").first { it.rule == Rule.MinimumLength }.validation)
    }
}
