package app.activity.startup

import android.app.Activity
import android.content.Intent
import androidx.core.view.isVisible
import app.databinding2.ScreenBinding
import app.flow2.StatefulScreen
import au.com.valbetec.R
import appstartup.StartupDialogAction
import au.com.valbetec.arch.startup.StartupAction
import app.auth.session.UserPreferences
import au.com.valbetec.security.temp.HomeActivityDestination
import au.com.valbetec.security.temp.LoggedOutActivityDestination
import au.com.valbetec.security.temp.PinLockActivityDestination
import au.com.valbetec.views.activities.ForceBlockerActivity
import au.com.valbetec.views.activities.ForceUpdateActivity
import org.koin.android.ext.android.get

/**
 * Opens the screen a startup result calls for, then closes the launcher:
 * - StartupFinished (a signed-in user passed every check): the PIN lock; with no passcode yet, its
 *   set-up opens home after it, and a stored passcode is asked for over home;
 * - OnboardingRequired (no user): the logged-out screen; UserDetailFixRequired: the data recovery
 *   over the launcher, which asks for what is missing;
 * - StartupDialogAction: the force-update screen, the blocker for maintenance, and for a rooted
 *   device the launcher's own rooted-device layout (its binding's footerLayout, layout_rooted).
 * A launch intent that carries a link passes its action and data on, so the next screen can route it.
 * [binding] is the launcher's content binding.
 */
internal class LauncherStartupAction(
    private val binding: Any?,
    private val activity: Activity,
) : suspend (StartupAction) -> Unit {

    override suspend fun invoke(action: StartupAction) {
        val next = when (action) {
            is StartupAction.StartupFinished -> {
                val pinLock = withLink(activity.get<PinLockActivityDestination>().intent, action.intent)
                // A stored passcode is validated over home: the validate screen only finishes (its
                // back closes the activities below it); a new one is set, and that screen opens home.
                if (activity.get<UserPreferences>().getPinCode().isNullOrEmpty()) pinLock else {
                    activity.startActivities(arrayOf(Intent(activity.get<HomeActivityDestination>().intent), pinLock))
                    activity.finish()
                    return
                }
            }
            is StartupAction.OnboardingRequired -> withLink(activity.get<LoggedOutActivityDestination>().intent, action.intent)
            // The launcher's registration: the recovery of the missing details, which resumes the startup at its end.
            // The startup runs again on each resume: a recovery already shown goes on where the user left it.
            is StartupAction.UserDetailFixRequired -> {
                val router = (activity as? StatefulScreen)?.router
                if (router?.currentDestination?.id != R.id.fragment_rego) router?.navigate(R.id.fragment_rego)
                return
            }
            is StartupDialogAction -> when {
                action.doesRequireUpdate -> Intent(activity, ForceUpdateActivity::class.java)
                action.isUnderMaintenance -> Intent(activity, ForceBlockerActivity::class.java)
                // A rooted device stays on the launcher, under its rooted-device layout (the blocker
                // checks only maintenance, so it would restart the launcher each minute).
                action.isRootDetected -> {
                    (binding as? ScreenBinding)?.footerLayout?.isVisible = true
                    return
                }
                else -> return
            }
            else -> return
        }
        activity.startActivity(next)
        activity.finish()
    }

    /** A copy of [destination], so the registered intent is never changed. */
    private fun withLink(destination: Intent, launch: Intent?): Intent {
        val next = Intent(destination)
        if (launch?.data != null) {
            next.action = launch.action
            next.data = launch.data
        }
        return next
    }
}
