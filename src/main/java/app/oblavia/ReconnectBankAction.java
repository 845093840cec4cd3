package app.oblavia;

import au.com.valbetec.arch.view.Dialog;
import au.com.valbetec.basiq.views.fragments.BanksListFragment;
import au.com.valbetec.data.basiq.InstitutionsDetail;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Reconnects an already-linked bank once the same-bank dialog answers: runs once per collected dialog
 * input and launches a BankSelectAction for the captured
 * institution detail in the fragment's scope. The input value itself is never read.
 */
public final class ReconnectBankAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final InstitutionsDetail detail;
    public final BanksListFragment fragment;

    public ReconnectBankAction(BanksListFragment banksListFragment, InstitutionsDetail institutionsDetail, Continuation continuation) {
        super(2, continuation);
        this.fragment = banksListFragment;
        this.detail = institutionsDetail;
    }

    @Override
    public final Continuation create(Object input, Continuation continuation) {
        // The input is dropped here; a run needs only the fragment and detail fixed at
        // construction.
        return new ReconnectBankAction(this.fragment, this.detail, continuation);
    }

    @Override
    public final Object invoke(Object input, Object continuation) {
        return ((ReconnectBankAction) create((Dialog.Alert.InputType) input, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BanksListFragment banksListFragment = this.fragment;
        // The work is handed to a separate launch, so this body never suspends and always returns
        // Unit.
        banksListFragment.launchInScope(new BankSelectAction(banksListFragment, this.detail));
        return Unit.INSTANCE;
    }
}
