/*
 * Holds back the window's next frame while a runnable runs. run posts startSync to the handler.
 * startSync wraps the root surface control in a new SurfaceSyncGroup, stores it, runs the runnable
 * and applies an empty transaction on the next draw. markReady then releases the group and clears
 * the field.
 */
package app.ui3

import android.os.Handler
import android.view.SurfaceView
import android.window.SurfaceSyncGroup
import android.view.SurfaceControl
import androidx.media3.common.util.Assertions

class SurfaceSyncHelper {
    var syncGroup: SurfaceSyncGroup? = null

    fun markReady() {
        val group = syncGroup
        if (group != null) {
            group.markSyncReady()
            // Clearing the field makes a second markReady, or one made before any sync starts, do
            // nothing.
            syncGroup = null
        }
    }

    fun run(
        handler: Handler,
        surfaceView: SurfaceView,
        media3FrameRendererRunnable: Runnable,
    ) {
        handler.post { startSync(this, surfaceView, media3FrameRendererRunnable) }
    }

    companion object {
        // Holds the next frame of the window until markReady() is called.
        @JvmStatic
        fun startSync(
            helper: SurfaceSyncHelper,
            surfaceView: SurfaceView,
            runnable: Runnable,
        ) {
            val rootSurfaceControl = surfaceView.rootSurfaceControl
            // With no root surface control, nothing is synced and the runnable is not run.
            if (rootSurfaceControl != null) {
                val group = SurfaceSyncGroup("exo-sync-b-334901521")
                helper.syncGroup = group
                // checkState throws an IllegalStateException if the surface cannot be added to the
                // group.
                Assertions.checkState(group.add(rootSurfaceControl) {})
                runnable.run()
                rootSurfaceControl.applyTransactionOnDraw(SurfaceControl.Transaction())
            }
        }
    }
}
