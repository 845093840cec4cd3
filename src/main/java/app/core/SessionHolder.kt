/*
 * Stores four untyped slots whose meaning depends on the constructor used, so each method needs
 * the slots to hold the types it casts them to. The media and DRM callbacks first call
 * updateEventWindow, which maps the child period and window through the composite source and
 * replaces the dispatchers in the second and third slots when they no longer match. They then
 * forward the event, with media load times remapped by adjustMediaTimes. The database methods run
 * each write in a transaction, the parameter builders validate values a caller has put into the
 * slots, and then chains a reCAPTCHA fallback onto failed tasks.
 */
package app.core

import aead.AesParameters
import aead.AesVariant
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.security.identity.IdentityCredential
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.SparseArray
import atomic.AtomicCounter
import backends.BackendRegistry
import binder.TabsCallback
import bridge.MessageBridge
import callbacks.ResultListener
import channels.ChannelFactory
import checks.Checks
import codec.DefaultCodec
import collection.HashedMap
import collection.LongKeyMap
import com.google.android.gms.internal.firebase_auth_api.zzadg
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.recaptcha.RecaptchaAction
import com.google.firebase.auth.FirebaseAuth
import common.OnCompleteCallback
import common.Strings
import income.Database
import income.InsertionAdapter
import defaults.DefaultCallbacks
import app.survey4.ScreenOrientation
import drm.DrmEventDispatcher
import drm.DrmSessionEventListener
import events.MediaEventDispatcher
import factories.Factory
import handlers.MessageHandlerAdapter
import io.flutter.embedding.engine.FlutterJNI
import io.flutter.view.c_2
import java.io.IOException
import java.io.Serializable
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.security.Signature
import java.security.cert.CertificateEncodingException
import java.security.cert.X509Certificate
import java.util.ArrayList
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor
import javax.crypto.Cipher
import javax.crypto.Mac
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import lambdas.CompletionCallback
import logging.Logger
import mac.HashType
import mac.HmacParameters
import mac.MacVariant
import media.CompositeMediaSource
import media.LoadEventInfo
import media.MediaLoadData
import media.MediaPeriodId
import media.MediaSourceEventListener
import messages.MessageConsumer
import orientation.DeviceStateListener
import app.util.view.OrientationListener
import prefs.DevicePreferences
import providers.ContextProvider
import scheduling.Scheduler
import scheduling.WorkScheduler
import app.util.view.ScreenOrientationProvider
import sdk.Department
import sdk.DepartmentSdk
import sql.SharedStatement
import sqlite.Statement
import sync.SyncGuard
import tabs.TabsConnection
import util.Util

// Four loosely typed slots; each constructor decides what they hold.
class SessionHolder : MediaSourceEventListener, DrmSessionEventListener, Factory, Continuation<Any?, Any?>, DeviceStateListener {
    /**
     * The slots are public and mutable and are read through unchecked casts, so a slot holding
     * another type throws ClassCastException at the cast, and a null read through a non-null cast
     * throws as well.
     */
    @JvmField
    var first: Any? = null
    @JvmField
    var second: Any? = null
    @JvmField
    var third: Any? = null
    @JvmField
    var fourth: Any? = null

    /**
     * Stores the values in parameter order; get() expects all four to be ContextProvider values,
     * and this constructor can supply them.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?){
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
    }

    /**
     * Keeps the context and logger, a fresh orientation provider, and the orientation at
     * construction time. The orientation is LANDSCAPE only when the configuration reports
     * landscape, and PORTRAIT for every other value, including undefined. The component-callback
     * registration that follows hands this object to an OrientationListener after all four slots
     * are set.
     */
    constructor(
        appContext: Context,
        logger: Logger
    ){
        this.first = appContext
        this.second = logger
        this.third = ScreenOrientationProvider()
        this.fourth = if ((this.first as Context).getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ScreenOrientation.LANDSCAPE
        } else {
            ScreenOrientation.PORTRAIT
        }
        (this.first as Context).registerComponentCallbacks(OrientationListener(this))
    }

