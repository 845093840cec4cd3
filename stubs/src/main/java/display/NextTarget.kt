// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the answers to a point and the point they lead to (goTo; null: the next point in order).
package display

import com.talsano.surveys.infrastructure.network.SurveyAnswer

class NextTarget(val answers: List<SurveyAnswer>, val goTo: Long?, val pointId: Long) {
    constructor(answer: SurveyAnswer, goTo: Long?, pointId: Long) : this(listOf(answer), goTo, pointId)
}
