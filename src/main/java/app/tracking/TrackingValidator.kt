/*
 * Serves as a Gson ObjectConstructor that refuses to build objects, throwing JsonIOException with
 * its stored message on every construct() call. It also hosts validation helpers for tracked
 * unique ids, attributes and identities. The message is null when the object is built through the
 * Int constructor.
 */
package app.tracking

import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor

import java.util.regex.Pattern

import org.json.JSONArray

import app.action.ValidationLogMessage
import app.attribute.Attribute
import app.identity.Event
import app.payload.EventDelayTargeting
import app.sdklog.LockObject

class TrackingValidator : ObjectConstructor<Any> {
    @JvmField
    var message: String? = null

    // Leaves the message unset.
    constructor(type: Int)

    constructor(message: String) {
        this.message = message
    }

    constructor() {
        this.message = "Core_MoECoreEvaluator"
    }

    override fun construct(): Any {
        throw JsonIOException(message)
    }

    /**
     * Returns false for a blank id or when any pattern matches the whole id, since Pattern.matches
     * needs a full match; e.g. id "test123" with pattern "test.*" is not trackable. An invalid
     * pattern throws, is logged, stops the loop, and the method returns true.
     */
    fun isTrackableUniqueId(trackedUniqueId: String, uniqueIdRegexList: Set<String>): Boolean {
        if (trackedUniqueId.isBlank()) {
            LockObject.log(2, EventDelayTargeting.BLANK_UNIQUE_ID_MESSAGE, 2)
            return false
        }
        try {
            for (regex in uniqueIdRegexList) {
                if (Pattern.matches(regex, trackedUniqueId)) {
                    return false
                }
            }
        } catch (e: Exception) {
            LockObject.logError(1, e, ValidationLogMessage(this, 1))
        }
        return true
    }

    companion object {
        @JvmStatic
        fun isEmptyAttribute(attribute: Attribute): Boolean {
            val value = attribute.value
            return when (value) {
                is JSONArray -> value.length() == 0
                is Array<*> -> value.isEmpty()
                is IntArray -> value.isEmpty()
                is DoubleArray -> value.isEmpty()
                is FloatArray -> value.isEmpty()
                is LongArray -> value.isEmpty()
                is ShortArray -> value.isEmpty()
                else -> false
            }
        }

        @JvmStatic
        fun isEmptyIdentity(identity: Event?): Boolean {
            if (identity == null) {
                return true
            }
            return identity.uniqueId.isNullOrEmpty() &&
                identity.name.isNullOrEmpty() &&
                identity.email.isNullOrEmpty() &&
                identity.mobile.isNullOrEmpty() &&
                identity.firstName.isNullOrEmpty() &&
                identity.lastName.isNullOrEmpty() &&
                identity.attributes.isEmpty()
        }
    }
}