    /**
     * The slot order differs from the parameter order: batchId is first, requestTime second, the
     * preferences third and the integration list fourth.
     */
    constructor(devicePreferences: DevicePreferences, batchId: String, requestTime: String, integrations: ArrayList<*>){
        this.first = batchId
        this.second = requestTime
        this.third = devicePreferences
        this.fourth = integrations
    }

    /**
     * Context goes to the fourth slot, while the three strings fill the first three slots in
     * parameter order.
     */
    constructor(appSetId: String?, batchId: String?, context: Context?, requestTime: String?){
        this.fourth = context
        this.first = appSetId
        this.second = batchId
        this.third = requestTime
    }

    /**
     * Connection goes to the fourth slot, callback to the first, service name to the second and
     * context to the third.
     */
    constructor(connection: TabsConnection?, callback: TabsCallback?, service: ComponentName?, context: Context?){
        this.fourth = connection
        this.first = callback
        this.second = service
        this.third = context
    }

    /**
     * Only the first two slots are used; the last two are set to null explicitly.
     */
    constructor(departmentSdk: DepartmentSdk?, department: Department?){
        this.first = departmentSdk
        this.second = department
        this.third = null
        this.fourth = null
    }

    /**
     * The handler is built with this object and the number 19 and kept in the fourth slot. The
     * channel named flutter/accessibility, using the default codec, is kept in the first slot. The
     * FlutterJNI, stored last in the second slot, is what both dispatchSemanticsAction methods
     * call into.
     */
    constructor(messenger: MessageBridge?, flutterJni: FlutterJNI?){
        val handler = MessageHandlerAdapter(this, 19)
        this.fourth = handler
        val channel = com.google.firebase.messaging.s_2(messenger, "flutter/accessibility", DefaultCodec.instance, null)
        this.first = channel
        channel.t(handler)
        this.second = flutterJni
    }

    /**
     * Both dispatchers start at window index 0 with no period and are built from the source's
     * listener collections. updateEventWindow replaces them once a different window or period
     * arrives. childId in the first slot is the key passed to every mapping call on the source.
     */
    constructor(mediaSource: CompositeMediaSource, childId: Any?){
        this.fourth = mediaSource
        this.second = MediaEventDispatcher((mediaSource.eventDispatcher.listeners as CopyOnWriteArrayList<*>), 0, null)
        this.third = DrmEventDispatcher(mediaSource.drmEventDispatcher.listeners, 0, null)
        this.first = childId
    }

    // Variant 8 prepares AES parameters, 9 HMAC parameters, 16 leaves every slot empty.
    constructor(variant: Int){
        when (variant) {
            // Only the variant is preset; key size, IV size and tag size must be assigned to the
            // first three slots before buildAesParameters succeeds.
            8 -> {
                this.first = null
                this.second = null
                this.third = null
                this.fourth = AesVariant.DEFAULT
            }
            // Key size, tag size and hash type must be put into the first three slots before
            // buildHmacParameters succeeds.
            9 -> {
                this.first = null
                this.second = null
                this.third = null
                this.fourth = MacVariant.DEFAULT
            }
            16 -> {
            }
            else -> {
                // Any variant other than 8, 9 or 16 gets four empty containers: two hashed maps, a
                // SparseArray keyed by int, and a map keyed by long.
                this.first = HashedMap<Any?, Any?>()
                this.second = SparseArray<Any?>()
                this.third = LongKeyMap<Any?>()
                this.fourth = HashedMap<Any?, Any?>()
            }
        }
    }

    /**
     * The insertion adapter goes in the second slot. The delete statement built with 0 sits in the
     * third slot and is used by deleteByKey; the one built with 1 sits in the fourth slot and is
     * used by deleteAll.
     */
    constructor(database: Database?){
        this.first = database
        this.second = EntryInsertionAdapter(this, database, 4)
        this.third = DeleteStatement(database, 0)
        this.fourth = DeleteStatement(database, 1)
    }

