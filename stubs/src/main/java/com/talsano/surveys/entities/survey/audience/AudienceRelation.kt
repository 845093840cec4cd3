// Stand-in for part of the in-app survey SDK's core (missing from the tree), written from its callers:
// how the filters of an audience group combine (audience/conditions/CompositeCondition).
package com.talsano.surveys.entities.survey.audience

enum class AudienceRelation { AND, OR }
