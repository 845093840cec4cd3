// Stand-in for the Firebase app's component lookup (not served by the registry), under the name
// app/auth/SignOutCoroutine uses: it hands out the app's one Firebase Installations.
package components

import installations.Installations

class AppComponents private constructor() {
    private val installations = Installations()

    fun get(type: Class<*>): Any? = installations.takeIf { type.isInstance(it) }

    companion object {
        private val instance = AppComponents()
        @JvmStatic fun getInstance() = instance
    }
}
