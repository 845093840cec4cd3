// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the operators of a text user-trait filter (app/audience/MultiTypeAttributeFilter).
package com.talsano.surveys.entities.survey.audience.attributes

enum class AudienceUserFilterStringAttributeOperator { ANY, IS_EQUAL, IS_NOT_EQUAL, CONTAINS, DOES_NOT_CONTAIN }
