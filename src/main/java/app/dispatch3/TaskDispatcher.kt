/*
 * Packs many unrelated callbacks into one class, and the constructor integer kind picks what each
 * interface method does. The behaviors are SQLite cursor readers for an event store, DRM and
 * player listener dispatch, codec scoring, a piecewise transfer curve and its inverse, parsing of
 * stored AES-EAX, AES-GCM and AES-GCM-SIV key records, text-selection handle adjustment, extractor
 * factories, and SDK startup hooks for crash, error and ANR reporting. Every method switches on
 * kind, and unmatched kinds fall into that method's default branch, so one instance gives its
 * intended result in one method and a default in the others. Instances hold no mutable state;
 * shared state lives in static holders such as CrashHandler.instance and AnrHandler.enabled, and
 * locks guard it so each handler is installed at most once. Kind 7 builds a kind-11 instance to
 * map the rows of its own query.
 */
package app.dispatch3

import access.KeyAccess
import adjustments.SelectionAdjustments
import aead.EaxParameters
import aead.EaxSerialization
import aead.EaxVariant
import aead.GcmParameters
import aead.GcmSerialization
import aead.GcmSivParameters
import aead.GcmSivSerialization
import aead.GcmSivVariant
import aead.GcmVariant
import analytics.AnalyticsCallback
import analyzer.ExceptionAnalyzer
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import android.util.Log
import androidx.media3.common.ParserException
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoTimeoutException
import androidx.media3.exoplayer.image.ImageDecoderException
import anr.AnrDetector
import anr.AnrHandler
import app.core.SessionHolder
import app.core.SivParamsBuilder
import builders.BuilderVariant
import builders.RecordBuilder
import cloudbridge.SettingsCallback
import collections.SummaryContinuation
import colorspace.ColorSpaceConstants
import colorspace.TransferFunction
import com.google.android.datatransport.runtime.synchronization.SynchronizationException
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import comparators.SelectorComparator
import container.ContainerExtractor
import contexts.TransportContexts
import crash.CrashHandler
import crashreports.ReportSender
import drm.DrmEventDispatcher
import drm.SessionReference
import errorreport.ErrorReportData
import errors.ThrowableFormatter
import events.EventFlags
import exoplayer.PlayerCore
import extractor.ConstructorSupplier
import extractor.DefaultExtractorFactory
import extractor.Extractor
import extractor.ExtractorFactory
import failures.FailureListener
import hooks.DispatchHook
import instrument.InstrumentUtility
import java.io.File
import java.io.IOException
import java.lang.reflect.Constructor
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.ArrayList
import java.util.Arrays
import java.util.HashSet
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.regex.Pattern
import listeners.ListenerAdapter
import logging.LoggerCore
import media.CodecInfo
import media.CodecUtil
import media.DuplicateInstitutionAlertFactory
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import persistence.CursorFunction
import persistence.EventStore
import player.PlayerFlags
import player.RefreshStateAction
import priority.Priorities
import privacy.DataProcessing
import proto.EaxKeyProto
import proto.GcmKeyProto
import proto.OutputPrefixType
import proto.TermsContinuation
import reports.InstrumentData
import sdk.ApiRequest
import sdk.ApiRequestBatch
import sdk.ApiRequestFactory
import sdk.LogCategory
import sdk.RequestCallbacks
import sdk.RequestMethod
import sdk.SdkSettings
import sdk.ShowInstitutionPickerCoroutine
import sdk.UserSettings
import sdkinternal.Feature
import sdkinternal.FeatureCallback
import sdkinternal.FeatureManager
import sdkinternal.Logger
import sdkinternal.ReportFileFilter
import secret.KeyMaterial
import selection.AdjustmentRule
import selection.BoundaryKind
import selection.SelectableInfo
import selection.SelectionAnchor
import selection.SelectionSnapshot
import selection.TextSelection
import shield.ShieldHandler
import source.SourceEntry
import subtitle.SubtitleParserFactory
import suggest.SuggestedEvents
import support.SupportUtils
import tags.BuilderTag
import transport.EventEncoding
import transport.TransportCallback
import util.IterationFinishedEvent
import util.ListenerEvent
import util.Platform
import util.ValueConsumer
import validate.Checks

/**
 * The only field is kind, fixed at construction, so which branch runs in every method is settled
 * when the instance is created. Callers must create the instance with the kind that matches the
 * interface it is handed to.
 */
