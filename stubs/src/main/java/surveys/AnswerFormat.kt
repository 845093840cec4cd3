// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its caller
// (HomeStateLambda's answer formats): a single answer as text, its comment after it in brackets.
package surveys

import com.talsano.surveys.infrastructure.network.SurveyAnswer

fun SurveyAnswer.formattedAnswer(): String = answer.orEmpty() + comment?.let { " ($it)" }.orEmpty()
