/*
 * Delivers a shape event either immediately or through a launched coroutine, depending on whether
 * the node is attached.
 */
package app.ui;

import app.coroutines.Handle;
import app.coroutines.Job;
import app.flow.EventDispatcher;
import app.flow.ShapeEvent;
import app.flow.ShapeReceiver;
import app.flow.ShapeSpec;
import app.jobs.JobContext;
import app.launch.CoroutineLauncher;
import app.modifier.ModifierNode;
import app.policy.ShowPolicyDialogJob;

public final class CompletableNode extends ModifierNode {

    public ShapeSpec receiver;
    public EventDispatcher dispatcher;

    public CompletableNode(ShapeSpec receiver) {
        this.receiver = receiver;
    }

    @Override
    public boolean isDispatchEnabled() {
        return false;
    }

    /**
     * The event goes to the receiver parameter, not to the receiver field.
     */
    public final void runOrDispatch(ShapeSpec receiver, ShapeEvent event) {
        if (this.isAttached) {
            JobContext ctx = (JobContext) this.getCoordinator();
            ShowPolicyDialogJob key = ShowPolicyDialogJob.Key;
            // When the coordinator's context holds a job under ShowPolicyDialogJob.Key, a
            // completion handler is registered on it and its handle is passed into the launched
            // action; with no job, the handle is null.
            Job job = (Job) ctx.jobs.get(key);
            Handle handle = job != null ? job.invokeOnCompletion(new CashOutResult(2, receiver, event)) : null;
            CoroutineLauncher.launch(this.getCoordinator(), null, null, new RefreshStateAction(receiver, event, handle, null), 3);
        } else {
            ((ShapeReceiver) receiver).dispatch(event);
        }
    }
}
