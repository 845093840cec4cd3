/*
 * Passes MediaDrm events on to the Handler of the EventDelayTrigger held as the NextPageAction's
 * target; the extra int and the data bytes are not passed on.
 */
package app.drm.compat;

import android.media.MediaDrm;
import android.os.Handler;

import actions.NextPageAction;

public final class DrmEventListener implements MediaDrm.OnEventListener {

    public final TermsContinuation termsContinuation;
    public final NextPageAction nextPageAction;

    public DrmEventListener(TermsContinuation termsContinuation, NextPageAction nextPageAction) {
        this.termsContinuation = termsContinuation;
        this.nextPageAction = nextPageAction;
    }

    @Override
    public final void onEvent(MediaDrm mediaDrm, byte[] bArr, int i, int i2, byte[] bArr2) {
        TermsContinuation termsContinuation = this.termsContinuation;
        NextPageAction nextPageAction = this.nextPageAction;
        // Calling getClass on a null reference throws NullPointerException, so a null continuation
        // or handler fails here before any message is built.
        termsContinuation.getClass();
        Handler handler = ((EventDelayTrigger) nextPageAction.target).handler;
        handler.getClass();
        // Forwards the event type and session id to the handler thread.
        handler.obtainMessage(i, bArr).sendToTarget();
    }
}
