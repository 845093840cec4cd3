/*
 * Bundles several unrelated callback roles into one object whose behaviour depends on two shared
 * fields, kind and target, both set by the chosen constructor (setEventReceiver also resets
 * target). The Tasks callbacks branch on kind: onSuccess completes a TaskCompletionSource or
 * counts down a latch, and then(Task) either adds an App Check token to a URI or turns a TOTP
 * enrollment response into a TotpEnrollment. Other members forward analytics events as
 * crash-report breadcrumbs, delegate surface calls to a SurfaceProducer, set a pointer icon, and
 * write arbitrary values as JSON through SdkInstanceHandler. computeEnhancedType and
 * enhanceFlexibleType walk a type and its arguments in order, consuming one qualifier index per
 * visited position. Most methods cast target to the type their role needs, so a method called on
 * an object built for another role throws ClassCastException.
 */
package firebase.bridge

import app.callbacks.StringBundleCallback
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Surface
import annotations.AnnotationSet
import annotations.CompositeAnnotations
import appcheck.TokenResult
import async.ExecutorRegistry
import app.core.FutureHolder
import attributes.AttributeConverter
import authinternal.ResultBuilder
import authinternal.TotpEnrollment
import com.google.zxing.BarcodeFormat
import barcode.writer.BarcodeWriter
import breadcrumbs.CountingListener
import builtins.BuiltInsLookup
import channels.MessengerHost
import classmap.CollectionClassMap
import codecs.JsonCodec
import common.ResultCallback
import common.TypeChecks
import crashreport.AnalyticsEventReceiver
import crashreport.BreadcrumbTask
import crashreport.CrashReporter
import dates.DateFormats
import descriptors.ClassDescriptor
import descriptors.ClassifierDescriptor
import descriptors.TypeParameterDescriptor
import descriptorutil.DescriptorNames
import embedding.HostView
import com.google.zxing.MultiFormatWriter
import enhancement.EnhancedAnnotations
import enhancement.MutabilityQualifier
import enhancement.NotNullType
import enhancement.NullabilityQualifier
import enhancement.TypePosition
import enhancement.TypeQualifiers
import app.dispatch3.KTypeFactory
import functions.BlockFunction
import javaresolve.DefaultResolverSettings
import media.MiscUtils
import jsonwriter.SdkInstanceHandler
import logging.AnalyticsLogger
import lookup.QualifierLookup
import com.google.zxing.common.BitMatrix
import mousecursor.CursorHolder
import mousecursor.CursorTypeMap
import mousecursor.CursorView
import names.QualifiedName
import oauth.AuthProvider
import platform.HandlerHost
import pointer.PointerIcons
import app.region.RecyclerViewBinder
import rawtypes.RawFlexibleType
import resolve.ResolverSettings
import serialize.SelfSerializable
import serialize.SerializerLogger
import serialize.ValueWriter
import settings.AppSettings
import stream.JsonStreamWriter
import support.PairHolder
import survey.theme.SurfaceListener
import text.Strings
import typefactory.KTypeConstructors
import types.FlexibleType
import types.KotlinType
import types.RawTypeMarker
import types.SimpleType
import types.TypeArgument
import types.TypeArguments
import types.UnwrappedType
import typeutil.ProjectionFactory
import v7.ShowPolicyDialogJob

import com.google.android.gms.internal.firebase_auth_api.zzafb
import com.google.android.gms.internal.firebase_auth_api.zzahh
import com.google.android.gms.internal.firebase_auth_api.zzahn
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.firebase.auth.FirebaseAuth

import io.flutter.view.TextureRegistry.SurfaceProducer

import java.io.IOException
import java.net.InetAddress
import java.net.URI
import java.util.Arrays
import java.util.Calendar
import java.util.Currency
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicIntegerArray

import kotlin.NoWhenBranchMatchedException

import org.json.JSONException
import org.json.JSONObject

