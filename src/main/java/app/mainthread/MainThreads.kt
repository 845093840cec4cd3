/*
 * Holds a main-thread coroutine dispatcher backed by an asynchronous Handler, built when the
 * object is first used. createMainHandler picks how to build that Handler based on the API level.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher

object MainThreads {
  const val NO_FLAGS = 0

  val mainDispatcher: HandlerDispatcher?

  init {
    // Builds the main-thread dispatcher; any failure leaves it null
    mainDispatcher = runCatching {
      createMainHandler(Looper.getMainLooper()).asCoroutineDispatcher()
    }.getOrNull()
  }

  @Volatile
  private var choreographer: Choreographer? = null

  @JvmStatic
  fun createMainHandler(looper: Looper): Handler {
    // From API 28, the static createAsync is called through reflection. Below that, the hidden
    // three-argument constructor is tried with async set to true. If that constructor is absent, a
    // plain Handler is returned.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
      Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
    } else {
      try {
        val constructor = Handler::class.java.getDeclaredConstructor(
          Looper::class.java,
          Handler.Callback::class.java,
          Boolean::class.javaPrimitiveType
        )
        constructor.newInstance(looper, null, true)
      } catch (ignored: NoSuchMethodException) {
        Handler(looper)
      }
    }
  }
}
