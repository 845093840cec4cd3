/*
 * Holds the suspended state of the view model's getRemoteUrl call. On resumption it stores the
 * result and sets the sign bit of label. It then calls getRemoteUrl again with itself and returns
 * that call's value.
 */
package app.profile;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
public final class ProfileLoadContinuation extends ContinuationImpl {
    public final ProfileContainerViewModel owner;
    public int label;
    public Object result;

    public ProfileLoadContinuation(ProfileContainerViewModel profilecontainerviewmodel, Continuation continuation) {
        super(continuation);
        this.owner = profilecontainerviewmodel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.getRemoteUrl(this);
    }
}
