package au.com.valbetec.view.custom

/** Where the current page of a [TimerViewPager] is in its time, as a fraction of it. */
sealed class PageState {
    data class Started(val progress: Float) : PageState()
    data class InProgress(val progress: Float) : PageState()
    object Cancelled : PageState()
    object Finished : PageState()
}
