package toolbar

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.flow3.DeferredBinder

/**
 * A screen component for screens shown without the activity's toolbar (written from its user, the
 * debug menu's MainDebugFragment): the action bar is hidden while the screen's view lives.
 */
class HideToolbarScreen : DeferredBinder() {

    override fun onViewCreated(view: View) {
        (requireFragment().activity as? AppCompatActivity)?.supportActionBar?.hide()
    }

    override fun onDestroyView() {
        (requireFragment().activity as? AppCompatActivity)?.supportActionBar?.show()
    }
}
