package action

import java.util.concurrent.atomic.AtomicBoolean

/** A form's action that runs its [block] the first time it is invoked and never again. */
class OneTimeAction(private val block: suspend () -> Unit) {
    private val done = AtomicBoolean(false)

    suspend operator fun invoke() {
        if (done.compareAndSet(false, true)) block()
    }
}
