/*
 * Receives each Indeterminate value passed to it and folds it into the account deletion view
 * model's state. create stores the incoming value on a new copy bound to the same view model, and
 * invokeSuspend wraps that value in a StateUpdater which it hands to updateState.
 */
package app.profile.delete;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.state.Indeterminate;
import au.com.valbetec.home.profile.deleteacc.DeleteAccountViewModel;
import bank.linking.StateUpdater;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
public final class ItemCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * The value passed to create, kept as Object until the body casts it back to Indeterminate.
     */
    public Object item;
    public final DeleteAccountViewModel viewModel;

    public ItemCollector(DeleteAccountViewModel deleteAccountViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = deleteAccountViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        ItemCollector itemCollector = new ItemCollector(this.viewModel, continuation);
        itemCollector.item = value;
        return itemCollector;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object value, Object continuation) {
        return ((ItemCollector) create((Indeterminate) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        Indeterminate indeterminate = (Indeterminate) this.item;
        DeleteAccountViewModel deleteAccountViewModel = this.viewModel;
        // The StateUpdater is cast to Function1 because updateState takes a function; the item is
        // not checked here, so a null value is passed straight through, and the second constructor
        // argument is passed unchanged.
        deleteAccountViewModel.updateState((Function1) new StateUpdater((Indeterminate) indeterminate, 26));
        return Unit.INSTANCE;
    }
}
