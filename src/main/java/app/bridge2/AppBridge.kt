/*
 * Gathers several unrelated roles into one class with no instance state: JSON encoding and
 * decoding of method calls and result envelopes, a preference summary, a database migration hook,
 * encoder registration for report types, and assorted static helpers. Method calls travel as a
 * JSON object holding "method" and "args" keys. Results travel as a JSON array whose length tells
 * success (one element) from error (three elements). All conversion to and from bytes goes through
 * JsonCodec.INSTANCE, so each encoder here and its matching decoder must agree on the same layout.
 * Survey logic and screen tracking are handed on to the SurveyLogic and ScreenTracking objects.
 */
package app.bridge2

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.graphics.Path
import android.text.TextUtils
import androidx.preference.EditTextPreference
import androidx.preference.Preference
import app.bank.linking.TrackingApplication
import app.bank.linking.TrackingPayload
import app.bank.linking.TypedIdentifiable
import app.savedstate.SavedStateHelper
import app.savedstate.SavedStateOwner
import au.com.valbetec.R
import au.com.valbetec.arch.TrackingElement
import callbacks.IndexedCallback
import com.talsano.surveys.entities.survey.surveyLogic.form.SurveyLogicFormGroup
import com.talsano.surveys.entities.survey.surveyLogic.range.SurveyPointRangeLogic
import config.Config
import config.ConfigFactory
import config.ConfigRequest
import config.DefaultConfig
import declarations.DeclarationFilter
import declarations.ExcludedAnnotation
import descriptors.ReflectClass
import descriptors.ReflectFunction
import encoding.EncoderRegistry
import graph.NeighborProvider
import io.flutter.plugin.common.FlutterException
import java.nio.ByteBuffer
import jsonencoding.JsonEncoderBuilder
import jsonutil.JsonValues
import listeners.StateListener
import logging.DefaultLogger
import migration.MigrationCallback
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import paging.NextPageAction
import preferences.PreferenceSummarySource
import reflectimpl.ReflectClassDescriptor
import report.*
import sqldatabase.SqlDatabase
import sqlwrapper.SqlWrapper
import surveylogic.LogicEvaluator
import validation.LazyValidator
import validation.VerificationMode

/**
 * The class declares no fields, so every method's result depends only on its arguments and on the
 * global objects it reads.
 */
