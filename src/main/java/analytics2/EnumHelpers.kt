package analytics2

import androidx.compose.ui.focus.b_2
import au.com.valbetec.home.IndexedFlow
import binding.NotifyMeBindingBase
import definition.ComponentDefinition
import diagnostics.Logger
import app.setup.EntryBinding
import enums.EnumValues
import instance.InstanceDefinition
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Reflection
import kotlin.jvm.internal.c0_2
import kotlin.jvm.internal.w_2
import logging.LogWriter
import module.KoinModule
import reflection.CallableRef
import reflection.ClassRef
import reflection.PropertyRef
import request.Request
import resources.StringResources
import state.StateFactory
import stream.DataStream
import support.AnalyticsLogger
import uifocus.FocusHost

/**
 * Names are keyed from 1. The first four lookups return the text "null" for unknown values, while
 * the later ones throw NullPointerException.
 */
object EnumHelpers {

    /**
     * An unknown value gives the four-letter string "null", not a null reference, so callers
     * cannot detect it with a null check.
     */
    inline fun getServiceStepName(value: Int): String = when (value) {
        1 -> "INITIALIZE"
        2 -> "SWITCH_TO_SOURCE_SERVICE"
        3 -> "DECODE_DATA"
        else -> "null"
    }

    inline fun getCacheStageName(value: Int): String = when (value) {
        1 -> "INITIALIZE"
        2 -> "RESOURCE_CACHE"
        3 -> "DATA_CACHE"
        4 -> "SOURCE"
        5 -> "ENCODE"
        6 -> "FINISHED"
        else -> "null"
    }

    inline fun getCrossStateName(value: Int): String = when (value) {
        1 -> "CROSSED"
        2 -> "NOT_CROSSED"
        3 -> "COLLAPSED"
        else -> "null"
    }

    inline fun getSideName(value: Int): String = when (value) {
        1 -> "Left"
        2 -> "Middle"
        3 -> "Right"
        else -> "null"
    }

    // All ordinals of an eleven-value enum.
    inline fun _values(): IntArray = EnumValues.ordinals(11)

    inline fun parseClipboardContentFormat(name: String): Int {
        // Only the name "text/plain" matches. It returns the first ordinal produced by
        // EnumValues.ordinals(1), and any other name throws.
        for (v in EnumValues.ordinals(1)) if ("text/plain" == name) return v
        throw NoSuchFieldException("No such ClipboardContentFormat: $name")
    }

    /**
     * Every iterated ordinal must be within 1..5, because getHapticFeedbackName throws for
     * anything else.
     */
    inline fun parseHapticFeedbackType(name: String?): Int {
        for (value1 in EnumValues.ordinals(5)) {
            var value = getHapticFeedbackName(value1)
            // This null-safe comparison lets a null name match the entry whose name is null, which
            // is value 1.
            if (value == null && name == null || value != null && value == name)
                return value1
        }
        throw NoSuchFieldException("No such HapticFeedbackType: $name")
    }

    inline fun parseSoundType(name: String): Int {
        for (v in EnumValues.ordinals(2)) if (getSystemSoundName(v) == name) return v
        throw NoSuchFieldException("No such SoundType: $name")
    }

    inline fun moveFocusDown(focusHost: FocusHost) {
        (focusHost as b_2).a(8, false, true)
    }

    inline fun getDeviceOrientationName(value: Int): String = when (value) {
        1 -> "DeviceOrientation.portraitUp"
        2 -> "DeviceOrientation.portraitDown"
        3 -> "DeviceOrientation.landscapeLeft"
        4 -> "DeviceOrientation.landscapeRight"
        else -> throw NullPointerException()
    }

    /**
     * Value 1 deliberately has no name. parseHapticFeedbackType matches a null input against it.
     */
    inline fun getHapticFeedbackName(value: Int): String? = when (value) {
        1 -> null
        2 -> "HapticFeedbackType.lightImpact"
        3 -> "HapticFeedbackType.mediumImpact"
        4 -> "HapticFeedbackType.heavyImpact"
        5 -> "HapticFeedbackType.selectionClick"
        else -> throw NullPointerException()
    }

    inline fun getSystemSoundName(value: Int): String = when (value) {
        1 -> "SystemSoundType.click"
        2 -> "SystemSoundType.alert"
        else -> throw NullPointerException()
    }

    inline fun getSystemUiModeName(value: Int): String = when (value) {
        1 -> "SystemUiMode.leanBack"
        2 -> "SystemUiMode.immersive"
        3 -> "SystemUiMode.immersiveSticky"
        4 -> "SystemUiMode.edgeToEdge"
        else -> throw NullPointerException()
    }

