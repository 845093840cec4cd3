/*
 * Saved state for resuming EmailLinkHandler.handleLink(). The fields keep its locals across a
 * suspension, and invokeSuspend() re-enters it with this object.
 */
package app.auth.deeplink;

import android.net.Uri;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class DeepLinkResolveContinuation extends ContinuationImpl {
    public EmailLinkHandler receiver;
    public Object payload;
    public Uri uri;
    public String path;
    public boolean firstFlag;
    public boolean secondFlag;
    public Object result;
    public int label;
    public final EmailLinkHandler handler;

    public DeepLinkResolveContinuation(EmailLinkHandler emailLinkHandler, Continuation continuation) {
        super(continuation);
        this.handler = emailLinkHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit tells handleLink() that it is being resumed with this continuation.
        this.label |= Integer.MIN_VALUE;
        // The other arguments are null, so the resumed call must take its data from this object's
        // fields rather than from its parameters.
        return this.handler.handleLink(null, null, null, this);
    }
}
