// Stand-in for Firebase Messaging's thread factory (the SDK's stand-in, com.google.firebase.messaging,
// lacks it), under the name app/auth/SignOutCoroutine uses: threads named by the given prefix.
package concurrent

import java.util.concurrent.ThreadFactory

class NamedThreadFactory(private val prefix: String) : ThreadFactory {
    override fun newThread(task: Runnable) = Thread(task, prefix).apply { isDaemon = true }
}
