package app.settings

import au.com.valbetec.R
import fg.f_2
import rf.o_2

/**
 * The options are built once, on first access to this object.
 */
object GlideOptions {
    val requestOptions: f_2

    init {
        val diskCacheStrategy = o_2.a
        // Built but never kept; only the disk-cache options below are exposed.
        val errorOptions: f_2 = f_2()
            .i()
            .f(diskCacheStrategy)
            .s()
            .h(R.mipmap.ic_launcher_round)
        // The exposed options apply only the shared disk-cache strategy, with no error
        // placeholder.
        requestOptions = f_2()
            .i()
            .f(diskCacheStrategy)
    }
}
