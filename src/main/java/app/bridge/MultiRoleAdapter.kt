package app.bridge

import android.content.Context
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.hardware.display.DisplayManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.y0_2

import au.com.valbetec.R
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.home.HomeContainerFragment
import au.com.valbetec.home.HomeViewModel

import auth.AuthUser
import auth.RequestSettings
import auth.RequestSettingsBuilder
import auth.TokenResult

import checks.Stack

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.crypto.tink.shaded.protobuf.j1_2
import com.google.firebase.FirebaseNetworkException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.internal.zzbw
import com.google.gson.JsonIOException
import com.google.gson.internal.bind.TreeTypeAdapter
import com.talsano.surveys.entities.survey.SurveyMessages

import config.ConfigBuilder

import connection.ConnectionStatus

import engine.MessengerImpl

import engines.EngineLookup
import engines.EngineSource

import events.EventTracker

import executors.BackgroundPool

import filters.ClassMatcher

import holders.FlagValueMessage
import holders.ListenerHolder

import inject.ValueFactory

import insets.InsetsListener

import json.JsonEncoderContext
import json.JsonEncoderSettings

import locale.LocalizedStrings

import logging.Logger

import app.network.interceptor.LogMessage

import measurement.EventLogger
import measurement.ItemOptions
import measurement.LoadLendingDataAction
import measurement.MaterialChangeFetchJob
import measurement.RefreshStateAction

import menu.MenuCallback
import menu.MenuModel

import messaging.BinaryReply
import messaging.JsonMessageFormat
import messaging.MessageHandler
import messaging.Messenger

import mutators.MutatorHostView

import navbar.BottomNavBar

import app.setup.NavActionId
import app.setup.NavDestinationRef

import app.navigation.NavigationDispatcher

import optinlogs.OptInLogs

import options.AppLogger

import platformrequests.ViewCreationRequest
import platformrequests.ViewResizeRequest
import platformrequests.ViewTouch

import priority.DeliveryPriority

import providers.ValueProvider

import pushlogs.PushLogs

import repository.Repositories

import results.ResultCallback

import scheduling.DeliveryConfig
import scheduling.SchedulingFlag

import sdk.SdkInstance

import storage.StoredAttribute

import support.EventParams
import support.ViewCallback
import support.WorkerThreadFactory

import sync.LockObject

import timing.TimeSource

import tokens.RefreshListener
import tokens.TokenRefresher

import tracking.HomeEvents

import app.dispatch3.CoroutineUtils

import viewcompat.BankLinkingLogoAltState
import viewcompat.SizeHolder

import views.ViewTrees

import java.io.IOException
import java.io.StringWriter
import java.io.Writer
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.security.Provider
import java.security.Security
import java.util.Arrays
import java.util.Collections
import java.util.EnumMap
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

/**
 * Each instance wraps one target object and a kind tag. Most methods start by casting target to
 * the type they need, so only the methods that match the constructor used can run; calling one
 * meant for another kind fails at that cast. Among the methods, kind is read only by then(Task),
 * where 13 selects the reCAPTCHA branch and every other value selects the token branch.
 */
