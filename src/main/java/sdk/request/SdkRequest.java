/*
 * Extends a NotificationBuilder, built from an existing one, with request settings: API key,
 * endpoint, permissions, platform handler, timestamp provider and tracker, all final, plus a fixed
 * sdkVersion string.
 */
package sdk.request;

import app.push.NotificationBuilder;

import java.util.Set;

import app.handlers2.PlatformHandler;

import time.TimestampProvider;

import sdkcore.DeviceType;

public final class SdkRequest extends NotificationBuilder {
    public final String apiKey;
    public final PlatformHandler settings;
    public final String endpoint;
    public final Set permissions;
    public final TimestampProvider timestampProvider;
    public final DeviceType tracker;
    public final String sdkVersion = "6.8.0";

    /**
     * Parameters are not in field order: str is apiKey and str2 is endpoint, followed by
     * permissions, settings, the timestamp provider and the tracker.
     */
    public SdkRequest(NotificationBuilder notificationBuilder, String str, String str2, Set set, PlatformHandler platformHandler, TimestampProvider timestampProvider, DeviceType tracker) {
        super(notificationBuilder);
        this.apiKey = str;
        this.settings = platformHandler;
        this.endpoint = str2;
        this.permissions = set;
        this.timestampProvider = timestampProvider;
        this.tracker = tracker;
    }
}
