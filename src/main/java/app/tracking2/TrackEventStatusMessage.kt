/*
 * Produces status log lines for the track-event flow as a no-argument function object. invoke()
 * returns message(), whose wording is selected by type 0, 1, 2 or any other value.
 */
package app.tracking2

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

/**
 * Contains the on log message logic for status of Track flow.
 * */
internal class TrackEventStatusMessage(val sdk: SdkInstance, val type: Int) :
    Lambda<Any>(0), Function0<Any> {

    /**
     * Every branch returns message(), so this when adds no behavior of its own.
     */
    override fun invoke(): Any {
        return when (type) {
            0 -> message()
            1 -> message()
            2 -> message()
            else -> message()
        }
    }

    fun message(): String {
        return when (type) {
            // Types 0 and 2 put sdk.tag at the end of the text, unlike type 1.
            0 -> " trackEvent() : Sdk disabled or Storage and Network calls are disabled${sdk.tag}"
            // Only type 1 reads sdk.cacheCounter, taking its value at the moment the message is
            // built.
            1 -> "${sdk.tag} trackEvent() : Cache counter ${sdk.cacheCounter}"
            2 -> " trackEvent() : Batch count reached will flush events${sdk.tag}"
            else -> " trackEvent() : ${sdk.tag}"
        }
    }
}