    /**
     * Each of the four crypto constructors fills exactly one slot by type: Signature first, Cipher
     * second, Mac third, IdentityCredential fourth. The other three slots stay null.
     */
    constructor(cancellationSignal: Signature?){
        this.first = cancellationSignal
    }

    constructor(cancellationSignal: Cipher?){
        this.second = cancellationSignal
    }

    constructor(cancellationSignal: Mac?){
        this.third = cancellationSignal
    }

    constructor(cancellationSignal: IdentityCredential?){
        this.fourth = cancellationSignal
    }

    /**
     * The screen name is stored in the fourth slot and the listener in the third, the reverse of
     * their parameter order.
     */
    constructor(
        appKey: String?,
        superDHistoryParams: Array<String>?,
        screenName: String?,
        listener: ResultListener?
    ){
        this.first = appKey
        this.second = superDHistoryParams
        this.fourth = screenName
        this.third = listener
    }

    /**
     * The channel is created with capacity Int.MAX_VALUE and a counter sits in the fourth slot. A
     * completion callback receiving onComplete, this holder and the default undelivered-element
     * callback is attached only when the scope's context contains a Job; a scope without a Job
     * gets no callback.
     */
    constructor(scope: CoroutineScope, onComplete: OnCompleteCallback, consumeMessage: MessageConsumer){
        val onUndeliveredElement = DefaultCallbacks.undeliveredElement
        this.first = scope
        this.second = consumeMessage
        this.third = ChannelFactory.create(Int.MAX_VALUE, null, 6)
        this.fourth = AtomicCounter()
        val job = (this.first as CoroutineScope).coroutineContext[Job]
        if (job != null) {
            job.invokeOnCompletion(CompletionCallback(onComplete, this, onUndeliveredElement, 18))
        }
    }

    /**
     * Checks for presence in the order key size, IV size, variant, tag size, and throws
     * GeneralSecurityException naming the first missing value. Sizes are not range-checked here
     * and go to AesParameters as stored.
     */
    @Throws(GeneralSecurityException::class)
    fun buildAesParameters(): AesParameters {
        val keySize = this.first as Int?
        if (keySize == null) {
            throw GeneralSecurityException("Key size is not set")
        }
        if (this.second as Int? == null) {
            throw GeneralSecurityException("IV size is not set")
        }
        if (this.fourth as AesVariant? == null) {
            throw GeneralSecurityException("Variant is not set")
        }
        if (this.third as Int? == null) {
            throw GeneralSecurityException("Tag size is not set")
        }
        // AesParameters takes key size, IV size, tag size and variant, which is not the order in
        // which they were checked.
        return AesParameters(keySize, this.second as Int?, this.third as Int?, this.fourth as AesVariant?)
    }

