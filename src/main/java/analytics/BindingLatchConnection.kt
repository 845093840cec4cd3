package analytics

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder

import java.util.concurrent.CountDownLatch

class BindingLatchConnection : ServiceConnection {

    // Released once the service has connected or has answered with a null binding
    val bindLatch = CountDownLatch(1)

    /**
     * Stays null after a null binding. Read it only once bindLatch is released.
     */
    var binder: IBinder? = null

    override fun onNullBinding(name: ComponentName) {
        bindLatch.countDown()
    }

    override fun onServiceConnected(name: ComponentName, serviceBinder: IBinder) {
        binder = serviceBinder
        bindLatch.countDown()
    }

    /**
     * The latch is single-use and a disconnect leaves binder set.
     */
    override fun onServiceDisconnected(name: ComponentName) {}

}
