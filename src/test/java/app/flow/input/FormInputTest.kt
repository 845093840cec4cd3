/*
 * Checks how TextState and IndexedTextState report errors. require on an empty field throws and
 * stores RequiredFieldException as the field's error, and a field that has a value has no error. A
 * new value clears the error, after which require returns the text and allValid passes.
 */
package app.flow.input

import au.com.valbetec.arch.form.validators.RequiredFieldException
import au.com.valbetec.arch.state.InputUpdate
import au.com.valbetec.arch.state.InputUpdateSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class FormInputTest {

    @Test
    fun aFailedCheckIsTheFieldsErrorUntilTheValueChanges() {
        val name = TextState("Login")
        val password = IndexedTextState(2, "Password")
        // This value comes from the user, so the field has content before the checks.
        password.updateValue(InputUpdate("secret", source = InputUpdateSource.USER))

        assertFalse(listOf(name, password).allValid())
        assertTrue(runCatching { name.require() }.isFailure)
        // The failed require also leaves its exception in error, besides throwing it.
        assertSame(RequiredFieldException, name.error.value)
        assertNull(password.error.value)

        name.updateValue(InputUpdate("jane"))
        assertNull(name.error.value)
        assertEquals("jane", name.require())
        // Both fields now hold values, so the list as a whole is valid.
        assertTrue(listOf(name, password).allValid())
    }
}
