/*
 * Starts Room's MultiInstanceInvalidationService under Robolectric, binds it with an empty Intent
 * and wraps the returned binder in InvalidationServiceProxy. Each client is a RecordingCallback
 * whose binder is a Room callback stub that logs the table lists it receives. A broadcast from one
 * client id must reach only the other clients registered under the same database name. It must not
 * reach the sender or a client of another database.
 */
package room.invalidation

import android.content.Intent
import android.os.IBinder
import androidx.room.IMultiInstanceInvalidationCallback
import androidx.room.MultiInstanceInvalidationService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class InvalidationBroadcastTest {

    /** A client's callback: Room's own callback stub records what reaches it. */
    private class RecordingCallback : InvalidationCallback {
        /**
         * One entry per delivery, holding the table names in the order they were sent.
         */
        val received = mutableListOf<List<String>>()
        private val stub = object : IMultiInstanceInvalidationCallback.Stub() {
            override fun onInvalidation(tables: Array<String>) {
                received += tables.toList()
            }
        }

        /**
         * Passes through InvalidationCallbackProxy wrapping the stub, so the second test checks
         * that the proxy delivers to the stub's onInvalidation.
         */
        override fun onInvalidated(tables: Array<String>) = InvalidationCallbackProxy(stub).onInvalidated(tables)

        override fun asBinder(): IBinder = stub
    }

    /**
     * create() runs the service's onCreate before onBind returns the binder that the proxy wraps.
     */
    private val service: InvalidationService = InvalidationServiceProxy(
        Robolectric.buildService(MultiInstanceInvalidationService::class.java).create().get()
            .onBind(Intent())
    )

    @Test
    fun aBroadcastReachesTheOtherClientsOfTheSameDatabaseOnly() {
        val sender = RecordingCallback()
        val sameDatabase = RecordingCallback()
        val otherDatabase = RecordingCallback()
        // register returns a client id. broadcastInvalidation takes the sender's id, which
        // excludes that client from delivery.
        val senderId = service.register(sender, "app.db")
        val otherId = service.register(sameDatabase, "app.db")
        service.register(otherDatabase, "cache.db")

        // "loans" and "budgets" must reach sameDatabase once, as one list in this order.
        service.broadcastInvalidation(senderId, arrayOf("loans", "budgets"))

        assertNotEquals(senderId, otherId)
        assertEquals(listOf(listOf("loans", "budgets")), sameDatabase.received)
        assertTrue(sender.received.isEmpty())
        assertTrue(otherDatabase.received.isEmpty())
    }

    @Test
    fun theCallbackProxyDeliversTheTables() {
        val callback = RecordingCallback()

        callback.onInvalidated(arrayOf("users"))

        assertEquals(listOf(listOf("users")), callback.received)
    }
}
