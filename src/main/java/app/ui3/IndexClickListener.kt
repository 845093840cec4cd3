/*
 * Handles a click on the item at a given position for one of two targets: kind 0 is a playback
 * speed row in PlaybackSpeedAdapter, and any other kind is a dot in a DotsIndicator.
 */
package app.ui3

import android.view.View
import au.com.valbetec.view.custom.DotsIndicator

class IndexClickListener(
    val target: Any,
    val position: Int,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val adapter = target as PlaybackSpeedAdapter
                val selectedIndex = adapter.selectedIndex
                val controlView = adapter.controlView
                // Choosing the current speed skips the setter, but the window closes either way.
                if (position != selectedIndex) {
                    PlayerControlView.setPlaybackSpeed(controlView, adapter.playbackSpeeds[position])
                }
                controlView.settingsWindow.dismiss()
            }

            else ->
                (target as DotsIndicator).apply {
                    if (dotsClickable) {
                        // A missing pager, or a position past its page count, is ignored.
                        if (position < (pager?.count ?: 0)) {
                            pager!!.setCurrentItem(position)
                        }
                    }
                }
        }
    }
}
