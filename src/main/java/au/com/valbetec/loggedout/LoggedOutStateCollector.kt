package au.com.valbetec.loggedout

import analytics.AnalyticsLogger
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Constraints
import au.com.valbetec.loggedout.viewmodel.LoggedOutViewModel.State
import app.common.error.SessionExpiredEvent
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import app.bank.linking.ValueBox
import parameters.Parameters
import pinlock.PinLockState
import otp.resend.Event
import app.imageload.size.ImageSize
import app.imageload.size.OriginalDimension
import app.imageload.size.PixelDimension
import app.state.BaseState
import app.state.ErrorState

// Shared collector: [branch] selects the filter or mapping applied before forwarding to [delegate].
class LoggedOutStateCollector(val delegate: FlowCollector<Any?>, val branch: Int) : FlowCollector<Any?> {
    suspend fun collectSource(source: Flow<*>) {
        AnalyticsLogger.collect(source, delegate)
    }

    override suspend fun emit(value: Any?) {
        // Each branch casts without checking, so a value of the wrong type for the branch throws
        // ClassCastException.
        when (branch) {
            0 -> {
                // The flag is consumed on read, so the value is forwarded at most once
                val box = value as ValueBox<*>
                val wasTrue = box.value == true
                box.value = null
                if (wasTrue) delegate.emit(value)
            }
            // The cast to Any? drops null fields, so only non-null values reach the delegate.
            1 -> ((value as State).isPhoneSetupComplete as? Any)?.let { delegate.emit(it) }
            2 -> ((value as BaseState).let { (it as State).currentAdBackgroundColor }.let { it }).also { delegate.emit(it) }
            3 -> ((value as State).currentAdBackgroundColor).also { delegate.emit(it) }
            4 -> ((value as State).error.value as? Any)?.let { delegate.emit(it) }
            5 -> ((value as State).verificationCode as? Any)?.let { delegate.emit(it) }
            6 -> ((value as State).error.value as? Any)?.let { delegate.emit(it) }
            7 -> {
                // Same consume-on-read rule as branch 0; a null box emits nothing and is left as
                // is.
                val box = (value as PinLockState).forgotPasscodeTapped
                val wasTrue = box?.value == true
                box?.value = null
                if (wasTrue) delegate.emit(value)
            }
            8 -> {
                val box = (value as PinLockState).pincodeSetupCompletedOrVerified
                val wasTrue = box?.value == true
                box?.value = null
                if (wasTrue) delegate.emit(value)
            }
            9 -> { if (value is Event.NavigateTo.ClearSession) delegate.emit(value) }
            10 -> { if (value is Event.NavigateTo.DismissScreen) delegate.emit(value) }
            11 -> { if (value is Event.SendArguments) delegate.emit(value) }
            12 -> { if (value is Event.LaunchIntercom) delegate.emit(value) }
            13 -> {
                if (value is Event.FlowReset) delegate.emit(value)
            }
            14 -> {
                if (value is Event.Refresh) delegate.emit(value)
            }
            15 -> { if (value is Event.VerifyMobileOtp) delegate.emit(value) }
            16 -> { if (value is Event.ResendMobileOtp) delegate.emit(value) }
            17 -> { if (value is SessionExpiredEvent) delegate.emit(value) }
            18 -> ((value as ErrorState).error.value as? Any)?.let { delegate.emit(it) }
            // True is forwarded as Unit and false emits nothing.
            19 -> { if (value as Boolean) delegate.emit(Unit) }
            20 -> { if (value is Flow<*>) delegate.emit(value) }
            21 -> {
                // Only these four Event subtypes are forwarded; every other Event is ignored.
                when (value as Event) {
                    is Event.SendAuthData -> { delegate.emit(value) }
                    is Event.SendFlavorData -> { delegate.emit(value) }
                    is Event.ResendMobileOtpSent -> { delegate.emit(value) }
                    is Event.SendVerifyMobileOtpEvent -> { delegate.emit(value) }
                    else -> {}
                }
            }
            22 -> {
                val size = value as Size
                val imageSize = when {
                    size == Size.Unspecified -> ImageSize.ORIGINAL
                    size.width >= 0.5f && size.height >= 0.5f -> ImageSize(
                        width = if (size.width.isFinite()) PixelDimension(size.width.roundToInt()) else OriginalDimension,
                        height = if (size.height.isFinite()) PixelDimension(size.height.roundToInt()) else OriginalDimension
                    )
                    else -> null
                }
                if (imageSize != null) delegate.emit(imageSize)
            }
            23 -> {
                val constraints = value as Constraints
                // Zero constraints are skipped; an unbounded side falls back to the original
                // dimension instead of a pixel limit.
                if (!constraints.isZero) delegate.emit(
                    ImageSize(
                        width = constraints.takeIf { it.hasBoundedWidth }?.let { PixelDimension(it.maxWidth) } ?: OriginalDimension,
                        height = constraints.takeIf { it.hasBoundedHeight }?.let { PixelDimension(it.maxHeight) } ?: OriginalDimension
                    )
                )
            }
            24 -> {
                // Only the key set is forwarded, not the values.
                delegate.emit((value as Parameters).values.keys)
            }
            25 -> {
                // The value is a whole flow, so it is collected into the delegate rather than
                // emitted.
                collectSource(value as Flow<*>)
            }
            else -> {
                // Nulls are dropped.
                if (value != null) delegate.emit(value)
            }
        }
    }
}
