/*
 * Builds an App Check client from a session manager and starts a setup job on the lightweight
 * executor as soon as it is constructed, exposing that job as a task. initialize() chains two more
 * steps onto that task on the background executor. The task it returns succeeds only when all
 * three stages succeed.
 */
package app.init;

import alerts.DuplicateInstitutionAlertFactory;

import android.support.v4.media.d_2;

import app.region.RecyclerViewBinder;

import appcheck.AppCheckApiClient;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import continuations.InitContinuation;

import java.util.concurrent.Executor;

import providers.ValueProvider;

import session.SessionManager;

import startup.Initializable;

import ui.FailureWindow;

public final class ServiceInitializer implements Initializable {
    public static final int STATE_UNSET = 0;
    public final Executor backgroundExecutor;
    public final Executor mainExecutor;
    public final Task initTask;
    public final FailureWindow mutex;
    public final AppCheckApiClient service;

    public ServiceInitializer(
            final SessionManager sessionManager,
            final ValueProvider backgroundExecutorFactory,
            final Executor backgroundExecutor,
            final Executor lightWeightExecutor,
            final Executor mainExecutor) {
        RecyclerViewBinder.require(sessionManager);
        this.service = new AppCheckApiClient(sessionManager);
        this.backgroundExecutor = backgroundExecutor;
        this.mainExecutor = mainExecutor;
        this.mutex = new FailureWindow();
        if (backgroundExecutorFactory.get() != null) {
            d_2.u(backgroundExecutorFactory.get());
            throw null;
        }

        // The completion source goes to ActiveEvent, so the job on the lightweight executor sets
        // the outcome of initTask. The task exists before the constructor returns, so initialize()
        // may be called at any time afterward.
        TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
        lightWeightExecutor.execute(new ActiveEvent(sessionManager, taskCompletionSource, 0));
        this.initTask = taskCompletionSource.getTask();
    }

    @Override
    public final Task initialize() {
        InitContinuation statusContinuation = new InitContinuation(this, 9);
        Task initTask = this.initTask;
        Executor backgroundExecutor = this.backgroundExecutor;
        // onSuccessTask runs each continuation only if the task before it succeeded. A failure or
        // cancellation skips InitContinuation and the second step and reaches the returned task
        // unchanged.
        Task onSuccessTask = initTask
                .onSuccessTask(backgroundExecutor, statusContinuation)
                .onSuccessTask(backgroundExecutor, new DuplicateInstitutionAlertFactory(21));
        return onSuccessTask;
    }
}
