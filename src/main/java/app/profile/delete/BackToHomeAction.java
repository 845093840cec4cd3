/*
 * Navigates back to the home screen on behalf of the account deletion view model, as a coroutine
 * body that takes a coroutine scope. invoke casts its first argument to CoroutineScope, builds a
 * fresh copy tied to the same view model through create and runs it at once.
 */
package app.profile.delete;

import au.com.valbetec.home.profile.deleteacc.DeleteAccountViewModel;
import au.com.valbetec.R;
import au.com.valbetec.arch.navigation.NavInstruction;

import app.navigation.NavigationDispatcher;
import app.navigation.NavigationHost;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackToHomeAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DeleteAccountViewModel viewModel;

    public BackToHomeAction(DeleteAccountViewModel deleteAccountViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = deleteAccountViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new BackToHomeAction(this.viewModel, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        return ((BackToHomeAction) create((CoroutineScope) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // The navigator's value must be both a NavigationHost and a NavigationDispatcher, or the
        // casts on the next line throw ClassCastException.
        ResultKt.throwOnFailure(result);
        ((NavigationDispatcher) ((NavigationHost) this.viewModel.navigator.getValue())).dispatch(new NavInstruction.Back(new Integer(R.id.fragment_home), false));
        // The Back instruction carries the home fragment's id as its destination, boxed as an
        // Integer, together with false as its second argument.
        return Unit.INSTANCE;
    }
}
