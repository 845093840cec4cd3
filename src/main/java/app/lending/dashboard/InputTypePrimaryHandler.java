/*
 * Reacts to an alert dialog input type on the lending dashboard; only PRIMARY does anything. For
 * PRIMARY it records DashboardLambda.PRIMARY_INPUT through actionQueueInput and then passes a new
 * PrimaryInputLambda to enqueue with the view model's stateQueue, in that order. The input type
 * reaches invokeSuspend through create and L$0.
 */
package app.lending.dashboard;

import app.coroutine.intrinsics.CoroutineSingletons;
import au.com.valbetec.arch.view.Dialog;
import au.com.valbetec.home.lending.LendingDashboardFragment;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InputTypePrimaryHandler extends SuspendLambda implements Function2 {
    public Object L$0;
    public final /* synthetic */ LendingDashboardFragment this$0;

    public InputTypePrimaryHandler(LendingDashboardFragment lendingDashboardFragment, Continuation continuation) {
        super(2, continuation);
        this.this$0 = lendingDashboardFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        InputTypePrimaryHandler inputTypePrimaryHandler = new InputTypePrimaryHandler(this.this$0, continuation);
        inputTypePrimaryHandler.L$0 = obj;
        return inputTypePrimaryHandler;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument must be a Dialog.Alert.InputType, or this cast throws
        // ClassCastException.
        return ((InputTypePrimaryHandler) create((Dialog.Alert.InputType) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Dialog.Alert.InputType inputType = (Dialog.Alert.InputType) this.L$0;
        // A null input type would throw NullPointerException at this switch. Every value other
        // than PRIMARY goes to default and is ignored.
        switch (inputType) {
            case PRIMARY: {
                CashOutViewModel viewModel = this.this$0.getViewModel2();
                // Both steps use the same view model instance. The new lambda is built from it
                // with a null continuation.
                viewModel.actionQueueInput(DashboardLambda.PRIMARY_INPUT);
                PrimaryInputLambda primaryInputLambda = new PrimaryInputLambda(viewModel, (Continuation) null);
                viewModel.enqueue(viewModel.stateQueue, primaryInputLambda);
                break;
            }
            default:
                break;
        }

        return Unit.INSTANCE;
    }
}
