/*
 * Publishes the system locale through localeSubject. The constructor seeds it with
 * Locale.getDefault and registers a receiver for locale-change broadcasts.
 */
package app.locale;

import android.app.Application;
import android.content.IntentFilter;

import app.receiver.LocaleChangeReceiver;

import java.util.Locale;

/** Tracks changes to system locale */
public final class LocaleTracker {
    public final LatestValueSubject localeSubject;

    public LocaleTracker(Application application) {
        localeSubject = new LatestValueSubject();

        // Seeding before any listener exists means each later listener gets a locale at once by
        // replay.
        localeSubject.notifyListeners(Locale.getDefault());

        application.registerReceiver(new LocaleChangeReceiver(this, 10), new IntentFilter("android.intent.action.LOCALE_CHANGED"));
    }

}
