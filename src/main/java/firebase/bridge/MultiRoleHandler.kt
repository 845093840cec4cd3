/*
 * Adapts one object to several callback roles selected by kind, with target holding the object
 * that role needs. The integer-pair constructor creates it: role 8 gets a MultiFormatWriter, 11
 * the executor from ExecutorRegistry, 19 a ConcurrentHashMap, and any other role a one-count
 * CountDownLatch. encode expects the writer and the cancel and failure callbacks expect the latch,
 * so pairing a callback with the wrong constructor throws ClassCastException.
 */
package firebase.bridge

import barcode.writer.BarcodeWriter
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import android.os.Bundle
import async.ExecutorRegistry
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.TaskCompletionSource
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService

class MultiRoleHandler : OnFailureListener, OnCanceledListener, BarcodeWriter {
    // Selects which of the callback roles this instance plays.
    @JvmField
    var kind: Int = 0

    @JvmField
    var target: Any? = null

    /**
     * Leaves target null.
     */
    constructor(role: Int, ignored: Any?) {
        kind = role
    }

    constructor(bundle: Bundle) {
        kind = 0
        target = bundle
    }

    /**
     * The role argument is dropped, so kind stays 0.
     */
    constructor(bundle: Bundle, role: Int) : this(bundle)

    constructor(value: Any?, role: Int) {
        kind = role
        target = value
    }

    constructor(source: TaskCompletionSource<*>) {
        kind = 2
        target = source
    }

    /**
     * Role 7 takes the latch branch.
     */
    constructor() : this(7, 0)

    constructor(role: Int, variant: Int) {
        kind = role
        if (role != 8) {
            if (role != 11) {
                if (role != 19) {
                    target = CountDownLatch(1)
                } else {
                    target = ConcurrentHashMap<Any, Any>()
                }
            } else {
                target = ExecutorRegistry.getInstance().executor as ExecutorService
            }
        } else {
            target = MultiFormatWriter()
        }
    }

    override fun encode(contents: String, format: BarcodeFormat, width: Int, height: Int, hints: Map<*, *>?): BitMatrix {
        if (format != BarcodeFormat.UPC_A) {
            throw IllegalArgumentException("Can only encode UPC-A, but got $format")
        }
        // Only role 8 stores a writer; input 12345678901 is encoded as EAN-13 012345678901.
        val writer = target as MultiFormatWriter
        // A UPC-A code is an EAN-13 code with a leading zero.
        @Suppress("UNCHECKED_CAST")
        return writer.encode("0$contents", BarcodeFormat.EAN_13, width, height, hints as Map<EncodeHintType, *>?)
    }

    /**
     * The latch count is 1, so the first cancel or failure releases any waiter and later calls do
     * nothing.
     */
    override fun onCanceled() {
        (target as CountDownLatch).countDown()
    }

    override fun onFailure(e: Exception) {
        (target as CountDownLatch).countDown()
    }

    // The roles whose types the build does not hold are in MultiRoleHandlerRoles (left out).
}
