/*
 * Adapts the platform MeasurementManager to the suspend API declared by ThemeColors. The status
 * query and the source and trigger registrations each suspend in suspendCancellableCoroutine and
 * hand the continuation, with a LaunchOptions value, to an OutcomeReceiverAdapter, which is the
 * only path shown by which the caller can be resumed.
 */
package app.compat

import android.adservices.measurement.MeasurementManager
import android.content.Context
import android.net.Uri
import android.os.Build
import android.view.InputEvent
import androidx.annotation.RequiresApi
import concurrent.LaunchOptions
import kotlinx.coroutines.suspendCancellableCoroutine
import measurement.ThemeColors
import outcome.OutcomeReceiverAdapter

@RequiresApi(Build.VERSION_CODES.S)
internal class MeasurementClient(context: Context) : ThemeColors() {
    /**
     * Fetched once at construction from the Context's system services; the status, source and
     * trigger calls all go through it.
     */
    private val measurementManager: MeasurementManager =
        context.getSystemService(MeasurementManager::class.java)

    /**
     * Returns the Int delivered to the continuation; cancelling the caller ends the wait, but no
     * cancellation is passed on to the platform request here.
     */
    override suspend fun getMeasurementApiStatus(): Int = suspendCancellableCoroutine { cont ->
        measurementManager.getMeasurementApiStatus(LaunchOptions(3), OutcomeReceiverAdapter(cont))
    }

    /**
     * Typed as Any because the result is discarded; the caller sees only completion or an error.
     */
    override suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
        suspendCancellableCoroutine<Any> { cont ->
            measurementManager.registerSource(attributionSource, inputEvent, LaunchOptions(7), OutcomeReceiverAdapter(cont))
        }
    }

    override suspend fun registerTrigger(trigger: Uri) {
        suspendCancellableCoroutine<Any> { cont ->
            measurementManager.registerTrigger(trigger, LaunchOptions(4), OutcomeReceiverAdapter(cont))
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override suspend fun registerWebSource(request: WebSourceRequest) {
        suspendCancellableCoroutine<Unit> {
            ApiCompat.noOpFirst()
            throw NullPointerException()
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override suspend fun registerWebTrigger(request: WebTriggerRequest) {
        suspendCancellableCoroutine<Unit> {
            ApiCompat.noOpSecond()
            throw NullPointerException()
        }
    }

    @RequiresApi(Build.VERSION_CODES.TIRAMISU)
    override suspend fun deleteRegistrations(request: DeletionRequest2) {
        suspendCancellableCoroutine<Unit> {
            ApiCompat.newDeletionRequestBuilder()
            throw NullPointerException()
        }
    }
}
