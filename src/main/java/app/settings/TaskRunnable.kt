/*
 * Runs one of two background jobs chosen by mode. Mode 0 invokes a bridge method, wrapping the
 * three handler fields in a mode-1 LoanDetailCallback. Other modes fetch one HTML asset unless the
 * file manager already has it, add successes to a shared one-element array and then count down a
 * shared latch, so a caller can wait on a batch of these tasks.
 */
package app.settings

import app.bridge2.NativeBridge
import com.google.firebase.messaging.s_2
import downloads.DownloadResultMessage
import app.handlers2.PlatformHandler
import messages.AssetErrorMessage
import messages.AssetLogMessage
import sdk.SdkInstance
import slots.ContentSlot
import java.io.Serializable
import java.net.URL
import java.util.concurrent.CountDownLatch

// Runnable shared by a bridge method call (mode 0) and an HTML asset download (other modes)
class TaskRunnable(
    private val owner: Any?,
    private val label: String,
    private val argument: Any?,
    private val first: Serializable?,
    private val second: Serializable?,
    private val third: Any?,
    private val mode: Int
) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                val methodChannel = owner as NativeBridge
                val onSuccess = first as (Any?) -> Unit
                val onError = second as ContentSlot
                val onNotImplemented = third as () -> Unit
                methodChannel.invokeMethod(label, argument, LoanDetailCallback(onSuccess, onError, onNotImplemented, 1))
            }
            else -> {
                val handler = owner as PlatformHandler
                val key = argument as String
                val value = first as String
                val successCount = second as IntArray
                val countDownLatch = third as CountDownLatch
                var success: Boolean
                try {
                    // The key is split at its last slash, e.g. "css/site.css" gives file
                    // "site.css" and directory "css/", which becomes "<label>/html/css/"; a key
                    // without a slash keeps an empty, unprefixed directory.
                    val fileName = key.substring(key.lastIndexOf("/") + 1)
                    var directory = key.substring(0, key.lastIndexOf("/") + 1)
                    if (directory.isNotEmpty()) {
                        directory = "$label/html/$directory"
                    }
                    if ((handler.fileManager as s_2).j(directory, fileName)) {
                        (handler.sdkInstance as SdkInstance).logger.log(message = AssetLogMessage(handler, key, 1))
                        success = true
                    } else {
                        val stream = URL(value).openStream()
                        try {
                            success = (handler.fileManager as s_2).r(stream, directory, fileName) != null
                            (handler.sdkInstance as SdkInstance).logger.log(message = DownloadResultMessage(handler, success, key, value))
                        } finally {
                            // The stream is closed even when saving or logging throws; such a
                            // throw reaches the catch below and counts as a failure.
                            stream.close()
                        }
                    }
                } catch (e: Exception) {
                    (handler.sdkInstance as SdkInstance).logger.log(1, e, AssetErrorMessage(handler, 0))
                    success = false
                }
                if (success) {
                    // The array counts successful or already-present assets, while the latch
                    // counts every attempt that gets this far.
                    successCount[0]++
                }
                countDownLatch.countDown()
            }
        }
    }
}
