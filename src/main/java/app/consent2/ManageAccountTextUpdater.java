/*
 * One-shot coroutine body that fills a bank card binding's title and subtitle with resource
 * strings and highlights a chosen part of each. create copies the binding into a fresh instance,
 * and invoke runs that instance at once with Unit. invokeSuspend sets both texts without
 * suspending and returns Unit.
 */
package app.consent2;

import au.com.valbetec.R;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import app.databinding2.BankCardBinding;

import kotlinx.coroutines.CoroutineScope;

import resources.StringResources;

public final class ManageAccountTextUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BankCardBinding binding;

    public ManageAccountTextUpdater(BankCardBinding bankCardBinding, Continuation continuation) {
        super(2, continuation);
        this.binding = bankCardBinding;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ManageAccountTextUpdater(this.binding, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The scope argument is only cast to check its type and is never read, because the body
        // depends on the binding alone.
        return ((ManageAccountTextUpdater) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        BankCardBinding bankCardBinding = this.binding;
        // highlight receives the whole subtitle string and a one-element array holding the
        // substring to emphasise.
        bankCardBinding.actionSubtitleText.setText(StringResources.highlight(StringResources.getString(R.string.user_profile_manage_account_subtitle), new CharSequence[]{StringResources.getString(R.string.user_profile_manage_account_subtitle_highlight)}));
        // The title uses the same pattern, with the bank connection string as the full text and
        // the bank title highlight as its emphasised part.
        bankCardBinding.actionTitleText.setText(StringResources.highlight(StringResources.getString(R.string.bank_connection), new CharSequence[]{StringResources.getString(R.string.user_profile_manage_account_bank_title_highlight)}));
        return Unit.INSTANCE;
    }
}
