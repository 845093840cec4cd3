// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers
// (app/trigger/FrequencyCapCondition): the SDK's persisted state, read through its local store.
package talsano.wrapper

import app.presentation.PresentationTimesProvider
import app.presentation.SeenSurveysProvider
import app.survey2.TalsanoLocalStorage

class PersistenceManager(val storage: TalsanoLocalStorage) : SeenSurveysProvider, PresentationTimesProvider
