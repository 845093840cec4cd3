/*
 * Bundles the providers and settings that survey selection reads into one holder. The constructor
 * takes broad StateStore and PersistenceManager parameters and exposes several of them as narrower
 * provider interfaces through typed properties. The rest are passed through unchanged. No logic
 * runs here; the holder only groups dependencies for the code that consumes them.
 */
package app.survey4

import app.locale.LocaleTracker
import app.locale.LogTag
import app.util.view.ScreenOrientationProvider
import app.util.view.TimestampProvider
import talsano.wrapper.PersistenceManager
import app.provider.ActiveEventProvider
import app.provider.ActiveScreenProvider
import app.provider.PresentationStateProvider
import kotlin.random.Random as LockObject
import app.provider.StateStore
import app.presentation.PresentationTimesProvider
import app.presentation.SeenSurveysProvider
import app.traits.UserTraitsStore

internal class SurveyProviders(
    activeScreenProvider: StateStore,
    activeEventProvider: StateStore,
    userTraitsProvider: PersistenceManager,
    seenSurveysProvider: PersistenceManager,
    presentationTimesProvider: PersistenceManager,
    delayedEventProvider: EventDelayTargeting,
    localeProvider: LocaleTracker,
    screenOrientationProvider: ScreenOrientationProvider,
    presentationStateProvider: StateStore,

    surveyChanceStore: StateStore,
    randomGenerator: LockObject,
    timestampProvider: TimestampProvider,
    logger: LogTag
) {
    /**
     * The same StateStore or PersistenceManager can back several of these properties; only the
     * declared interface type differs.
     */
    val activeScreenProvider: ActiveScreenProvider = activeScreenProvider
    val activeEventProvider: ActiveEventProvider = activeEventProvider
    val userTraitsProvider: UserTraitsStore = userTraitsProvider
    val seenSurveysProvider: SeenSurveysProvider = seenSurveysProvider
    val presentationTimesProvider: PresentationTimesProvider = presentationTimesProvider
    val delayedEventProvider = delayedEventProvider
    val localeProvider = localeProvider
    val screenOrientationProvider = screenOrientationProvider
    val presentationStateProvider: PresentationStateProvider = presentationStateProvider
    val surveyChanceStore = surveyChanceStore
    /**
     * The type is kotlin.random.Random, imported under the alias LockObject.
     */
    val randomGenerator = randomGenerator
    val timestampProvider = timestampProvider
    val logger = logger
}
