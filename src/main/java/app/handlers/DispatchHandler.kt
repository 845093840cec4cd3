/*
 * Implements many single-method callback interfaces in one class, with target holding the object
 * each callback works on and kind choosing a branch where one method serves several uses. Result
 * callbacks, codec scoring, track candidate lists, seek index lookups, player listener events, IME
 * content commits, report saving, deep links and remote config updates each arrive through their
 * own method. Only accept, onResult and invoke read kind; the other methods depend solely on what
 * target is cast to. Every method casts target, so a handler built with the wrong target or kind
 * fails at the first cast.
 */
package app.handlers

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.fragment.app.l1_2
import au.com.valbetec.arch.deeplink.DeepLinkDestination
import au.com.valbetec.home.budgeting.BudgetFragment
import au.com.valbetec.home.insights.InsightSpendingFragment
import au.com.valbetec.home.lending.LendingDashboardFragment
import au.com.valbetec.home.profile.UserProfileFragment
import codec.CodecInfo
import codec.CodecScorer
import codec.CodecUtil
import com.appsflyer.deeplink.DeepLinkListener
import com.appsflyer.deeplink.DeepLinkResult
import com.appsflyer.internal.AFa1bSDK
import com.appsflyer.internal.AFd1dSDK
import com.appsflyer.internal.AFe1zSDK
import com.google.common.collect.d2_2
import com.google.common.collect.n0_2
import com.mparticle.MParticle
import com.mparticle.identity.IdentityApiRequest
import compose.ObservedValue
import content.ContentInfoBuilder
import encoding.CueEncoder
import events.EventCallback
import extractor.PositionMapper
import extractor.StreamInfo
import features.FeatureCallback
import input.InputContentSource
import inputwrap.InputContentWrapper
import instrument.InstrumentReport
import app.settings.DeepLinkHandler
import media.DeviceState
import media.PlaybackParams
import media.PlayerEventListener
import media.TrackBundle
import media.TrackFormat
import media.TrackInfo
import media.TrackMetadata
import media.VideoSizeInfo
import mediautil.ElementConsumer
import mediautil.ListenerEvent
import mediautil.MathUtil
import permission.PermissionViewModel
import playback.PlaybackCallback
import player.PlayerComponentListener
import prompts.PermissionPrompts
import result.ResultCallback
import selection.SelectionParameters
import selection.TrackCandidate
import selection.TrackInfoFactory
import storage.ReportStore
import subtitle.CueBatch
import subtitle.EncodedCues
import subtitle.SubtitleProcessor
import tasks.Completion
import text.CueSet
import viewsupport.ContentBuilder
import viewsupport.ContentReceiver

