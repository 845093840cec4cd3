package timer

/**
 * Where a timed pager stands: how many pages (segments) it has, which one shows, and how far that
 * page's timer has run (currentProgress of maxProgress). SegmentedProgressBar draws it.
 */
data class TimerState(
    val segmentCount: Int,
    val currentIndex: Int,
    val currentProgress: Int,
    val maxProgress: Int,
)
