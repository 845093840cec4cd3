/*
 * Reacts to one UserDetail value. When the user's e-mail is verified, it navigates back and
 * cancels the scope it was launched in; otherwise it does nothing. create builds a new instance
 * sharing the view model and scope, and stores the argument in user. invoke casts its first
 * argument to UserDetail, so any other type fails with ClassCastException before the body runs.
 */
package app.profile;

import au.com.valbetec.R;
import au.com.valbetec.arch.navigation.NavInstruction;
import au.com.valbetec.data.model.user.UserDetail;

import kotlinx.coroutines.CoroutineScopeKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
public final class BackIfEligibleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * This is the scope that launched this work. Cancelling it after the Back instruction is
     * dispatched stops the work running in that scope.
     */
    public final CoroutineScope $$this$launch;
    public final ProfileContainerViewModel viewModel;
    public Object user;

    public BackIfEligibleCoroutine(ProfileContainerViewModel profilecontainerviewmodel, CoroutineScope coroutinescope, Continuation continuation) {
        super(2, continuation);
        this.viewModel = profilecontainerviewmodel;
        this.$$this$launch = coroutinescope;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BackIfEligibleCoroutine backifeligiblecoroutine = new BackIfEligibleCoroutine(this.viewModel, this.$$this$launch, continuation);
        backifeligiblecoroutine.user = obj;
        return backifeligiblecoroutine;
    }

    @Override
    public final Object invoke(Object p2, Object continuation) {
        return ((BackIfEligibleCoroutine) create((UserDetail) p2, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutinesingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        UserDetail userdetail = (UserDetail) this.user;
        if (userdetail.getEmailVerified()) {
            // Back out of the e-mail flow's graph (nav_main's fragment_start), to home.
            this.viewModel.getNavigationDispatcher().dispatch(new NavInstruction.Back(Integer.valueOf(R.id.fragment_start), false));
            // The cancellation carries no cause (null), so it is an ordinary cancellation rather
            // than a failure.
            CoroutineScopeKt.cancel(this.$$this$launch, null);
        }
        return Unit.INSTANCE;
    }
}