    inline fun getTextCapitalizationName(value: Int): String = when (value) {
        1 -> "TextCapitalization.characters"
        2 -> "TextCapitalization.words"
        3 -> "TextCapitalization.sentences"
        4 -> "TextCapitalization.none"
        else -> throw NullPointerException()
    }

    inline fun getTextInputTypeName(value: Int): String = when (value) {
        1 -> "TextInputType.text"
        2 -> "TextInputType.datetime"
        3 -> "TextInputType.name"
        4 -> "TextInputType.address"
        5 -> "TextInputType.number"
        6 -> "TextInputType.phone"
        7 -> "TextInputType.multiline"
        8 -> "TextInputType.emailAddress"
        9 -> "TextInputType.url"
        10 -> "TextInputType.visiblePassword"
        11 -> "TextInputType.none"
        else -> throw NullPointerException()
    }

    inline fun getBrightnessName(value: Int): String = when (value) {
        1 -> "light"
        2 -> "dark"
        else -> throw NullPointerException()
    }

    inline fun getAccountSelectionKey(value: Int): String = when (value) {
        1 -> "account_selection_token"
        2 -> "account_selection_state"
        else -> throw NullPointerException()
    }

    /**
     * Example: hashCode 10, offset 3 and factor 31 give 403. Int overflow wraps silently.
     */
    inline fun combineHash(binding: NotifyMeBindingBase, offset: Int, factor: Int): Int =
        (binding.hashCode() + offset) * factor

    inline fun DataStream.toFlowWithIndex(index: Int): DataStream =
        AnalyticsLogger.asDataStream(IndexedFlow(this, index))

    inline fun ComponentDefinition.createSubscription(module: KoinModule, prefix: String): InstanceDefinition
        = InstanceDefinition(this).also { KoinModule.bind(module, prefix, it) }

    inline fun ComponentDefinition.createSubscriptionIfEnabled(
        module: KoinModule, prefix: String, enabled: Boolean
    ): InstanceDefinition {
        val instance = InstanceDefinition(this)
        // The instance is returned whether or not bindIf binds it.
        module.bindIf(prefix, instance, enabled)
        return instance
    }

    inline fun StateFactory?.resolveClass(
        receiverName: String, type: EntryBinding?, getter: String, classRef: ClassRef
    ): Class<*> {
        // A null receiver or type throws NullPointerException, naming the given strings as the
        // parameters. The class is resolved only after both checks pass.
        Intrinsics.checkNotNullParameter(this, receiverName)
        Intrinsics.checkNotNullParameter(type, getter)
        return AnalyticsLogger.javaClassOf(classRef)
    }

    /**
     * The builder's current content is copied through its toString, so later edits to it do not
     * affect the result.
     */
    inline fun String.concatWithBuilder(others: StringBuilder): String
        = StringBuilder(this).append(others as Any).toString()

    /**
     * This mutates the receiver and returns its entire content, not only the appended part.
     */
    inline fun StringBuilder.appendIntAndString(value: Int, suffix: String): String
        = append(value).append(suffix).toString()

    inline fun ClassRef.getClassName(pkg: String): String {
        val name = AnalyticsLogger.javaClassOf(this).name
        // pkg only labels the null-check failure message.
        Intrinsics.checkNotNullExpressionValue(name, pkg)
        return name
    }

    inline fun createFunctionReference(clazz: Class<*>, name: String, signature: String, flags: Int): CallableRef
        = Reflection.b(w_2(clazz, name, signature, flags))

    inline fun createPropertyReference(clazz: Class<*>, name: String, signature: String, flags: Int): PropertyRef
        = Reflection.c(c0_2(clazz, name, signature, flags))

    inline fun createSimpleRequest(property: String): Request
        = Request().also { it.append(property) }

    inline fun HashMap<String, Int>.putEnumValues(
        valueA: Int, keyA: String, valueB: Int, keyB: String, valueC: Int, keyC: String, valueD: Int, keyD: String
    ) {
        // Keys are written in order A to D, so a repeated key keeps the later value. For example,
        // keyA == keyC keeps valueC.
        this[keyA] = valueA; this[keyB] = valueB; this[keyC] = valueC; this[keyD] = valueD
    }

    inline fun logMessageWithCode(prefix: String, code: Int, suffix: String) {
        // The second argument is the prefix followed by the code, for example "code=" and 42 give
        // "code=42".
        LogWriter.write(suffix, StringBuilder(prefix).append(code).toString())
    }

    inline fun EventDelayTargetingImpl.reportException(
        eventCode: Int, logger: Logger, callerTag: Int, exception: Exception
    ) {
        // The message lambda is evaluated only if the logger invokes it.
        logger.log(callerTag, exception, ErrorLogLambda(this, eventCode))
    }

    /** The text of a string resource (the application's resources). */
    fun getString(resId: Int): String = StringResources.getString(resId)
}
