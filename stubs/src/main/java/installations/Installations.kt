// Stand-in for Firebase Installations (not served by the registry), under the names app/auth/SignOutCoroutine
// uses: the install's id, which a delete (tasks.InstallationsCallable) on the background executor drops.
package installations

import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.Executors

interface InstallationsApi

class Installations : InstallationsApi {
    @JvmField val backgroundExecutor: Executor = Executors.newSingleThreadExecutor()
    @Volatile var id: String? = UUID.randomUUID().toString()

    companion object {
        @JvmField val lock = Any()
    }
}
