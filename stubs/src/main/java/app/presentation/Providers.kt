// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers
// (app/trigger/FrequencyCapCondition): what tells which surveys were seen and when they were shown
// (talsano.wrapper.PersistenceManager is both).
package app.presentation

interface SeenSurveysProvider
interface PresentationTimesProvider
