/*
 * Carries the inputs for one push notification and, in addBigPictureStyle, attaches a downloaded
 * image and the prepared text to a notification builder. The fields are typed Any? and each
 * constructor fills them with different kinds of values: the payload constructor stores a Context,
 * SdkInstance, NotificationPayload, Intent and NotificationText, and the others store tag
 * delegates, strings, keys, generated ids or Bundles. addBigPictureStyle casts payload, context
 * and messageStyle back to those first types, so it needs an instance built by the payload
 * constructor.
 */
package app.push

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import androidx.core.graphics.drawable.IconCompat
import app.dispatch3.CoroutineUtils
import app.logging.LogHelper
import app.pushlog.PushLogMessages
import app.pushpayload.NotificationPayload
import app.pushtext.NotificationText
import app.sdk.EncryptionKey
import app.sdk.SdkInstance
import app.tagged.TaggedDelegate
import v3.f0_2
import v3.z_2

open class NotificationBuilder {
    @JvmField
    var logTag: String? = null
    @JvmField
    var context: Any? = null
    @JvmField
    var action: Any? = null
    @JvmField
    var extras: Any? = null
    @JvmField
    var notificationId: Int = 0
    @JvmField
    var payload: Any? = null
    @JvmField
    var messageStyle: Any? = null

    /**
     * When HTML or rich text is enabled, the title, message and summary each go through l3.d_2.f0
     * with 63. A summary that is null, or for which kotlin.text.v_2.C returns true, becomes the
     * empty string. Otherwise all three texts are copied unchanged.
     */
    constructor(context: Context, sdkInstance: SdkInstance, notificationPayload: NotificationPayload, notificationId: Int, actionIntent: Intent) {
        this.context = context
        this.action = sdkInstance
        this.payload = notificationPayload
        this.notificationId = notificationId
        this.extras = actionIntent
        this.logTag = "PushBase_6.9.1_NotificationBuilder"
        val layoutConfig = notificationPayload.addOnFeatures
        this.messageStyle = if (layoutConfig.isHtmlText || layoutConfig.isRichText) {
            NotificationText(
                l3.d_2.f0(notificationPayload.text.title, 63),
                l3.d_2.f0((this.payload as NotificationPayload).text.message, 63),
                if ((this.payload as NotificationPayload).text.summary != null && !kotlin.text.v_2.C((this.payload as NotificationPayload).text.summary)) l3.d_2.f0((this.payload as NotificationPayload).text.summary, 63) else ""
            )
        } else {
            NotificationText(
                notificationPayload.text.title,
                notificationPayload.text.message,
                notificationPayload.text.summary
            )
        }
    }

    /**
     * Keeps logTag and casts context, action and extras to TaggedDelegate, String and
     * EncryptionKey. It draws a fresh id from CoroutineUtils.nextId and stores fileDownloaded in
     * messageStyle, so the copy never shares the source's id.
     */
    constructor(notificationBuilder: NotificationBuilder, fileDownloaded: Boolean?) {
        logTag = notificationBuilder.logTag
        context = notificationBuilder.context as TaggedDelegate?
        action = notificationBuilder.action as String?
        this.payload = "ANDROID"
        this.notificationId = CoroutineUtils.nextId()
        this.extras = notificationBuilder.extras as EncryptionKey?
        this.messageStyle = fileDownloaded
    }

    constructor(notificationBuilder: NotificationBuilder) : this(
        notificationBuilder.logTag,
        notificationBuilder.context as TaggedDelegate?,
        notificationBuilder.action as String?,
        notificationBuilder.extras as EncryptionKey?
    )

    /**
     * payload is always "ANDROID", each instance gets a new id from CoroutineUtils.nextId, and
     * messageStyle starts as false.
     */
    constructor(logTag: String?, loggingTag: TaggedDelegate?, encryptionKey: String?, backendConfiguration: EncryptionKey?) {
        this.logTag = logTag
        context = loggingTag
        action = encryptionKey
        this.payload = "ANDROID"
        this.notificationId = CoroutineUtils.nextId()
        this.extras = backendConfiguration
        this.messageStyle = false
    }

