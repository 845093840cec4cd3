/*
 * Runs one of several unrelated jobs on a worker thread, picked by kind, with its two untyped
 * arguments cast to the types that job needs. call() sends each kind to one step: loading an
 * animation composition, running a callable and releasing a latch, posting JSON token requests,
 * starting a messaging service, saving fetch limits or a config to storage, or serializing JSON
 * models to bytes. Helpers that write shared storage first lock the object they write to. A caller
 * must pair each kind with arguments of the matching types.
 */
package app.background.tasks

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.util.Log
import com.airbnb.lottie.LottieAnimationView
import com.google.firebase.FirebaseException
import com.google.firebase.messaging.ServiceStarter
import com.google.firebase.messaging.WakeLockHolder
import app.core.FutureHolder
import app.init.ServiceInitializer
import app.tracking.TrackingValidator
import remoteconfig.FetchConfigContext
import configstorage.ConfigPersistence
import configstorage.ConfigJson
import text.FetchLimits
import text.RemoteConfigHandler
import integrity.PlayIntegrityProvider
import integrity.IntegrityChallenge
import requests.AppCheckRequest
import strings.JsonStringCleaner
import clock.ClockProvider
import json.JsonWriterTask
import json.JsonSerializer
import json.JsonObjectModel
import json.JsonArrayModel
import json.JsonCharsets
import jsonvalues.JsonValueModel
import java.io.BufferedWriter
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStreamWriter
import java.net.URL
import java.util.Queue
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import org.json.JSONException
import org.json.JSONObject

/**
 * kind picks the branch in call(), and arg1 and arg2 are cast only there. A type mismatch
 * therefore throws ClassCastException when call() runs, not when the task is built.
 */
class BackgroundTask(val kind: Int, val arg1: Any?, val arg2: Any?) : Callable<Any?> {

    override fun call(): Any? {

        // Kinds 2, 7 and 8 return null. Every other value outside 0 to 10, negative ones included,
        // falls to the else branch, which serializes a JsonValueModel.
        return when (kind) {
            0 ->{
                return fetch(arg1 as LottieAnimationView, arg2 as String)
            }
            1 ->{
                return CompositionLoader.buildCompositionFromJson(arg1 as InputStream, arg2 as String?)
            }
            2 -> {
                withNotifying(arg1 as FutureHolder, arg2 as Callable<*>)
                null
            }
            3 -> {
                (arg1 as ServiceInitializer).get((arg2 as TrackingValidator).message)
            }
            4 -> {
                (arg1 as PlayIntegrityProvider).generatePlayIntegrityChallenge(arg2 as AppCheckRequest)
            }
            5 -> {
                (arg1 as PlayIntegrityProvider).exchangePlayIntegrityToken(arg2 as RemoteConfigHandler)
            }
            6 -> {
                arg1 as Context
                arg2 as Intent
                startMessagingService(arg1, arg2)
            }
            7 -> {
                persistFetchSettings()
                null
            }
            8 -> {
                (arg1 as ConfigPersistence).write(
                        arg2 as ConfigJson
                )
                null
            }
            9 ->{
                (arg1 as JsonWriterTask).serialize(arg2 as JsonObjectModel)
            }
            10 ->{
                (arg1 as JsonWriterTask).serialize(arg2 as JsonArrayModel)
            }
            else ->{
                (arg1 as JsonWriterTask).serialize(arg2 as JsonValueModel)
            }

        }


    }

    fun fetch(animationView: LottieAnimationView, assetName: String): Any? {
        // When the view's j is true, the third argument is "asset_" plus the asset name, so
        // "intro.json" gives "asset_intro.json". Otherwise the third argument is null.
        val result = if (animationView.j) {
            val context = animationView.context
            CompositionLoader.loadFromAsset(context, assetName, "asset_$assetName")
        } else {
            CompositionLoader.loadFromAsset(animationView.context, assetName, null)
        }
        return result
    }

