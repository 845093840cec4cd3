package app.common.error

/** Posted on the GlobalEventBus when a preferences file could not be decrypted and was wiped (PrefsStore). */
object DialogEvent : DataEvent()
