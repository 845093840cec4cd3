/*
 * Builds survey URLs by joining a path and survey key and substituting the workspace key, which is
 * read once from application meta-data and cached in the shared WorkspaceState. Base URLs come
 * from settings with fixed defaults.
 */
package app.survey.workspace;

import android.app.Application;

import logging.AppLogger;

import lambdas.TextJoiner;

import yq.SettingsSource;

public final class WorkspaceKeyProvider implements UrlResolver {
    public final WorkspaceState state;
    public final String surveyBaseUrl;
    public final String respondentBaseUrl;

    public WorkspaceKeyProvider(SettingsSource settings, WorkspaceState state) {
        this.state = state;
        this.surveyBaseUrl = settings.getString("com.talsano.surveys.surveyBaseUrl", "https://survey.talsano.com/");
        this.respondentBaseUrl = settings.getString("com.talsano.surveys.respondentBaseUrl", "https://respondent.talsano.com/");
    }

    @Override
    public final String resolveUrl(String path, String surveyKey) {
        String base = TextJoiner.join(path, surveyKey);
        // Every {workspaceKey} placeholder is replaced, and the key lookup runs even when the
        // joined string has none.
        return base.replace("{workspaceKey}", getWorkspaceKey());
    }

    // Lazily reads the workspace key from the application's manifest meta-data.
    private String getWorkspaceKey() {
        // Double-checked locking on the shared state; the volatile field lets later callers skip
        // the lock once the key is set.
        if (state.workspaceKey == null) {
            synchronized (state) {
                if (state.workspaceKey == null) {
                    String key = SettingsSource.metaData((Application) state.appRef.get(), "com.talsano.surveys.workspaceKey");
                    if (key == null) {
                        // Nothing is cached on failure, so each later call looks again and throws
                        // again until a key is present.
                        throw new IllegalStateException("You need to provide Workspace Key in AndroidManifest.xml meta-data or by setWorkspaceKey method");
                    }
                    ((AppLogger) state.logger).debug("Loaded Workspace Key: " + key);
                    state.workspaceKey = key;
                }
            }
        }
        return state.workspaceKey;
    }
}