/** The roles that were merged into MultiRoleHandler and need types not in the build (moved out, unchanged). */
class MultiRoleHandlerRoles : Continuation<Any?, Any?>, OnSuccessListener<Any?>, StringBundleCallback, CountingListener,
    SuccessContinuation<Any?, Any?>, OnFailureListener, OnCanceledListener, BarcodeWriter, SurfaceListener,
    io.flutter.plugin.platform.h_2, ResultCallback {
    /**
     * Role selector read only by onSuccess (2 or anything else) and then(Task) (1 or anything
     * else); the constructors set it to 18, 17, 12, 16, 10 or the role they are given.
     */
    var kind: Int = 0
    /**
     * The object the current role works on; its type depends on the constructor used, and the
     * methods cast it without checks.
     */
    var target: Any? = null

    /**
     * The argument is not used; the role works on the shared resolver-settings instance, with kind
     * 18.
     */
    constructor(ignored: Any?) {
        val settings = DefaultResolverSettings.instance
        kind = 18
        target = settings
    }

    constructor(value: Any?, role: Int) {
        kind = role
        target = value
    }

    constructor(block: BlockFunction) {
        kind = 17
        target = block
    }

    /**
     * Target becomes an s_2 built from the messenger, the name "flutter/system" and the shared
     * JsonCodec instance.
     */
    constructor(messenger: MessengerHost) {
        kind = 12
        target = com.google.firebase.messaging.s_2(messenger, "flutter/system", JsonCodec.instance, null)
    }

    /**
     * Target becomes a PairHolder built from depth and 14; writeOther's last fallback casts target
     * to PairHolder, so only this constructor suits that path.
     */
    constructor(depth: Int) {
        kind = 16
        val serializer = PairHolder(depth, 14)
        target = serializer
    }

    /**
     * Goes through the two-argument constructor, so the host becomes target with kind 10.
     */
    constructor(host: HandlerHost) : this(host, 10) {
        kind = 10
    }

    /**
     * Passes the new size straight to the SurfaceProducer held in target.
     */
    override fun a(width: Int, height: Int) {
        (target as SurfaceProducer).setSize(width, height)
    }

    /**
     * Forwards one analytics event as a breadcrumb when a receiver was registered; with none the
     * event is dropped. The payload is "$A$:" followed by the event's JSON, submitted on the
     * controller's background worker with the time since the controller started. A JSON failure is
     * logged as a warning and not rethrown.
     */
    override fun onBundleWithKey(bundle: Bundle, name: String) {
        val receiver: AnalyticsEventReceiver? = target as AnalyticsEventReceiver?
        if (receiver != null) {
            try {
                val jsonPayload = "\$A\$:" + toAnalyticsJson(bundle, name)
                val controller = receiver.core
                // For example, a controller started at 1000 ms and an event at 4500 ms gives an
                // elapsed 3500 ms.
                val elapsed = System.currentTimeMillis() - controller.startTime
                controller.workers.background.submit(BreadcrumbTask(controller, elapsed, jsonPayload, 0))
            } catch (e: JSONException) {
                AnalyticsLogger.instance.warn("Unable to serialize Firebase Analytics event to breadcrumb.", null)
            }
        }
    }

    /**
     * Replaces target, so only events arriving after this call reach the receiver.
     */
    override fun setEventReceiver(receiver: AnalyticsEventReceiver) {
        target = receiver
        AnalyticsLogger.instance.debug("Registered Firebase Analytics event receiver for breadcrumbs", null)
    }

    /**
     * Target must be a CursorHolder whose view is both a CursorView and a HostView. The shared
     * cursor map is created on the first call only; a name it does not know maps to 1000.
     */
    fun setCursor(cursorName: String) {
        val holder = target as CursorHolder
        val view = holder.view as CursorView
        if (CursorHolder.cursorTypes == null) {
            CursorHolder.cursorTypes = CursorTypeMap()
        }
        view.setPointerIcon(
            PointerIcons.forType(
                CursorHolder.cursorTypes!!.getOrDefault(cursorName, 1000),
                (holder.view as HostView).context
            )
        )
    }

    /**
     * Enhances one simple type at qualifier position index and returns an a_2 built from the new
     * type (or null), the number of positions consumed, and a flag. It may swap the class between
     * its mutable and read-only collection forms, set nullability from the qualifiers, and recurse
     * into each type argument, which consume the following indexes in order.
     */
    fun SimpleType.computeEnhancedType(
        lookup: QualifierLookup,
        index: Int,
        position: TypePosition,
        isRaw: Boolean,
        skipRawArguments: Boolean
    ): androidx.appcompat.widget.a_2 {
        // An inflexible position takes no mutability or nullability change, only argument
        // enhancement.
        val inflexible = position == TypePosition.INFLEXIBLE
        // A raw type with skipRawArguments leaves every argument untouched and consumes no index
        // for it.
        val nullableOnly = skipRawArguments && isRaw

        // Nothing to enhance: no type, one position consumed, flag false.
        if (inflexible && arguments().isEmpty()) {
            return androidx.appcompat.widget.a_2(null, 1, false)
        }

        val containerType = typeConstructor().declarationDescriptor()
            ?: return androidx.appcompat.widget.a_2(null, 1, false)

        // The qualifiers for this exact position; lookup must answer with a TypeQualifiers.
        val column = lookup.invoke(index) as TypeQualifiers

        var containerTypeRegistered: ClassifierDescriptor? = null

        // Collection swapping applies only to a class on a flexible bound: read-only on the lower
        // bound, mutable on the upper bound.
        if (!inflexible && containerType is ClassDescriptor) {
            when {
                column.mutability == MutabilityQualifier.READ_ONLY && position == TypePosition.FLEXIBLE_LOWER -> {
                    // Replace a mutable collection class by its read-only counterpart
                    val key = DescriptorNames.fqNameOf(containerType)
                    // Only classes listed in the map are swapped; others keep their own class.
                    if (CollectionClassMap.mutableToReadOnly.containsKey(key)) {
                        val mutableIdentifier =
                            CollectionClassMap.mutableToReadOnly[DescriptorNames.fqNameOf(containerType)] as QualifiedName?
                                ?: throw IllegalArgumentException("Given class $containerType is not a mutable collection")
                        containerTypeRegistered = BuiltInsLookup.builtInsOf(containerType).classByName(mutableIdentifier)
                    }
                }
                column.mutability == MutabilityQualifier.MUTABLE && position == TypePosition.FLEXIBLE_UPPER -> {
                    // Replace a read-only collection class by its mutable counterpart
                    val key = DescriptorNames.fqNameOf(containerType)
                    if (CollectionClassMap.readOnlyToMutable.containsKey(key)) {
                        containerTypeRegistered = ShowPolicyDialogJob.mutableVersion(containerType)
                    }
                }
            }
        }

        // True for NULLABLE, false for NOT_NULL, and null (keep as is) for any other qualifier or
        // for an inflexible position.
        val nullability: Boolean? = if (!inflexible) {
            when (column.nullability) {
                NullabilityQualifier.NULLABLE -> true
                NullabilityQualifier.NOT_NULL -> false
                else -> null
            }
        } else null

        // Arguments are paired with the type parameters of the swapped class when there is one;
        // the loop stops at the shorter list.
        val collectionKType = containerTypeRegistered?.typeConstructor() ?: typeConstructor()
        var nextArgumentIndex = index + 1
        val parametersTypes = arguments()
        val iterableToProcess = collectionKType.getParameters()
        val iterator1 = parametersTypes.iterator()
        val iterator2 = iterableToProcess.iterator()
        val filledUpArguments = mutableListOf<Any?>()

        while (iterator1.hasNext() && iterator2.hasNext()) {
            val typeParamContainer = iterator1.next() as TypeArgument
            val typeParamArgument = iterator2.next() as TypeParameterDescriptor

            val substitutedParamType: Any?
            val markType: PairHolder = when {
                // Count 0, so skipped raw arguments do not advance nextArgumentIndex.
                nullableOnly -> PairHolder(null as Any?, 0)

                // A real argument type is enhanced recursively at the next index and reports how
                // many positions it used.
                !typeParamContainer.isStarProjection() -> {
                    typeParamContainer.getType().unwrap().enhanceFlexibleType(lookup, nextArgumentIndex, skipRawArguments)
                }

                (lookup.invoke(nextArgumentIndex) as TypeQualifiers).nullability == NullabilityQualifier.FORCE_FLEXIBILITY -> {
                    val markType = typeParamContainer.getType().unwrap()
                    PairHolder(
                        KTypeConstructors.flexibleType(
                            KTypeFactory.lowerBound(markType).withNullability(false),
                            KTypeFactory.upperBound(markType).withNullability(true)
                        ),
                        1
                    )
                }

                else -> {
                    // Any other star projection keeps no enhancement but still consumes one
                    // position.
                    PairHolder(null as Any?, 1)
                }
            }

            // For example, index 3 with two arguments that have no arguments of their own moves
            // nextArgumentIndex from 4 to 6, and the type reports 3 positions consumed.
            nextArgumentIndex += markType.count
            val enhancement = markType.value as KotlinType?

            if (enhancement != null) {
                // An enhanced argument keeps its original projection kind against the matching
                // parameter.
                substitutedParamType = ProjectionFactory.createProjection(
                    enhancement,
                    typeParamContainer.projectionKind(),
                    typeParamArgument
                )
            } else if (containerTypeRegistered != null && !typeParamContainer.isStarProjection()) {
                // When the class was swapped, unchanged arguments are rebuilt against the new
                // class's parameters.
                substitutedParamType = ProjectionFactory.createProjection(
                    typeParamContainer.getType(),
                    typeParamContainer.projectionKind(),
                    typeParamArgument
                )
            } else {
                // A star projection is rebuilt for a swapped class; otherwise null marks the
                // argument as unchanged.
                substitutedParamType =
                    if (containerTypeRegistered != null) TypeArguments.starProjection(typeParamArgument) else null
            }

            filledUpArguments.add(substitutedParamType)
        }

        val argumentEnhancedQuickly = nextArgumentIndex - index

        // No class swap, no nullability change and no changed argument: no new type, only the
        // count.
        if (containerTypeRegistered == null && nullability == null && filledUpArguments.all { it == null }) {
            return androidx.appcompat.widget.a_2(null, argumentEnhancedQuickly, false)
        }

        // The type's own annotations plus a marker for each kind of change made; they are merged
        // when there is more than one.
        val annotationSets = arrayOf<AnnotationSet?>(
            getAnnotations(),
            if (containerTypeRegistered != null) EnhancedAnnotations.mutability else null,
            if (nullability != null) EnhancedAnnotations.nullability else null
        ).filterNotNull()
        val size = annotationSets.size
        if (size == 0) {
            throw IllegalStateException("At least one Annotations object expected")
        }
        val attributes = AttributeConverter.fromAnnotations(
            if (size != 1) CompositeAnnotations(annotationSets.toList(), 1) else annotationSets.single()
        )

        // Null entries fall back to the original argument, so the list always matches arguments()
        // as far as both lists go.
        val internallyEnhancedArguments =
            filledUpArguments.zip(arguments()) { orig, typeParam ->
                (orig as TypeArgument?) ?: typeParam
            }

        // Without a qualifier the type keeps its own marked nullability.
        var enhancedType: SimpleType = KTypeConstructors.simpleType(
            attributes,
            collectionKType,
            internallyEnhancedArguments,
            nullability ?: isMarkedNullable(),
            null
        )
        // A definitely-not-null qualifier wraps the result in NotNullType.
        if (column.definitelyNotNull) {
            // requires the resolver settings
            target as ResolverSettings
            enhancedType = NotNullType(enhancedType)
        }
        // The flag is true only when nullability was changed under a warning-only qualifier.
        val useCustom = nullability != null && column.forWarning
        return androidx.appcompat.widget.a_2(enhancedType, argumentEnhancedQuickly, useCustom)
    }

    /**
     * Enhances any unwrapped type at index and returns a PairHolder of the new type (or null) and
     * the positions consumed. A type that skips enhancement consumes one position and stays as is.
     */
    fun UnwrappedType.enhanceFlexibleType(
        lookup: QualifierLookup,
        index: Int,
        skipRawArguments: Boolean
    ): PairHolder {
        val skipped = TypeChecks.skipsEnhancement(this)
        if (skipped) {
            return PairHolder(null as Any?, 1)
        }
        return when (this) {
            is FlexibleType -> {
                // A raw type keeps its raw flexible form when both bounds are rebuilt.
                val isCustomizedCollection = this is RawTypeMarker
                val flexibleType = this
                // Both bounds are enhanced from the same index, so they read the same qualifiers.
                val lowerSubstituitonedParam = flexibleType.lowerBound.computeEnhancedType(
                    lookup,
                    index,
                    TypePosition.FLEXIBLE_LOWER,
                    isCustomizedCollection,
                    skipRawArguments
                )
                val upperSubstituitonedParam = flexibleType.upperBound.computeEnhancedType(
                    lookup,
                    index,
                    TypePosition.FLEXIBLE_UPPER,
                    isCustomizedCollection,
                    skipRawArguments
                )
                val lowerEnhanced = lowerSubstituitonedParam.c as SimpleType?
                val upperEnhanced = upperSubstituitonedParam.c as SimpleType?
                val res: UnwrappedType? = if (lowerEnhanced == null && upperEnhanced == null) {
                    null
                } else if (!lowerSubstituitonedParam.a && !upperSubstituitonedParam.a) {
                    if (isCustomizedCollection) RawFlexibleType(
                        lowerEnhanced ?: flexibleType.lowerBound,
                        upperEnhanced ?: flexibleType.upperBound
                    ) else KTypeConstructors.flexibleType(
                        lowerEnhanced ?: flexibleType.lowerBound,
                        upperEnhanced ?: flexibleType.upperBound
                    )
                } else {
                    // Otherwise the enhancement is the upper result as a flexible type (lower
                    // result or upper as lower bound), or the lower result alone, wrapped around
                    // the original type.
                    val enhancement = upperEnhanced?.let {
                        KTypeConstructors.flexibleType(lowerEnhanced ?: it, it)
                    } ?: lowerEnhanced!!
                    KTypeFactory.wrapEnhancement(this, enhancement)
                }
                // The positions consumed are taken from the lower bound's result.
                PairHolder(res, lowerSubstituitonedParam.b)
            }

            is SimpleType -> {
                val res = this.computeEnhancedType(
                    lookup,
                    index,
                    TypePosition.INFLEXIBLE,
                    false,
                    skipRawArguments
                )
                val substituitorAppliedType = res.c as SimpleType?
                if (res.a) {
                    PairHolder(
                        KTypeFactory.wrapEnhancement(
                            this,
                            substituitorAppliedType
                        ), res.b
                    )
                } else PairHolder(substituitorAppliedType, res.b)
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * getHeight, getId, getSurface, getWidth, scheduleFrame and release all forward to the
     * SurfaceProducer in target.
     */
    override fun getHeight(): Int {
        return (target as SurfaceProducer).getHeight()
    }

    override fun getId(): Long {
        return (target as SurfaceProducer).id()
    }

    override fun getSurface(): Surface? {
        return (target as SurfaceProducer).getSurface()
    }

    override fun getWidth(): Int {
        return (target as SurfaceProducer).getWidth()
    }

    /**
     * Writes one value as JSON through SdkInstanceHandler. Null, text, booleans and numbers are
     * written directly, and a Date is written with DateFormats.timestamp. A TimeZone is written as
     * its id, and a SelfSerializable writes itself. A Collection becomes an array, and anything
     * else goes to writeOther.
     */
    @Throws(IOException::class)
    fun writeValue(writer: ValueWriter, logger: SerializerLogger?, value: Any?) {
        when (value) {
            null -> ((writer as SdkInstanceHandler).jsonWriter as JsonStreamWriter).nullValue()
            is Char -> (writer as SdkInstanceHandler).writeString(value.toString())
            is String -> (writer as SdkInstanceHandler).writeString(value)
            is Boolean -> (writer as SdkInstanceHandler).writeBoolean(value)
            is Number -> (writer as SdkInstanceHandler).writeNumber(value)
            is Date -> {
                // If formatting a date throws, JSON null is written in its place instead of
                // failing the whole value.
                try {
                    val formatted = DateFormats.timestamp(value)
                    (writer as SdkInstanceHandler).writeString(formatted)
                } catch (e: Exception) {
                    logger!!
                    ((writer as SdkInstanceHandler).jsonWriter as JsonStreamWriter).nullValue()
                }
            }

            is TimeZone -> {
                try {
                    val id = value.id
                    (writer as SdkInstanceHandler).writeString(id)
                } catch (e: Exception) {
                    logger!!
                    ((writer as SdkInstanceHandler).jsonWriter as JsonStreamWriter).nullValue()
                }
            }

            is SelfSerializable -> {
                value.serialize(writer, logger)
            }

            is Collection<*> -> {
                writeList(writer, logger, value)
            }

            else -> {
                writeOther(writer, logger, value)
            }
        }
    }

    /**
     * Tries, in this order, arrays, maps, Locale, AtomicIntegerArray, AtomicBoolean, several types
     * written as text, Calendar (as a map) and enums; anything else is converted through the
     * PairHolder in target and written again.
     */
    @Throws(IOException::class)
    private fun writeOther(
        writer: ValueWriter,
        logger: SerializerLogger?,
        value: Any
    ) {
        if (value.javaClass.isArray) {
            writeList(writer, logger, List(java.lang.reflect.Array.getLength(value)) { java.lang.reflect.Array.get(value, it) })
        } else if (value is Map<*, *>) {
            writeMap(writer, logger, value)
        } else if (value is Locale) {
            (writer as SdkInstanceHandler).writeString(value.toString())
        } else if (value is AtomicIntegerArray) {
            // Copies the current values, so an array of length 3 holding 4, 5 and 6 is written as
            // [4,5,6].
            val length = value.length()
            val list = ArrayList<Int>(length)
            for (i in 0 until length) {
                list.add(value.get(i))
            }
            writeList(writer, logger, list)
        } else if (value is AtomicBoolean) {
            (writer as SdkInstanceHandler).writeBoolean(value.get())
        } else if (value is URI || value is InetAddress || value is UUID || value is Currency) {
            (writer as SdkInstanceHandler).writeString(value.toString())
        } else if (value is Calendar) {
            writeMap(writer, logger, MiscUtils.calendarToMap(value))
        } else if (value.javaClass.isEnum) {
            (writer as SdkInstanceHandler).writeString(value.toString())
        } else {
            // Any exception during conversion writes the text "[OBJECT]" in place of the value.
            try {
                writeValue(
                    writer,
                    logger,
                    (target as PairHolder).toSerializable(
                        logger,
                        value
                    )
                )
            } catch (e: Exception) {
                logger!!
                (writer as SdkInstanceHandler).writeString("[OBJECT]")
            }
        }
    }

    @Throws(IOException::class)
    fun writeList(
        writer: ValueWriter,
        logger: SerializerLogger?,
        collection: Collection<*>
    ) {
        // Opens the array on the stream writer by hand: a pending name is written first, then the
        // separator, then a new array scope is pushed before '[' is written.
        val handler = writer as SdkInstanceHandler
        val jsonWriter = handler.jsonWriter as JsonStreamWriter
        // Opens the array directly on the underlying stream: push an array scope, then write '['.
        jsonWriter.writeDeferredName()
        jsonWriter.beforeValue()
        val stackSize = jsonWriter.stackSize
        val stack = jsonWriter.stack
        // The scope stack doubles when full, for example from 32 entries to 64, so deep nesting
        // never overflows it.
        if (stackSize == stack.size) {
            jsonWriter.stack = Arrays.copyOf(stack, stackSize * 2)
        }
        jsonWriter.stack[jsonWriter.stackSize++] = 1
        jsonWriter.out.write(91)
        for (element in collection) {
            writeValue(writer, logger, element)
        }
        (handler.jsonWriter as JsonStreamWriter).closeScope(']', 1, 2)
    }

    /**
     * Writes the map as a JSON object; entries with non-String keys are skipped entirely, value
     * included.
     */
    @Throws(IOException::class)
    fun writeMap(
        writer: ValueWriter,
        logger: SerializerLogger?,
        map: Map<*, *>
    ) {
        val handler = writer as SdkInstanceHandler
        handler.beginObject()
        for (key in map.keys) {
            if (key is String) {
                handler.name(key)
                writeValue(handler, logger, map[key])
            }
        }
        handler.endObject()
    }

    /**
     * With kind 2 the token is wrapped in a built result that completes the TaskCompletionSource
     * in target; any other kind counts down the latch in target.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            2 -> {
                val token = result as String?
                val source = target as TaskCompletionSource<Any?>
                val builder = ResultBuilder(0)
                builder.token = token
                source.setResult(builder.build())
            }

            else -> (target as CountDownLatch).countDown()
        }
    }

    /**
     * Target is cleared after release, so this object no longer holds the producer.
     */
    override fun release() {
        (target as SurfaceProducer).release()
        target = null
    }

    override fun scheduleFrame() {
        (target as SurfaceProducer).scheduleFrame()
    }

    /**
     * Kind 1 adds the App Check token to the URI in target as the fragment "fac=<token>" when the
     * token task succeeded, even if the result also carries an error, which is only logged. When
     * the task failed, the URI is returned unchanged.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            1 -> {
                val uri = target as Uri
                val builder = uri.buildUpon()
                if (task.isSuccessful) {
                    val result = task.result as TokenResult
                    val error = result.error
                    if (error != null) {
                        Log.w(
                            "GenericIdpActivity",
                            "Error getting App Check token; using placeholder token instead. Error: " + error
                        )
                    }
                    builder.fragment("fac=" + result.token)
                } else {
                    Log.e(
                        "GenericIdpActivity",
                        "Unexpected error getting App Check token: " + task.exception!!.message
                    )
                }

                builder.build()
            }

            else -> {
                // Any other kind turns a failed task into a failed task with the same exception. A
                // successful result that is not a zzahn throws IllegalArgumentException.
                when {
                    !task.isSuccessful -> {
                        val exception = task.exception
                        RecyclerViewBinder.checkNotNull(exception)
                        Tasks.forException<Any?>(exception!!)
                    }

                    else -> {
                        val result = task.result as zzahh?
                        if (result !is zzahn) {
                            val message = Strings.concat(
                                "Response should be an instance of StartTotpMfaEnrollmentResponse but was ",
                                result!!.javaClass.name,
                                "."
                            )
                            throw IllegalArgumentException(message)
                        }

                        // Three of the six response values must be non-empty; all six, with the
                        // FirebaseAuth in target, go into the TotpEnrollment returned as a
                        // completed task.
                        val zzahn1 = result
                        val zzf = zzahn1.zzf()
                        RecyclerViewBinder.checkNotEmpty(zzf)
                        val zze = zzahn1.zze()
                        RecyclerViewBinder.checkNotEmpty(zze)
                        val zzc = zzahn1.zzc()
                        val zzb = zzahn1.zzb()
                        val zzd = zzahn1.zzd()
                        val zza = zzahn1.zza()
                        RecyclerViewBinder.checkNotEmpty(zza)
                        val auth = target as FirebaseAuth
                        val totpSecret = TotpEnrollment(zzf, zze, zzc, zzb, zzd, zza, auth)

                        Tasks.forResult<Any?>(totpSecret)
                    }
                }
            }
        }
    }

    /**
     * Receives the loaded settings: with none, a warning is logged and nothing is sent. Otherwise
     * the crash reporter is notified, cached reports are sent on the background worker's executor,
     * and reportsSent is completed. Either way the returned task is already complete with null.
     */
    override fun then(task: Any?): Task<Any?> {
        return if ((task as AppSettings?) == null) {
            AnalyticsLogger.instance.warn(
                "Received null app settings at app startup. Cannot send cached reports", null
            )
            Tasks.forResult<Any?>(null)
        } else {
            CrashReporter.onSettingsLoaded((target as FutureHolder).crashReporter as CrashReporter)
            val reporter = (target as FutureHolder).crashReporter as CrashReporter
            reporter.reportingCoordinator.sendReports(null, reporter.backgroundWorker.executor)
            ((target as FutureHolder).crashReporter as CrashReporter).reportsSent.trySetResult(null)
            Tasks.forResult<Any?>(null)
        }
    }

    companion object {
        @JvmStatic
        fun createProvider(providerId: String): AuthProvider {
            var firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()
            RecyclerViewBinder.checkNotEmpty(providerId)
            RecyclerViewBinder.checkNotNull(firebaseAuth)
            if ("facebook.com" == providerId && !zzafb.zza(firebaseAuth.a)) {
                throw IllegalArgumentException("Sign in with Facebook is not supported via this method; the Facebook TOS dictate that you must use the Facebook Android SDK for Facebook login.")
            }
            return AuthProvider(providerId, firebaseAuth, 0)
        }

        /**
         * Serializes an analytics event name and its bundle parameters into a JSON string.
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun toAnalyticsJson(bundle: Bundle, name: String): String {
            // For example, the name "purchase" with a bundle holding value 5 gives
            // {"name":"purchase","parameters":{"value":5}}.
            val payload = JSONObject()
            val params = JSONObject()
            for (key in bundle.keySet()) {
                params.put(key, bundle[key])
            }
            payload.put("name", name)
            payload.put("parameters", params)
            return payload.toString()
        }
    }
}
