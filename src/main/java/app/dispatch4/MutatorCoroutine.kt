/*
 * Runs a suspending block as the only mutation of a shared ResourceContext. It claims the
 * current-mutator slot, cancels whatever mutation held it, and then runs the block under the
 * context's mutex. The slot is changed by compare-and-set, so callers that race each other retry.
 * On exit the slot is cleared only while it still holds this owner.
 */
package app.dispatch4

import androidx.compose.animation.core.MutationInterruptedException
import coroutines.Scope
import java.util.concurrent.CancellationException
import v7.JobKeys

class MutatorCoroutine(
    private val priority: Int,
    private val mutatorState: ResourceContext,
    private val block: suspend () -> Any?
) {
    suspend fun run(scope: Scope): Any? {
        // The scope's context must contain a job, or the !! throws. A later, competing mutation
        // cancels this job to displace the call.
        val job = scope.coroutineContext[JobKeys.KEY]!!
        val control = MutationOwner(priority, job)

        val caHolder = mutatorState.currentMutator
        while (true) {
            val current = caHolder.get()
            // Only a negative comparison aborts this call. Any other result lets it displace the
            // running mutation.
            if (current != null && AnimationUtils.comparePriority(control.priority, current.priority) < 0) {
                throw CancellationException("Current mutation had a higher priority")
            }

            // A failed swap means another caller changed the slot first, so the loop reads the
            // slot again and checks again.
            if (caHolder.compareAndSet(current, control)) {
                if (current != null) {
                    current.job.cancel(MutationInterruptedException())
                }
                val mutex = mutatorState.mutex
                // The lock is taken after the displaced job is cancelled, so this block waits
                // until the interrupted block leaves its try and unlocks.
                mutex.lock(null)

                try {
                    try {
                        return block()
                    } finally {
                        // Clear our entry unless another mutation has already replaced it
                        while (!caHolder.compareAndSet(control, null)) {
                            if (caHolder.get() != control) break // If it's not our holder anymore, stop.
                        }
                    }
                } finally {
                    mutex.unlock(null)
                }
            }
        }
    }
}
