/*
 * Ties delivery of one keyed result to a lifecycle: on start it registers the contract and
 * callback in the registry and hands over any result held for the key, on stop it unregisters, and
 * on destroy it releases the key.
 */
package app.activityresult

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.b_2
import contracts.ActivityResultContract

class ActivityResultObserver<I, O>(
    val registry: Column,
    val key: String,
    val callback: ActivityResultCallback<O>,
    val contract: ActivityResultContract<I, O?>
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (Lifecycle.Event.ON_START == event) {
            registry.callbacks[key] = ReferredState(contract, callback)
            // Pending results are already parsed, so they are cast to O and passed on as they are,
            // and removed first so each is delivered once.
            if (registry.pendingResults.containsKey(key)) {
                @Suppress("UNCHECKED_CAST")
                val parsedPendingResult = registry.pendingResults[key] as O?
                registry.pendingResults.remove(key)
                callback.onActivityResult(parsedPendingResult)
            }

            // A raw ActivityResult saved under the key still needs the contract's parseResult.
            val parsedActivityResult: ActivityResult? = b_2.m0(
                registry.savedState,
                key,
                ActivityResult::class.java
            ) as ActivityResult?
            if (parsedActivityResult != null) {
                registry.savedState.remove(key)
                callback.onActivityResult(contract.parseResult(parsedActivityResult.resultCode,
                    parsedActivityResult.data))
            }
        } else if (Lifecycle.Event.ON_STOP == event) {
            registry.callbacks.remove(key)
        } else if (Lifecycle.Event.ON_DESTROY == event) {
            registry.releaseKey(key)
        }
    }
}