    private fun persistFetchSettings() {
        val configContext = arg1 as FetchConfigContext
        val limits = arg2 as FetchLimits
        val storageCache = configContext.settingsStorage
        // Both limits go into one editor, so they are stored together. commit() writes them before
        // the lock is released.
        synchronized(storageCache.lock) {
            storageCache.preferences
                    .edit()
                    .putLong("fetch_timeout_in_seconds", limits.fetchTimeoutInSeconds)
                    .putLong(
                            "minimum_fetch_interval_in_seconds",
                            limits.minimumFetchIntervalInSeconds
                    )
                    .commit()
        }
    }

    private fun ConfigPersistence.write(config: ConfigJson) {
        val fileStorage = storage
        // Locking on the storage object keeps two writers from interleaving into the same file.
        // MODE_PRIVATE replaces any earlier contents instead of appending.
        synchronized(fileStorage) {
          val fos = fileStorage.context.openFileOutput(fileStorage.fileName, Context.MODE_PRIVATE)
            try {
                // The config is written as the bytes of its toString() text. close() sits in
                // finally, so the stream is closed even if the write throws.
                fos.write(config.toString().toByteArray())
            } finally {
                fos.close()
            }
        }
    }

    private fun withNotifying(latchFutureHolder: FutureHolder, function: Callable<*>) {
        try {
             // If the callable throws, result keeps its earlier value and the exception still
             // reaches the caller of call().
             latchFutureHolder.result = function.call()
        } finally {
            // countDown sits in finally so that threads waiting on the latch are released even
            // when the callable fails. A null latch is skipped.
            val latch = latchFutureHolder.latch as CountDownLatch?
            latch?.countDown()
        }
    }

    // The bytes are taken while the writer is still open.
    @Throws(IOException::class)
    private fun JsonWriterTask.serialize(raw: JsonObjectModel): ByteArray {
        ByteArrayOutputStream().use { stream ->
            BufferedWriter(OutputStreamWriter(stream, JsonCharsets.DEFAULT_CHARSET)).use { writer ->
                (this as JsonSerializer).write(writer, raw)
                return stream.toByteArray()
            }
        }
    }

    @Throws(IOException::class)
    private fun JsonWriterTask.serialize(raw: JsonArrayModel): ByteArray {
        ByteArrayOutputStream().use { stream ->
            BufferedWriter(OutputStreamWriter(stream, JsonCharsets.DEFAULT_CHARSET)).use { writer ->
                (this as JsonSerializer).write(writer, raw)
                return stream.toByteArray()
            }
        }
    }

    @Throws(IOException::class)
    private fun JsonWriterTask.serialize(raw: JsonValueModel): ByteArray {
        ByteArrayOutputStream().use { stream ->
            BufferedWriter(OutputStreamWriter(stream, JsonCharsets.DEFAULT_CHARSET)).use { writer ->
                (this as JsonSerializer).write(writer, raw)
                return stream.toByteArray()
            }
        }
    }

    @Throws(JSONException::class)
    private fun ServiceInitializer.get(debugToken: String?): Any? {
        // The body is a JSON object holding debugToken. With org.json, putting a null value
        // removes the key, so a null token sends "{}".
        val response = this.service.exchangeToken(JSONObject().apply {
            put("debugToken", debugToken)
        }.toString().toByteArray(), 2, mutex)

        return response
    }

    private fun PlayIntegrityProvider.generatePlayIntegrityChallenge(request: AppCheckRequest): IntegrityChallenge {
        val requestBody = JSONObject().toString().toByteArray()
        val apiClient = client
        val retries = retryTracker
        // The request is refused while nextRequestTime is still ahead of the clock. For example,
        // nextRequestTime 5000 with now() at 4000 throws, and now() at 5000 goes ahead.
        if (!(retries.nextRequestTime <= (retries.clock as ClockProvider).now())) {
            throw FirebaseException("Too many attempts.")
        }
        val responseBody = apiClient.makeNetworkRequest(
                URL(String.format(
                        "https://firebaseappcheck.googleapis.com/v1/projects/%s/apps/%s:generatePlayIntegrityChallenge?key=%s",
                        apiClient.projectId, apiClient.appId, apiClient.apiKey
                )),
                requestBody,
                retries,
                false
        )
            val response = JSONObject(responseBody)
            // optString gives a value even when the key is absent, so emptyToNull decides whether
            // the field counts as missing.
            val challenge: String? = JsonStringCleaner.emptyToNull(response.optString("challenge"))
            val timeToLive: String? = JsonStringCleaner.emptyToNull(response.optString("ttl"))
            // Both challenge and ttl must be present. If either is null, the response is rejected
            // before any IntegrityChallenge is built.
            return if (challenge == null || timeToLive == null) {
                throw FirebaseException("Unexpected server response.")
            } else {
                IntegrityChallenge(challenge, timeToLive)
            }
    }

