/*
 * Gives one Runnable class for many small deferred actions. The constructor stores an untyped
 * owner and an integer id, and run() casts the owner to the type that id expects and makes one
 * call on it. Callers must pair each id with an owner of the matching type, because a mismatch
 * throws ClassCastException when the task runs, not when it is built.
 */
package app.action

import android.app.AlertDialog
import com.google.android.gms.tasks.TaskCompletionSource
import dr.ActionType
import io.flutter.plugin.platform.o_2
import io.flutter.plugins.firebase.core.FlutterFirebasePluginRegistry
import io.intercom.android.sdk.Intercom
import io.intercom.android.sdk.IntercomStatusCallback
import io.intercom.android.sdk.NexusWrapper
import io.intercom.android.sdk.blocks.views.VideoPreviewView
import mu.EngineLoader
import app.tagged.ValueHolder
import analytics2.InAppViewHandler
import app.settings2.ActionEvent

// Runs one of several small callbacks on the given owner, chosen by the id.
class CallbackRunnable(private val owner: Any, private val id: Int) : Runnable {
    override fun run() {
        val owner = owner
        when (id) {
            0 -> (owner as AppLifecycleObserver).registerProcessObserver()
            // Id 1 is the job that DeviceIdHandler.fetchDeviceId submits. Any throwable is logged
            // at level 1 with message id 1, which DeviceIdLogMessage renders as its
            // getCurrentUserId() text.
            1 -> {
                val handler = owner as DeviceIdHandler
                try {
                } catch (throwable: Throwable) {
                    handler.sdkInstance.logger.log(1, throwable, DeviceIdLogMessage(handler, 1))
                }
            }
            2 -> (owner as InAppViewHandler).onAction(ActionEvent(ActionType.DISMISS))
            3 -> (owner as AlertDialog.Builder).create().show()
            4 -> ((owner as ValueHolder).value as EngineLoader).flutterJNI.prefetchDefaultFontManager()
            5 -> {
                owner as io.flutter.embedding.engine.renderer.h_2
            }

            6 -> {
                (owner as o_2).g(false)
            }

            7 -> {
                FlutterFirebasePluginRegistry.b(owner as TaskCompletionSource<*>)
            }

            8 -> {
                Intercom.a(owner as Intercom)
            }

            9 -> {
                NexusWrapper.b(owner as NexusWrapper)
            }

            10 -> {
                (owner as IntercomStatusCallback).onSuccess()
            }

            else -> {
                // Every id outside 0 to 10, negatives included, lands here and fails the cast
                // unless the owner is a VideoPreviewView.
                VideoPreviewView.a(owner as VideoPreviewView)
            }
        }
    }
}
