/*
 * Keeps one integer tag and one untyped delegate, and implements many unrelated callback and
 * factory interfaces by casting that delegate to whatever type each method needs. The secondary
 * constructors set the tag and sometimes the delegate. construct, toggleKeyboard and then branch
 * on the tag. Every other method ignores the tag and casts the delegate directly, so a method
 * works only on an instance built with a matching delegate; any other delegate throws
 * ClassCastException. The text-input methods onFocusChanged, startEditing, updateEditingValue,
 * applyTransform and part of toggleKeyboard all read and write fields of the same
 * io.flutter.plugin.editing.k_2 delegate, so state set by one call is seen by the next.
 */
package app.tagged

import accessibility.ViewCommand
import android.app.Application
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.accessibility.AccessibilityEvent
import authflow.SignInOperation
import authflow.SignInResult
import authflow.TokenResultBuilder
import builtins.BuiltInsCustomizer
import channel.BinaryHandler
import channel.MessageDecoder
import channel.MessageHandler
import checks.Checks
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.firebase.auth.FirebaseAuthUserCollisionException
import com.google.gson.JsonIOException
import com.google.gson.internal.ObjectConstructor
import com.talsano.surveys.SurveyActivity
import config.SettingsProvider
import crash.CrashController
import crash.TaskUtils
import crash.UncaughtExceptionTask
import crypto.CipherFactory
import crypto.InstanceSource
import descriptors.ClassDescriptor
import fallback.DefaultSettingsTransform
import geometry.BoundsAccumulator
import graph.NeighborProvider
import holders.Reply
import holders.ValueHolder
import logging.CrashLogger
import models.DefaultState
import models.StateSource
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import pending.PendingResult
import reflection.ReflectionUtils
import replies.ByteReply
import settings.Settings
import settings.SettingsJsonTransform
import shared.BridgeHandler
import support.SettingsSupport
import target.TargetSpec
import textinput.EditingValue
import textinput.InputConfiguration
import tokens.TokenHandler
import types.KotlinType
import viewsupport.ViewRegistry
import java.lang.ref.SoftReference
import java.lang.ref.WeakReference
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.ByteBuffer
import java.security.NoSuchAlgorithmException
import java.util.EnumSet
import java.util.HashSet
import java.util.concurrent.TimeoutException
import javax.crypto.NoSuchPaddingException

/**
 * Both fields are public and mutable, so callers can change the tag or swap the delegate after
 * construction. Each method reads them again on every call rather than keeping a copy.
 */