    /**
     * Presence is checked first (key size, tag size, hash type, variant), then ranges: the key
     * must be at least 16 bytes and the tag at least 10 bytes and at most the digest length. For
     * example, tag 33 with SHA256 fails because 33 > 32, while the same tag with SHA384 passes
     * under its limit of 48.
     */
    @Throws(GeneralSecurityException::class)
    fun buildHmacParameters(): HmacParameters {
        val keySize = this.first as Int?
        if (keySize == null) {
            throw GeneralSecurityException("key size is not set")
        }
        if (this.second as Int? == null) {
            throw GeneralSecurityException("tag size is not set")
        }
        if (this.third as HashType? == null) {
            throw GeneralSecurityException("hash type is not set")
        }
        if (this.fourth as MacVariant? == null) {
            throw GeneralSecurityException("variant is not set")
        }
        // InvalidAlgorithmParameterException extends GeneralSecurityException, so callers catching
        // the latter also receive this case.
        if (keySize < 16) {
            throw InvalidAlgorithmParameterException(String.format("Invalid key size in bytes %d; must be at least 16 bytes",
                this.first as Int?))
        }
        // The presence checks above guarantee these slots are non-null, so the non-null cast
        // cannot fail on null.
        val tagSize: Int = this.second as Int
        val hashType = this.third as HashType?
        if (tagSize < 10) {
            throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; must be at least 10 bytes", tagSize))
        }
        // Upper tag limits are the digest sizes in bytes: 20 for SHA1, 28 for SHA224, 32 for
        // SHA256, 48 for SHA384 and 64 for SHA512.
        if (hashType === HashType.SHA1) {
            if (tagSize > 20) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 20 bytes for SHA1", tagSize))
            }
        } else if (hashType === HashType.SHA224) {
            if (tagSize > 28) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 28 bytes for SHA224", tagSize))
            }
        } else if (hashType === HashType.SHA256) {
            if (tagSize > 32) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 32 bytes for SHA256", tagSize))
            }
        } else if (hashType === HashType.SHA384) {
            if (tagSize > 48) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 48 bytes for SHA384", tagSize))
            }
        } else {
            // A hash type that matched none of the branches above and is not SHA512 ends here with
            // an exception.
            if (hashType !== HashType.SHA512) {
                throw GeneralSecurityException("unknown hash type; must be SHA256, SHA384 or SHA512")
            }
            if (tagSize > 64) {
                throw GeneralSecurityException(String.format("Invalid tag size in bytes %d; can be at most 64 bytes for SHA512", tagSize))
            }
        }
        // HmacParameters takes the variant before the hash type, unlike the slot order.
        return HmacParameters(this.first as Int?, this.second as Int?, this.fourth as MacVariant?, this.third as HashType?)
    }

    /**
     * Needs the FlutterJNI in the second slot, as stored by the messenger constructor; any other
     * holder fails at the cast.
     */
    fun dispatchSemanticsAction2(id: Int, action: c_2?) {
        (this.second as FlutterJNI).dispatchSemanticsAction(id, action)
    }

    /**
     * Each media callback forwards only when updateEventWindow returns true, so events whose
     * period the source cannot map are dropped silently.
     */
    override fun onLoadStarted(id: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        if (updateEventWindow(id, mediaPeriodId)) {
            (this.second as MediaEventDispatcher).loadStarted(loadEventInfo, this.adjustMediaTimes(mediaLoadData, mediaPeriodId))
        }
    }

    /**
     * The error and the wasCanceled flag pass through unchanged; only the times in the load data
     * are remapped.
     */
    override fun onLoadError(id: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData, error: IOException, wasCanceled: Boolean) {
        if (updateEventWindow(id, mediaPeriodId)) {
            (this.second as MediaEventDispatcher).loadError(loadEventInfo, this.adjustMediaTimes(mediaLoadData, mediaPeriodId), error, wasCanceled)
        }
    }

    /**
     * Resolves all four providers on every call and builds a new Scheduler from their results, so
     * repeated calls return separate Scheduler objects.
     */
    override fun get(): Any? {
        val executor = (this.first as ContextProvider).get() as Executor?
        val backendRegistry = (this.second as ContextProvider).get() as BackendRegistry?
        val workScheduler = (this.third as ContextProvider).get() as WorkScheduler?
        val syncGuard = (this.fourth as ContextProvider).get() as SyncGuard?
        return Scheduler(
            executor,
            backendRegistry,
            workScheduler,
            syncGuard
        )
    }

    /**
     * Same as dispatchSemanticsAction2, but also forwards the serializable arguments.
     */
    fun dispatchSemanticsActionWithArgs(id: Int, action: c_2?, args: Serializable?) {
        (this.second as FlutterJNI).dispatchSemanticsAction(id, action, args)
    }

    /**
     * Upstream-discard events carry no load info; only the media load data is remapped before
     * dispatch.
     */
    override fun onUpstreamDiscarded(id: Int, mediaPeriodId: MediaPeriodId?, mediaLoadData: MediaLoadData) {
        if (updateEventWindow(id, mediaPeriodId)) {
            var mediaLoadData2 = mediaLoadData
            (this.second as MediaEventDispatcher).upstreamDiscarded(adjustMediaTimes(mediaLoadData2, mediaPeriodId))
        }
    }

    override fun onLoadCanceled(id: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        if (updateEventWindow(id, mediaPeriodId)) {
            (this.second as MediaEventDispatcher).loadCanceled(loadEventInfo, this.adjustMediaTimes(mediaLoadData, mediaPeriodId))
        }
    }

    /**
     * DRM callbacks use the third-slot dispatcher, which the preceding updateEventWindow call may
     * just have replaced; the state value is forwarded unchanged.
     */
    override fun onDrmSessionAcquired(id: Int, mediaPeriodId: MediaPeriodId?, state: Int) {
        if (updateEventWindow(id, mediaPeriodId)) {
            (this.third as DrmEventDispatcher).drmSessionAcquired(state)
        }
    }

    override fun onDrmKeysLoaded(id: Int, mediaPeriodId: MediaPeriodId?) {
        if (updateEventWindow(id, mediaPeriodId)) {
            (this.third as DrmEventDispatcher).drmKeysLoaded()
        }
    }

    override fun onLowMemory() {}

    // Maps the child media times into the parent's time base; returns the same data if nothing changed.
    fun adjustMediaTimes(
        mediaLoadData: MediaLoadData,
        mediaPeriodId: MediaPeriodId?
    ): MediaLoadData {
        // Both ends are mapped with the child id from the first slot. For example, if the source
        // maps 5000 ms to 15000 ms and leaves the end alone, a copy with start 15000 is returned.
        // Callers must not assume they receive a new object.
        val startTimeMs: Long = mediaLoadData.mediaStartTimeMs
        val adjustedStartTimeMs: Long = (this.fourth as CompositeMediaSource).mapMediaTime(this.first, startTimeMs)
        val endTimeMs: Long = mediaLoadData.mediaEndTimeMs
        val adjustedEndTimeMs: Long = (this.fourth as CompositeMediaSource).mapMediaTime(this.first, endTimeMs)
        if (adjustedStartTimeMs == startTimeMs && adjustedEndTimeMs == endTimeMs) {
            return mediaLoadData
        }
        return MediaLoadData(
            mediaLoadData.dataType,
            mediaLoadData.trackType,
            mediaLoadData.trackFormat,
            mediaLoadData.trackSelectionReason,
            mediaLoadData.trackSelectionData,
            adjustedStartTimeMs,
            adjustedEndTimeMs
        )
    }

    override fun onDrmKeysRemoved(id: Int, mediaPeriodId: MediaPeriodId?) {
        if (updateEventWindow(id, mediaPeriodId)) {
            (this.third as DrmEventDispatcher).drmKeysRemoved()
        }
    }

    override fun onLoadCompleted(id: Int, mediaPeriodId: MediaPeriodId?, loadEventInfo: LoadEventInfo, mediaLoadData: MediaLoadData) {
        if (updateEventWindow(id, mediaPeriodId)) {
            (this.second as MediaEventDispatcher).loadCompleted(loadEventInfo, this.adjustMediaTimes(mediaLoadData, mediaPeriodId))
        }
    }

    override fun onDrmSessionReleased(id: Int, mediaPeriodId: MediaPeriodId?){
        if (this.updateEventWindow(id, mediaPeriodId)) {
            (this.third as DrmEventDispatcher).drmSessionReleased()
        }
    }

    override fun onDrmSessionManagerError(id: Int, mediaPeriodId: MediaPeriodId?, error: Exception) {
        if (updateEventWindow(id, mediaPeriodId)) {
            (this.third as DrmEventDispatcher).drmSessionManagerError(error)
        }
    }

    override fun onDrmKeysRestored(id: Int, mediaPeriodId: MediaPeriodId?) {
        if (updateEventWindow(id, mediaPeriodId)) {
            (this.third as DrmEventDispatcher).drmKeysRestored()
        }
    }

    // Rebuilds both dispatchers when the mapped window or period changed; false if the period cannot be mapped.
    fun updateEventWindow(id: Int, mediaPeriodId: MediaPeriodId?): Boolean {
        // A null period skips period mapping, so window-level events still pass. Only a non-null
        // period that maps to null makes this return false.
        var mediaPeriodId2: MediaPeriodId? = null
        if (mediaPeriodId != null) {
            mediaPeriodId2 = (this.fourth as CompositeMediaSource).mapMediaPeriodId(this.first, mediaPeriodId)
            if (mediaPeriodId2 == null) {
                return false
            }
        }
        // The window index is mapped on every call, whether or not a period was given.
        val newWindowIndex: Int = (this.fourth as CompositeMediaSource).mapWindowIndex(id, this.first)
        val eventDispatcher = this.second as MediaEventDispatcher
        // The dispatcher is replaced, not mutated, so an earlier reference keeps its old window
        // and period. For example, a dispatcher at window 0 with no period receiving an event
        // mapped to window 2 is swapped for one at window 2, built from the source's current
        // listener collection.
        if (eventDispatcher.windowIndex != newWindowIndex || !Util.areEqual(eventDispatcher.mediaPeriodId as MediaPeriodId?, mediaPeriodId2)) {
            val sourceDispatcher = (this.fourth as CompositeMediaSource).eventDispatcher
            this.second = MediaEventDispatcher(sourceDispatcher.listeners as CopyOnWriteArrayList<*>, newWindowIndex, mediaPeriodId2)
        }
        val drmDispatcher = this.third as DrmEventDispatcher
        // The DRM dispatcher is compared on its own, so either dispatcher can be replaced without
        // the other.
        if (drmDispatcher.windowIndex != newWindowIndex || !Util.areEqual(drmDispatcher.mediaPeriodId, mediaPeriodId2)) {
            val sourceDrmDispatcher = (this.fourth as CompositeMediaSource).drmEventDispatcher
            this.third = DrmEventDispatcher(sourceDrmDispatcher.listeners, newWindowIndex, mediaPeriodId2)
        }
        return true
    }

    /**
     * Fails on the main thread before any work. endTransaction runs in finally, so the transaction
     * is closed even if insert throws, and in that case it was never marked successful.
     */
    fun insertEntry(entity: EntryRecord?) {
        (this.first as Database).assertNotMainThread()
        (this.first as Database).beginTransaction()
        try {
            (this.second as InsertionAdapter).insert(entity)
            (this.first as Database).setTransactionSuccessful()
        } finally {
            (this.first as Database).endTransaction()
        }
    }

    fun deleteByKey(businessId: String?) {
        (this.first as Database).assertNotMainThread()
        // The shared statement is acquired and its single parameter bound before the transaction
        // begins; a null key binds NULL instead of a string.
        val statement: Statement = (this.third as SharedStatement).acquire()
        if (businessId == null) {
            statement.bindNull(1)
        } else {
            statement.bindString(1, businessId.toString())
        }
        (this.first as Database).beginTransaction()
        try {
            // The statement is released in finally after the transaction ends, so it goes back to
            // its SharedStatement even when the delete throws.
            statement.executeUpdateDelete()
            (this.first as Database).setTransactionSuccessful()
        } finally {
            (this.first as Database).endTransaction()
            (this.third as SharedStatement).release(statement)
        }
    }

    /**
     * Same pattern as deleteByKey, but uses the statement in the fourth slot and binds no
     * parameters.
     */
    fun deleteAll() {
        (this.first as Database).assertNotMainThread()
        val statement: Statement = (this.fourth as SharedStatement).acquire()
        (this.first as Database).beginTransaction()
        try {
            statement.executeUpdateDelete()
            (this.first as Database).setTransactionSuccessful()
        } finally {
            (this.first as Database).endTransaction()
            (this.fourth as SharedStatement).release(statement)
        }
    }

    // On a qualifying failure the call is retried through the enterprise reCAPTCHA flow.
    override fun then(task: Task<Any?>): Any? {
        var continueWithTask: Task<*>?
        val recaptchaAction = this.first as RecaptchaAction?
        val firebaseAuth = this.second as FirebaseAuth?
        val receivedKey = this.third as String?
        @Suppress("UNCHECKED_CAST")
        val continuation = this.fourth as Continuation<Any?, Task<Any?>>?

        if (task.isSuccessful) {
            // A success is rewrapped as an already completed task with the same result, so the
            // caller receives a Task on every path.
            continueWithTask = Tasks.forResult(task.result)
        } else {
            val exception = task.exception
            // A failed task must carry an exception; checkNotNull enforces that before the
            // exception is examined.
            Checks.checkNotNull(exception)
            // Only exceptions accepted by zzadg.zzd take the fallback; every other failure is
            // returned as a failed task.
            if (zzadg.zzd(exception)) {
                // Priority 4 is Log.INFO, so the fallback message is written only when the tag is
                // loggable at info level.
                if (Log.isLoggable("RecaptchaCallWrapper", 4)) {
                    Log.i("RecaptchaCallWrapper", "Falling back to recaptcha enterprise flow for action ".plus(
                        recaptchaAction.toString()
                    ))
                }
                // firebaseAuth!! throws NullPointerException if the second slot is null, which can
                // only happen on this fallback path. The assignment of the new helper is made
                // while holding a lock on firebaseAuth.
                if (firebaseAuth!!.p() == null) {
                    val newHelper = androidx.appcompat.widget.w_2(firebaseAuth.a, firebaseAuth)
                    synchronized(firebaseAuth) {
                        firebaseAuth.l = newHelper
                    }
                }
                val helper = firebaseAuth.p()
                val recaptchaTask = helper.k(receivedKey, false, recaptchaAction)
                val fallback = com.google.firebase.messaging.s_2(receivedKey, helper, recaptchaAction, continuation)
                // The reCAPTCHA task is continued first with the stored continuation and then with
                // the fallback built from the same key, helper, action and continuation; the
                // chained task is returned.
                continueWithTask = recaptchaTask.continueWithTask(continuation).continueWithTask(fallback)
            } else {
                // Other failures are logged at error level and passed on as a failed task carrying
                // the original exception.
                Log.e("RecaptchaCallWrapper", "Initial task failed for action " + recaptchaAction + "with exception - " + exception!!.message)
                continueWithTask = Tasks.forException<Any?>(exception)
            }
        }
        return continueWithTask
    }

    companion object {
        @JvmStatic
        fun bindCustomTabsService(context: Context, packageName: String?, connection: TabsConnection): Boolean {
            // The application context is stored on the connection before binding. A null or empty
            // package name leaves the intent without a package.
            connection.applicationContext = context.applicationContext
            val intent = Intent("android.support.customtabs.action.CustomTabsService")
            if (!TextUtils.isEmpty(packageName)) {
                intent.`package` = packageName
            }
            // BIND_AUTO_CREATE creates the service if it is not running, and BIND_WAIVE_PRIORITY
            // keeps the binding from affecting the service process's scheduling or memory
            // priority. The result is bindService's own boolean.
            return context.bindService(intent, connection, Context.BIND_AUTO_CREATE or Context.BIND_WAIVE_PRIORITY)
        }

        @JvmStatic
        fun toPemCertificate(certificate: X509Certificate?): String {
            val derCertificate: ByteArray
            try {
                // A null certificate throws NullPointerException at the !! operator, while an
                // encoding failure is turned into an IllegalStateException.
                derCertificate = certificate!!.encoded
            } catch (e: CertificateEncodingException) {
                throw IllegalStateException("Should never happen - certificate was previously parsed by the system")
            }
            // DEFAULT flags wrap lines at 76 characters and end the output with a newline, so the
            // END marker starts on its own line.
            val base64 = Base64.encodeToString(derCertificate, Base64.DEFAULT)
            return Strings.concat("${"-----BEGIN CERTIFICATE-----\n"}$base64", "-----END CERTIFICATE-----\n")
        }
    }
}
