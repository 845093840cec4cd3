// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the operators of a yes/no user-trait filter (app/audience/BooleanAttributeFilter).
package com.talsano.surveys.entities.survey.audience.attributes

enum class AudienceUserFilterBooleanAttributeOperator { IS_TRUE, IS_FALSE, ANY }
