// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// the operators of a time-since user-trait filter. TimeIntervalAttributeFilter reads them by
// position: first "more than the interval ago", then "less than", then ANY.
package com.talsano.surveys.entities.survey.audience.attributes

enum class AudienceUserFilterTimeIntervalAttributeOperator { IS_MORE_THAN, IS_LESS_THAN, ANY }
