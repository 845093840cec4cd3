package loading

import au.com.valbetec.R

/**
 * A screen's loading styles (written from the reindeer game's screen; the passport form names them
 * `style.LoadingStyle`): DEFAULT shows the screen's progress bar while a request of the screen runs.
 */
object LoadingStyles {
    val DEFAULT: (Any) -> Int = { R.id.progress_bar }
}

/** The same, under the name the Medicare form uses. */
val progressBarIdFirst: (Any) -> Int = LoadingStyles.DEFAULT
