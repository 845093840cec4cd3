/*
 * Groups stateless inline helpers over enum ordinals, focus, hashing, Koin bindings, reflection
 * references, requests and logging; none relies on another being called first. Each parse helper
 * walks the ordinals from EnumValues, returns the first one whose name matches, and throws
 * NoSuchFieldException when none does.
 */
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
import state.StateFactory
import stream.DataStream
import support.AnalyticsLogger
import uifocus.FocusHost

/** The roles that were merged into EnumHelpers and need types not in the build (moved out, unchanged). */
object EnumHelpersRoles {

    // All ordinals of an eleven-value enum.
    inline fun _values(): IntArray = EnumValues.ordinals(11)

    inline fun parseClipboardContentFormat(name: String): Int {
        // Only the exact name "text/plain" matches; any other spelling or case falls through to
        // the throw.
        for (v in EnumValues.ordinals(1)) if ("text/plain" == name) return v
        throw NoSuchFieldException("No such ClipboardContentFormat: $name")
    }

    inline fun parseHapticFeedbackType(name: String?): Int {
        for (value1 in EnumValues.ordinals(5)) {
            var value = getHapticFeedbackName(value1)
            // A null name matches an ordinal whose name is null; otherwise the names must be
            // equal, and the first match wins.
            if (value == null && name == null || value != null && value == name)
                return value1
        }
        throw NoSuchFieldException("No such HapticFeedbackType: $name")
    }

    inline fun parseSoundType(name: String): Int {
        // Each of the two ordinals is checked in order against its system sound name.
        for (v in EnumValues.ordinals(2)) if (getSystemSoundName(v) == name) return v
        throw NoSuchFieldException("No such SoundType: $name")
    }

    /**
     * The host must be a b_2, or the cast throws ClassCastException.
     */
    inline fun moveFocusDown(focusHost: FocusHost) {
        (focusHost as b_2).a(8, false, true)
    }

    /**
     * Example: with a hashCode of 10, an offset of 3 and a factor of 31, the result is (10 + 3) *
     * 31 = 403; Int overflow wraps around.
     */
    inline fun combineHash(binding: NotifyMeBindingBase, offset: Int, factor: Int): Int =
        (binding.hashCode() + offset) * factor

    inline fun DataStream.toFlowWithIndex(index: Int): DataStream =
        AnalyticsLogger.asDataStream(IndexedFlow(this, index))

    /**
     * The instance is bound in the module under the prefix before it is returned; the variant
     * below leaves that choice to bindIf with enabled.
     */
    inline fun ComponentDefinition.createSubscription(module: KoinModule, prefix: String): InstanceDefinition
        = InstanceDefinition(this).also { KoinModule.bind(module, prefix, it) }

    inline fun ComponentDefinition.createSubscriptionIfEnabled(
        module: KoinModule, prefix: String, enabled: Boolean
    ): InstanceDefinition {
        val instance = InstanceDefinition(this)
        module.bindIf(prefix, instance, enabled)
        return instance
    }

    inline fun StateFactory?.resolveClass(
        receiverName: String, type: EntryBinding?, getter: String, classRef: ClassRef
    ): Class<*> {
        // Both checks run before the class lookup, so a null receiver or type throws with
        // receiverName or getter as the reported name.
        Intrinsics.checkNotNullParameter(this, receiverName)
        Intrinsics.checkNotNullParameter(type, getter)
        return AnalyticsLogger.javaClassOf(classRef)
    }

    inline fun ClassRef.getClassName(pkg: String): String {
        val name = AnalyticsLogger.javaClassOf(this).name
        // If the class name is null, pkg is the name the failure reports.
        Intrinsics.checkNotNullExpressionValue(name, pkg)
        return name
    }

    inline fun createFunctionReference(clazz: Class<*>, name: String, signature: String, flags: Int): CallableRef
        = Reflection.b(w_2(clazz, name, signature, flags))

    inline fun createPropertyReference(clazz: Class<*>, name: String, signature: String, flags: Int): PropertyRef
        = Reflection.c(c0_2(clazz, name, signature, flags))

    inline fun createSimpleRequest(property: String): Request
        = Request().also { it.append(property) }

    inline fun logMessageWithCode(prefix: String, code: Int, suffix: String) {
        // The message is the prefix followed by the code, so "err" and 42 give "err42"; the suffix
        // is passed as the first argument.
        LogWriter.write(suffix, StringBuilder(prefix).append(code).toString())
    }

    inline fun EventDelayTargetingImpl.reportException(
        eventCode: Int, logger: Logger, callerTag: Int, exception: Exception
    ) {
        // The logged exception carries an ErrorLogLambda that holds this owner and eventCode.
        logger.log(callerTag, exception, ErrorLogLambda(this, eventCode))
    }
}
