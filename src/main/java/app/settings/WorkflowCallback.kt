/*
 * Drives sending a Flutter workflow and launching the Flutter UI as a loop of callbacks. A mode-1
 * instance sends the workflow as JSON over the bridge with a mode-0 instance as its success
 * handler, or launches Flutter at once when there is no workflow. The mode-0 instance reads the
 * reply, launching Flutter on "success" or scheduling a fresh mode-1 send on "failure".
 */
package app.settings

import android.os.Handler
import android.os.Looper
import au.com.valbetec.fluttermodulehandler.FlutterWorkflow
import callbacks.BridgeErrorCallback
import fallbacks.NotImplementedAction

class WorkflowCallback : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        handleResult(p1)
    }

    private val mode: Int
    private val workflow: FlutterWorkflow?
    private val host: FlutterUtilsImpl


    private constructor(mode: Int, workflow: FlutterWorkflow?, host: FlutterUtilsImpl) {
        this.mode = mode
        this.workflow = workflow
        this.host = host
    }

    /**
     * The two public constructors differ only in parameter order, which selects the mode: workflow
     * first gives 1 (send), host first gives 0 (handle the reply).
     */
    constructor(workflow: FlutterWorkflow?, host: FlutterUtilsImpl) : this(1, workflow, host)
    constructor(host: FlutterUtilsImpl, workflow: FlutterWorkflow?) : this(0, workflow, host)

    fun handleResult(re: Any?) {
        when (mode) {
            0 -> {
                when {
                    re == "failure" -> {
                        // On failure the workflow is sent again on the main thread after 500 ms.
                        // Replies other than "failure" and "success" are ignored.
                        Handler(Looper.getMainLooper()).postDelayed({ WorkflowCallback(workflow, host).invoke(null) }, 500)
                    }
                    // Launch Flutter UI
                    re == "success" -> {
                        host.runFlutter()
                    }
                }
            }
            1 -> {
                when {
                    workflow != null -> {
                        FlutterUtilsImpl.postToBridge(
                            host.bridgeMethodChannel,
                            "setWorkflow",
                            host.gson.toJson(workflow),
                            WorkflowCallback(host, workflow),
                            BridgeErrorCallback.DEFAULT,
                            NotImplementedAction("setWorkflow", 1)
                        )
                    }
                    else -> {
                        host.runFlutter()
                    }
                }
            }
        }
    }
}