class MultiRoleAdapter(
    var target: Any?,
    var kind: Int,
) : ValueFactory,
    com.google.android.gms.common.internal.d_2,
    com.google.android.gms.common.internal.c_2,
    LoadLendingDataAction,
    RefreshStateAction,
    InsetsListener,
    MenuCallback,
    EngineLookup,
    OnFailureListener,
    Continuation<Any?, Any?>,
    SuccessContinuation<Void?, Boolean>,
    com.google.gson.internal.k_2,
    Messenger,
    ViewCallback {

    /**
     * Only kind 29 gets a target here: a single-thread scheduled executor, which shutdownExecutor
     * later expects. Every other kind starts with a null target and needs setTarget before any
     * method that uses target is called.
     */
    constructor(kind: Int) : this(
        target = when (kind) {
            29 -> Executors.newSingleThreadScheduledExecutor(WorkerThreadFactory(null as Any?))
            else -> null
        },
        kind
    )

    constructor(surveyMessages: SurveyMessages) : this(surveyMessages, 24)

    constructor(sdkInstance: SdkInstance) : this(sdkInstance, 23)

    constructor(options: ItemOptions) : this(options, 4) {
        Stack.requireNonNull(options)
    }

    constructor(action: RecaptchaAction) : this(action, 13)

    /**
     * The messenger is not kept directly. Under kind 26, target becomes an s_2 built from it with
     * the "flutter/keyevent" channel name and JsonMessageFormat.
     */
    constructor(messenger: Messenger) : this(
        target = com.google.firebase.messaging.s_2(
            messenger,
            "flutter/keyevent",
            JsonMessageFormat.INSTANCE,
            null
        ),
        26
    )

    /**
     * Besides tagging kind 10, this stores the adapter in output.l. writeGroup and writeMessage
     * pass output.l to schema.i, so nested fields are written back through these same write
     * methods. A null output throws NullPointerException naming "output".
     */
    constructor(output: com.google.crypto.tink.shaded.protobuf.q_2?) : this(output, 10) {
        if (output == null) {
            throw NullPointerException("output")
        }
        output.l = this
    }

    constructor(source: EngineSource) : this(source, 11)

    constructor(adapter: TreeTypeAdapter<*>) : this(adapter, 21)

    constructor(messenger: MessengerImpl) : this(messenger, 25)

    /**
     * Replaces target while holding the adapter's monitor. This is how an instance created with a
     * null target gets its object.
     */
    fun setTarget(target: Any?) {
        synchronized(this) {
            this.target = target
        }
    }

    /**
     * Hands value to BackgroundPool's executor inside a DispatchTask built with code 13 and this
     * adapter, so the work runs off the caller's thread.
     */
    fun postOnBackground(value: Any?) {
        BackgroundPool.executor().execute(app.dispatch.DispatchTask(13, this, value))
    }

    /**
     * Only 0 and 1 are accepted, matching View.LAYOUT_DIRECTION_LTR and LAYOUT_DIRECTION_RTL. Any
     * other value throws IllegalStateException before any view lookup.
     */
    fun setViewDirection(viewId: Int, direction: Int) {
        if (direction == 0 || direction == 1) {
            val the_wait =
                (target as io.flutter.plugin.platform.o_2)
            // When the controller's o check is true for the id, the view comes from the a0_2 entry
            // in map i, and the !! throws if that entry is absent. Otherwise the view comes from
            // the g_2 entry in map k.
            val the_stop: View? = if (the_wait.o(
                    viewId
                )
            ) {
                ((the_wait.i[viewId] as io.flutter.plugin.platform.a0_2?)!!.b())
            } else {
                val platformView =
                    the_wait.k[viewId] as io.flutter.plugin.platform.g_2?
                if (platformView == null) {
                    // An id found in neither place is logged and ignored instead of throwing,
                    // unlike a bad direction value.
                    Log.e(
                        "PlatformViewsController",
                        "Setting direction to an unknown view with id: $viewId"
                    )
                    return
                }
                platformView.getView()
            }
            // A registered entry may still return no view, which is logged separately from the
            // unknown-id case.
            if (the_stop == null) {
                Log.e(
                    "PlatformViewsController",
                    "Setting direction to a null view with id: $viewId"
                )
                return
            }
            the_stop.layoutDirection = direction
            return
        }
        throw IllegalStateException("Trying to set unknown direction value: $direction(view id: $viewId)")
    }

    /**
     * Builds a status string from newStatus and sends an event only when that status is among the
     * push config's trackedPermissionStates. Any Throwable, including a failed cast of target to
     * SdkInstance, is logged through LockObject.logError rather than thrown.
     */
    fun trackPushPermission(context: Context?, newStatus: Boolean, source: String?, payload: Bundle?) {
        try {
            val sdk = target as SdkInstance
            Logger.log(
                sdk.logger,
                0,
                PushLogs.trackPermissionStart,
                3
            )
            val status = if (newStatus) {
                "MOE_PUSH_PERMISSION_STATE_ALLOWED"
            } else {
                "MOE_PUSH_PERMISSION_STATE_BLOCKED"
            }

            Logger.log(
                (target as SdkInstance).logger,
                0,
                LogMessage(status, 13),
                3
            )
            // Example: newStatus false gives "MOE_PUSH_PERMISSION_STATE_BLOCKED". If the tracked
            // set holds only the allowed state, the method logs and returns without tracking
            // anything.
            val monitoredStates = (target as SdkInstance).initConfig.push.trackedPermissionStates
            if (monitoredStates.contains(status)) {
                Logger.log(
                    (target as SdkInstance).logger,
                    0,
                    PushLogs.trackPermissionEvent,
                    3
                )
                // Each put passes the value before its key name, so Build.VERSION.RELEASE is
                // stored under "os_version" and source under "source".
                val attributes = EventParams(29)
                attributes.put(
                    Build.VERSION.RELEASE,
                    "os_version"
                )
                attributes.put(source, "source")
                // Payload extras are copied only when the source is not "settings".
                // refreshPushPermission always passes "settings" with a null payload, so its
                // events carry just the OS version and source.
                if (source != "settings" && payload != null) {
                    val keySet = payload.keySet()
                    if (keySet != null) {
                        for (str in keySet) {
                            @Suppress("DEPRECATION")
                            attributes.put(payload.get(str), str)
                        }
                    }
                }
                EventTracker.track(
                    context,
                    status,
                    attributes,
                    (target as SdkInstance).instanceMeta.instanceId
                )
            }
        } catch (error: Throwable) {
            LockObject.logError(
                1,
                error,
                OptInLogs.trackPermissionFailed
            )
        }
    }

    /**
     * Compares the requested opt-in state with the stored "moe_push_opted" attribute and saves
     * only when the two differ or nothing is stored. The permission event fires only when a
     * previous value existed, so the very first save tracks nothing.
     */
    fun updatePushOptIn(context: Context, enabled: Boolean, source: String, payload: Bundle?) {
        try {
            Logger.log(
                (target as SdkInstance).logger,
                0,
                OptInLogs.updateStart,
                3
            )
            val sdk = target as SdkInstance
            val storedValue: StoredAttribute? = Repositories.forInstance(context, sdk).getAttribute("moe_push_opted")
            Logger.log(
                (target as SdkInstance).logger,
                0,
                FlagValueMessage(enabled, storedValue, 5),
                3
            )
            // Boolean.parseBoolean is true only for "true" in any letter case, so a stored "yes"
            // counts as false. Example: stored "true" with enabled false differ, so the value is
            // saved and the event tracked; stored "false" with enabled false match, so nothing
            // happens.
            if (storedValue == null || java.lang.Boolean.parseBoolean(storedValue.value) != enabled) {
                Logger.log(
                    (target as SdkInstance).logger,
                    0,
                    OptInLogs.updateChanged,
                    3
                )
                val currentSdk = target as SdkInstance
                Logger.log(currentSdk.logger, 0, PushLogs.saveOptInStart, 3)
                // The new state is passed to t_2.B0 under the same key that was read above.
                com.google.crypto.tink.internal.t_2.B0(context, "moe_push_opted", enabled, currentSdk)
                if (storedValue != null) {
                    trackPushPermission(context, enabled, source, payload)
                }
            }
        } catch (error: Throwable) {
            (target as SdkInstance).logger.print(
                1,
                error,
                OptInLogs.updateFailed
            )
        }
    }

    /**
     * v2 receives the field number with 0, the protobuf varint wire type. The value follows as one
     * byte, 1 or 0, which is also the complete varint form of those two values.
     */
    fun writeBool(fieldNumber: Int, value: Boolean) {
        val output =
            (target as com.google.crypto.tink.shaded.protobuf.q_2)
        output.v2(
            fieldNumber,
            0
        )
        output.m2(
            (if (value) 1 else 0).toByte()
        )
    }

    /**
     * Wire type 2 is the protobuf length-delimited type. o2 is handed the l_2 value whole.
     */
    fun writeBytes(fieldNumber: Int, value: com.google.crypto.tink.shaded.protobuf.l_2) {
        val output =
            (target as com.google.crypto.tink.shaded.protobuf.q_2)
        output.v2(
            fieldNumber,
            2
        )
        output.o2(
            value
        )
    }

    /**
     * doubleToRawLongBits keeps the exact bit pattern, including NaN payloads. The bits go to r2
     * with the field number, the same call that writeFixed64 and writeRaw64 use.
     */
    fun writeDouble(fieldNumber: Int, value: Double) {
        val output =
            (target as com.google.crypto.tink.shaded.protobuf.q_2)
        output.r2(
            fieldNumber,
            java.lang.Double.doubleToRawLongBits(value)
        )
    }

    /**
     * writeInt32 and writeEnum are identical: both pass wire type 0 to v2 and the value to t2, so
     * enum numbers are encoded like signed 32-bit integers.
     */
    fun writeInt32(fieldNumber: Int, value: Int) {
        val output =
            (target as com.google.crypto.tink.shaded.protobuf.q_2)
        output.v2(
            fieldNumber,
            0
        )
        output.t2(
            value
        )
    }

    /**
     * writeFixed32, writeUInt32Raw and writeFloat all end in p2. writeFloat first converts with
     * floatToRawIntBits, and its parameter order differs: value first, field number second.
     */
    fun writeFixed32(fieldNumber: Int, value: Int) {
        val output =
            (target as com.google.crypto.tink.shaded.protobuf.q_2)
        output.p2(
            fieldNumber,
            value
        )
    }

    fun writeFixed64(fieldNumber: Int, value: Long) {
        val output =
            (target as com.google.crypto.tink.shaded.protobuf.q_2)
        output.r2(
            fieldNumber,
            value
        )
    }

    fun writeFloat(value: Float, fieldNumber: Int) {
        val output = target as com.google.crypto.tink.shaded.protobuf.q_2
        output.p2(fieldNumber, java.lang.Float.floatToRawIntBits(value))
    }

    /**
     * In protobuf, wire type 3 starts a group and wire type 4 ends it. The schema writes the
     * group's fields between the two headers with no length prefix, so swapping or dropping either
     * v2 call would leave the group unterminated.
     */
    @Suppress("UNCHECKED_CAST")
    fun writeGroup(fieldNumber: Int, schema: j1_2<*>, value: Any?) {
        val output =
            (target as com.google.crypto.tink.shaded.protobuf.q_2)
        val message = value as com.google.crypto.tink.shaded.protobuf.b_2
        output.v2(
            fieldNumber,
            3
        )
        (schema as j1_2<Any?>).i(
            output.l,
            message
        )
        output.v2(
            fieldNumber,
            4
        )
    }

    fun writeEnum(fieldNumber: Int, value: Int) {
        val output =
            (target as com.google.crypto.tink.shaded.protobuf.q_2)
        output.v2(
            fieldNumber,
            0
        )
        output.t2(
            value
        )
    }

    fun writeInt64(fieldNumber: Int, value: Long) {
        val output =
            (target as com.google.crypto.tink.shaded.protobuf.q_2)
        output.x2(
            fieldNumber,
            value
        )
    }

    /**
     * Wire type 2 needs the payload length ahead of the payload. Here the value from
     * message.b(schema) goes to w2 before schema.i writes the fields through output.l; reversing
     * the two calls would put it after the body.
     */
    @Suppress("UNCHECKED_CAST")
    fun writeMessage(fieldNumber: Int, schema: j1_2<*>, value: Any?) {
        val output =
            (target as com.google.crypto.tink.shaded.protobuf.q_2)
        val message = value as com.google.crypto.tink.shaded.protobuf.b_2
        output.v2(
            fieldNumber,
            2
        )
        output.w2(
            message.b(
                schema
            )
        )
        (schema as j1_2<Any?>).i(
            output.l,
            message
        )
    }

    fun writeUInt32Raw(fieldNumber: Int, value: Int) {
        val output =
            (target as com.google.crypto.tink.shaded.protobuf.q_2)
        output.p2(
            fieldNumber,
            value
        )
    }

    fun writeRaw64(fieldNumber: Int, value: Long) {
        val output =
            (target as com.google.crypto.tink.shaded.protobuf.q_2)
        output.r2(
            fieldNumber,
            value
        )
    }

    /**
     * ZigZag mapping keeps small negative numbers short as varints: value shl 1 xor (value shr
     * 31). shr is arithmetic, so the sign bit fills the mask. Examples: 0 gives 0, -1 gives 1, 1
     * gives 2, -2 gives 3.
     */
    fun writeSInt32(fieldNumber: Int, value: Int) {
        val output =
            (target as com.google.crypto.tink.shaded.protobuf.q_2)
        output.v2(
            fieldNumber,
            0
        )
        output.w2(
            value shl 1 xor (value shr 31)
        )
    }

    /**
     * Same zigzag mapping on 64 bits with the operands in the other order; xor is commutative, so
     * the result matches. Example: -3 shl 1 is -6, xor the all-ones mask gives 5, while 3 gives 6.
     */
    fun writeSInt64(fieldNumber: Int, value: Long) {
        val output =
            (target as com.google.crypto.tink.shaded.protobuf.q_2)
        output.x2(
            fieldNumber,
            value shr 63 xor (value shl 1)
        )
    }

    /**
     * Unlike writeInt32, which goes through t2, this sends the value straight to w2, the same call
     * writeSInt32 uses after its zigzag step.
     */
    fun writeUInt32(fieldNumber: Int, value: Int) {
        val output =
            (target as com.google.crypto.tink.shaded.protobuf.q_2)
        output.v2(
            fieldNumber,
            0
        )
        output.w2(
            value
        )
    }

    /**
     * writeUInt64 and writeInt64 both hand the value to x2 unchanged, so the two produce the same
     * output.
     */
    fun writeUInt64(fieldNumber: Int, value: Long) {
        val output =
            (target as com.google.crypto.tink.shaded.protobuf.q_2)
        output.x2(
            fieldNumber,
            value
        )
    }

    override fun a(result: ConnectionStatus) {
        (target as com.google.android.gms.common.api.internal.o_2).a(
            result
        )
    }

    /**
     * Only an empty or null origin is accepted; any other origin throws IllegalStateException.
     * Accepted events are logged under origin "auto" with the current wall-clock time.
     */
    override fun logEvent(origin: String?, name: String?, params: Bundle?) {
        if (!TextUtils.isEmpty(origin)) {
            throw IllegalStateException("Unexpected call on client side")
        }
        val eventLogger = target as EventLogger
        eventLogger.logEventInternal(
            "auto",
            name,
            params,
            true,
            true,
            System.currentTimeMillis()
        )
    }

    /**
     * Registers with no task queue by passing null. setMessageHandlerWithReply below passes a
     * caller's queue through unchanged.
     */
    override fun setMessageHandler(channel: String, handler: MessageHandler?) {
        (target as MessengerImpl).setMessageHandlerWithReply(
            channel,
            handler,
            null
        )
    }

    /**
     * Equivalent to submitRequest with AppLogger(6), so it also needs a MessengerImpl target.
     */
    override fun createTaskSource(): LockObject {
        return submitRequest(
            AppLogger(
                6
            )
        )
    }

    override fun setMessageHandlerWithReply(channel: String, handler: MessageHandler?, taskQueue: LockObject?) {
        (target as MessengerImpl).setMessageHandlerWithReply(
            channel,
            handler,
            taskQueue
        )
    }

    /**
     * Sends with a null reply, the form of sendBinaryReply that expects no answer.
     */
    override fun sendBinaryMessage(channel: String, buffer: ByteBuffer?) {
        (target as MessengerImpl).sendBinaryReply(
            channel,
            buffer,
            null
        )
    }

    /**
     * Returns false when the bar has no selection listener. Returns true only for an item id that
     * none of the five branches below handle; each known tab returns false after acting.
     */
    override fun onNavigationItemSelected(menu: MenuModel, menuItem: MenuItem): Boolean {
        // true tells the menu that the item must not become selected
        var z = false
        val listener = (target as BottomNavBar).selectionListener
        if (listener != null) {
            // The listener is taken to be a ListenerHolder around a HomeContainerFragment; any
            // other listener type throws ClassCastException here.
            val the_fly =
                (listener as ListenerHolder).target as HomeContainerFragment

            val handled = when (menuItem.itemId) {
                // Blog and user tabs log a tab event and navigate through the view model's
                // navigator, the blog with a MODAL transition and the user profile with NONE.
                // Budget and lending hand off entirely to the view model.
                R.id.navigation_blog -> {
                    val viewModel: HomeViewModel = the_fly.homeViewModel()
                    viewModel.trackEvent(HomeEvents.blogTabSelected)
                    val navigator = viewModel.navigator()
                    val to = NavInstruction.To(
                        NavActionId(R.id.action_global_navigate_to_blog_fragment),
                        NavInstruction.TransitionType.MODAL
                    )
                    (navigator as NavigationDispatcher).navigate(to)
                    1
                }
                R.id.navigation_budget -> {
                    the_fly.homeViewModel().openBudget()
                    1
                }
                R.id.navigation_lending -> {
                    the_fly.homeViewModel().openLending()
                    1
                }
                // Reselecting spending while the current destination is the insight landing or
                // insight spending screen does nothing. With no current destination the id becomes
                // -1, which is not in the list, so openSpending still runs.
                R.id.navigation_spending -> {
                    val rise = listOf(
                        R.id.fragment_insight_landing,
                        R.id.fragment_insight_spending
                    )
                    val gate: NavDestinationRef? = the_fly.navController().currentDestination()
                    val yarn: Int = gate?.id ?: -1
                    if (!rise.contains(yarn)) {
                        the_fly.homeViewModel().openSpending()
                    }
                    1
                }
                R.id.navigation_user -> {
                    val viewModel: HomeViewModel = the_fly.homeViewModel()
                    viewModel.trackEvent(HomeEvents.userTabSelected)
                    val navigator = viewModel.navigator()
                    val to = NavInstruction.To(
                        NavActionId(R.id.action_global_navigate_to_user_profile),
                        NavInstruction.TransitionType.NONE
                    )
                    (navigator as NavigationDispatcher).navigate(to)
                    1
                }
                else -> 0
            }
            if (handled == 0) {
                z = true
            }
        }
        return z
    }

    /**
     * Assembles a DeliveryConfig from the clock supplied by target and one entry per priority.
     * DEFAULT gets delta 30000 and maxDelay 86400000; HIGHEST gets delta 1000; VERY_LOW gets delta
     * and maxDelay both 86400000 plus the DEVICE_IDLE flag.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(): Any {
        val clock = (target as ValueProvider).get() as TimeSource?
        val builder = EventParams(18)
        val defaultPriority = DeliveryPriority.DEFAULT
        val defaultConfig = ConfigBuilder(2)
        val defaultFlags: Set<Any?>? = Collections.emptySet()
        if (defaultFlags == null) {
            throw NullPointerException("Null flags")
        }
        defaultConfig.flags = defaultFlags
        defaultConfig.delta = 30000L
        defaultConfig.maxDelay = 86400000L
        val defaultValue = defaultConfig.build()
        (builder.secondary as MutableMap<Any?, Any?>).put(defaultPriority, defaultValue)
        val highestPriority = DeliveryPriority.HIGHEST
        val highestConfig = ConfigBuilder(2)
        val highestFlags: Set<Any?>? = Collections.emptySet()
        if (highestFlags == null) {
            throw NullPointerException("Null flags")
        }
        highestConfig.flags = highestFlags
        highestConfig.delta = 1000L
        highestConfig.maxDelay = 86400000L
        val highestValue = highestConfig.build()
        (builder.secondary as MutableMap<Any?, Any?>).put(highestPriority, highestValue)
        val lowPriority = DeliveryPriority.VERY_LOW
        val lowConfig = ConfigBuilder(2)
        val lowFlags: Set<Any?>? = Collections.emptySet()
        if (lowFlags == null) {
            throw NullPointerException("Null flags")
        }
        lowConfig.flags = lowFlags
        lowConfig.delta = 86400000L
        lowConfig.maxDelay = 86400000L
        // VERY_LOW is first given empty flags like the others, then this set replaces them before
        // build, so only its config carries DEVICE_IDLE.
        val idleFlags: Set<Any?>? =
            Collections.unmodifiableSet(HashSet<Any?>(Arrays.asList(SchedulingFlag.DEVICE_IDLE)))
        if (idleFlags == null) {
            throw NullPointerException("Null flags")
        }
        lowConfig.flags = idleFlags
        val lowValue = lowConfig.build()
        (builder.secondary as MutableMap<Any?, Any?>).put(lowPriority, lowValue)
        // The clock is stored before the null check, so a null provider result throws
        // NullPointerException only after all three configs are built.
        builder.primary = clock
        if (clock == null) {
            throw NullPointerException("missing required property: clock")
        }
        // Every DeliveryPriority constant needs an entry. Adding a constant without a matching
        // block above makes this throw IllegalStateException.
        if ((builder.secondary as Map<*, *>).keys.size < DeliveryPriority.values().size) {
            throw IllegalStateException("Not all priorities have been configured")
        }
        val configs = builder.secondary as Map<*, *>
        // The built map is taken and builder.secondary is replaced with a fresh HashMap, so later
        // use of the builder cannot change the map inside the returned DeliveryConfig.
        builder.secondary = HashMap<Any?, Any?>()
        val builtClock = builder.primary as TimeSource?
        return DeliveryConfig(builtClock, configs)
    }

    /**
     * Error code 0 asks the f_2 client for its remote service with its own scopes. Any other code
     * goes to the object returned by f_2.zzc, and is dropped when that returns null.
     */
    override fun h(result: ConnectionStatus) {
        if (result.errorCode == 0) {
            val client = target as com.google.android.gms.common.internal.f_2
            client.getRemoteService(null, client.getScopes())
            return
        }
        if (com.google.android.gms.common.internal.f_2.zzc(target as com.google.android.gms.common.internal.f_2) != null) {
            com.google.android.gms.common.internal.f_2.zzc(target as com.google.android.gms.common.internal.f_2).a(result)
        }
    }

    override fun onApplyWindowInsets(
        view: View,
        insets: BankLinkingLogoAltState,
        padding: y0_2
    ): BankLinkingLogoAltState {
        // The padding holder is changed in place: e gains the bottom inset, b and d gain the
        // horizontal insets chosen by direction, and c is passed through as is.
        val bottom = padding.e
        padding.e = insets.bottomInset() + bottom
        // Layout direction 1 is View.LAYOUT_DIRECTION_RTL, so in RTL the start padding takes the
        // right inset. Example: LTR with left 10, right 20, b 4 and d 6 gives start 14 and end 26;
        // in RTL the same values give start 24 and end 16.
        val isRtl = view.layoutDirection == 1
        val left = insets.leftInset()
        val right = insets.rightInset()
        padding.b += if (isRtl) right else left
        val start = padding.b
        padding.d += if (!isRtl) right else left
        val end = padding.d
        view.setPaddingRelative(start, padding.c, end, padding.e)
        return insets
    }

    override fun onResponseReceived(
        url: String?,
        status: Int,
        error: Throwable?,
        body: ByteArray?,
        headers: Map<Any?, Any?>?
    ) {
        (target as MaterialChangeFetchJob).onFetchResult(url, status, error, body, headers)
    }

    /**
     * Tries the named security providers in a fixed order, skipping those not installed, and
     * returns the first object EngineSource.create builds with one. The first failure is kept as
     * the cause of the final exception.
     */
    @Throws(GeneralSecurityException::class)
    override fun getWorkingProvider(str: String): Any? {
        val strArr =
            arrayOf(
                "GmsCore_OpenSSL",
                "AndroidOpenSSL",
                "Conscrypt"
            )
        val arrayList: MutableList<Provider> =
            ArrayList()
        for (index in 0 until 3) {
            val provider =
                Security.getProvider(
                    strArr[index]
                )
            if (provider != null) {
                arrayList.add(
                    provider
                )
            }
        }
        // If none of the three providers is registered, the loop never runs and the exception is
        // thrown with a null cause. Example: if only "AndroidOpenSSL" is installed and create
        // fails there, its exception becomes the cause.
        var exc: Exception? = null
        for (provider2 in arrayList) {
            try {
                val source =
                    (target as EngineSource)
                return source.create(
                    str,
                    provider2
                )
            } catch (e: Exception) {
                if (exc == null) {
                    exc = e
                }
            }
        }
        throw GeneralSecurityException(
            "No good Provider found.",
            exc
        )
    }

    override fun sendBinaryReply(channel: String, buffer: ByteBuffer?, reply: BinaryReply?) {
        (target as MessengerImpl).sendBinaryReply(
            channel,
            buffer,
            reply
        )
    }

    override fun submitRequest(options: AppLogger?): LockObject {
        return (target as MessengerImpl).submitRequest(
            options
        )
    }

    override fun onNavigationMenuClosed(menu: MenuModel?) {}

    /**
     * Builds an empty EnumMap for a Gson target type such as EnumMap<TimeUnit, V>. The first type
     * argument must be a concrete Class, so a raw EnumMap, or a wildcard or type-variable key,
     * throws JsonIOException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun o(): Any {
        val mapType = target
        if (mapType !is ParameterizedType) {
            throw JsonIOException("Invalid EnumMap type: " + (target as Type).toString())
        }
        val keyType = mapType.actualTypeArguments[0]
        if (keyType !is Class<*>) {
            throw JsonIOException("Invalid EnumMap type: " + (target as Type).toString())
        }
        // The key class is only known at runtime; the type argument here is erased.
        return EnumMap<TimeUnit, Any?>(keyType as Class<TimeUnit>)
    }

    /**
     * Only FirebaseNetworkException triggers a retry; every other failure is ignored here and
     * schedules nothing.
     */
    override fun onFailure(exception: Exception) {
        if (exception is FirebaseNetworkException) {
            val logger = TokenRefresher.logger
            logger.debug("Failure to refresh token; scheduling refresh after failure")
            val scheduler = (target as RefreshListener).refresher
            // Back-off: 30, 60, 120, 240 and 480 double, 960 stays at 960, and any other value
            // resets to 30. Starting at 30, the delays run 30, 60, 120, 240, 480, 960, 960
            // seconds. Example: 45 becomes 30.
            val retrySeconds = scheduler.retrySeconds.toInt()
            scheduler.retrySeconds =
                if (retrySeconds != 30 && retrySeconds != 60 && retrySeconds != 120 && retrySeconds != 240 && retrySeconds != 480) {
                    if (retrySeconds != 960) 30L else 960L
                } else {
                    2L * scheduler.retrySeconds
                }
            // nextRefreshAt is a wall-clock time in milliseconds, while the postDelayed delay
            // counts from now; both use the same retrySeconds times 1000.
            val currentTimeMillis = System.currentTimeMillis()
            scheduler.nextRefreshAt = scheduler.retrySeconds * 1000L + currentTimeMillis
            logger.debug("Scheduling refresh for ${scheduler.nextRefreshAt}")
            scheduler.handler.postDelayed(scheduler.refreshRunnable, scheduler.retrySeconds * 1000L)
        }
    }

    /**
     * Reads the current notification permission and feeds it into updatePushOptIn with source
     * "settings". When permission is present, LockObject is initialized before onPermissionGranted
     * is called on its instance. Failures are logged through the SdkInstance logger.
     */
    fun refreshPushPermission(context: Context) {
        try {
            Logger.log(
                (target as SdkInstance).logger,
                0,
                PushLogs.refreshStart,
                3
            )
            val isOptedIn = CoroutineUtils.hasNotificationPermission(
                context
            )
            updatePushOptIn(
                context,
                isOptedIn,
                "settings",
                null
            )
            if (isOptedIn) {
                LockObject.ensureInitialized()
                LockObject.getInstance().onPermissionGranted(
                    context
                )
            }
        } catch (error: Throwable) {
            (target as SdkInstance).logger.print(
                1,
                error,
                PushLogs.refreshFailed
            )
        }
    }

    /**
     * Uses the same two-step lookup as setViewDirection: the a0_2 entry in i when the o check
     * holds, otherwise the g_2 entry in k. Unknown ids and null views are logged, not thrown.
     */
    fun clearViewFocus(viewId: Int) {
        val view: View?
        val controller =
            (target as io.flutter.plugin.platform.o_2)
        if (controller.o(
                viewId
            )
        ) {
            view =
                ((controller.i[viewId] as io.flutter.plugin.platform.a0_2?)!!
                    .b())
        } else {
            val platformView: io.flutter.plugin.platform.g_2? =
                controller.k[viewId] as io.flutter.plugin.platform.g_2?
            if (platformView == null) {
                Log.e(
                    "PlatformViewsController",
                    "Clearing focus on an unknown view with id: $viewId"
                )
                return
            }
            view = platformView.getView()
        }
        if (view == null) {
            Log.e(
                "PlatformViewsController",
                "Clearing focus on a null view with id: $viewId"
            )
            return
        }
        view.clearFocus()
    }

    /**
     * The returned long depends on the path taken. It is -2 for a displayMode 2 request whose view
     * tree matches the w class. It is a render target id for the virtual display path, or for the
     * wrapper path when u is false. It is -1 for the wrapper path when u is true.
     */
    fun createPlatformView(request: ViewCreationRequest): Long {
        io.flutter.plugin.platform.o_2.a(target as io.flutter.plugin.platform.o_2, request)
        val wrappers = (target as io.flutter.plugin.platform.o_2).n
        val viewId = request.viewId
        // A view id already present in map n is rejected, as are calls made while e or d is null.
        if (wrappers.get(viewId) != null) {
            throw IllegalStateException(
                "Trying to create an already created platform view, view id: $viewId"
            )
        }
        val controller = target as io.flutter.plugin.platform.o_2
        if (controller.e == null) {
            throw IllegalStateException(
                "Texture registry is null. This means that platform views controller was detached, view id: $viewId"
            )
        }
        if (controller.d == null) {
            throw IllegalStateException(
                "Flutter view is null. This means the platform views controller doesn't have an attached view, view id: $viewId"
            )
        }
        val platformView = controller.d(request, true)
        val androidView = platformView.getView()
        // The view must have no parent yet, because the wrapper path below calls addView on it,
        // which throws for a child that already has a parent.
        if (androidView.parent != null) {
            throw IllegalStateException("The Android view returned from PlatformView#getView() was already added to a parent view.")
        }
        // supportsTextureLayer becomes false as soon as any view in the tree matches
        // ClassMatcher(o_2.w, 3). Only then are the -2 and virtual display paths considered.
        val supportsTextureLayer = !ViewTrees.anyMatch(
            androidView,
            ClassMatcher(io.flutter.plugin.platform.o_2.w, 3)
        )
        val logicalHeight = request.logicalHeight
        val logicalWidth = request.logicalWidth
        // With a matching view, displayMode 2 returns -2 at once. Otherwise the virtual display is
        // used only when u is false; when u is true the code falls through to the wrapper path
        // below.
        if (!supportsTextureLayer) {
            if (request.displayMode == 2) {
                io.flutter.plugin.platform.o_2.f(19)
                return -2L
            }
            val displayOwner = target as io.flutter.plugin.platform.o_2
            if (!displayOwner.u) {
                io.flutter.plugin.platform.o_2.f(20)
                val renderTarget = io.flutter.plugin.platform.o_2.k(displayOwner.e)
                val physicalWidth = displayOwner.n(logicalWidth)
                val physicalHeight = displayOwner.n(logicalHeight)
                val context = displayOwner.c
                val accessibilityDelegate = displayOwner.h
                val displayViewId = request.viewId
                val focusListener = io.flutter.plugin.platform.m_2(1, displayOwner, request)
                // A zero physical width or height skips createVirtualDisplay, so displayController
                // stays null and the throw below fires. The display name embeds the view id,
                // giving "flutter-vd#7" for id 7.
                val displayController: io.flutter.plugin.platform.a0_2?
                if (physicalWidth != 0 && physicalHeight != 0) {
                    val displayManager = context.getSystemService("display") as DisplayManager
                    val displayMetrics = context.resources.displayMetrics
                    renderTarget.a(physicalWidth, physicalHeight)
                    val display = displayManager.createVirtualDisplay(
                        "flutter-vd#$displayViewId",
                        physicalWidth,
                        physicalHeight,
                        displayMetrics.densityDpi,
                        renderTarget.getSurface(),
                        0,
                        io.flutter.plugin.platform.a0_2.i,
                        null
                    )
                    displayController = if (display != null) {
                        io.flutter.plugin.platform.a0_2(
                            context,
                            accessibilityDelegate,
                            display,
                            platformView,
                            renderTarget,
                            focusListener,
                            displayViewId
                        )
                    } else {
                        null
                    }
                } else {
                    displayController = null
                }
                if (displayController == null) {
                    throw IllegalStateException("Failed creating virtual display for a ${request.viewType} with id: $viewId")
                }
                // The controller goes into map i under the view id, which is where the other
                // methods read it when their o check is true. The embedded view is stored in j,
                // keyed by its context.
                displayOwner.i.put(viewId, displayController)
                val embeddedView = platformView.getView()
                displayOwner.j.put(embeddedView.context, embeddedView)
                return renderTarget.getId()
            }
        }
        val layerOwner = target as io.flutter.plugin.platform.o_2
        io.flutter.plugin.platform.o_2.f(23)
        val physicalWidth = layerOwner.n(logicalWidth)
        val physicalHeight = layerOwner.n(logicalHeight)
        val wrapper: io.flutter.plugin.platform.j_2
        val textureId: Long
        // When u is true, the wrapper gets no render target and the returned id is -1. Otherwise a
        // new render target is created, its surface is cleared to transparent once with PorterDuff
        // CLEAR, and its id is returned.
        if (layerOwner.u) {
            wrapper = io.flutter.plugin.platform.j_2(layerOwner.c)
            textureId = -1L
        } else {
            val renderTarget = io.flutter.plugin.platform.o_2.k(layerOwner.e)
            wrapper = io.flutter.plugin.platform.j_2(layerOwner.c)
            wrapper.f = renderTarget
            val surface = renderTarget.getSurface()
            if (surface != null) {
                // unlockCanvasAndPost sits in finally, so the canvas is posted and the surface
                // unlocked even if drawColor throws.
                val canvas = surface.lockHardwareCanvas()
                try {
                    canvas.drawColor(
                        0,
                        PorterDuff.Mode.CLEAR
                    )
                } finally {
                    surface.unlockCanvasAndPost(
                        canvas
                    )
                }
            }
            textureId = renderTarget.getId()
        }
        // The wrapper and the hosted view both get the physical size. The wrapper is placed with
        // margins from logicalTop and logicalLeft passed through n, the same conversion
        // setViewOffset uses later.
        wrapper.setTouchProcessor(layerOwner.b)
        val wrapperTarget = wrapper.f
        if (wrapperTarget != null) {
            wrapperTarget.a(physicalWidth, physicalHeight)
        }
        val layoutParams = FrameLayout.LayoutParams(physicalWidth, physicalHeight)
        val topMargin = layerOwner.n(request.logicalTop)
        val leftMargin = layerOwner.n(request.logicalLeft)
        layoutParams.topMargin = topMargin
        layoutParams.leftMargin = leftMargin
        wrapper.layoutParams = layoutParams
        val hostedView = platformView.getView()
        hostedView.layoutParams = FrameLayout.LayoutParams(physicalWidth, physicalHeight)
        // 4 is View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, so accessibility services
        // skip the hosted view and all of its children.
        hostedView.importantForAccessibility = 4
        wrapper.addView(hostedView)
        wrapper.setOnDescendantFocusChangeListener(io.flutter.plugin.platform.m_2(0, layerOwner, request))
        layerOwner.d.addView(wrapper)
        // Registering the wrapper in n is what lets setViewOffset, resizePlatformView and
        // disposePlatformView find it later.
        layerOwner.n.append(viewId, wrapper)
        if (layerOwner.d != null) {
            platformView.d()
        }
        return textureId
    }

    /**
     * Removes the view from its parent and from map k before calling dispose, so the id is
     * unregistered even when dispose throws. A RuntimeException from dispose is logged and cleanup
     * continues.
     */
    fun disposePlatformView(viewId: Int) {
        val controller =
            (target as io.flutter.plugin.platform.o_2)
        val platformView: io.flutter.plugin.platform.g_2? =
            controller.k[viewId] as io.flutter.plugin.platform.g_2?
        if (platformView == null) {
            Log.e(
                "PlatformViewsController",
                "Disposing unknown platform view with id: $viewId"
            )
            return
        }
        if (platformView.getView() != null) {
            val view = platformView.getView()
            val parent = view.parent as ViewGroup?
            parent?.removeView(
                view
            )
        }
        (target as io.flutter.plugin.platform.o_2).k.remove(
            viewId
        )
        try {
            platformView.dispose()
        } catch (error: RuntimeException) {
            Log.e(
                "PlatformViewsController",
                "Disposing platform view threw an exception",
                error
            )
        }
        // Cleanup follows where the view was stored, and only the first match is handled. Virtual
        // display entries in i are released through a() and removed along with their j context
        // entry. Otherwise a wrapper in n or a MutatorHostView in l is emptied, unhooked and
        // detached.
        val owner =
            (target as io.flutter.plugin.platform.o_2)
        if (owner.o(viewId)) {
            val displayController =
                owner.i[viewId] as io.flutter.plugin.platform.a0_2
            val view = displayController.b()
            if (view != null) {
                owner.j.remove(
                    view.context
                )
            }
            displayController.a()
            owner.i.remove(
                viewId
            )
            return
        }
        val wrapper = owner.n[viewId] as io.flutter.plugin.platform.j_2?
        if (wrapper != null) {
            wrapper.removeAllViews()
            val renderTarget = wrapper.f
            // The render target is released and the field is nulled, so later code reading
            // wrapper.f on this wrapper finds no target.
            if (renderTarget != null) {
                renderTarget.release()
                wrapper.f = null
            }
            val viewTreeObserver =
                wrapper.viewTreeObserver
            // The focus listener is removed only through a live observer; when the observer is no
            // longer alive, the listener field is left as it is.
            if (viewTreeObserver.isAlive) {
                val focusListener = wrapper.g
                if (focusListener != null) {
                    wrapper.g = null
                    viewTreeObserver.removeOnGlobalFocusChangeListener(
                        focusListener
                    )
                }
            }
            val parent = wrapper.parent as ViewGroup?
            parent?.removeView(
                wrapper
            )
            owner.n.remove(
                viewId
            )
            return
        }
        val hostView = owner.l[viewId] as MutatorHostView?
        if (hostView != null) {
            hostView.removeAllViews()
            val viewTreeObserver = hostView.viewTreeObserver
            if (viewTreeObserver.isAlive) {
                val focusListener = hostView.focusListener
                if (focusListener != null) {
                    hostView.focusListener = null
                    viewTreeObserver.removeOnGlobalFocusChangeListener(
                        focusListener
                    )
                }
            }
            val parent = hostView.parent as ViewGroup?
            parent?.removeView(
                hostView
            )
            owner.l.remove(
                viewId
            )
        }
    }

    /**
     * Works only when target is the executor created for kind 29. The shutdown runs in order: stop
     * accepting work, wait up to timeoutMillis, then call shutdownNow if tasks remain. An executor
     * that is already shut down is left alone.
     */
    override fun shutdownExecutor(timeoutMillis: Long) {
        synchronized(
            (target as ScheduledExecutorService)
        ) {
            val scheduledExecutorService =
                (target as ScheduledExecutorService)
            if (!scheduledExecutorService.isShutdown) {
                scheduledExecutorService.shutdown()
                try {
                    if (!scheduledExecutorService.awaitTermination(
                            timeoutMillis,
                            TimeUnit.MILLISECONDS
                        )
                    ) {
                        scheduledExecutorService.shutdownNow()
                    }
                } catch (error: InterruptedException) {
                    // An interrupt while waiting forces shutdownNow and then restores the thread's
                    // interrupted flag, which catching InterruptedException clears, so callers
                    // further up can still see it.
                    scheduledExecutorService.shutdownNow()
                    Thread.currentThread().interrupt()
                }
            }
        }
    }

    /**
     * Kind 13 chains a reCAPTCHA step. A successful client task runs the stored RecaptchaAction; a
     * zzbw failure is logged at INFO level and replaced with an already successful task; any other
     * exception becomes a failed task. Every other kind treats the result as a TokenResult.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            13 -> {
                val nextTask: Task<*>
                if (task.isSuccessful) {
                    val recaptchaTasksClient =
                        task.result as RecaptchaTasksClient
                    val recaptchaAction =
                        target as RecaptchaAction
                    nextTask = recaptchaTasksClient.executeTask(recaptchaAction)
                } else {
                    val exception = task.exception
                    Stack.requireNonNull(exception)
                    if (exception is zzbw) {
                        // Log.isLoggable with 4, which is Log.INFO, checks the tag's level, so the
                        // message is built only when INFO logging is enabled for
                        // "RecaptchaHandler".
                        if (Log.isLoggable("RecaptchaHandler", 4)) {
                            Log.i(
                                "RecaptchaHandler",
                                "Ignoring error related to fetching recaptcha config - " + exception.message
                            )
                        }
                        nextTask = Tasks.forResult("")
                    } else {
                        nextTask = Tasks.forException<Any?>(exception)
                    }
                }
                return nextTask
            }
            else -> {
                // The token must be present and non-empty. Tenant settings are attached only when
                // auth.i is set; otherwise null settings are passed to auth.e.zza along with
                // auth.a and the token.
                val authResult = task.result as TokenResult
                val auth = FirebaseAuth.getInstance(
                    (target as AuthUser).firebaseApp()
                )
                val idToken = authResult.token
                Stack.requireNonNull(idToken)
                Stack.requireNonEmpty(
                    idToken
                )
                val settings: RequestSettings?
                if (auth.i != null) {
                    settings = RequestSettings(RequestSettingsBuilder())
                    settings.tenant = auth.i
                } else {
                    settings = null
                }
                return auth.e.zza(auth.a, settings, idToken)
            }
        }
    }

    /**
     * Serializes value to JSON text in memory. An IOException is swallowed, so the result is
     * whatever was written before the failure, which may be nothing.
     */
    fun clone(value: Any?): String {
        val stringWriter = StringWriter()
        try {
            writeJson(
                stringWriter,
                value
            )
        } catch (error: IOException) {
        }
        return stringWriter.toString()
    }

    /**
     * A new JsonEncoderContext is built on each call from the encoders and the ignoreNulls flag
     * held in target, so no encoding context carries over between calls. The context is closed
     * before its jsonWriter is flushed.
     */
    @Throws(IOException::class)
    fun writeJson(writer: Writer?, value: Any?) {
        val settings =
            target as JsonEncoderSettings
        val context =
            JsonEncoderContext(
                writer,
                settings.objectEncoders,
                settings.valueEncoders,
                settings.fallbackEncoder,
                settings.ignoreNulls
            )
        context.add(
            value
        )
        context.close()
        context.jsonWriter.flush()
    }

    /**
     * Looks up a string resource by name, in the locale parsed from str2 when one is given. A name
     * with no matching resource returns null, because getIdentifier returns 0 for it.
     */
    fun getLocalizedString(str: String?, str2: String?): String? {
        val strings =
            target as LocalizedStrings
        var context: Context = strings.context
        if (str2 != null) {
            val locale = LocalizedStrings.parseLocale(str2)
            val configuration =
                Configuration(
                    strings.context.resources.configuration
                )
            configuration.setLocale(locale)
            context = strings.context.createConfigurationContext(
                configuration
            )
        }
        // The package name always comes from the base context, while the resources come from the
        // locale-specific context when one was built. Example: str "title" with str2 null resolves
        // under the base context's own configuration.
        val packageName = strings.context.packageName
        @Suppress("DiscouragedApi")
        val identifier = context.resources.getIdentifier(str, "string", packageName)
        return if (identifier != 0) context.resources.getString(identifier) else null
    }

    /**
     * Entries for which the controller's o check holds are skipped silently. Only wrappers in n
     * have their margins moved, using the same n conversion as createPlatformView.
     */
    fun setViewOffset(viewId: Int, top: Double, left: Double) {
        val controller =
            (target as io.flutter.plugin.platform.o_2)
        if (controller.o(
                viewId
            )
        ) {
            return
        }
        val wrapper =
            controller.n[viewId] as io.flutter.plugin.platform.j_2?
        if (wrapper == null) {
            Log.e(
                "PlatformViewsController",
                "Setting offset for unknown platform view with id: $viewId"
            )
            return
        }
        val topMargin =
            (target as io.flutter.plugin.platform.o_2).n(
                top
            )
        val leftMargin =
            (target as io.flutter.plugin.platform.o_2).n(
                left
            )
        val layoutParams = wrapper.layoutParams as FrameLayout.LayoutParams
        layoutParams.topMargin = topMargin
        layoutParams.leftMargin = leftMargin
        wrapper.layoutParams = layoutParams
    }

    /**
     * The o check picks the destination. For a virtual display entry, the event built by m with
     * true goes to displayController.a, and nothing is sent when that is null. Otherwise the event
     * built with false goes straight to the view from map k.
     */
    fun sendTouchEvent(touch: ViewTouch) {
        val density = (target as io.flutter.plugin.platform.o_2).c.resources.displayMetrics.density
        val controller = target as io.flutter.plugin.platform.o_2
        val viewId = touch.viewId
        if (controller.o(viewId)) {
            val displayController = (target as io.flutter.plugin.platform.o_2).i[viewId] as io.flutter.plugin.platform.a0_2
            val motionEvent = (target as io.flutter.plugin.platform.o_2).m(density, touch, true)
            val dialog = displayController.a
            dialog?.dispatchTouchEvent(motionEvent)
            return
        }
        val platformView = (target as io.flutter.plugin.platform.o_2).k[viewId] as io.flutter.plugin.platform.g_2?
        if (platformView == null) {
            Log.e("PlatformViewsController", "Sending touch to an unknown view with id: $viewId")
            return
        }
        val androidView = platformView.getView()
        if (androidView == null) {
            Log.e(
                "PlatformViewsController",
                "Sending touch to a null view with id: $viewId"
            )
            return
        }
        androidView.dispatchTouchEvent(
            (target as io.flutter.plugin.platform.o_2).m(density, touch, false)
        )
    }

    /**
     * Virtual display entries are resized through displayController.c, which receives the callback
     * wrapped in n_2. Entries with both a k view and an n wrapper are resized here and answer the
     * callback at once. An id with neither is only logged, and the callback is never called.
     */
    fun resizePlatformView(request: ViewResizeRequest, callback: ResultCallback) {
        val width = (target as io.flutter.plugin.platform.o_2).n(request.newLogicalWidth)
        val height = (target as io.flutter.plugin.platform.o_2).n(request.newLogicalHeight)
        val controller = target as io.flutter.plugin.platform.o_2
        val viewId = request.viewId
        if (controller.o(
                viewId
            )
        ) {
            val density =
                (target as io.flutter.plugin.platform.o_2).h()
            val displayController =
                (target as io.flutter.plugin.platform.o_2).i[viewId] as io.flutter.plugin.platform.a0_2
            io.flutter.plugin.platform.o_2.b(
                target as io.flutter.plugin.platform.o_2,
                displayController
            )
            displayController.c(
                width,
                height,
                io.flutter.plugin.platform.n_2(this, displayController, density, callback)
            )
            return
        }
        val platformView =
            (target as io.flutter.plugin.platform.o_2).k[viewId] as io.flutter.plugin.platform.g_2?
        val wrapper =
            (target as io.flutter.plugin.platform.o_2).n[viewId] as io.flutter.plugin.platform.j_2?
        if (platformView != null && wrapper != null) {
            // The render target only grows: it is resized when either new dimension exceeds its
            // current size, and is left unchanged when the view shrinks.
            if (width > wrapper.renderTargetWidth || height > wrapper.renderTargetHeight) {
                val renderTarget = wrapper.f
                if (renderTarget != null) {
                    renderTarget.a(width, height)
                }
            }
            val layoutParams =
                wrapper.layoutParams
            layoutParams.width = width
            layoutParams.height = height
            wrapper.layoutParams = layoutParams
            val androidView = platformView.getView()
            if (androidView != null) {
                val viewLayoutParams = androidView.layoutParams
                viewLayoutParams.width = width
                viewLayoutParams.height = height
                androidView.layoutParams = viewLayoutParams
            }
            // The reported size comes from the render target, divided by h() and rounded, not from
            // the requested size. Example: if renderTargetWidth is 600 and h() is 2.0, the
            // reported width is 300 even when a smaller width was just requested.
            val widthOwner =
                (target as io.flutter.plugin.platform.o_2)
            val logicalWidth = Math.round(
                wrapper.renderTargetWidth.toDouble() / widthOwner.h()
            ).toInt()
            val heightOwner =
                (target as io.flutter.plugin.platform.o_2)
            val logicalHeight = Math.round(
                wrapper.renderTargetHeight.toDouble() / heightOwner.h()
            ).toInt()
            callback.success(
                SizeHolder(
                    logicalWidth,
                    logicalHeight,
                    9
                )
            )
            return
        }
        Log.e(
            "PlatformViewsController",
            "Resizing unknown platform view with id: $viewId"
        )
    }

    /**
     * Ignores the completed step's value and always yields an already successful task holding
     * TRUE.
     */
    override fun then(value: Void?): Task<Boolean> {
        return Tasks.forResult(
            java.lang.Boolean.TRUE
        )
    }
}
