/*
 * Shows a chosen ActionItem's label in the street-type field of a PersonalDetailsBinding. invoke
 * creates a new binder holding the item and runs invokeSuspend, which writes the label into
 * edittextStreetType and returns Unit without suspending.
 */
package au.com.valbetec.home.lending.eligibility.kyc;

import android.widget.TextView;

import app.databinding2.PersonalDetailsBinding;
import app.flow2.ActionItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabelBinder extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set by create; invokeSuspend casts it to ActionItem.
     */
    public Object item;
    public final PersonalDetailsBinding binding;

    public LabelBinder(PersonalDetailsBinding personalDetailsBinding, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.binding = personalDetailsBinding;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
        LabelBinder labelBinder;
        labelBinder = new LabelBinder(this.binding, continuation);
        labelBinder.item = object;
        return labelBinder;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Each call binds a separate instance, so the item from one call never carries into
        // another.
        return ((LabelBinder)this.create((ActionItem)object, (kotlin.coroutines.Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TextView textView;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown here, so the text is left unchanged.
        kotlin.ResultKt.throwOnFailure(object);
        ActionItem actionItem = (ActionItem)this.item;
        textView = this.binding.edittextStreetType;
        // setText replaces whatever the field held, including typed input.
        textView.setText(actionItem.getLabel());
        return Unit.INSTANCE;
    }
}
