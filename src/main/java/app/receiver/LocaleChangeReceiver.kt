package app.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.locale.LocaleTracker
import java.util.Locale

/**
 * The receiver [LocaleTracker] registers for the system's locale changes (its kind 10): each change
 * publishes the new default locale to the tracker's subject.
 */
class LocaleChangeReceiver(private val target: Any, private val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        (target as LocaleTracker).localeSubject.notifyListeners(Locale.getDefault())
    }
}
