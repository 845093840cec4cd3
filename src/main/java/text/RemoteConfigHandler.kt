/*
 * Uses a stored string value in several ways: as a text filter that rejects an exact match, as the
 * separator when joining elements, and as toString output chosen by kind. fetchConfig reads the
 * stored remote config JSON through the instance repository, logging before and after the read. It
 * converts that JSON to a RemoteConfig and falls back to defaults when the string is missing or
 * empty, or when anything throws.
 */
package text

import android.content.Context
import android.text.TextUtils
import app.action.InstanceRegistry
import app.licence.DeferredAction
import lambdas.TextJoiner
import logging.Logger
import org.json.JSONObject
import java.io.IOException
import java.util.Objects
import remote.config.ConfigLogMessage
import remote.config.RemoteConfig
import remote.config.RemoteConfigDefaults
import sdk.SdkInstance
import util.LockObject

class RemoteConfigHandler : TextFilter {
    override val self: Any
        get() = this

    /**
     * On an exact match, flags keeps its low two bits and gains 4, and false is returned. flags 9
     * becomes (9 and 3) or 4 = 5. Any other text returns true and leaves flags alone.
     */
    override fun filter(sequence: CharSequence, start: Int, end: Int, dest: SummaryContinuation): Boolean {
        return if (TextUtils.equals(sequence.subSequence(start, end), value)) {
            var flags = dest.flags
            flags = flags and 3 or 4
            dest.flags = flags
            false
        } else {
            true
        }
    }

    /**
     * Puts value between consecutive elements, for example "a", "b" with value "," gives "a,b". A
     * null element throws NullPointerException.
     */
    fun appendJoined(sb: StringBuilder, i: Iterator<*>) {
        try {
            if (i.hasNext()) {
                val next = i.next()
                Objects.requireNonNull(next)
                sb.append(if (next is CharSequence) next else next.toString())
                while (i.hasNext()) {
                    sb.append(value)
                    val element = i.next()
                    Objects.requireNonNull(element)
                    sb.append(if (element is CharSequence) element else element.toString())
                }
            }
        } catch (e: IOException) {
            throw AssertionError(e)
        }
    }

    /**
     * Any Throwable is logged at level 1 and the default config is returned, since remoteConfig is
     * reassigned only after parsing succeeds.
     */
    fun fetchConfig(context: Context, sdkInstance: SdkInstance): RemoteConfig {
        val log: Logger = sdkInstance.logger
        var remoteConfig: RemoteConfig = RemoteConfigDefaults.create()
        try {
            Logger.logDefault(log, 0, ConfigLogMessage(this, 0), 3)
            val fetchConfigFromDatabase: String? =
                InstanceRegistry.getRepository(context, sdkInstance).getStoredRemoteConfig()
            Logger.logDefault(
                log,
                0,
                DeferredAction(11, this, fetchConfigFromDatabase),
                3
            )
            remoteConfig = if (fetchConfigFromDatabase.isNullOrEmpty()) {
                RemoteConfigDefaults.create()
            } else {
                val fetchConfigFromDb = JSONObject(fetchConfigFromDatabase)
                val convertJSONObjectToMap = LockObject.jsonToMap(fetchConfigFromDb)
                LockObject.toRemoteConfig(
                    convertJSONObjectToMap
                )
            }
        } catch (e: Throwable) {
            log.log(
                1,
                e,
                ConfigLogMessage(this, 1)
            )
        }
        return remoteConfig
    }

    /**
     * Kind TYPE_NAME gives value as it is, and TYPE_COLL_NORMAL gives it in angle brackets, such
     * as "<x>". Every other kind uses Any.toString.
     */
    override fun toString(): String {
        when (kind) {
            TYPE_NAME -> return value
            TYPE_COLL_NORMAL -> return out(
                value
            )
        }
        return super.toString()
    }

    companion object {
        fun out(label: String): String {
            return TextJoiner.concat("<", label, '>')
        }

        const val TYPE_DEFAULT = 3
        const val TYPE_NAME = 4
        const val TYPE_COLL_NORMAL = 5

    }

    constructor(value: String, kind: Int) {
        this.kind = kind
        this.value = value
    }

    /**
     * Default instance: tag-style value with kind TYPE_DEFAULT, so toString falls through to
     * Any.toString.
     */
    constructor() : this(
        "Core_RemoteConfigHandler",
        TYPE_DEFAULT
    )

    constructor(value: String, kind: Int, extra: Int) : this(value, kind)

    val kind: Int
    val value: String
}
