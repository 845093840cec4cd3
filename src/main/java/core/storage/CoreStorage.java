/*
 * Declares the storage operations for accounts, stored events and batches, device and push
 * identifiers, encryption data, logging configuration, permissions, and assorted flags and
 * timestamps. The interface holds no state, and callers depend only on these signatures, so every
 * implementation must supply each method.
 */
package core.storage;

import logger.AppLogger;

import com.google.android.gms.common.internal.m_2;
import com.moengage.core.exceptions.InvalidEncryptionKeyException;
import com.moengage.core.internal.exception.CryptographyFailedException;
import com.moengage.core.internal.exception.SecurityModuleMissingException;

import app.push.NotificationBuilder;

import inbox.Account;
import app.inbox.DataPoint;
import app.inbox.InboxEntity;
import app.inbox.TimedPayload;

import landing.LandingMilestoneProcessor;

import java.util.List;
import java.util.Set;

import sdkcore.SdkInstance;
import sdkcore.SessionHandle;

import queue.TaskQueue;

import org.json.JSONException;
import org.json.JSONObject;

import registry.SummaryContinuation;

import attributes.DeviceAttributes;

public interface CoreStorage {
    void storeAccount(Account account);

    SummaryContinuation getAccountState(String accountTag);

    long getLastOpenTime();

    DeviceAttributes getDeviceAttributes() throws JSONException;

    void updateAccount(Account account);

    /**
     * Implementations may fail with InvalidEncryptionKeyException or JSONException, and callers
     * must handle both.
     */
    NotificationBuilder getEncryptionData() throws InvalidEncryptionKeyException, JSONException;

    boolean isLogEnabled();

    void setUserId(String userId);

    Account findAccount(String accountTag);

    String getUniqueId();

    /**
     * Returns a long and may throw the checked CryptographyFailedException or
     * SecurityModuleMissingException, so callers must catch or declare them.
     */
    long encryptAndSave(InboxEntity inboxEntity) throws CryptographyFailedException, SecurityModuleMissingException;

    LandingMilestoneProcessor getLoggingConfig();

    String getInstanceId();

    void setSessionStartTime(long time);

    String getDeviceToken();

    void flushCache();

    /**
     * deleteEvent and updateEvent return int, while insertBatch, insertAll and addEvent return
     * long.
     */
    int deleteEvent(TimedPayload timedPayload);

    void setDebugMode(boolean isDebugModeEnabled);

    AppLogger getAppLoggingConfig();

    long insertBatch(DataPoint dataPoint);

    String getCurrentAppId();

    /**
     * Uses a raw Set, as setPermissions does, so element types are not checked at compile time;
     * getAllEvents, getPendingEvents and insertAll use a raw List in the same way.
     */
    Set getPermissions();

    void setPushToken(String pushToken);

    List getAllEvents();

    SessionHandle getSessionHandle();

    boolean isTokenRegistered();

    boolean isSdkEnabled();

    boolean isEncryptionEnabled();

    void resetState();

    void resetFlags();

    void deleteKey(String key);

    void registerListener(TaskQueue taskQueue);

    boolean isInitialised();

    m_2 getPlatformInfo();

    long getLastConfigTime();

    void setSdkInstance(SummaryContinuation summary);

    void setPermissions(Set permissions);

    String getAdvertisingId();

    long getInstallTime();

    void setNotificationsEnabled(boolean enabled);

    /**
     * Takes the logging configuration, the m_2 value and the SdkInstance together, and may throw
     * JSONException while it builds the object.
     */
    JSONObject buildPayload(AppLogger appLogger, m_2 platformInfo, SdkInstance sdkInstance) throws JSONException;

    TaskQueue getPendingQueue();

    void removeKey(String key);

    void clearPendingTasks();

    int getVersionCode();

    long insertAll(List list);

    long addEvent(TimedPayload timedPayload);

    String getRegistrationId();

    JSONObject toJson(SdkInstance sdkInstance) throws JSONException;

    void clearAll();

    void setLastSyncTime(long lastSyncTime);

    void refreshState();

    int updateEvent(TimedPayload timedPayload);

    List getPendingEvents();

    void setVersionCode(int versionCode);
}
