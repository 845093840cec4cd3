/*
 * On each Unit event, fills the debug view model with test data. It then relabels the KYC setup
 * button with the filled-in text from the shared string resources. Both steps run on every event,
 * so a repeated tap refills the data and sets the same label again.
 */
package app.debug;

import au.com.valbetec.debug.view.MainDebugFragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import resources.StringResources;
import kotlin.ResultKt;
import databinding.KycSetupBindingBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShowKycCtaCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final KycSetupBindingBase binding;
    public final MainDebugFragment fragment;

    public ShowKycCtaCoroutine(KycSetupBindingBase kycSetupBindingBase, MainDebugFragment mainDebugFragment, Continuation continuation) {
        super(2, continuation);
        this.fragment = mainDebugFragment;
        this.binding = kycSetupBindingBase;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MainDebugFragment mainDebugFragment = this.fragment;
        return new ShowKycCtaCoroutine(this.binding, mainDebugFragment, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((ShowKycCtaCoroutine) create((Unit) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.fragment.getViewModel().fillTestData();
        // The label changes only after fillTestData returns; if that call throws, the button keeps
        // its previous text.
        this.binding.kycSetupButton.setText(StringResources.INSTANCE.getString(au.com.valbetec.R.string.debug_kyc_cta_filled));
        return Unit.INSTANCE;
    }
}
