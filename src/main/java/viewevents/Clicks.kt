package viewevents

import android.os.SystemClock
import android.view.View
import android.widget.TextView
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import reactivecircus.flowbinding.android.view.clicks as viewClicks
import reactivecircus.flowbinding.android.widget.textChanges as viewTextChanges

/** A view's clicks: FlowBinding's `clicks`, under the name the screens import. */
fun View.clicks(): Flow<Unit> = viewClicks()

/** A text view's text, the current one first: FlowBinding's `textChanges`, under the name the screens import. */
fun TextView.textChanges(): Flow<CharSequence> = viewTextChanges()

/**
 * A view's clicks with the repeats of a quick double tap dropped: a click passes when
 * [windowMillis] have gone by since the last one that passed.
 */
fun View.throttledClick(windowMillis: Long = THROTTLE_WINDOW_MILLIS): Flow<Unit> = viewClicks().throttleFirst(windowMillis)

/** The first value of each [windowMillis] window passes; the others in it are dropped. */
fun <T> Flow<T>.throttleFirst(windowMillis: Long): Flow<T> = flow {
    var lastPassed: Long? = null
    collect { value ->
        val now = SystemClock.uptimeMillis()
        val last = lastPassed
        if (last == null || now - last >= windowMillis) {
            lastPassed = now
            emit(value)
        }
    }
}

const val THROTTLE_WINDOW_MILLIS = 500L
