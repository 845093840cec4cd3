// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the operators of a date user-trait filter (app/audience/MultiTypeAttributeFilter).
package com.talsano.surveys.entities.survey.audience.attributes

enum class AudienceUserFilterDateTimeAttributeOperator { ANY, IS_EARLIER_THAN, IS_LATER_THAN, IS_ON_THE_DATE, IS_BETWEEN, IS_NOT_BETWEEN }
