/*
 * Tests that SerialExecutor, over a four-thread pool, runs 20 tasks in submission order with never
 * two at once, and keeps going after task 5 throws.
 */
package app.work.internal

import java.util.Collections
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SerialExecutorTest {

    @Test
    fun tasksRunOneAtATimeInOrderEvenWhenOneThrows() {
        val pool = Executors.newFixedThreadPool(4)
        val executor = SerialExecutor(pool)
        val order = Collections.synchronizedList(mutableListOf<Int>())
        val running = AtomicInteger()
        // The highest value running ever reached; 1 proves no two tasks overlapped.
        val maxRunning = AtomicInteger()
        val done = CountDownLatch(20)

        for (i in 0 until 20) {
            executor.execute {
                // Keeps the larger of the stored peak and the count just raised.
                maxRunning.accumulateAndGet(running.incrementAndGet(), ::maxOf)
                order += i
                Thread.sleep(1)
                running.decrementAndGet()
                done.countDown()
                // Throws after counting down, so the latch can still reach zero and the rest must
                // still run for order to be 0 through 19.
                if (i == 5) throw IllegalStateException("task 5 fails")
            }
        }

        assertTrue(done.await(5, TimeUnit.SECONDS))
        pool.shutdown()
        assertEquals((0 until 20).toList(), order)
        assertEquals(1, maxRunning.get())
    }
}
