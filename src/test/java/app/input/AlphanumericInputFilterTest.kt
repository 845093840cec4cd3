/*
 * Attaches AlphanumericInputFilter to an EditText and checks that setText drops the hyphen and the
 * spaces but keeps digits and letters, including the non-ASCII ü.
 */
package app.input

import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AlphanumericInputFilterTest {

    @Test
    fun typedTextKeepsOnlyLettersAndDigits() {
        val field = EditText(RuntimeEnvironment.getApplication())
        field.filters = arrayOf(AlphanumericInputFilter(0))

        // setText passes through the field's filters just as typing does.
        field.setText("ab-1 ü2")

        assertEquals("ab1ü2", field.text.toString())
    }
}
