// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the outcome of a survey's sampling draw (app/trigger/SamplingChanceCondition).
package app.survey4

enum class SurveyResult { SUCCESS, FAILURE }
