// Stand-in for Firebase Installations' task (not served by the registry), under the name
// app/auth/SignOutCoroutine uses: kind 5 deletes the install's id.
package tasks

import installations.Installations
import java.util.concurrent.Callable

class InstallationsCallable(private val installations: Installations, private val kind: Int) : Callable<Void?> {
    override fun call(): Void? {
        if (kind == 5) synchronized(Installations.lock) { installations.id = null }
        return null
    }
}
