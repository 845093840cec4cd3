/*
 * Packs several unrelated one-argument actions into one function object. The kind field picks the
 * body, and owner, target, callback and holder are cast to whatever that body needs, so each kind
 * works only when built with matching values. Kinds 0 to 7 and a fallback are handled by
 * invoke(Any?). Kinds 2 and 3 are forwarded to the EffectScope overload. Most bodies write into
 * states or return a copy of an immutable state.
 */
package app.dispatch4

import account.AccountRepository
import android.os.Bundle
import au.com.valbetec.commonviews.forms.view.DataRecoveryMilestone
import au.com.valbetec.commonviews.forms.view.DataRecoveryViewModel
import au.com.valbetec.data.frankie.CountryData
import au.com.valbetec.data.model.Email
import au.com.valbetec.home.lending.eligibility.kyc.KYCSummaryLoader
import au.com.valbetec.home.lending.eligibility.kyc.KYCSummaryState
import au.com.valbetec.home.lending.eligibility.kyc.KYCSummaryViewModel
import coroutines.Scope
import countries.CountryJson
import descriptors.ClassDesc
import editing.EditorSession
import effects.DisposeAction
import forms.BackOffAction
import forms.CreateAccountAction
import forms.SignInAction
import input.InputOptions
import input.InputService
import input.InputValue
import java.text.SimpleDateFormat
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import layout.Coordinates
import layout.LayoutHandle
import logging.ErrorLog
import menu.MenuMetrics
import navigation.BackStackEntry
import navigation.Destination
import navigation.Navigator
import profile.ApplicantDetails
import resolve.DescriptorIds
import sessions.SessionStarter
import state.EffectResult
import state.EffectScope
import state.FloatStateImpl
import state.ReadableState
import state.ReadableValue
import textinput.InputBinding
import textinput.InputHandler
import textinput.InputSession
import textinput.InputSource
import types.ModuleRefiner
import types.Refiner

/**
 * Any kind without its own case falls to the fallback. In that case invoke(Any?) returns null and
 * invoke(EffectScope) runs the editor branch.
 */
