// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// one answer to a survey point as the question screens fill it and the backend takes it.
package com.talsano.surveys.infrastructure.network

class SurveyAnswer {
    var content: String? = null
    var answer: String? = null
    var answerId: Long? = null
    var questionAnswerId: Long? = null
    var comment: String? = null
    var ctaSuccess: Boolean? = null
    var answerType: String? = null
    var matrixGroupName: String? = null
    var matrixColumnName: String? = null
}
