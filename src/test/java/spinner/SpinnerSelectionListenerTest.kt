/*
 * Feeds selections to SpinnerSelectionListener inside a callbackFlow and collects what it sends.
 * The adapter holds three texts, so position 2 sends "Monthly". After close(), the selection at
 * position 1 must send nothing and must not throw.
 */
package spinner

import android.widget.ArrayAdapter
import android.widget.Spinner
import org.robolectric.RuntimeEnvironment
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SpinnerSelectionListenerTest {

    private val spinner = Spinner(RuntimeEnvironment.getApplication()).apply {
        adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, listOf("Weekly", "Fortnightly", "Monthly"))
    }

    @Test
    fun aSelectionSendsTheItemTextAndNothingAfterTheChannelCloses() = runBlocking {
        val sent = callbackFlow<Any?> {
            val listener = SpinnerSelectionListener(this)
            // The item view is null. Position 2 picks the third adapter text.
            listener.onItemSelected(spinner, null, 2, 2L)
            close()
            // Closed for send: this selection is dropped.
            listener.onItemSelected(spinner, null, 1, 1L)
            // The channel is already closed, so awaitClose returns at once and toList completes
            // with the one item.
            awaitClose()
        }.toList()

        assertEquals(listOf<Any?>("Monthly"), sent)
    }
}
