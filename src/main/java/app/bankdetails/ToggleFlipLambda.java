/*
 * Suspend lambda that flips the toggle switch in the captured SettingsRowBinding on each run,
 * ignoring its Unit argument; create gives every call a new instance.
 */
package app.bankdetails;

import com.google.android.material.switchmaterial.SwitchMaterial;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.databinding2.SettingsRowBinding;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
public final class ToggleFlipLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingsRowBinding binding;

    public ToggleFlipLambda(SettingsRowBinding settingsRowBinding, Continuation continuation) {
        super(2, continuation);
        this.binding = settingsRowBinding;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ToggleFlipLambda(this.binding, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A non-Unit first argument throws ClassCastException here.
        return ((ToggleFlipLambda) create((Unit) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SwitchMaterial switchMaterial = this.binding.toggle;
        // The state always changes, so any checked-change listener on the switch fires each time.
        switchMaterial.setChecked(!switchMaterial.isChecked());
        return Unit.INSTANCE;
    }
}