class TaggedDelegate(@JvmField var tag: Int, @JvmField var delegate: Any?) :
    RequestCallback, ViewCommand, InstanceSource, Continuation<Any?, Any?>,
    OnSuccessListener<Any?>, ObjectConstructor<Any?>, BinaryHandler, MessageHandler,
    NeighborProvider {
    /**
     * The delegate comes from createDelegate, so the tag alone decides its default type.
     */
    constructor(tag: Int) : this(tag, createDelegate(tag))

    constructor(delegate: Any?, tag: Int) : this(tag, delegate)

    /**
     * The tag is fixed at 25 and the argument is stored unchanged as the delegate.
     */
    constructor(match: kotlin.text.g_2) : this(25, match)

    // The argument is ignored; a fresh state object is used instead.
    constructor(view: Any?) : this(21, DefaultState())

    /**
     * Passes a null JSONObject, which the next constructor turns into a new empty object with tag
     * 15.
     */
    constructor() : this(null as JSONObject?)

    /**
     * Replacing null with an empty JSONObject means putObject, putString, putArray and putInt
     * always have a non-null object to write into.
     */
    constructor(obj: JSONObject?) : this(15, obj ?: JSONObject())

    /**
     * The tag is fixed at 22 and the source is stored as the delegate.
     */
    constructor(source: StateSource) : this(22, source)

    /**
     * Goes through the (delegate, tag) constructor with tag 5; createCipher later casts the
     * delegate back to CipherFactory.
     */
    constructor(m: CipherFactory) : this(m, 5)

    // Only configures the behavior; the delegate stays null.
    constructor(behavior: SwipeDismissBehavior<*>) : this(4, null) {
        // Each literal is clamped into 0..1 by max then min: 0.1f stays 0.1f and 0.6f stays 0.6f,
        // so the clamp only changes anything if the literals are changed.
        behavior.g = Math.min(Math.max(0.0f, 0.1f), 1.0f)
        behavior.h = Math.min(Math.max(0.0f, 0.6f), 1.0f)
        behavior.e = 0
    }

    companion object {
        /**
         * Tag 26 gets a SoftReference to a three-slot array of nulls; every other tag, including
         * the ones the other constructors use, gets an empty HashSet.
         */
        fun createDelegate(tag: Int): Any {
            return when (tag) {
                26 -> {
                    // The garbage collector may clear a SoftReference when memory is low, so a
                    // reader of this delegate can get null back from get().
                    SoftReference<Array<String?>?>(arrayOfNulls<String>(3))
                }

                else -> {
                    HashSet<Any?>()
                }
            }
        }
    }

    /**
     * Returns false without touching the view when w(v) returns false; otherwise it moves and
     * hides the view and returns true.
     */
    override fun onSwipeDismiss(v: View): Boolean {
        val dismiss: Boolean = (delegate as SwipeDismissBehavior<*>).w(v)
        if (dismiss) {
            @Suppress("UNUSED_VARIABLE")
            val viewMap = ViewRegistry.viewMap
            // The swipe direction is interpreted relative to layout direction, so RTL is read from
            // the view itself.
            val isRtl = (v.layoutDirection == View.LAYOUT_DIRECTION_RTL)
            // True when the swipe points toward the physical left: START_TO_END in an RTL layout
            // or END_TO_START in an LTR layout. Any other value of e, in either layout, moves the
            // view right.
            val viewDragState: Boolean =
                (((delegate as SwipeDismissBehavior<*>).e == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END)
                        && isRtl)
                        || (((delegate as SwipeDismissBehavior<*>).e == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START)
                        && !isRtl)

            // move the view out of its bounds and hide it
            val distance = v.width
            // Example: a view 300 pixels wide is shifted by -300 to the left or +300 to the right,
            // one full width, which places it just outside its original bounds.
            if (viewDragState) {
                v.offsetLeftAndRight(-distance)
            } else {
                v.offsetLeftAndRight(distance)
            }
            // The alpha is set after the offset, so the view is both off its bounds and invisible
            // before the listener runs.
            v.alpha = 0f

            //call listener
            (delegate as SwipeDismissBehavior<*>).b?.dismiss(v)
        } else {
            return false
        }
        // Always true at this point, because the false case has already returned.
        return dismiss
    }

    /**
     * Locking on the controller makes crashes from several threads run one at a time. The calling
     * thread blocks in TaskUtils.await until the worker task finishes. A timeout or any other
     * exception is logged and not rethrown, so the handler always returns to its caller.
     */
    fun onUncaughtException(
        sessionHandler: SettingsProvider,
        thread: Thread, ex: Throwable
    ) {
        val handler = delegate as CrashController
        synchronized(handler) {
            CrashLogger.INSTANCE.debug(
                "Handling uncaught exception \"" + ex + "\" from thread " + thread.name,
                null
            )
            // The time is taken before submission, so the task gets the moment of handling rather
            // than the moment the worker starts.
            val now = System.currentTimeMillis()

            val task = handler.backgroundWorkers.common.submit(
                UncaughtExceptionTask(
                    handler,
                    now, ex, thread, sessionHandler
                )
            )
            // The wait keeps the crashing thread alive until the report task has run or has
            // failed.
            try {
                TaskUtils.await(task)
            } catch (te: TimeoutException) {
                CrashLogger.INSTANCE.warn(
                    "Cannot send reports. Timed out while fetching settings.",
                    null
                )
            } catch (e: Exception) {
                CrashLogger.INSTANCE.warn("Error handling uncaught exception", e)
            }
        }
    }

    /**
     * getInt throws JSONException when settings_version is missing or is not a number. Version 3
     * selects SettingsSupport(12); any other value, for example 2 or 4, logs a warning and selects
     * DefaultSettingsTransform(12). Both transforms receive the delegate cast to SettingsSupport
     * along with the whole JSON.
     */
    @Throws(JSONException::class)
    fun parseSettings(
        settingsJson: JSONObject
    ): Settings {
        val settingsVersion = settingsJson.getInt("settings_version")
        val transform: SettingsJsonTransform
        if (settingsVersion != 3) {
            CrashLogger.INSTANCE.warn(
                """
                 Could not determine SettingsJsonTransform for settings version $settingsVersion. Using default settings values.
                 """.trimIndent(), null
            )
            transform = DefaultSettingsTransform(12)
        } else {
            transform = SettingsSupport(12)
        }
        val settings = transform.buildFromJson(delegate as SettingsSupport, settingsJson)
        return settings
    }

    /**
     * Forwards all five arguments unchanged and in the same order to the ResponseProcessor
     * delegate.
     */
    override fun logEvent(
        domainName: String?, certChain: Int, rootCertificate: Throwable?, publicKey: ByteArray?,
        signature: Map<*, *>?
    ) {
        (delegate as ResponseProcessor).onResponse(domainName, certChain, rootCertificate, publicKey, signature)
    }

    /**
     * Tag 12 treats the delegate as a Type and returns an empty EnumSet. Example: EnumSet<Color>
     * yields EnumSet.noneOf(Color), while a raw EnumSet or an EnumSet whose argument is a type
     * variable throws JsonIOException. Any other tag calls a no-arg Constructor.
     */
    override fun construct(): Any? {
        when (tag) {
            12 -> {
                val type = delegate as Type
                if (type !is ParameterizedType) {
                    throw JsonIOException(
                        "Invalid EnumSet type: " + (delegate as Type).toString()
                    )
                }

                val elementType = type.actualTypeArguments[0]
                if (elementType !is Class<*>) {
                    throw JsonIOException(
                        "Invalid EnumSet type: " + (delegate as Type).toString()
                    )
                }
                // EnumSet.noneOf throws ClassCastException when the class is not an enum, so a
                // ParameterizedType whose first argument is a plain class gets past both checks
                // above and still fails here.
                @Suppress("UNCHECKED_CAST")
                return EnumSet.noneOf(elementType as Class<Nothing>)
            }

            else -> {
                // Each reflective failure is rethrown as a RuntimeException. For
                // InvocationTargetException the cause is unwrapped, so the exception thrown inside
                // the constructor itself becomes the cause.
                try {
                    return (delegate as Constructor<*>).newInstance()
                } catch (e: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionUtils.describe(delegate as Constructor<*>) + "' with no args",
                        e
                    )
                } catch (e: InvocationTargetException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ReflectionUtils.describe(delegate as Constructor<*>) + "' with no args",
                        e.cause
                    )
                } catch (e: IllegalAccessException) {
                    @Suppress("UNUSED_VARIABLE")
                    val handler = ReflectionUtils.handler
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        e
                    )
                }
            }
        }
    }

    /**
     * JSONObject.put replaces any value already stored under the same name.
     */
    @Throws(JSONException::class)
    fun putObject(
        name: String,
        obj: JSONObject
    ) {
        (delegate as JSONObject).put(name, obj)
    }

    /**
     * With Android's org.json, putting a null value removes the key rather than storing null.
     */
    @Throws(JSONException::class)
    fun putString(
        name: String,
        obj: String?
    ) {
        (delegate as JSONObject).put(name, obj)
    }

    /**
     * The decoded value is written to the PendingResult before the signal is passed to d_2.u.
     */
    override fun onBufferReceived(buf: ByteBuffer?, closeFlags: ByteReply) {
        (delegate as PendingResult).value = MessageDecoder.decode(buf)
        android.support.v4.media.d_2.u((delegate as PendingResult).signal)
    }

    /**
     * The transformation string is passed on together with a null second argument; both checked
     * exceptions come straight from the factory.
     */
    @Throws(NoSuchAlgorithmException::class, NoSuchPaddingException::class)
    override fun createCipher(transformation: String?): Any? {
        return (delegate as CipherFactory).getInstance(transformation, null)
    }

    @Throws(JSONException::class)
    fun putArray(
        name: String,
        arr: JSONArray
    ) {
        (delegate as JSONObject).put(name, arr)
    }

    /**
     * The argument order here is value then name, unlike the other put methods.
     */
    @Throws(JSONException::class)
    fun putInt(
        obj: Int,
        name: String
    ) {
        (delegate as JSONObject).put(name, obj)
    }

    /**
     * Tag 16 opens SurveyActivity; every other tag shows or hides the soft keyboard through the
     * editing delegate.
     */
    fun toggleKeyboard() {
        when (tag) {
            16 -> {
                // The Application is held weakly, so it may already be gone; in that case the
                // method does nothing.
                val context = (delegate as WeakReference<Application?>).get()
                if (context == null) {
                    return
                }
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from an
                // Application context, not from an Activity.
                val startIntent = Intent(
                    context,
                    SurveyActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(startIntent)
                return
            }

            else -> {
                val plugin =
                    (delegate as io.flutter.plugin.editing.k_2)
                val view = plugin.a
                val editorInfo = plugin.f
                // The hide branch needs both the configuration and its inputType to be non-null;
                // if either is missing, the code falls through to requesting focus and showing the
                // keyboard.
                if (editorInfo != null && (editorInfo.inputType != null && editorInfo.inputType.code == 11)) {
                    plugin.d()
                    plugin.b.hideSoftInputFromWindow(view.applicationWindowToken, 0)
                } else {
                    view.requestFocus()
                    plugin.b.showSoftInput(view, 0)
                }
            }
        }
    }

    /**
     * Every path sends exactly one null reply, including unknown types, so the sender is never
     * left waiting. When the holder's value is null the method replies at once and does nothing
     * else.
     */
    override fun handleSemanticsEvent(original: Any?, reply: Reply) {
        if ((delegate as ValueHolder).value == null) {
            reply.send(null)
            return
        }
        // Casts are unchecked at runtime, but a "type" that is not a String fails here with
        // ClassCastException.
        val message = original as HashMap<String?, Any?>
        val type = message.get("type") as String
        val data = message.get("data") as HashMap<String?, Any?>?
        when (type) {
            "announce" -> {
                // The announce and tooltip branches require a data map; without one, !! throws
                // NullPointerException before any reply is sent.
                val announceMessage = data!!.get("message") as String?
                if (announceMessage != null) {
                    (((delegate as ValueHolder).value as BridgeHandler).bridge as io.flutter.view.i_2).a
                        .announceForAccessibility(announceMessage)
                }
            }

            "tap" -> {
                // nodeId is read from the top-level message, not from data, and a missing nodeId
                // is silently ignored.
                val nodeId = message.get("nodeId") as Int?
                if (nodeId != null) {
                    (((delegate as ValueHolder).value as BridgeHandler).bridge as io.flutter.view.i_2).g(
                        nodeId, AccessibilityEvent.TYPE_VIEW_CLICKED
                    )
                }
            }

            "longPress" -> {
                val nodeId = message.get("nodeId") as Int?
                if (nodeId != null) {
                    (((delegate as ValueHolder).value as BridgeHandler).bridge as io.flutter.view.i_2).g(
                        nodeId,
                        AccessibilityEvent.TYPE_VIEW_LONG_CLICKED
                    )
                }
            }

            "tooltip" -> {
                // Only a non-null message is used; on API 28 and later this branch sends nothing.
                val tooltip = data!!.get("message") as String?
                if (tooltip != null) {
                    val handler = (delegate as ValueHolder).value as BridgeHandler
                    // Tooltips are only announced through an event before API 28.
                    if (Build.VERSION.SDK_INT < 28) {
                        val bridge = handler.bridge as io.flutter.view.i_2
                        @Suppress("UNUSED_VARIABLE")
                        val bridgeConstant = io.flutter.view.i_2.z
                        val event: AccessibilityEvent =
                            bridge.d(0, AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED)
                        // The tooltip text is attached to a window-state-changed event built for
                        // node 0 and then sent through h.
                        event.text.add(tooltip)
                        (handler.bridge as io.flutter.view.i_2).h(event)
                    }
                }
            }

            "focus" -> {
                val nodeId = message.get("nodeId") as Int?
                if (nodeId != null) {
                    (((delegate as ValueHolder).value as BridgeHandler).bridge as io.flutter.view.i_2).g(
                        nodeId,
                        AccessibilityEvent.TYPE_VIEW_FOCUSED
                    )
                }
            }

            else -> {}
        }
        // Reached by every branch that did not return early, including unknown types.
        reply.send(null)
    }

    /**
     * Tag 6 post-processes a sign-in task; every other tag turns a token task into a call to the
     * TokenHandler delegate.
     */
    @Throws(Exception::class)
    override fun then(task: Task<Any?>): Any? {
        when (tag) {
            6 -> {
                // With no credential on the operation, the incoming task is returned as it is.
                if ((delegate as SignInOperation).credential != null) {
                    if (task.isSuccessful) {
                        val result = task.result as SignInResult
                        val user = result.user
                        val details = result.details
                        // On success the user and details are copied into a new SignInResult that
                        // also carries the credential.
                        return Tasks.forResult(
                            SignInResult(
                                user,
                                details,
                                (delegate as SignInOperation).credential
                            )
                        )
                    } else {
                        // A collision exception carries the credential along.
                        val e: Exception? = task.exception
                        if (e is FirebaseAuthUserCollisionException) {
                            e.b = (delegate as SignInOperation).credential
                        }
                        // A failed task is returned as a failed task with the same exception, not
                        // thrown.
                        return Tasks.forException<Any?>(e!!)
                    }
                } else {
                    return task
                }
            }

            else -> {
                // A failed token fetch falls back to a placeholder token.
                var token: String?
                if (!task.isSuccessful) {
                    val taskException: Exception? = task.exception
                    // The failure path requires the task to hold an exception.
                    Checks.checkNotNull(taskException)
                    Log.e(
                        "RecaptchaCallWrapper",
                        "Failed to get Recaptcha token, error - " + taskException?.message
                                + ("\n\n Failing open with a fake token.")
                    )
                    token = "NO_RECAPTCHA"
                } else {
                    token = task.result as String?
                }
                // The handler gets either the real token or the fixed placeholder and never sees
                // the task failure.
                return (delegate as TokenHandler).handleToken(token)
            }
        }
    }

    /**
     * The result must be a String, otherwise the cast throws. TaskCompletionSource.setResult
     * throws IllegalStateException if the source is already complete, so this listener must fire
     * at most once per source.
     */
    override fun onSuccess(authResult: Any?) {
        val accessToken: String = authResult as String

        val tcs: TaskCompletionSource<Any?> =
            delegate as TaskCompletionSource<Any?>
        val result = TokenResultBuilder(0)
        result.token = accessToken
        val s = result.build()
        tcs.setResult(s)
    }

    /**
     * Order follows descriptor.typeConstructor().supertypes(). A supertype is dropped when it has
     * no declaration descriptor, when the original of that descriptor is not a ClassDescriptor, or
     * when toJavaClass returns null. An empty supertype collection gives an empty list.
     */
    override fun collectSupertypes(
        node: Any?
    ): Iterable<*> {
        val customizer = delegate as BuiltInsCustomizer
        val descriptor = node as ClassDescriptor
        @Suppress("UNUSED_VARIABLE")
        val properties = BuiltInsCustomizer.delegatedProperties
        val supertypes: Collection<*> = descriptor.typeConstructor().supertypes()
        val list = ArrayList<Any?>()
        for (item in supertypes) {
            val supertype = item as KotlinType
            val originalSupertypeClassifier = supertype.typeConstructor().declarationDescriptor()
            // original() is applied before mapping, so the lookup uses the original declaration
            // rather than the descriptor reached through the type.
            val supertypeClassifier = (originalSupertypeClassifier?.original() as? ClassDescriptor)?.let {
                customizer.toJavaClass(it)
            }
            if (supertypeClassifier != null) {
                list.add(supertypeClassifier)
            }
        }
        return list
    }

    /**
     * Both branches record the input target id together with a target kind. Only the focused
     * branch requests focus, restarts input and clears i; losing focus clears j instead.
     */
    fun onFocusChanged(inputTargetId: Int, hasFocus: Boolean) {
        val plugin =
            (delegate as io.flutter.plugin.editing.k_2)
        if (hasFocus) {
            val view: View = plugin.a
            view.requestFocus()
            plugin.e = TargetSpec(
                io.flutter.plugin.editing.j_2.VIRTUAL_DISPLAY_PLATFORM_VIEW, inputTargetId
            )
            plugin.b.restartInput(view)
            plugin.i = false
        } else {
            plugin.e = TargetSpec(
                io.flutter.plugin.editing.j_2.PHYSICAL_DISPLAY_PLATFORM_VIEW, inputTargetId
            )
            plugin.j = null
        }
    }

    /**
     * When i is not already set, the previous value n is compared with the new one to decide
     * whether input must be restarted.
     */
    fun updateEditingValue(value: EditingValue) {
        val plugin = ((delegate as
                io.flutter.plugin.editing.k_2))
        val view = plugin.a
        if (!plugin.i) {
            val plat = plugin.n
            if (plat != null) {
                // A restart is needed unless the composing text stayed the same.
                if (plat.composingStart >= 0 && plat.composingEnd > plat.composingStart) {
                    var composingChanged = true
                    val length = plat.composingEnd - plat.composingStart
                    if (length == value.composingEnd - value.composingStart) {
                        var i = 0
                        while (true) {
                            if (i >= length) {
                                composingChanged = false
                                break
                            }
                            if (plat.text[plat.composingStart + i] != value.text[value.composingStart + i]) {
                                break
                            }
                            i++
                        }
                    }
                    plugin.i = composingChanged
                }
            }
        }

        // n is stored before any restart, so the next call compares against this value.
        plugin.n = value
        plugin.h.f(value)
        // Restarts at most once per update and clears the flag straight away.
        if (plugin.i) {
            plugin.b.restartInput(view)
            plugin.i = false
        }
    }

    /**
     * The order matters: d() runs first, then the new configuration and a FRAMEWORK_CLIENT target
     * are recorded. h.e(plugin) is called on the old h before h is replaced, and h.a(plugin) on
     * the new one at the end.
     */
    fun startEditing(inputTargetId: Int, configuration: InputConfiguration) {
        val plugin =
            (delegate as io.flutter.plugin.editing.k_2)
        plugin.d()
        plugin.f = configuration
        plugin.e = TargetSpec(
            io.flutter.plugin.editing.j_2.FRAMEWORK_CLIENT,
            inputTargetId
        )

        plugin.h.e(plugin)
        // The new f_2 is seeded with the autofill value when there is one, and with null
        // otherwise.
        val activeConfig = if (configuration.autofill != null)
            configuration.autofill!!.value as EditingValue?
        else
            null
        plugin.h = io.flutter.plugin.editing.f_2(plugin.a, activeConfig)
        plugin.e(configuration)
        // Setting i here makes the next updateEditingValue restart input without comparing
        // composing text.
        plugin.i = true
        if (plugin.e.type
            == io.flutter.plugin.editing.j_2.VIRTUAL_DISPLAY_PLATFORM_VIEW
        ) {
            plugin.o = false
        }

        // Clearing l drops the bounds Rect that applyTransform stored for the previous client.
        plugin.l = null

        plugin.h.a(plugin)
    }

    /**
     * Returns true only if the identifier is empty and the logger accepts level 3.
     *
     * @return boolean
     */
    fun isEmptyField(): Boolean {
        // TextUtils.isEmpty is true for both null and "". checkInitialized runs on the logger
        // before isLoggable(3) is called.
        if (TextUtils.isEmpty((delegate as ComponentHost).identifier)) {
            val facadeChangeHandler = (delegate as ComponentHost).logger
            ComponentHost.checkInitialized(facadeChangeHandler)
            return facadeChangeHandler.isLoggable(3)
        }
        return false
    }

    /**
     * The matrix must have at least 16 entries, since indexes 3, 7, 12, 13 and 15 are read.
     */
    fun applyTransform(
        left: Double,
        top: Double,
        matrix: DoubleArray
    ) {
        val plugin = (delegate as io.flutter.plugin.editing.k_2)

        val viewportPointMatrix = DoubleArray(4)
        // The flag is true only when entries 3 and 7 are 0 and entry 15 is 1.
        val transformed = (matrix[3] == 0.0
                && matrix[7] == 0.0
                && matrix[15] == 1.0)
        // Both the min and max slots start at the point given by entries 12 and 13 divided by
        // entry 15. Example: 10, 20 and 2 give [5, 5, 10, 10].
        viewportPointMatrix[0] =
            (matrix[12]) / matrix[15]
        viewportPointMatrix[1] = viewportPointMatrix[0]
        viewportPointMatrix[2] =
            (matrix[13]) / matrix[15]
        viewportPointMatrix[3] = viewportPointMatrix[2]

        // The same array is passed to BoundsAccumulator, and the Rect below is read from it after
        // the three addPoint calls.
        val outMatrix =
            BoundsAccumulator(plugin, transformed, matrix, viewportPointMatrix)
        // The first argument of addPoint takes the horizontal value and the second the vertical
        // one. The corner (0, 0) is not added here, because the array was already seeded above.
        outMatrix.addPoint(left, 0.0)
        outMatrix.addPoint(left, top)
        outMatrix.addPoint(0.0, top)

        // The values are scaled by density when the Rect is built.
        val globalEditable = plugin.a.context
            .resources
            .displayMetrics
            .density

        // Left and top are truncated and right and bottom are rounded up, so the Rect covers
        // fractional edges. Example: with density 2, slot values 5.3 and 7.2 become 10 and 15.
        plugin.l =
            Rect((viewportPointMatrix[0] * globalEditable).toInt(),
                (viewportPointMatrix[2] * globalEditable).toInt(),
                Math.ceil((viewportPointMatrix[1] * globalEditable)).toInt(),
                Math.ceil((viewportPointMatrix[3] * globalEditable)).toInt())
    }

}
