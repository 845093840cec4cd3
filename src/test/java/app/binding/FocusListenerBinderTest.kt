/*
 * Checks that FocusListenerBinder sends a focus change into the callbackFlow it is bound to. It
 * also checks that the field loses the listener once first() ends the collection after that single
 * value.
 */
package app.binding

import android.widget.EditText
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FocusListenerBinderTest {

    private val field = EditText(RuntimeEnvironment.getApplication())

    @Test
    fun aFocusChangeReachesTheFlowAndTheListenerGoesWhenTheCollectionEnds() = runBlocking {
        // UNDISPATCHED starts the collection on this thread before async returns.
        val focus = async(start = CoroutineStart.UNDISPATCHED) { callbackFlow { FocusListenerBinder(field).bind(this) }.first() }
        // Lets the binding set its listener.
        yield()
        field.onFocusChangeListener.onFocusChange(field, true)

        assertEquals(true, focus.await())
        assertNull(field.onFocusChangeListener)
    }
}
