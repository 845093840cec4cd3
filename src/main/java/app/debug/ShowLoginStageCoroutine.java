/*
 * Applies a login-stage change to the view model. It builds a ShowStageReducer from the stage and
 * float captured at construction and passes it to reduce. The scope argument is cast but never
 * used, so create copies only the three captured values.
 */
package app.debug;

import au.com.valbetec.debug.view.DebugViewModelLoginStage;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.dispatch4.ShowStageReducer;
import kotlin.ResultKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowLoginStageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Passed to the reducer as it is; this class applies no range check to it.
     */
    public final float age;
    public final DebugViewModelLoginStage stage;
    public final BankLinkViewModel viewModel;

    public ShowLoginStageCoroutine(BankLinkViewModel bankLinkViewModel, DebugViewModelLoginStage loginStage, float f, Continuation continuation) {
        super(2, continuation);
        this.viewModel = bankLinkViewModel;
        this.stage = loginStage;
        this.age = f;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowLoginStageCoroutine(this.viewModel, this.stage, this.age, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ShowLoginStageCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // A fresh reducer is built on each run, so every invocation reapplies the same stage and
        // value.
        this.viewModel.reduce(new ShowStageReducer(this.stage, this.age, 2));
        return Unit.INSTANCE;
    }
}
