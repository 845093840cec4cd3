/*
 * Decodes only while holding a semaphore permit, so the permit count caps concurrent decodes;
 * runInterruptible lets cancellation interrupt the blocking decode.
 */
package image.decode

import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

internal class LockedDecoder(
    private val source: ImageSource,
    private val options: StepResult,
    private val lock: Semaphore,
    private val factory: ScreenDelayTrigger
) : Decoder {

    override suspend fun decode(): DecodedResult {
        lock.withPermit {
            return runInterruptible { factory.decodeLockedSource(source, options) }
        }
    }
}