class TaskDispatcher(val kind: Int) : FeatureCallback, TransportCallback, CursorFunction, ListenerAdapter,
    com.google.crypto.tink.internal.d_2, AdjustmentRule,
    TransferFunction, FailureListener, DispatchHook, ListenerEvent,
    IterationFinishedEvent, ValueConsumer, SessionReference, DuplicateInstitutionAlertFactory, ConstructorSupplier,
    ExtractorFactory {

    /**
     * Does nothing beyond the cast, which still throws if o1 is null or not an AnalyticsCallback,
     * because the target type is non-null.
     */
    override fun onIterationFinished(o1: Any?, flags: PlayerFlags) {
        val callback: AnalyticsCallback = o1 as AnalyticsCallback
    }

    /**
     * Kinds 18, 19 and 20 forward to the DRM dispatcher's keys-loaded, keys-restored and
     * keys-removed callbacks. Any other kind treats the argument as a SourceEntry and releases its
     * resource.
     */
    override fun accept(o1: Any?) {
        when (this.kind) {
            18 -> {
                val dispatcher: DrmEventDispatcher = o1 as DrmEventDispatcher
                dispatcher.onKeysLoaded()
            }
            19 -> {
                val dispatcher: DrmEventDispatcher = o1 as DrmEventDispatcher
                dispatcher.onKeysRestored()
            }
            20 -> {
                val dispatcher: DrmEventDispatcher = o1 as DrmEventDispatcher
                dispatcher.onKeysRemoved()
            }
            else -> (o1 as SourceEntry).resource.release()
        }
    }

    /**
     * Each kind casts o1 to the type it expects, so handing a kind the wrong argument ends in a
     * ClassCastException, not a default value.
     */
    override fun apply(o1: Any?): Any? {
        when (this.kind) {
            7 -> {
                val sQLiteDatabase: SQLiteDatabase = o1 as SQLiteDatabase
                val encoding: EventEncoding = EventStore.encoding
                // DISTINCT over the join lists each transport context that has at least one event
                // exactly once, however many events point at it. The kind-11 mapper reads columns
                // 1 to 3 by index, so the select list must keep this column order.
                return EventStore.tryWithCursor(
                    sQLiteDatabase.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>(),
                    ),
                    TaskDispatcher(11),
                ) as List<*>
            }
            8 -> {
                val th: Throwable = o1 as Throwable
                val encoding: EventEncoding = EventStore.encoding
                // Kinds 8 and 10 act as timeout handlers. They never return a value: they always
                // throw a SynchronizationException that carries the original throwable as its
                // cause.
                throw SynchronizationException("Timed out while trying to open db.", th)
            }
            9 -> {
                val cursor: Cursor = o1 as Cursor
                val encoding: EventEncoding = EventStore.encoding
                // Kind 9 reads column 0 of the first row as a Long and gives 0 for an empty
                // result, so an empty table and a stored zero look the same to the caller.
                return if (cursor.moveToNext()) {
                    cursor.getLong(0)
                } else 0L
            }
            10 -> {
                val throwable: Throwable = o1 as Throwable
                val encoding: EventEncoding = EventStore.encoding
                throw SynchronizationException("Timed out while trying to acquire the lock.", throwable)
            }
            11 -> {
                val cursor: Cursor = o1 as Cursor
                val encoding: EventEncoding = EventStore.encoding
                val arrayList: ArrayList<Any?> = ArrayList<Any?>()
                // Kind 11 builds one transport-context record per row, taking the backend name
                // from column 1, the priority from column 2 (mapped through Priorities.fromValue)
                // and the extras from column 3.
                while (cursor.moveToNext()) {
                    val builder: RecordBuilder = TransportContexts.builder()
                    builder.setBackendName(cursor.getString(1))
                    builder.setPriority(Priorities.fromValue(cursor.getInt(2)))
                    val string: String? = cursor.getString(3)
                    // Extras are stored as Base64 text and decoded with flag 0, the default
                    // alphabet. A null column stays null rather than becoming an empty array.
                    builder.payload = if (string == null) null else Base64.decode(string, 0)
                    arrayList.add(builder.build())
                }
                return arrayList
            }
            12 -> {
                val cursor: Cursor = o1 as Cursor
                val encoding: EventEncoding = EventStore.encoding
                // Kind 12 only asks whether the query returned any rows and does not move the
                // cursor.
                return cursor.getCount() > 0
            }
            13 -> {
                val cursor: Cursor = o1 as Cursor
                // Kind 13 advances the cursor one row and reports whether that row existed.
                return cursor.moveToNext()
            }
            14 -> {
                val cursor: Cursor = o1 as Cursor
                val encoding: EventEncoding = EventStore.encoding
                // Kind 14 is like kind 9 but returns null when there is no row, so the caller can
                // tell a missing row from a stored 0.
                return if (cursor.moveToNext()) {
                    cursor.getLong(0)
                } else null
            }
            else -> {
                val cursor: Cursor = o1 as Cursor
                val encoding: EventEncoding = EventStore.encoding
                // Kind 7 never reaches this branch, because it has its own case above; every other
                // unlisted kind concatenates the blobs in column 0 into one array. The first pass
                // sums the lengths so the result can be allocated at its exact size. For example,
                // blobs of 3 and 5 bytes give size 8. An empty cursor yields a zero-length array.
                val arrayList: ArrayList<ByteArray> = ArrayList<ByteArray>()
                var size: Int = 0
                while (cursor.moveToNext()) {
                    val blob: ByteArray = cursor.getBlob(0)
                    arrayList.add(blob)
                    size += blob.size
                }
                val bArr: ByteArray = ByteArray(size)
                var i: Int = 0
                var i2: Int = 0
                while (i2 < arrayList.size) {
                    val bArr2: ByteArray = arrayList[i2]
                    // i is the write offset: it is the total length of the blobs already copied.
                    // With blobs of 3 and 5 bytes, the second blob starts at offset 3.
                    System.arraycopy(bArr2, 0, bArr, i, bArr2.size)
                    i += bArr2.size
                    i2++
                }
                return bArr
            }
        }
    }

    override fun onFailure(exc: Exception?) {
    }

    /**
     * Kinds 5 and 6 are piecewise curves with a linear part near zero and a power part above a
     * threshold; every other kind returns d unchanged. The curve is applied to the absolute value
     * and the sign is put back with copySign, so negative inputs mirror positive ones.
     */
    override fun transfer(d: Double): Double {
        if (this.kind != 5) {
            if (this.kind != 6) {
                return d;
            }
            val primaries: FloatArray = ColorSpaceConstants.primaries;
            val abs: Double = if (d < 0.0) -d else d;
            // Kind 6 works like this: at or above 0.04045 it returns (0.9478…·x + 0.0521…) raised
            // to 2.4, and below that it returns 0.0774…·x. For example, 0.5 gives 0.5261^2.4 ≈
            // 0.214, and 0.01 gives about 0.000774.
            return Math.copySign(
                if (abs >= 0.04045) Math.pow(0.9478672985781991 * abs + 0.05213270142180095, 2.4) else 0.07739938080495357 * abs, d);
        }
        val primaries2: FloatArray = ColorSpaceConstants.primaries;
        val abs2: Double = if (d < 0.0) -d else d;
        // Kind 5 is the inverse of kind 6: it raises to 0.41666… (that is, 1/2.4), subtracts the
        // same offset and divides by the same scale. Its threshold 0.0031308 equals 0.04045 ×
        // 0.0774, so the two branch points line up, and 0.214 maps back to about 0.5.
        return Math.copySign(
            if (abs2 >= 0.0031308049535603718) (Math.pow(abs2, 0.4166666666666667) - 0.05213270142180095) / 0.9478672985781991 else abs2 / 0.07739938080495357,
            d);
    }

    /**
     * Ranks codecs by name only: a higher score marks a preferred codec.
     */
    override fun getScore(o1: Any): Int {
        var z: Boolean = false
        when (this.kind) {
            23 -> {
                val codecInfo: CodecInfo = o1 as CodecInfo
                val pattern: Pattern = CodecUtil.profilePattern
                val str: String = codecInfo.name
                if (str.startsWith("OMX.google") || str.startsWith("c2.android")) {
                    z = true
                }
                // For kind 23, software codec names starting with OMX.google or c2.android score
                // 1. Below SDK 26, the exact name OMX.MTK.AUDIO.DECODER.RAW scores -1 so that it
                // sorts after the rest. All other names score 0.
                return if (z) 1 else if (Platform.sdkInt < 26 && str == "OMX.MTK.AUDIO.DECODER.RAW") -1 else 0
            }
            else -> {
                val codecInfo: CodecInfo = o1 as CodecInfo
                val pattern: Pattern = CodecUtil.profilePattern
                // Other kinds recognise only the OMX.google prefix, so a c2.android codec scores 0
                // here.
                if (codecInfo.name.startsWith("OMX.google")) {
                    z = true
                }
                return if (z) 1 else 0
            }
        }
    }

    /**
     * The factory keeps no configuration, so both option setters return this same instance, and
     * their arguments do not change which extractors are built.
     */
    override fun withSubtitleParserFactory(factory: SubtitleParserFactory): ExtractorFactory {
        return this
    }

    /**
     * Turns a stored key record into an AES key: kind 20 builds an EAX key, kind 24 a GCM key, and
     * any other kind a GCM-SIV key. Each branch checks the type URL in field a, parses field c as
     * the key proto, requires version 0, validates the key size, maps the prefix type from field e
     * and copies the key bytes. The tag size is fixed at 16 bytes for EAX and GCM and is not read
     * from the record.
     */
    override fun e(u_: com.google.crypto.tink.internal.u_2): MultiTypeHolder {
        val access: KeyAccess = KeyAccess.defaultAccess
        val tagSize: Int = 16
        return when (this.kind) {
            20 -> {
                val s_: com.google.crypto.tink.internal.s_2 = u_ as com.google.crypto.tink.internal.s_2
                val registration: com.google.crypto.tink.internal.m_2 = EaxSerialization.registration
                // A type URL mismatch raises IllegalArgumentException, while every validation
                // failure after this point raises GeneralSecurityException or
                // InvalidAlgorithmParameterException.
                if (s_.a == "type.googleapis.com/google.crypto.tink.AesEaxKey") {
                    try {
                        val keyProto: EaxKeyProto = EaxKeyProto.parseFrom(s_.c, com.google.crypto.tink.shaded.protobuf.t_2.a())
                        if (keyProto.version() != 0) {
                            throw GeneralSecurityException("Only version 0 keys are accepted")
                        }
                        val o_: SessionHolder = SessionHolder(8)
                        val size: Int = keyProto.keyValue().size()
                        // AES accepts 16-, 24- and 32-byte keys here; any other length, such as
                        // 20, is rejected before any parameters are built.
                        if (size != 16 && size != 24 && size != 32) {
                            throw InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(size)))
                        }
                        o_.keySize = size
                        val ivSize: Int = keyProto.params().ivSize()
                        // EAX is the only branch that reads the IV size from the proto, and it
                        // allows only 12 or 16 bytes.
                        if (ivSize != 12 && ivSize != 16) {
                            throw GeneralSecurityException(String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", Integer.valueOf(ivSize)))
                        }
                        o_.ivSize = ivSize
                        o_.tagSize = tagSize
                        val prefixType: OutputPrefixType = s_.e
                        // Output prefix types are matched by their ordinal
                        val variant: EaxVariant = when (prefixType.ordinal) {
                            1 -> EaxVariant.TINK
                            2 -> EaxVariant.CRUNCHY
                            3 -> EaxVariant.NO_PREFIX
                            4 -> EaxVariant.CRUNCHY
                            else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.number())
                        }
                        o_.variant = variant
                        val parameters: EaxParameters = o_.build()
                        val builder: RecordBuilder = RecordBuilder(null as Any?)
                        builder.parameters = parameters
                        // The key bytes go through KeyMaterial.copyOf under the default access
                        // token, and the id requirement is taken straight from field f of the
                        // record.
                        builder.payload = KeyMaterial.copyOf(keyProto.keyValue().m(), access)
                        builder.idRequirement = s_.f
                        builder.buildEaxKey()
                    } catch (e15: InvalidProtocolBufferException) {
                        // A protobuf parse failure becomes a GeneralSecurityException, but the
                        // original exception is not attached as its cause.
                        throw GeneralSecurityException("Parsing AesEaxcKey failed")
                    }
                } else {
                    throw IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters")
                }
            }
            24 -> {
                val s_2: com.google.crypto.tink.internal.s_2 = u_ as com.google.crypto.tink.internal.s_2
                val registration: com.google.crypto.tink.internal.m_2 = GcmSerialization.registration
                if (s_2.a == "type.googleapis.com/google.crypto.tink.AesGcmKey") {
                    try {
                        val keyProto: GcmKeyProto = GcmKeyProto.parseFrom(s_2.c, com.google.crypto.tink.shaded.protobuf.t_2.a())
                        if (keyProto.version() != 0) {
                            throw GeneralSecurityException("Only version 0 keys are accepted")
                        }
                        // For GCM the IV size is fixed at 12 bytes instead of being read from the
                        // proto, and the tag size is the shared 16.
                        val paramsBuilder: com.google.firebase.messaging.s_2 = com.google.firebase.messaging.s_2(8)
                        val size2: Int = keyProto.keyValue().size()
                        if (size2 != 16 && size2 != 24 && size2 != 32) {
                            throw InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", Integer.valueOf(size2)))
                        } else {
                            paramsBuilder.a = size2
                            paramsBuilder.b = 12
                            paramsBuilder.c = tagSize
                            val prefixType: OutputPrefixType = s_2.e
                            // Same ordinal mapping as EAX: 2 and 4 both become CRUNCHY, and the
                            // other unlisted ordinals throw.
                            val variant: GcmVariant = when (prefixType.ordinal) {
                                1 -> GcmVariant.TINK
                                2 -> GcmVariant.CRUNCHY
                                3 -> GcmVariant.NO_PREFIX
                                4 -> GcmVariant.CRUNCHY
                                else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.number())
                            }
                            paramsBuilder.d = variant
                            val parameters: GcmParameters = paramsBuilder.b()
                            val builder: RecordBuilder = RecordBuilder(null as BuilderTag?)
                            builder.parameters = parameters
                            builder.payload = KeyMaterial.copyOf(keyProto.keyValue().m(), access)
                            builder.idRequirement = s_2.f
                            builder.buildGcmKey()
                        }
                    } catch (unused2: InvalidProtocolBufferException) {
                        throw GeneralSecurityException("Parsing AesGcmKey failed")
                    }
                } else {
                    throw IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters")
                }
            }
            else -> {
                val s_4: com.google.crypto.tink.internal.s_2 = u_ as com.google.crypto.tink.internal.s_2
                val registration: com.google.crypto.tink.internal.m_2 = GcmSivSerialization.registration
                // GCM-SIV accepts only 16- or 32-byte keys, so a 24-byte key that EAX and GCM
                // allow is rejected here. No IV or tag size is set on this builder.
                if (s_4.a == "type.googleapis.com/google.crypto.tink.AesGcmSivKey") {
                    try {
                        val keyProto: TermsContinuation = TermsContinuation.parseFrom(s_4.c, com.google.crypto.tink.shaded.protobuf.t_2.a())
                        if (keyProto.version() != 0) {
                            throw GeneralSecurityException("Only version 0 keys are accepted")
                        } else {
                            val paramsBuilder: SivParamsBuilder = SivParamsBuilder()
                            val size3: Int = keyProto.keyValue().size()
                            if (size3 != 16 && size3 != 32) {
                                throw InvalidAlgorithmParameterException(String.format("Invalid key size %d; only 16-byte and 32-byte AES keys are supported", Integer.valueOf(size3)))
                            } else {
                                paramsBuilder.keySize = size3
                                val prefixType: OutputPrefixType = s_4.e
                                val variant: GcmSivVariant = when (prefixType.ordinal) {
                                    1 -> GcmSivVariant.TINK
                                    2 -> GcmSivVariant.CRUNCHY
                                    3 -> GcmSivVariant.NO_PREFIX
                                    4 -> GcmSivVariant.CRUNCHY
                                    else -> throw GeneralSecurityException("Unable to parse OutputPrefixType: " + prefixType.number())
                                }
                                paramsBuilder.variant = variant
                                val parameters: GcmSivParameters = paramsBuilder.build()
                                val builder: RecordBuilder = RecordBuilder(null as BuilderVariant?)
                                builder.parameters = parameters
                                builder.payload = KeyMaterial.copyOf(keyProto.keyValue().m(), access)
                                builder.idRequirement = s_4.f
                                builder.buildGcmSivKey()
                            }
                        }
                    } catch (unused3: InvalidProtocolBufferException) {
                        throw GeneralSecurityException("Parsing AesGcmSivKey failed")
                    }
                } else {
                    throw IllegalArgumentException("Wrong type URL in call to AesGcmSivParameters.parseParameters")
                }
            }
        }
    }

    override fun withTextTranscoding(z: Boolean): ExtractorFactory {
        return this
    }

    /**
     * Maps a selection snapshot to a new TextSelection. Kind 0 uses raw offsets, kinds 2 and 3
     * delegate with a boundary kind, and all other kinds adjust only the handle being dragged.
     */
    override fun adjust(j0_: SelectionSnapshot): TextSelection {
        val info: SelectableInfo = j0_.currentInfo
        var crossedBefore: Boolean = false
        when (this.kind) {
            // Kind 0 anchors the selection at the raw start and end offsets, with no snapping, and
            // marks it crossed only when crossStatus() is 1.
            0 -> return TextSelection(info.anchorFor(info.rawStartOffset), info.anchorFor(info.rawEndOffset), j0_.crossStatus() == 1)
            // Kinds 2 and 3 differ only in the BoundaryKind they pass, WORD or PARAGRAPH.
            2 -> return com.bumptech.glide.b_2.L(j0_, BoundaryKind.WORD)
            3 -> return com.bumptech.glide.b_2.L(j0_, BoundaryKind.PARAGRAPH)
            else -> {
                var selection: TextSelection? = j0_.previousSelection
                if (selection == null) {
                    // With no earlier selection there is no handle to compare against, so
                    // word-level adjustment decides the whole selection.
                    selection = SelectionAdjustments.word.adjust(j0_)
                } else {
                    val isStartHandle: Boolean = j0_.isStartHandle
                    var previousAnchor: SelectionAnchor = selection.start
                    var end: SelectionAnchor = selection.end
                    val start: SelectionAnchor
                    val moved: SelectionAnchor
                    // Only the dragged handle gets a new anchor, and the other keeps its old one.
                    // In both cases previousAnchor ends up holding the dragged handle's old
                    // anchor, which the next test compares against.
                    if (isStartHandle) {
                        start = com.bumptech.glide.b_2.N(j0_, info, previousAnchor)
                        moved = start
                    } else {
                        moved = com.bumptech.glide.b_2.N(j0_, info, end)
                        start = previousAnchor
                        previousAnchor = end
                        end = moved
                    }
                    // If the dragged handle lands on the same anchor as before, the earlier
                    // selection is returned untouched.
                    if (moved != previousAnchor) {
                        // Status 1 always means crossed. Status 3 means crossed only when the
                        // start offset has passed the end offset, so start 7 and end 3 count as
                        // crossed.
                        val crossed: Boolean = j0_.crossStatus() == 1 || (j0_.crossStatus() == 3 && start.offset > end.offset)
                        var adjusted: TextSelection = TextSelection(start, end, crossed)
                        val collapsed: Boolean
                        // A selection counts as collapsed when both anchors share a selectable and
                        // offset. Across two selectables it also counts when the front anchor sits
                        // at offset 0 and the back anchor sits at the very end of its text, which
                        // is the same visual point.
                        if (start.selectableId == end.selectableId) {
                            collapsed = start.offset == end.offset
                        } else if ((if (crossed) start else end).offset == 0) {
                            val other: SelectionAnchor = if (crossed) end else start
                            collapsed = info.layout.input.text.value.length == other.offset
                        } else {
                            collapsed = false
                        }
                        if (collapsed) {
                            val text: String = info.layout.input.text.value
                            // A collapsed selection over non-empty text is pushed apart by moving
                            // only the dragged handle to a break next to the raw start offset.
                            // Empty text leaves the collapsed selection as is.
                            if (selection != null && text.length != 0) {
                                val currentText: String = info.layout.input.text.value
                                val length: Int = currentText.length
                                val rawOffset: Int = info.rawStartOffset
                                // At offset 0 nothing lies before, so the following break is used.
                                // Dragging the start handle there puts start after end, so
                                // handlesCrossed becomes true; dragging the end handle there
                                // leaves it false.
                                if (rawOffset == 0) {
                                    val boundary: Int = SupportUtils.followingBreak(0, currentText)
                                    adjusted = if (isStartHandle) {
                                        adjusted.copy(start = com.bumptech.glide.b_2.W(start, info, boundary), handlesCrossed = true)
                                    } else {
                                        adjusted.copy(end = com.bumptech.glide.b_2.W(end, info, boundary), handlesCrossed = false)
                                    }
                                } else if (rawOffset == length) {
                                    val boundary: Int = SupportUtils.precedingBreak(length, currentText)
                                    adjusted = if (isStartHandle) {
                                        adjusted.copy(start = com.bumptech.glide.b_2.W(start, info, boundary), handlesCrossed = false)
                                    } else {
                                        adjusted.copy(end = com.bumptech.glide.b_2.W(end, info, boundary), handlesCrossed = true)
                                    }
                                } else {
                                    if (selection.handlesCrossed) {
                                        crossedBefore = true
                                    }
                                    // In the middle, the direction comes from isStartHandle xor
                                    // the earlier crossed state. A start handle on an uncrossed
                                    // selection snaps back to the preceding break, while an end
                                    // handle snaps forward. A crossed selection flips both
                                    // directions, and its crossed flag is kept.
                                    val boundary: Int = if (isStartHandle xor crossedBefore) {
                                        SupportUtils.precedingBreak(rawOffset, currentText)
                                    } else {
                                        SupportUtils.followingBreak(rawOffset, currentText)
                                    }
                                    adjusted = if (isStartHandle) {
                                        adjusted.copy(start = com.bumptech.glide.b_2.W(start, info, boundary), handlesCrossed = crossedBefore)
                                    } else {
                                        adjusted.copy(end = com.bumptech.glide.b_2.W(end, info, boundary), handlesCrossed = crossedBefore)
                                    }
                                }
                            }
                        }
                        selection = adjusted
                    }
                }
                return selection
            }
        }
    }

    /**
     * Always returns a single ContainerExtractor. The overload below ignores the URI and response
     * headers, so every source gets the same extractor.
     */
    override fun createExtractors(): Array<Extractor?> {
        return arrayOf<Extractor?>(ContainerExtractor())
    }

    override fun createExtractors(uri: Uri, map: Map<String?, MutableList<String?>?>?): Array<Extractor?> {
        return createExtractors()
    }

    /**
     * Kind 15 reports a timeout error to the listener; every other kind reports that the first
     * frame was rendered.
     */
    override fun invoke(o1: Any?) {
        when (this.kind) {
            15 -> {
                val listener: RefreshStateAction = o1 as RefreshStateAction
                val marker: Int = PlayerCore.marker
                val timeoutException: ExoTimeoutException = ExoTimeoutException(1)
                // The timeout is wrapped in an ExoPlaybackException, which is built with the fixed
                // type 2 and error code 1003 and passed to the listener's onError.
                val exoPlaybackException: ExoPlaybackException = ExoPlaybackException(2, 1003, timeoutException)
                listener.onError(exoPlaybackException)
                return
            }
            else -> (o1 as RefreshStateAction).onFirstFrameRendered()
        }
    }

    /**
     * A completion callback for feature checks. Kinds 0, 2 and 3 act only when z is true; kind 1
     * stores z whichever way it went; every other kind hands z to startScheduler, which also
     * ignores false.
     */
    override fun onCompleted(z: Boolean) {
        when (this.kind) {
            0 -> if (z) {
                val marker: Int = kotlin.jvm.internal.p_2.d
                val category: LogCategory = LogCategory.APP_EVENTS
                try {
                    val callback: SettingsCallback = SettingsCallback(0)
                    // Builds a GET request for the cloudbridge_settings edge under the application
                    // id, logs the request and runs it asynchronously. SettingsCallback(0) handles
                    // the response.
                    val request: ApiRequest = ApiRequest(null, SdkSettings.applicationId() + "/cloudbridge_settings", null, RequestMethod.GET, callback)
                    val logger: LoggerCore = Logger.shared
                    LoggerCore.log(category, "kotlin.jvm.internal.p", " \n\nCreating Graph Request: \n=============\n%s\n\n ", request)
                    request.executeAsync()
                } catch (e1: JSONException) {
                    val logger: LoggerCore = Logger.shared
                    LoggerCore.log(category, "kotlin.jvm.internal.p", " \n\nGraph Request Exception: \n=============\n%s\n\n ", ThrowableFormatter.stackTrace(e1))
                }
            }
            1 -> {
                val tag: String = SuggestedEvents.tag
                // Kind 1 mirrors the feature state into the shared EventFlags.enabled flag, so it
                // can turn the flag off as well as on.
                EventFlags.enabled.set(z)
            }
            2 -> if (z) {
                // Holding CrashHandler.lock means two concurrent enable calls cannot both install
                // a handler.
                synchronized(CrashHandler.lock) {
                    val behaviors: HashSet<*> = SdkSettings.loggingBehaviors
                    if (UserSettings.autoLogEnabled()) {
                        // Pending exception reports are sent before the new handler is installed,
                        // and only when automatic logging is enabled.
                        ReportSender.sendExceptionReports()
                    }
                    if (CrashHandler.instance != null) {
                        Log.w(CrashHandler.TAG, "Already enabled!")
                    } else {
                        // The new handler is built with the previous default handler, and
                        // CrashHandler.instance records it so that later calls only log "Already
                        // enabled!".
                        val defaultUncaughtExceptionHandler: java.lang.Thread.UncaughtExceptionHandler? = Thread.getDefaultUncaughtExceptionHandler()
                        val handler: CrashHandler = CrashHandler(defaultUncaughtExceptionHandler)
                        CrashHandler.instance = handler
                        Thread.setDefaultUncaughtExceptionHandler(handler)
                    }
                }
                val featureManager: FeatureManager = FeatureManager.shared
                // Only with CrashShield enabled does the exception analyzer start, and pending
                // crash-shield instrument reports are uploaded only if auto-logging is on and data
                // processing is not restricted.
                if (FeatureManager.isEnabled(Feature.CrashShield)) {
                    ExceptionAnalyzer.enabled = true
                    if (UserSettings.autoLogEnabled() && !DataProcessing.isRestricted()) {
                        val reportDir: File? = InstrumentUtility.reportDir()
                        // A missing report directory, or a null result from listFiles, is treated
                        // as no files.
                        var files: Array<File>? = if (reportDir == null) arrayOf<File>() else reportDir.listFiles(ReportFileFilter(2))
                        if (files == null) {
                            files = arrayOf<File>()
                        }
                        val arrayList: ArrayList<ApiRequest> = ArrayList<ApiRequest>()
                        val length: Int = files.size
                        var i: Int = 0
                        while (i < length) {
                            val data: InstrumentData = InstrumentData(files[i])
                            if (data.isValid()) {
                                val jSONObject: JSONObject = JSONObject()
                                // Each valid file becomes its own POST to <appId>/instruments with
                                // its text under crash_shield. A JSONException only skips that
                                // file and does not stop the loop.
                                try {
                                    jSONObject.put("crash_shield", data.toString())
                                    val requestTag: String = ApiRequest.TAG
                                    val format: String = String.format("%s/instruments", *Arrays.copyOf(arrayOf<Any?>(SdkSettings.applicationId()), 1))
                                    arrayList.add(ApiRequestFactory.newPostRequest(null, format, jSONObject, RequestCallbacks(data, 3)))
                                } catch (jSONException: JSONException) {
                                }
                            }
                            i += 1
                        }
                        // Requests are batched and executed on the SDK executor only when at least
                        // one was built.
                        if (!arrayList.isEmpty()) {
                            val batch: ApiRequestBatch = ApiRequestBatch(arrayList)
                            val requestTag: String = ApiRequest.TAG
                            Checks.requireNonEmpty(batch)
                            ShowInstitutionPickerCoroutine(batch).executeOnExecutor(SdkSettings.executor())
                        }
                    }
                    val shieldLevel: Int = ShieldHandler.level
                }
                val featureManager2: FeatureManager = FeatureManager.shared
                FeatureManager.isEnabled(Feature.ThreadCheck)
            }
            3 -> if (z) {
                // Kind 3 uploads stored error reports under the same auto-logging and
                // data-processing conditions. Only reports that have both a message and a
                // timestamp are kept.
                val behaviors: HashSet<*> = SdkSettings.loggingBehaviors
                if (UserSettings.autoLogEnabled() && !DataProcessing.isRestricted()) {
                    val reportDir2: File? = InstrumentUtility.reportDir()
                    val files2: Array<File> = if (reportDir2 == null) arrayOf<File>() else reportDir2.listFiles(ReportFileFilter(4)) ?: arrayOf<File>()
                    val arrayList2: ArrayList<ErrorReportData> = ArrayList<ErrorReportData>()
                    val length2: Int = files2.size
                    var i2: Int = 0
                    while (i2 < length2) {
                        val report: ErrorReportData = ErrorReportData(files2[i2])
                        if (report.message != null && report.timestamp != null) {
                            arrayList2.add(report)
                        }
                        i2 += 1
                    }
                    // The kept reports are sorted with SelectorComparator(26) before the JSON
                    // array is built, so the sort decides which reports fall inside the cap.
                    SummaryContinuation.sortWith(arrayList2, SelectorComparator(26))
                    val jSONArray: JSONArray = JSONArray()
                    var i3: Int = 0
                    // At most 1000 reports go into the payload, but the callback receives the
                    // whole sorted list, including any reports past the cap.
                    while (i3 < arrayList2.size && i3 < 1000) {
                        jSONArray.put(arrayList2.get(i3))
                        i3 += 1
                    }
                    InstrumentUtility.sendReports("error_reports", jSONArray, RequestCallbacks(arrayList2, 4))
                }
            }
            else -> startScheduler(z)
        }
    }

    /**
     * Looks up optional extractor classes by reflection. A missing class makes Class.forName throw
     * ClassNotFoundException, and that exception is not caught here.
     */
    override fun getConstructor(): Constructor<out Extractor>? {
        if (this.kind != 26) {
            val extractorOrder: IntArray = DefaultExtractorFactory.extractorOrder
            // Every kind except 26 returns the no-argument constructor of the MIDI extractor.
            return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass<Extractor>(Extractor::class.java).getConstructor()
        }
        val extractorOrder: IntArray = DefaultExtractorFactory.extractorOrder
        // Kind 26 returns the FLAC extractor's constructor that takes an int, but only when
        // FlacLibrary.isAvailable() returns exactly true. A false or any other result yields null.
        return if (true == Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke(null)) {
            Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass<Extractor>(Extractor::class.java).getConstructor(Int::class.javaPrimitiveType)
        } else null
    }

    override fun release() {
    }

    companion object {
        /**
         * Decodes image bytes, of which the first i are treated as input, into a Bitmap. A
         * ParserException is rethrown with both lengths in the message, and an IOException is
         * wrapped directly; both come out as ImageDecoderException.
         */
        @JvmStatic
        @Throws(ImageDecoderException::class)
        fun decodeImage(bArr: ByteArray, i: Int): Bitmap {
            try {
                return SupportUtils.decodeBitmap(bArr, i)
            } catch (e2: ParserException) {
                throw ImageDecoderException("Could not decode image data with BitmapFactory. (data.length = " + bArr.size + ", input length = " + i + ")", e2)
            } catch (e3: IOException) {
                throw ImageDecoderException(e3)
            }
        }

        /**
         * Starts ANR detection at most once per process, and only when enabled is true.
         */
        private fun startScheduler(z: Boolean) {
            if (!z) {
                return
            }
            val enabledFlag: AtomicBoolean = AnrHandler.enabled
            synchronized(AnrHandler::class.java) {
                // getAndSet(true) inside the class lock lets exactly one caller pass, and every
                // later call returns here even if the first start failed afterwards.
                if (AnrHandler.enabled.getAndSet(true)) {
                    return
                }
                val hashSet: HashSet<*> = SdkSettings.loggingBehaviors
                if (UserSettings.autoLogEnabled()) {
                    // Pending ANR reports are sent before detection starts, and only when
                    // automatic logging is enabled.
                    AnrHandler.sendAnrReports()
                }
                // The detection task runs immediately, then again 500 ms after each run finishes,
                // because with a fixed delay a slow run pushes the next one back.
                AnrDetector.scheduler.scheduleWithFixedDelay(AnrDetector.detectionTask, 0, 500, TimeUnit.MILLISECONDS)
            }
        }
    }
}
