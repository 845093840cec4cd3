/*
 * Shared holder for the application reference, logger and lazily cached workspace key; volatile so
 * readers see the key once written.
 */
package app.survey.workspace;

import java.lang.ref.WeakReference;

import app.locale.LogTag;

public final class WorkspaceState {
    public final WeakReference appRef;
    public final LogTag logger;
    public volatile String workspaceKey;

    public WorkspaceState(WeakReference appRef, LogTag logger) {
        this.appRef = appRef;
        this.logger = logger;
    }
}
