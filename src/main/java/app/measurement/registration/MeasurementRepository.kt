/*
 * Runs each measurement client call in its own coroutine on the IO dispatcher. Each method returns
 * the started Deferred converted through asCancellable. Every method builds a new CoroutineScope,
 * so the jobs share no parent and run independently of each other. The constructor takes the
 * concrete client implementation, but the methods use it only through the MeasurementClient
 * interface.
 */
package app.measurement.registration

import android.net.Uri
import android.view.InputEvent
import app.compat.DeletionRequest2
import app.compat.MeasurementClient
import app.compat.MeasurementClientImpl
import app.compat.WebSourceRequest
import app.compat.WebTriggerRequest
import app.concurrent.asCancellable
import app.host.Cancellable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

class MeasurementRepository(mMeasurementManager: MeasurementClientImpl) {
    /**
     * Typed as the interface, so the methods below depend only on what MeasurementClient declares.
     */
    val measurementManager: MeasurementClient = mMeasurementManager

    fun registerSource(attributionSource: Uri, event: InputEvent?): Cancellable {
        // async starts at once, so this method returns while the registration is still running on
        // an IO thread.
        return CoroutineScope(Dispatchers.IO).async {
            measurementManager.registerSource(attributionSource, event)
        }.asCancellable()
    }

    // The request itself is forwarded to the client.
    fun registerWebSources(request: WebSourceRequest): Cancellable {
        return CoroutineScope(Dispatchers.IO).async {
            measurementManager.registerWebSource(request)
        }.asCancellable()
    }

    /**
     * Unlike registerSource, no input event goes with the trigger.
     */
    fun registerTrigger(trigger: Uri): Cancellable {
        return CoroutineScope(Dispatchers.IO).async {
            measurementManager.registerTrigger(trigger)
        }.asCancellable()
    }

    // The request itself is forwarded to the client.
    fun registerWebTrigger(request: WebTriggerRequest): Cancellable {
        return CoroutineScope(Dispatchers.IO).async {
            measurementManager.registerWebTrigger(request)
        }.asCancellable()
    }

    fun getStatus(): Cancellable {
        return CoroutineScope(Dispatchers.IO).async {
            measurementManager.getMeasurementApiStatus()
        }.asCancellable()
    }

    // The request itself is forwarded to the client.
    fun deleteRegistrations(deletionRequest: DeletionRequest2): Cancellable {
        return CoroutineScope(Dispatchers.IO).async {
            measurementManager.deleteRegistrations(deletionRequest)
        }.asCancellable()
    }
}
