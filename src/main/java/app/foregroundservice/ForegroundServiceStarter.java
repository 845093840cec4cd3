/*
 * Puts a service into the foreground with a given notification and type. If the platform refuses
 * with ForegroundServiceStartNotAllowedException or SecurityException, it logs a warning instead
 * of crashing.
 */
package app.foregroundservice;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.Notification;
import android.app.Service;
import android.util.Log;

import androidx.work.impl.foreground.SystemForegroundService;

import app.work.TagLogger;

public abstract class ForegroundServiceStarter {

    public static void startForegroundSafely(Service service, int notificationId, Notification notification, int
            foregroundServiceType) {
        try {
            service.startForeground(
                    notificationId, notification, foregroundServiceType);
        } catch (ForegroundServiceStartNotAllowedException | SecurityException e) {
            TagLogger logger = TagLogger.get();
            String tag = SystemForegroundService.f;
            // Logs only when the configured minimum level is at most Log.WARN. For example, DEBUG
            // lets the warning through and ERROR suppresses it.
            if (logger.minimumLevel <= Log.WARN) {
                Log.w(tag, "Unable to start foreground service", e);
            }
        }
    }
}