    constructor(logTag: String?, loggingTag: TaggedDelegate?, encryptionKey: String?) {
        this.logTag = logTag
        context = loggingTag
        action = encryptionKey
        this.payload = "ANDROID"
        this.notificationId = CoroutineUtils.nextId()
        // With no key supplied, extras gets an EncryptionKey built from two empty strings and
        // false.
        this.extras = EncryptionKey("", "", false)
        this.messageStyle = false
    }

    /**
     * messageStyle comes from rg.a_2.g(). logTag is set only when rg.a_2.n() is false and
     * otherwise stays null. A null extras is replaced by an empty Bundle.
     */
    constructor(context: androidx.fragment.app.k0_2, action: String, extras: Bundle?, flags: Int) {
        this.messageStyle = rg.a_2.g()
        if (!rg.a_2.n()) {
            this.logTag = j9.h0_2.P(context)
        }
        this.context = context
        this.action = action
        if (extras != null) {
            this.extras = extras
        } else {
            this.extras = Bundle()
        }
    }

    /**
     * A null applicationId falls back to j9.h0_2.P(context), and the result goes to jf.l0_2.u
     * under the name "applicationId" before it is stored. extras is kept as given, even null.
     */
    constructor(context: androidx.fragment.app.k0_2, applicationId: String?, extras: Bundle?) {
        var appId = applicationId
        if (appId == null) {
            appId = j9.h0_2.P(context)
        }
        jf.l0_2.u(appId, "applicationId")
        this.logTag = appId
        this.context = context
        this.action = "oauth"
        this.extras = extras
    }

    fun addBigPictureStyle(builder: f0_2): f0_2 {
        // Without an imageUrl the builder is returned untouched.
        val imageUrl = (payload as NotificationPayload).imageUrl ?: return builder
        var bitmapFromUrl: Bitmap? = CoroutineUtils.downloadBitmap(imageUrl)

        // On Android 11 and below, landscape images are scaled to the screen width
        if (Build.VERSION.SDK_INT <= 30) {
            val context = this.context as Context
            // Only landscape images are scaled, keeping their aspect ratio. For example, 2000x1000
            // on a 1080-pixel-wide screen gives height 1000*1080/2000 = 540, so the result is
            // 1080x540. Multiplying before dividing avoids integer truncation to zero. If scaling
            // throws, the error is logged and the unscaled bitmap is kept.
            if (bitmapFromUrl != null && bitmapFromUrl.width > bitmapFromUrl.height) {
                val displayMetrics = context.resources.displayMetrics
                val height = bitmapFromUrl.height * displayMetrics.widthPixels / bitmapFromUrl.width
                try {
                    bitmapFromUrl = Bitmap.createScaledBitmap(bitmapFromUrl, displayMetrics.widthPixels, height, true)
                } catch (e: Throwable) {
                    LogHelper.log(1, e, PushLogMessages.bigPictureScaleFailed)
                }
            }
            // On these versions a failed download ends here. On newer versions a null bitmap
            // continues and leaves e null.
            if (bitmapFromUrl == null) {
                return builder
            }
        }

        val bigPictureStyle = z_2()
        bigPictureStyle.e = bitmapFromUrl?.let { IconCompat.b(it) }

        val text = this.messageStyle as NotificationText
        val title = f0_2.b(text.title)
        bigPictureStyle.b = title
        // From API 24 field c always takes the message. Below that it takes the summary unless
        // v_2.C returns true for it, and the message otherwise. d is set true in every branch.
        if (Build.VERSION.SDK_INT >= 24) {
            bigPictureStyle.c = f0_2.b(text.message)
            bigPictureStyle.d = true
        } else if (!kotlin.text.v_2.C(text.summary)) {
            bigPictureStyle.c = f0_2.b(text.summary)
            bigPictureStyle.d = true
        } else {
            bigPictureStyle.c = f0_2.b(text.message)
            bigPictureStyle.d = true
        }
        builder.h(bigPictureStyle)
        return builder
    }
}
