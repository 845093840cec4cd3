/*
 * Declares no members of its own; it only narrows SurveyCondition to a trigger-specific type.
 */
package app.trigger;

import app.survey4.SurveyCondition;

public interface TriggerCondition extends SurveyCondition {
}
