/*
 * This recolors the host window's status and navigation bars while the fragment is resumed. It
 * restores the theme's values on pause and when the view is destroyed. onViewCreated captures the
 * theme, and onResume and applyThemeBars resolve color attributes from it. Before that the theme
 * is null, so resolution is skipped and every TypedValue.data stays 0. A navigation color saved
 * with remember=true is re-applied on each resume on API 27 and above. Each public path returns
 * early when the fragment has no activity window.
 */
package app.ui.screen

import android.content.res.Resources
import android.os.Build
import android.util.TypedValue
import android.view.View
import au.com.valbetec.R
import au.com.valbetec.view.components.WindowModifierComponent.NavigationBarModifier
import au.com.valbetec.view.components.WindowModifierComponent.StatusBarModifier
import app.flow3.DeferredBinder
import theme.ThemeColors

class StatusAndNavigationBarStyler(
    private val statusBarModifier: StatusBarModifier? = null,
    private val navigationBarModifier: NavigationBarModifier? = null
) : DeferredBinder() {

    /**
     * This is set in onViewCreated and is null until then.
     */
    private var theme: Resources.Theme? = null
    /**
     * Only setNavigationBarColor with remember=true assigns this, and the shown code never clears
     * it.
     */
    var overrideNavigationColor: Int? = null
        private set

    /**
     * Restoring here limits the modifier colors to the span between resume and pause.
     */
    override fun onPause() {
        applyThemeBars()
    }

    override fun onResume() {
        val window = requireFragment().activity?.window ?: return
            // LIGHT sets the light bar color and adds the light-status flag. DARK clears only that
            // flag and leaves the other visibility bits as they were. null leaves the status bar
            // alone.
            when(statusBarModifier) {
                StatusBarModifier.LIGHT -> {

                    val statusBarLightColor = TypedValue()
                    theme?.resolveAttribute(R.attr.bpColorStatusBarLight, statusBarLightColor, true)
                    window.statusBarColor  = statusBarLightColor.data
                    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                }
                StatusBarModifier.DARK -> {
                    val statusBarDarkColor = TypedValue()
                    theme?.resolveAttribute(R.attr.bpColorStatusBarDark, statusBarDarkColor, true)
                    window.statusBarColor  = statusBarDarkColor.data
                    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
                }
                null -> Unit
            }
            // The whole navigation block runs only on API 27 and above, including the remembered
            // override. The divider color is set only on API 28 and above.
            if(Build.VERSION.SDK_INT >= 27) {
                when (navigationBarModifier) {
                    NavigationBarModifier.LIGHT -> {

                        val navigationLightColor = TypedValue()
                        theme?.resolveAttribute(
                            R.attr.bpColorNavigationBarLight,
                            navigationLightColor,
                            true
                        )
                        window.navigationBarColor = navigationLightColor.data
                        if (Build.VERSION.SDK_INT >= 28) {
                            window.navigationBarDividerColor = navigationLightColor.data
                        }
                        // The sign bit is OR-ed in together with the light-navigation flag.
                        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
                                Int.MIN_VALUE or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                    }
                    NavigationBarModifier.DARK -> {
                        val navigationDarkColor = TypedValue()
                        theme?.resolveAttribute(
                            R.attr.bpColorNavigationBarDark,
                            navigationDarkColor,
                            true
                        )
                        window.navigationBarColor = navigationDarkColor.data
                        if (Build.VERSION.SDK_INT >= 28) {
                            window.navigationBarDividerColor = navigationDarkColor.data
                        }
                        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and
                                View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv()
                    }
                    null -> Unit
                }
                // This runs after the modifier branch, so a remembered color replaces the
                // modifier's color. Passing false keeps it from being stored again.
                overrideNavigationColor?.let { setNavigationBarColor(it, false) }
            }
        }

    override fun onViewCreated(view: View) {
        theme = view.context.theme
    }

    override fun onDestroyView() {
        applyThemeBars()
    }

    /**
     * Bar colors reset to the theme's android attributes only for bars that had a modifier. The
     * visibility flags and the navigation color are reset every time.
     */
    fun applyThemeBars() {
        val window = requireFragment().activity?.window ?: return

        if(statusBarModifier != null) {
            val statusBarColor = TypedValue()
            theme?.resolveAttribute(android.R.attr.statusBarColor, statusBarColor, true)
            window.statusBarColor = statusBarColor.data
        }

        if(navigationBarModifier != null) {
            val navigationBarColor = TypedValue()
            theme?.resolveAttribute(android.R.attr.navigationBarColor, navigationBarColor, true)
            window.navigationBarColor = navigationBarColor.data
            if (Build.VERSION.SDK_INT >= 28) {
                window.navigationBarDividerColor = navigationBarColor.data
            }
        }
        val windowIsLightStatusBar = TypedValue()
        theme?.resolveAttribute(android.R.attr.windowLightStatusBar, windowIsLightStatusBar, true)
        val windowIsLightNavigationBar = TypedValue()
        // Below API 27 this value is never resolved, so its data stays 0. The navigation bar then
        // counts as dark.
        if(Build.VERSION.SDK_INT >= 27) {
            theme?.resolveAttribute(android.R.attr.windowLightNavigationBar, windowIsLightNavigationBar, true)
        }
        // The flags are rebuilt rather than OR-ed, so any other visibility bits are cleared.
        // Example: light status true and light navigation false gives just
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.
        window.decorView.systemUiVisibility = (if(windowIsLightStatusBar.data != 0) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR else 0) or
                (if(windowIsLightNavigationBar.data != 0 && Build.VERSION.SDK_INT >= 27) Int.MIN_VALUE or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR else 0)
        // This always runs and replaces the navigation color set above with
        // bpColorNavigationBarLight or bpColorNavigationBarDark, chosen by the theme's
        // light-navigation value.
        setNavigationBarColor(
            ThemeColors.resolveColor(
                if(windowIsLightNavigationBar.data != 0) R.attr.bpColorNavigationBarLight else R.attr.bpColorNavigationBarDark,
                requireFragment().requireContext()
            ),
            false
        )
    }

    /**
     * With remember=true, the color is stored so onResume re-applies it on API 27 and above. In
     * either case it is applied to the bar and, on API 28 and above, to the divider.
     */
    fun setNavigationBarColor(color: Int, remember: Boolean) {
        val window = requireFragment().activity?.window ?: return
        if(remember) {
            overrideNavigationColor = color
        }
        window.navigationBarColor = color
        if(Build.VERSION.SDK_INT >= 28) {
            window.navigationBarDividerColor = color
        }
    }
}
