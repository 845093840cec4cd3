/*
 * Shows a Progressive value on the progress bar. create stores each emitted value, and
 * invokeSuspend turns its completion fraction into a percentage on a bar whose maximum is 100.
 */
package app.debug;

import android.os.Build;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import app.state.Progressive;
import databinding.KycSetupBindingBase;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UpdateProgressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final KycSetupBindingBase binding;

    public UpdateProgressCoroutine(KycSetupBindingBase kycSetupBindingBase, Continuation continuation) {
        super(2, continuation);
        this.binding = kycSetupBindingBase;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UpdateProgressCoroutine updateProgressCoroutine = new UpdateProgressCoroutine(this.binding, continuation);
        updateProgressCoroutine.state = obj;
        return updateProgressCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((UpdateProgressCoroutine) create((Progressive) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Progressive progressive = (Progressive) this.state;
        KycSetupBindingBase kycSetupBindingBase = this.binding;
        // The maximum is set to 100 on every update, so the percentage scale holds whatever
        // maximum the bar had before.
        kycSetupBindingBase.progressBar.setMax(100);
        // The int cast truncates. A completion of 0.5 gives 50 and 0.257 gives 25; values above 1
        // give more than the maximum of 100.
        int progress = (int) (progressive.getCompletion() * 100);
        // The animated call, with animate set to true, is used only from API level 24 up. Older
        // devices get a plain setProgress.
        if (Build.VERSION.SDK_INT >= 24) {
            kycSetupBindingBase.progressBar.setProgressCompat(progress, true);
        } else {
            kycSetupBindingBase.progressBar.setProgress(progress);
        }
        return Unit.INSTANCE;
    }
}