    private fun PlayIntegrityProvider.exchangePlayIntegrityToken(request: RemoteConfigHandler): Any? {
            // The body carries only playIntegrityToken. Unlike the debug-token path, it passes 3
            // and the retry tracker to exchangeToken.
            val requestBody = JSONObject().apply {
                put("playIntegrityToken", request.value)
            }.toString().toByteArray()

        return client.exchangeToken(requestBody, 3, retryTracker)

    }

    @Suppress("UNCHECKED_CAST")
    private fun startMessagingService(context: Context, intent: Intent): Int {
        // The intent is first offered to the starter's queue. After that, a separate
        // MESSAGING_EVENT intent is built that only starts the service.
        val starter = ServiceStarter.getInstance()
        if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
            Log.d("FirebaseMessaging", "Starting service")
        }
        (starter.d as Queue<Intent>).offer(intent)
        val serviceIntent = Intent("com.google.firebase.MESSAGING_EVENT")
        // Limiting the intent to the app's own package stops it from resolving to a service in
        // another app.
        serviceIntent.setPackage(context.packageName)
        var className: String? = null
        // The class name is read and set under the starter's lock. Once a is set, later calls
        // reuse it and skip resolveService.
        synchronized(starter) {
            val cachedName = starter.a as String?
            if (cachedName != null) {
                className = cachedName
            } else {
                val info: ResolveInfo? = context.packageManager.resolveService(serviceIntent, 0)
                val serviceInfo: ServiceInfo? = info?.serviceInfo
                if (serviceInfo == null) {
                    Log.e(
                            "FirebaseMessaging",
                            "Failed to resolve target intent service, skipping classname enforcement"
                    )
                } else if (context.packageName == serviceInfo.packageName && serviceInfo.name != null) {
                    // Names starting with '.' are relative to the application package
                    if (serviceInfo.name.startsWith(".")) {
                        // A leading dot is expanded with the app package. For example, package
                        // "a.b" with name ".Svc" becomes "a.b.Svc".
                        starter.a = context.packageName + serviceInfo.name
                    } else {
                        starter.a = serviceInfo.name
                    }
                    className = starter.a as String?
                } else {
                    // Only a service in the app's own package with a name is accepted. In every
                    // other case className stays null and the intent is sent by package alone.
                    Log.e(
                            "FirebaseMessaging",
                            "Error resolving target intent service, skipping classname enforcement. Resolved service was: "
                                    + serviceInfo.packageName + "/" + serviceInfo.name
                    )
                }
            }
        }
        // With a class name, the intent targets exactly that service. Without one, it still goes
        // only to services in this package.
        if (className != null) {
            if (Log.isLoggable("FirebaseMessaging", Log.DEBUG)) {
                Log.d("FirebaseMessaging", "Restricting intent to a specific service: $className")
            }
            serviceIntent.setClassName(context.packageName, className)
        }
        return try {
            val name: ComponentName?
            if (starter.p(context)) {
                name = WakeLockHolder.d(context, serviceIntent)
            } else {
                name = context.startService(serviceIntent)
                Log.d("FirebaseMessaging", "Missing wake lock permission, service start may be delayed")
            }
            // A null component means nothing was started, so 404 is returned. A started service
            // returns -1.
            if (name == null) {
                Log.e("FirebaseMessaging", "Error while delivering the message: ServiceIntent not found.")
                404
            } else {
                -1
            }
        } catch (e: SecurityException) {
            // A SecurityException from the start is logged and turned into 401 instead of being
            // rethrown.
            Log.e("FirebaseMessaging", "Error while delivering the message to the serviceIntent", e)
            401
        } catch (e: IllegalStateException) {
            // An IllegalStateException from the start is logged and turned into 402. Other
            // exceptions reach the caller.
            Log.e("FirebaseMessaging", "Failed to start service while in background: $e")
            402
        }
    }

}