class StateUpdateAction(
    val owner: Any?,
    val target: Any?,
    val callback: Any?,
    val holder: Any?,
    // Selects which of the merged bodies runs
    val kind: Int
) : Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Moves its arguments into the kind 5 slots: navigator as owner, destination as target, bundle
     * as callback and the flag as holder.
     */
    constructor(holder: Ref.BooleanRef, navigator: Navigator, destination: Destination, bundle: Bundle) :
        this(navigator, destination, bundle, holder, 5)

    override operator fun invoke(input: Any?): Any? {
        return when (kind) {
            0 -> {
                val m = input as AnimationFrame
                val e = owner as AnimatedValue
                com.google.crypto.tink.internal.t_2.D0(m, e.state)
                // The clamped value differs from the frame's value only when clamping changed it.
                val newValue = AnimatedValue.clamp(e, m.value())
                if (newValue != m.value()) {
                    e.state.valueState.setValue(newValue)
                    // Writes the clamped value to both the animated value's state and the target,
                    // stops the frame, and sets the holder flag. The callback runs in both
                    // branches.
                    val target = target as AnimationTarget
                    target.valueState.setValue(newValue)
                    (callback as Function1<AnimatedValue, Unit>?)?.invoke(e)
                    m.cancel()
                    (holder as Ref.BooleanRef).element = true
                } else {
                    (callback as Function1<AnimatedValue, Unit>?)?.invoke(e)
                }
                Unit
            }
            1 -> {
                // Advances every animation of the transition to the current frame
                val frameTimeNanos = (input as Number).toLong()
                val value = (owner as ReadableState).getValue() as ReadableValue?
                val frameTime = if (value != null) (value.getValue() as Number).toLong() else frameTimeNanos
                val transition = target as FrameTransition
                val scale = callback as Ref.FloatRef
                val scope = holder as Scope
                val animations = transition.animations
                // Restarts the clock on the first frame, when start is still Long.MIN_VALUE, or
                // when M for the scope's context differs from the remembered scale. Every entry is
                // then marked so that its offset is set again.
                if (transition.startTimeNanos == Long.MIN_VALUE ||
                    scale.element != com.google.crypto.tink.internal.t_2.M(scope.coroutineContext)
                ) {
                    transition.startTimeNanos = frameTimeNanos
                    val size = animations.size
                    // The size check guards the do-while, whose body would otherwise read index 0
                    // of an empty list.
                    if (size > 0) {
                        val content = animations.content
                        var i = 0
                        do {
                            (content[i] as TransitionEntry).resetPending = true
                        } while (++i < size)
                    }
                    scale.element = com.google.crypto.tink.internal.t_2.M(scope.coroutineContext)
                }
                val durationScale = scale.element
                // A zero scale snaps every entry to its target value and leaves it pending reset.
                // A later nonzero scale therefore starts that entry from zero play time.
                // runningState is not written in this branch.
                if (durationScale == 0.0f) {
                    val size = animations.size
                    if (size > 0) {
                        val content = animations.content
                        var i = 0
                        do {
                            val entry = content[i] as TransitionEntry
                            entry.valueState.setValue(entry.animation.targetValue)
                            entry.resetPending = true
                        } while (++i < size)
                    }
                } else {
                    // Divides elapsed time by the scale. For example, 1,000,000 ns elapsed at
                    // scale 2.0 gives a play time of 500,000.
                    val playTime = ((frameTime - transition.startTimeNanos) / durationScale).toLong()
                    val size = animations.size
                    var allFinished = true
                    if (size > 0) {
                        val content = animations.content
                        var i = 0
                        do {
                            val entry = content[i] as TransitionEntry
                            if (!entry.finished) {
                                entry.control.flagState.setValue(false)
                                // An entry pending reset takes the current play time as its
                                // offset, so its own play time starts at 0 on this frame.
                                if (entry.resetPending) {
                                    entry.resetPending = false
                                    entry.playTimeOffset = playTime
                                }
                                val entryPlayTime = playTime - entry.playTimeOffset
                                entry.valueState.setValue(entry.animation.valueAt(entryPlayTime))
                                entry.finished = AnimationUtils.isFinishedAt(entry.animation, entryPlayTime)
                            }
                            if (!entry.finished) {
                                allFinished = false
                            }
                        } while (++i < size)
                    }
                    // Stays true while at least one entry is unfinished. Finished entries are
                    // skipped and keep their last value.
                    transition.runningState.setValue(!allFinished)
                }
                Unit
            }
            2 -> invoke(input as EffectScope)
            3 -> invoke(input as EffectScope)
            4 -> {
                val coordinates = input as Coordinates
                // The left and top of the rectangle that c returns for these coordinates go to
                // owner and target.
                val bounds = androidx.compose.ui.layout.a_2.c(coordinates)
                val margin = MenuMetrics.MARGIN
                (owner as FloatStateImpl).setFloat(bounds.left)
                (target as FloatStateImpl).setFloat(bounds.top)
                // The right and top of the grandparent's outer coordinates go to callback and
                // holder only when that chain exists. Otherwise those two states keep their
                // earlier values.
                val outer = coordinates.parent()?.parent()?.outer()
                if (outer != null) {
                    val outerBounds = androidx.compose.ui.layout.a_2.c(outer)
                    (callback as FloatStateImpl).setFloat(outerBounds.right)
                    (holder as FloatStateImpl).setFloat(outerBounds.top)
                }
                Unit
            }
            5 -> {
                val entry = input as BackStackEntry
                (holder as Ref.BooleanRef).element = true
                val destination = target as Destination
                val globalData = callback as Bundle
                val activity = owner as Navigator
                activity.navigate(destination, globalData, entry, emptyList())
                Unit
            }
            6 -> {
                val state = input as DataRecoveryViewModel.State
                // A missing email becomes an empty string, so Email is never built from null.
                val savedAdvisorId = (owner as AccountRepository).profile().email() ?: ""
                // Returns a copy that moves to the LANDING milestone and installs the three
                // actions. All other fields carry over unchanged.
                state.copy(
                    identify = Email(savedAdvisorId),
                    dataRecoveryMilestone = DataRecoveryMilestone.LANDING,
                    onBackOff = target as BackOffAction,
                    onCreateAccount = callback as CreateAccountAction,
                    onSignIn = holder as SignInAction
                )
            }
            7 -> {
                // KYC Summary
                val k = input as KYCSummaryState
                val v = owner as ApplicantDetails
                // Missing parts become empty strings but keep their separators. For example, given
                // name A, no middle name and family name B give "A  B", with two spaces.
                val name = listOf(v.givenName() ?: "", v.middleName() ?: "", v.familyName() ?: "").joinToString(" ")
                val ku = target as KYCSummaryLoader
                val dobApi = ku.details().dateOfBirth() ?: ""
                // Reformats the date from the API, for example 1990-04-23 becomes 23-04-1990. A
                // missing date becomes an empty string, which fails to parse, so the error is
                // logged and the result is empty.
                val dob = try {
                    val date = SimpleDateFormat("yyyy-MM-dd").parse(dobApi)
                    SimpleDateFormat("dd-MM-yyyy").format(date)
                } catch (e: Exception) {
                    ErrorLog.log(e)
                    ""
                }
                val aadhaar = callback as String
                val pan = holder as String
                val firstName = ku.details().firstName() ?: ""
                val lastName = ku.details().lastName() ?: ""
                val email = ku.details().email() ?: ""
                val phone = ku.details().phone() ?: ""
                val streetAddress = ku.details().address() ?: ""
                val countryCode = ku.details().countryCode() ?: ""
                // The country list is rebuilt from CountryJson.COUNTRIES on every call. The first
                // entry whose code matches gives the name, and no match gives an empty name.
                val allCountries = ku.gson.value.d(Array<CountryData>::class.java, CountryJson.COUNTRIES).toList() as ArrayList<CountryData>
                val country = allCountries.firstOrNull { it.code() == countryCode }
                val countryName = if (country != null) country.name() else ""
                val serialNumber = ku.details().serialNumber() ?: ""
                // Summary takes its arguments by position, so this order must match its parameter
                // list.
                k.copy(
                    kycSummaryViewModel = KYCSummaryViewModel.Summary(
                        name, dob, aadhaar, pan, firstName, lastName, email, phone, streetAddress, countryName, serialNumber
                    )
                )
            }
            else -> {
                val callParam = input as Refiner
                val descriptor = owner as ClassDesc?
                if (descriptor != null) {
                    val classId = DescriptorIds.classIdOf(descriptor)
                    if (classId != null) {
                        callParam as ModuleRefiner
                    }
                }
                // The fallback returns null whether or not the descriptor has a class id.
                null
            }
        }
    }

    /**
     * Runs the effect bodies. Kind 2 binds the input session, and every other kind, including 3,
     * takes the editor branch.
     */
    fun invoke(scope: EffectScope): EffectResult {
        return when (kind) {
            2 -> {
                val session = owner as InputSession
                // Replaces any earlier binding on the session. The returned DisposeAction is given
                // the session and kind 3.
                session.binding = InputBinding(target as InputSource, callback as LayoutHandle, holder as InputHandler)
                DisposeAction(session, 3)
            }
            else -> {
                val editor = owner as EditorSession
                // An inactive editor keeps its current session, but an EffectDisposal is still
                // returned.
                if (editor.isActive()) {
                    editor.session = SessionStarter.start(
                        target as InputService,
                        callback as InputValue,
                        editor.state,
                        holder as InputOptions,
                        editor.onValueChange,
                        editor.onImeAction
                    )
                }
                EffectDisposal(1)
            }
        }
    }
}
