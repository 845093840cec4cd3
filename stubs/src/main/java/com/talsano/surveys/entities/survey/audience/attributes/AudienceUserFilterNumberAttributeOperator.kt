// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the operators of a number user-trait filter (app/audience/MultiTypeAttributeFilter).
package com.talsano.surveys.entities.survey.audience.attributes

enum class AudienceUserFilterNumberAttributeOperator {
    ANY, IS_EQUAL, IS_NOT_EQUAL, IS_GREATER_THAN, IS_GREATER_THAN_OR_EQUAL, IS_LESS_THAN,
    IS_LESS_THAN_OR_EQUAL, IS_BETWEEN, IS_NOT_BETWEEN
}
