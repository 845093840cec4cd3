/*
 * Relays a Play services Task outcome to a ResultCallback. On success it calls success() with no
 * value, and on failure it calls error() with the task's exception wrapped by
 * CoroutineLauncher.wrapException. The kind chosen at construction selects a switch case, but
 * every case, default included, performs this same success-or-error step, and the task's result
 * value is never passed on.
 */
package firebase.auth;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;

import launcher.CoroutineLauncher;

public final class TaskCompleteListener implements OnCompleteListener {
    /**
     * Selects the switch case in onComplete; values outside 0 to 11 reach the default case, which
     * behaves the same as the numbered ones.
     */
    public final int kind;
    /**
     * The listener keeps this reference and calls it only from onComplete.
     */
    public final ResultCallback callback;

    /**
     * The argument order is callback then kind, the reverse of the field declarations.
     */
    public TaskCompleteListener(ResultCallback resultCallback, int i) {
        this.kind = i;
        this.callback = resultCallback;
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        int i = this.kind;
        ResultCallback resultCallback = this.callback;
        switch (i) {
            case 0:
                // isSuccessful is false for a failed task and also for a cancelled one, so
                // cancellations go to error as well.
                if (task.isSuccessful()) {
                    resultCallback.success();
                } else {
                    // The value of getException is handed unchanged to wrapException, and whatever
                    // that returns is what error receives.
                    resultCallback.error(CoroutineLauncher.wrapException(task.getException()));
                }
                return;
            case 1:
                if (task.isSuccessful()) {
                    resultCallback.success();
                } else {
                    resultCallback.error(CoroutineLauncher.wrapException(task.getException()));
                }
                return;
            case 2:
                if (task.isSuccessful()) {
                    resultCallback.success();
                } else {
                    resultCallback.error(CoroutineLauncher.wrapException(task.getException()));
                }
                return;
            case 3:
                if (task.isSuccessful()) {
                    resultCallback.success();
                } else {
                    resultCallback.error(CoroutineLauncher.wrapException(task.getException()));
                }
                return;
            case 4:
                if (task.isSuccessful()) {
                    resultCallback.success();
                } else {
                    resultCallback.error(CoroutineLauncher.wrapException(task.getException()));
                }
                return;
            case 5:
                if (task.isSuccessful()) {
                    resultCallback.success();
                } else {
                    resultCallback.error(CoroutineLauncher.wrapException(task.getException()));
                }
                return;
            case 6:
                if (task.isSuccessful()) {
                    resultCallback.success();
                } else {
                    resultCallback.error(CoroutineLauncher.wrapException(task.getException()));
                }
                return;
            case 7:
                if (task.isSuccessful()) {
                    resultCallback.success();
                } else {
                    resultCallback.error(CoroutineLauncher.wrapException(task.getException()));
                }
                return;
            case 8:
                if (task.isSuccessful()) {
                    resultCallback.success();
                } else {
                    resultCallback.error(CoroutineLauncher.wrapException(task.getException()));
                }
                return;
            case 9:
                if (task.isSuccessful()) {
                    resultCallback.success();
                } else {
                    resultCallback.error(CoroutineLauncher.wrapException(task.getException()));
                }
                return;
            case 10:
                {
                    HashMap instances = PluginRegistry.instances;
                    if (task.isSuccessful()) {
                        resultCallback.success();
                    } else {
                        resultCallback.error(CoroutineLauncher.wrapException(task.getException()));
                    }
                    return;
                }
            case 11:
                {
                    HashMap instances = PluginRegistry.instances;
                    if (task.isSuccessful()) {
                        resultCallback.success();
                    } else {
                        resultCallback.error(CoroutineLauncher.wrapException(task.getException()));
                    }
                    return;
                }
            default:
                {
                    HashMap instances = PluginRegistry.instances;
                    if (task.isSuccessful()) {
                        resultCallback.success();
                    } else {
                        resultCallback.error(CoroutineLauncher.wrapException(task.getException()));
                    }
                    return;
                }
        }
    }
}
