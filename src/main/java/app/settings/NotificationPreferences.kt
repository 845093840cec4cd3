package app.settings

/**
 * The preferences the push handler keeps the push token in (app/push2/IntercomPushHandler): the push
 * token store's file (settings.PushTokenStore), which home reads the token from.
 */
typealias NotificationPreferences = android.content.SharedPreferences