class AppBridge() : CallCodec, PreferenceSummarySource, MigrationCallback, StateListener, ConfigFactory,
    NeighborProvider, LogicEvaluator, DeclarationFilter {

    /**
     * The argument is discarded, so this behaves exactly like the no-argument constructor.
     */
    constructor(ignored: Any?) : this()

    /**
     * Supplies a summary only for an unset value; returning null leaves the preference without a
     * generated summary.
     */
    override fun getSummary(preference: Preference): CharSequence? {
        // Throws ClassCastException if this source is attached to anything other than an
        // EditTextPreference.
        val textPreference = preference as EditTextPreference
        // TextUtils.isEmpty is true for both null and "", so a preference that was never written
        // and one cleared to empty both show the not_set text.
        return if (TextUtils.isEmpty(textPreference.text)) {
            textPreference.context.getString(R.string.not_set)
        } else {
            null
        }
    }

    /**
     * Expects a JSON object such as {"method":"open","args":[1]} and turns it into a
     * MethodInvocation; any other shape becomes an IllegalArgumentException.
     */
    override fun decodeMethodCall(buffer: ByteBuffer?): MethodInvocation {
        try {
            val decoded = JsonCodec.INSTANCE.decodeMessage(buffer)
            if (decoded is JSONObject) {
                // get throws JSONException when the key is absent, and the catch below rethrows it
                // as "Invalid JSON".
                val method = decoded.get("method")
                // opt yields null for a missing key, and the sentinel check below maps an explicit
                // JSON null to null too, so both forms give null args.
                var args: Any? = decoded.opt("args")
                if (args === JSONObject.NULL) {
                    args = null
                }
                // A non-string method, for example {"method":5}, falls through to the "Invalid
                // method call" exception.
                if (method is String) {
                    return MethodInvocation(method, args)
                }
            }
            throw IllegalArgumentException("Invalid method call: $decoded")
        } catch (e: JSONException) {
            throw IllegalArgumentException("Invalid JSON", e)
        }
    }

    /**
     * Casts the node to ReflectClassDescriptor, so any other type throws ClassCastException, and
     * returns the parents() of its structure.
     */
    override fun getChildrenOfHost(node: Any?): Iterable<*> {
        val descriptor = node as ReflectClassDescriptor
        return descriptor.structure().parents()
    }

    /**
     * Both listener callbacks are no-ops and keep nothing.
     */
    override fun onReset() {}

    override fun onEvent(nameIndex: Int, value: Any?) {}

    /**
     * Writes the same {"method", "args"} object that decodeMethodCall reads. If JsonValues.wrap
     * yields null, org.json's put leaves "args" out, and the decoder reads that back as null args.
     */
    override fun encodeMethodCall(methodCall: MethodInvocation): ByteBuffer? {
        try {
            val json = JSONObject()
            json.put("method", methodCall.method)
            json.put("args", JsonValues.wrap(methodCall.arguments))
            return JsonCodec.INSTANCE.encodeMessage(json)
        } catch (e: JSONException) {
            throw IllegalArgumentException("Invalid JSON", e)
        }
    }

    /**
     * Runs two statements in a fixed order. The first marks rows that already have an enqueue
     * time. Only then does the second give the remaining periodic rows (nonzero interval_duration,
     * zero last_enqueue_time) the current time. Reversing them would let the first statement also
     * catch the rows just given a time.
     */
    override fun onPostMigrate(db: SqlDatabase) {
        val database = db as SqlWrapper
        database.execSQL("UPDATE workspec SET period_count = 1 WHERE last_enqueue_time <> 0 AND interval_duration <> 0")
        // The capacity of 1 matches the single column set below.
        val values = ContentValues(1)
        values.put("last_enqueue_time", System.currentTimeMillis())
        // Example: a row with last_enqueue_time 0 and interval_duration 900000 is skipped by the
        // first statement. Here it gets System.currentTimeMillis() and keeps its period_count.
        database.update("WorkSpec", 3, values, "last_enqueue_time = 0 AND interval_duration <> 0 ", arrayOf<Any>())
    }

    /**
     * Success is a one-element array such as [42], which is the length-1 branch of decodeEnvelope.
     */
    override fun encodeSuccessEnvelope(result: Any?): ByteBuffer? {
        return JsonCodec.INSTANCE.encodeMessage(JSONArray().put(JsonValues.wrap(result)))
    }

    /**
     * Builds a four-element array: the literal code "error", the message, a null details slot,
     * then the stack trace.
     */
    override fun encodeErrorEnvelopeWithStacktrace(errorMessage: String?, errorStacktrace: String?): ByteBuffer? {
        return JsonCodec.INSTANCE.encodeMessage(
            JSONArray().put("error")
                .put(JsonValues.wrap(errorMessage))
                .put(JsonValues.wrap(null))
                .put(JsonValues.wrap(errorStacktrace))
        )
    }

    /**
     * Parameter order differs from the wire order. The array is [code, message, details], the
     * layout the length-3 branch of decodeEnvelope reads back.
     */
    override fun encodeErrorEnvelope(errorDetails: Any?, errorCode: String?, errorMessage: String?): ByteBuffer? {
        return JsonCodec.INSTANCE.encodeMessage(
            JSONArray().put(errorCode)
                .put(JsonValues.wrap(errorMessage))
                .put(JsonValues.wrap(errorDetails))
        )
    }

    /**
     * classDescriptor is not consulted. A function is excluded only when it carries the annotation
     * named by ExcludedAnnotation.NAME.
     */
    override fun shouldInclude(classDescriptor: ReflectClass, functionDescriptor: ReflectFunction): Boolean {
        val annotations = functionDescriptor.annotations
        return !annotations.hasAnnotation(ExcludedAnnotation.NAME)
    }

    /**
     * Reads an envelope by length. [42] returns 42 and [null] returns null. ["boom", null,
     * {"k":1}] throws FlutterException with details {"k":1}, code "boom" and a null message. Any
     * other length or non-array input throws IllegalArgumentException.
     */
    override fun decodeEnvelope(envelope: ByteBuffer?): Any? {
        try {
            val decoded = JsonCodec.INSTANCE.decodeMessage(envelope)
            if (decoded is JSONArray) {
                val length = decoded.length()
                var details: Any? = null
                if (length == 1) {
                    val result = decoded.opt(0)
                    // JSON null is stored as the JSONObject.NULL sentinel, so it is converted to a
                    // plain null here. details is still null at this point.
                    return if (result !== JSONObject.NULL) result else details
                }
                if (decoded.length() == 3) {
                    // get(0) throws JSONException if that slot is missing; the catch turns it into
                    // "Invalid JSON".
                    val code = decoded.get(0)
                    var message: Any? = decoded.opt(1)
                    if (message === JSONObject.NULL) {
                        message = null
                    }
                    val rawDetails = decoded.opt(2)
                    if (rawDetails !== JSONObject.NULL) {
                        details = rawDetails
                    }
                    // An error needs a string code and either a null or string message. [1, "x",
                    // null] fails this check and reaches the "Invalid envelope" exception.
                    // FlutterException is not a JSONException, so it passes the catch unchanged.
                    if (code is String && (message == null || message is String)) {
                        throw FlutterException(details, code, message as String?)
                    }
                }
            }
            throw IllegalArgumentException("Invalid envelope: $decoded")
        } catch (e: JSONException) {
            throw IllegalArgumentException("Invalid JSON", e)
        }
    }

    /**
     * Registers each report encoder twice: under the interface type and under its Impl class, both
     * sharing one INSTANCE. The config must be a JsonEncoderBuilder, or the cast throws
     * ClassCastException.
     */
    fun configure(config: EncoderRegistry) {
        val reportEncoder = ReportEncoder.INSTANCE
        val builder = config as JsonEncoderBuilder
        builder.registerEncoder(Report::class.java, reportEncoder)
        builder.registerEncoder(ReportImpl::class.java, reportEncoder)
        val sessionEncoder = SessionEncoder.INSTANCE
        builder.registerEncoder(Session::class.java, sessionEncoder)
        builder.registerEncoder(SessionImpl::class.java, sessionEncoder)
        val sessionApplicationEncoder = SessionApplicationEncoder.INSTANCE
        builder.registerEncoder(SessionApplication::class.java, sessionApplicationEncoder)
        builder.registerEncoder(SessionApplicationImpl::class.java, sessionApplicationEncoder)
        val organizationEncoder = ApplicationOrganizationEncoder.INSTANCE
        builder.registerEncoder(ApplicationOrganization::class.java, organizationEncoder)
        builder.registerEncoder(ApplicationOrganizationImpl::class.java, organizationEncoder)
        val userEncoder = SessionUserEncoder.INSTANCE
        builder.registerEncoder(SessionUser::class.java, userEncoder)
        builder.registerEncoder(SessionUserImpl::class.java, userEncoder)
        val operatingSystemEncoder = OperatingSystemEncoder.INSTANCE
        builder.registerEncoder(OperatingSystem::class.java, operatingSystemEncoder)
        builder.registerEncoder(OperatingSystemImpl::class.java, operatingSystemEncoder)
        val sessionDeviceEncoder = SessionDeviceEncoder.INSTANCE
        builder.registerEncoder(SessionDevice::class.java, sessionDeviceEncoder)
        builder.registerEncoder(SessionDeviceImpl::class.java, sessionDeviceEncoder)
        val sessionEventEncoder = SessionEventEncoder.INSTANCE
        builder.registerEncoder(SessionEvent::class.java, sessionEventEncoder)
        builder.registerEncoder(SessionEventImpl::class.java, sessionEventEncoder)
        val eventApplicationEncoder = EventApplicationEncoder.INSTANCE
        builder.registerEncoder(EventApplication::class.java, eventApplicationEncoder)
        builder.registerEncoder(EventApplicationImpl::class.java, eventApplicationEncoder)
        val executionEncoder = ApplicationExecutionEncoder.INSTANCE
        builder.registerEncoder(ApplicationExecution::class.java, executionEncoder)
        builder.registerEncoder(ApplicationExecutionImpl::class.java, executionEncoder)
        val threadEncoder = ExecutionThreadEncoder.INSTANCE
        builder.registerEncoder(ExecutionThread::class.java, threadEncoder)
        builder.registerEncoder(ExecutionThreadImpl::class.java, threadEncoder)
        val frameEncoder = ThreadFrameEncoder.INSTANCE
        builder.registerEncoder(ThreadFrame::class.java, frameEncoder)
        builder.registerEncoder(ThreadFrameImpl::class.java, frameEncoder)
        val exceptionEncoder = ExecutionExceptionEncoder.INSTANCE
        builder.registerEncoder(ExecutionException::class.java, exceptionEncoder)
        builder.registerEncoder(ExecutionExceptionImpl::class.java, exceptionEncoder)
        val exitInfoEncoder = ExitInfoEncoder.INSTANCE
        builder.registerEncoder(ExitInfo::class.java, exitInfoEncoder)
        builder.registerEncoder(ExitInfoImpl::class.java, exitInfoEncoder)
        val buildIdMappingEncoder = BuildIdMappingEncoder.INSTANCE
        builder.registerEncoder(BuildIdMapping::class.java, buildIdMappingEncoder)
        builder.registerEncoder(BuildIdMappingImpl::class.java, buildIdMappingEncoder)
        val signalEncoder = ExecutionSignalEncoder.INSTANCE
        builder.registerEncoder(ExecutionSignal::class.java, signalEncoder)
        builder.registerEncoder(ExecutionSignalImpl::class.java, signalEncoder)
        val binaryImageEncoder = BinaryImageEncoder.INSTANCE
        builder.registerEncoder(BinaryImage::class.java, binaryImageEncoder)
        builder.registerEncoder(BinaryImageImpl::class.java, binaryImageEncoder)
        val customAttributeEncoder = CustomAttributeEncoder.INSTANCE
        builder.registerEncoder(CustomAttribute::class.java, customAttributeEncoder)
        builder.registerEncoder(CustomAttributeImpl::class.java, customAttributeEncoder)
        val processDetailsEncoder = ProcessDetailsEncoder.INSTANCE
        builder.registerEncoder(ProcessDetails::class.java, processDetailsEncoder)
        builder.registerEncoder(ProcessDetailsImpl::class.java, processDetailsEncoder)
        val eventDeviceEncoder = EventDeviceEncoder.INSTANCE
        builder.registerEncoder(EventDevice::class.java, eventDeviceEncoder)
        builder.registerEncoder(EventDeviceImpl::class.java, eventDeviceEncoder)
        val eventLogEncoder = EventLogEncoder.INSTANCE
        builder.registerEncoder(EventLog::class.java, eventLogEncoder)
        builder.registerEncoder(EventLogImpl::class.java, eventLogEncoder)
        val rolloutsStateEncoder = RolloutsStateEncoder.INSTANCE
        builder.registerEncoder(RolloutsState::class.java, rolloutsStateEncoder)
        builder.registerEncoder(RolloutsStateImpl::class.java, rolloutsStateEncoder)
        val rolloutAssignmentEncoder = RolloutAssignmentEncoder.INSTANCE
        builder.registerEncoder(RolloutAssignment::class.java, rolloutAssignmentEncoder)
        builder.registerEncoder(RolloutAssignmentImpl::class.java, rolloutAssignmentEncoder)
        val rolloutVariantEncoder = RolloutVariantEncoder.INSTANCE
        builder.registerEncoder(RolloutVariant::class.java, rolloutVariantEncoder)
        builder.registerEncoder(RolloutVariantImpl::class.java, rolloutVariantEncoder)
        val filesPayloadEncoder = FilesPayloadEncoder.INSTANCE
        builder.registerEncoder(FilesPayload::class.java, filesPayloadEncoder)
        builder.registerEncoder(FilesPayloadImpl::class.java, filesPayloadEncoder)
        val payloadFileEncoder = PayloadFileEncoder.INSTANCE
        builder.registerEncoder(PayloadFile::class.java, payloadFileEncoder)
        builder.registerEncoder(PayloadFileImpl::class.java, payloadFileEncoder)
    }

    /** The survey-logic role, in its own object (SurveyLogic). */
    fun findGoToTarget(logics: List<SurveyPointRangeLogic>, answer: Long?): Long? = SurveyLogic.findGoToTarget(logics, answer)

    /**
     * Ignores the request and returns the same DefaultConfig.INSTANCE on every call.
     */
    override fun createConfig(defaultConfig: ConfigRequest): Config {
        return DefaultConfig.INSTANCE
    }

    /**
     * The safe-call chain covers both a missing TrackingApplication.context and a null
     * applicationContext, and either one ends in the RuntimeException.
     */
    fun requireApplicationContext(): Context {
        return TrackingApplication.context?.applicationContext
            ?: throw RuntimeException("Context is not yet available!")
    }

    /**
     * Each named instance below is a separate AppBridge. Since the class holds no state, they all
     * behave alike.
     */
    companion object {
        @JvmField
        var cachedInstance: AppBridge? = null

        @JvmField
        val INSTANCE = AppBridge()

        @JvmField
        val SHARED = AppBridge()

        @JvmField
        val DEFAULT = AppBridge()

        @JvmField
        val COMMON = AppBridge()

        @JvmField
        val STANDARD = AppBridge()

        @JvmField
        val GLOBAL = AppBridge()

        /**
         * Shared by all callers of the companion; the constructor argument is passed on to
         * IndexedCallback unchanged.
         */
        @JvmField
        val sharedCallback = IndexedCallback(11)

        @JvmField
        val MAIN = AppBridge()

        /**
         * Builds a new helper for the given owner on every call; nothing is cached.
         */
        @JvmStatic
        fun createSavedStateHelper(owner: SavedStateOwner): SavedStateHelper {
            return SavedStateHelper(owner)
        }

        /** The tracking role of this merged class, in its own object (ScreenTracking). */
        @JvmStatic
        fun attachScreenIdentifier(capture: TrackingPayload, screen: TypedIdentifiable?): TrackingPayload =
            ScreenTracking.attachScreenIdentifier(capture, screen)

        /**
         * Returns a Path made of one straight segment. For example, (0, 0, 10, 5) moves to (0, 0)
         * and draws a line to (10, 5).
         */
        @JvmStatic
        fun isNumberDay(v: Float, value: Float, v2: Float, value1: Float) = Path().apply {
            moveTo(v, value)
            lineTo(v2, value1)
        }

        /**
         * For "users" and "INSERT" this gives `room_table_modification_trigger_users_INSERT`. The
         * backticks make the name a quoted SQLite identifier.
         */
        @JvmStatic
        fun triggerTableName(tableName: String, triggerType: String): String =
            "`room_table_modification_trigger_${tableName}_$triggerType`"

        /**
         * Caches one wrapper in refHolder.value and reuses it only while it wraps the database
         * passed in. Otherwise it builds a new wrapper and stores it, replacing the old one. A
         * non-SqlWrapper value in the holder throws ClassCastException at the cast.
         */
        @JvmStatic
        fun getOrCreateWrapper(refHolder: NextPageAction, sqLiteDatabase: SQLiteDatabase): SqlWrapper {
            val cached = refHolder.value as SqlWrapper?
            if (cached != null && cached.database == sqLiteDatabase) {
                return cached
            }
            return SqlWrapper(sqLiteDatabase).also { refHolder.value = it }
        }

        /**
         * Delegates entirely to SurveyLogic.matchesFieldGroup.
         */
        @JvmStatic
        fun matchesFieldGroup(userResponses: ArrayList<Pair<Number, String?>>, fieldGroup: SurveyLogicFormGroup): Boolean =
            SurveyLogic.matchesFieldGroup(userResponses, fieldGroup)

        /**
         * An extension on any receiver. The receiver becomes the validator's subject, and the
         * logger is always DefaultLogger.INSTANCE.
         */
        @JvmStatic
        fun Any.createLazyValidator(verificationMode: VerificationMode): LazyValidator {
            val logger = DefaultLogger.INSTANCE
            return LazyValidator(this, verificationMode, logger)
        }
    }
}
