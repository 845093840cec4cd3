/*
 * Receives the survey object when a survey is shown and when it is dismissed.
 */
package app.survey.listener;

import um.CrashSessionStore;

public interface SurveyListener {
    void onSurveyShown(CrashSessionStore survey);
    void onSurveyDismissed(CrashSessionStore survey);
}
