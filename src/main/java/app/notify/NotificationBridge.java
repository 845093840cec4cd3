/*
 * Contract for a notification backend: an enabled flag, string-keyed payload records with insert
 * results and update times, a badge count, and a tag and notification id.
 */
package app.notify;

import android.os.Bundle;

import qr.NotificationPayload;

public interface NotificationBridge {
    boolean isEnabled();
    void setEnabled(boolean enabled);

    boolean hasRecord(String key);
    NotificationPayload findRecord(String key);
    long insertRecord(NotificationPayload payload);
    long getLastUpdated(String key);
    void removeRecord(String key);
    void clearAll();

    void setBadgeCount(int count);
    int readCount(Bundle extras);

    String getTag();
    int getNotificationId();
}