class DispatchHandler(
    val target: Any?,
    val kind: Int
) : ResultCallback,
    l1_2,
    ListenerEvent,
    ElementConsumer,
    CodecScorer,
    TrackInfoFactory,
    PositionMapper,
    PlaybackCallback,
    EventCallback,
    DeepLinkListener,
    AFe1zSDK,
    FeatureCallback {

    /**
     * Calls the stored two-argument lambda with requestKey first and bundle second, the reverse of
     * how they arrive.
     */
    override fun a(bundle: Bundle, requestKey: String) {
        @Suppress("UNCHECKED_CAST")
        val listener = target as (Any?, Any?) -> Any?
        listener.invoke(requestKey, bundle)
    }

    override fun accept(value: Any?) {
        when (kind) {
            // Encodes the batch's cues and always queues the result in samples, but writes it at
            // once only when the start time is unset or not later than the batch; e.g. start 5000
            // µs keeps a batch at 4000 queued without writing it.
            17 -> {
                val owner = target as SubtitleProcessor
                val pair = value as CueBatch
                val timeUs = pair.startTimeUs
                val encoded = CueEncoder.encode(pair.cues, pair.durationUs)
                val cueGroup = EncodedCues(timeUs, encoded)
                owner.samples.add(cueGroup)
                val playbackPositionUs = owner.startTimeUs
                // -9223372036854775807L marks an unset start time.
                if (playbackPositionUs == -9223372036854775807L || pair.startTimeUs >= playbackPositionUs) {
                    owner.writeSample(cueGroup)
                }
            }
            12 -> {
                val exception = target as Throwable
                // The stored throwable is cast to Exception before being set on the Completion.
                val completion = value as Completion
                completion.setException(exception as Exception)
            }
            else -> {
                val callback = target as n0_2
                callback.A0(value as CueBatch)
            }
        }
    }

    override fun onResult(result: Any?) {
        when (kind) {
            // The lambda is read from the observed value at result time, so whichever callback is
            // stored then is the one called.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                ((target as ObservedValue).value as (Any?) -> Any?).invoke(result)
            }
            // This and the following branches treat result as a permission grant: the fragment's
            // permission view model is told first, then PermissionPrompts receives the grant with
            // a value read from the fragment.
            22 -> {
                val fragment = target as BudgetFragment
                val granted = result as Boolean
                (fragment.permissionViewModelLazy.value as PermissionViewModel).onPermissionResult(granted)
                PermissionPrompts.handleResult(granted, fragment.K())
            }
            23 -> {
                val fragment = target as InsightSpendingFragment
                val granted = result as Boolean
                (fragment.permissionViewModelLazy.value as PermissionViewModel).onPermissionResult(granted)
                PermissionPrompts.handleResult(granted, fragment.K())
            }
            24 -> {
                val fragment = target as LendingDashboardFragment
                val granted = result as Boolean
                (fragment.permissionViewModelLazy.value as PermissionViewModel).onPermissionResult(granted)
                PermissionPrompts.handleResult(granted, fragment.Q())
            }
            else -> {
                val fragment = target as UserProfileFragment
                val granted = result as Boolean
                (fragment.permissionViewModelLazy.value as PermissionViewModel).onPermissionResult(granted)
                PermissionPrompts.handleResult(granted, fragment.K())
            }
        }
    }

    override fun getIndexForTime(timeUs: Long): Long {
        val info = target as StreamInfo
        // Multiplies by sampleRate before dividing by 1,000,000 so integer division does not drop
        // sub-second time, then clamps to [0, totalSamples - 1]; e.g. 1,500,000 µs at 44,100 Hz
        // gives index 66,150.
        return MathUtil.constrain(timeUs * info.sampleRate / 1000000L, 0L, info.totalSamples - 1L)
    }

    override fun score(value: Any?): Int {
        val format = target as TrackFormat
        val info = value as CodecInfo
        val sampleMimeType = format.sampleMimeType
        val mimeType = info.mimeType
        val mimeTypeMatches = mimeType == sampleMimeType || mimeType == CodecUtil.alternativeMimeType(format)
        // Scores 1 only when the codec's MIME type equals the format's sample type or the
        // alternative from CodecUtil and the codec also reports the format as supported; otherwise
        // 0.
        return if (mimeTypeMatches && info.isFormatSupported(format, false)) 1 else 0
    }

    override fun createInfos(rendererIndex: Int, group: TrackBundle, support: IntArray): d2_2 {
        val params = target as SelectionParameters
        val builder = n0_2()
        // One TrackCandidate per track, in track order, each with the support value at the same
        // index, so support needs at least group.length entries.
        for (index in 0 until group.length) {
            builder.A0(TrackCandidate(rendererIndex, group, index, params, support[index]))
        }
        return builder.G0()
    }

    fun commitContent(wrapper: InputContentWrapper, flags: Int, opts: Bundle?): Boolean {
        val view = target as View
        var extras = opts
        // Flag 1 asks for a read permission grant before the content is passed on.
        if (Build.VERSION.SDK_INT >= 25 && (flags and 1) != 0) {
            try {
                (wrapper.impl as InputContentSource).requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val parcelable = (wrapper.impl as InputContentSource).unwrap() as Parcelable
            // The caller's bundle is copied rather than changed, and the unwrapped content info is
            // stored under the compat extra key.
            extras = if (extras == null) Bundle() else Bundle(extras)
            extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        // The ClipData carries the content's description and URI, while the link URI and extras go
        // on the builder.
        val data = ClipData(
            (wrapper.impl as InputContentSource).getDescription(),
            ClipData.Item((wrapper.impl as InputContentSource).getContentUri())
        )
        val contentBuilder = ContentInfoBuilder(data, 2)
        val uri = (wrapper.impl as InputContentSource).getLinkUri()
        (contentBuilder.builder as ContentBuilder).setLinkUri(uri)
        (contentBuilder.builder as ContentBuilder).setExtras(extras)
        // Returns true only when performReceiveContent returns null.
        if (ContentReceiver.performReceiveContent(view, (contentBuilder.builder as ContentBuilder).build()) == null) {
            return true
        }
        return false
    }

    override fun invoke(result: Any) {
        when (kind) {
            // Each kind forwards one stored value to the matching listener method.
            4 -> {
                val metadata = target as TrackMetadata
                val listener = result as PlayerEventListener
                listener.onMetadataChanged(metadata)
            }
            5 -> {
                val trackInfo = target as TrackInfo
                val listener = result as PlayerEventListener
                listener.onTrackInfoChanged(trackInfo)
            }
            6 -> {
                val owner = target as PlayerComponentListener
                val listener = result as PlayerEventListener
                // Reads metadata from the owner's player at call time, not from a stored value.
                listener.onMetadataChanged(owner.player.metadata)
            }
            7 -> {
                val params = target as PlaybackParams
                val listener = result as PlayerEventListener
                listener.onPlaybackParamsChanged(params)
            }
            8 -> {
                val cues = target as CueSet
                val listener = result as PlayerEventListener
                listener.onCues(cues)
            }
            9 -> {
                val deviceState = target as DeviceState
                val listener = result as PlayerEventListener
                listener.onDeviceStateChanged(deviceState)
            }
            else -> {
                val videoSize = target as VideoSizeInfo
                val listener = result as PlayerEventListener
                listener.onVideoSizeChanged(videoSize)
            }
        }
    }

    override fun onCompleted(enabled: Boolean) {
        val source = target as String
        // Only when enabled is the target string parsed into a report, and it is stored under its
        // name only if both details and timestamp are present.
        if (enabled) {
            try {
                val report = InstrumentReport(source)
                if (report.details != null && report.timestamp != null) {
                    ReportStore.write(report.name, report.toString())
                }
            } catch (e: Exception) {
                // Reports that cannot be read are skipped.
            }
        }
    }

    override fun onDeepLinking(deepLinkResult: DeepLinkResult) {
        val pdfViewModel = target as DeepLinkHandler
        // An absent deep-link value is looked up as an empty string, and the lookup result is
        // stored on the handler whatever it is.
        val destination = DeepLinkDestination.Companion.lookup
            .find(deepLinkResult.getDeepLink().getDeepLinkValue() ?: "") as DeepLinkDestination?
        pdfViewModel.destination = destination
        // The partner registration call runs only for that destination and only when the link
        // carries an id.
        if (pdfViewModel.destination == DeepLinkDestination.PARTNER_REGISTRATION) {
            deepLinkResult.getDeepLink().getStringValue("id")?.let { id ->
                pdfViewModel.handlePartnerRegistration(id)
            }
        }

        val facebookClickId = deepLinkResult.getDeepLink().getStringValue("fbclid")
        if (!facebookClickId.isNullOrEmpty()) {
            // Click ids are stored as user attributes only when non-empty, and nothing happens
            // when there is no instance, identity or current user.
            MParticle.getInstance()?.Identity()?.currentUser
                ?.setUserAttribute("Facebook.ClickId", facebookClickId)
        }

        val googleClickId = deepLinkResult.getDeepLink().getStringValue("gclid")
        if (!googleClickId.isNullOrEmpty()) {
            MParticle.getInstance()?.Identity()?.currentUser
                ?.setUserAttribute("gclid", googleClickId)
        }

        val mpId = deepLinkResult.getDeepLink().getStringValue("mpid")
        if (mpId.isNullOrEmpty()) return

        // identify runs only when an mpid is present and a current user exists who is not logged
        // in; the request adds the mpid as an Other identity to that user, or to an empty user if
        // the second lookup returns null.
        val currentUser = MParticle.getInstance()?.Identity()?.currentUser
        if (currentUser != null && !currentUser.isLoggedIn()) {
            val request = if (MParticle.getInstance()?.Identity()?.currentUser == null) {
                IdentityApiRequest.withEmptyUser()
            } else {
                IdentityApiRequest.withUser(MParticle.getInstance()?.Identity()?.currentUser)
            }.userIdentity(MParticle.IdentityType.Other, mpId).build()
            MParticle.getInstance()?.Identity()?.identify(request)
        }
    }

    override fun onRemoteConfigUpdateFinished(sdk: AFd1dSDK) {
        AFa1bSDK.g(target as AFa1bSDK, sdk)
    }
}
