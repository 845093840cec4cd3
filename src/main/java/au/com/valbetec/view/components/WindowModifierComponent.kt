package au.com.valbetec.view.components

import android.view.View
import androidx.core.view.WindowInsetsControllerCompat
import app.flow3.DeferredBinder

/** Sets the status bar's icons for the screen's background when its view is created: dark icons on a light bar. */
class WindowModifierComponent(private val statusBarModifier: StatusBarModifier) : DeferredBinder() {

    override fun onViewCreated(view: View) {
        val window = requireFragment().requireActivity().window
        WindowInsetsControllerCompat(window, view).isAppearanceLightStatusBars = statusBarModifier == StatusBarModifier.LIGHT
    }

    enum class StatusBarModifier {
        LIGHT, DARK
    }

    enum class NavigationBarModifier {
        LIGHT, DARK
    }
}
