// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// a condition a survey must meet to be shown (app/trigger).
package app.survey4

interface SurveyCondition {
    fun isMet(): Boolean
}
