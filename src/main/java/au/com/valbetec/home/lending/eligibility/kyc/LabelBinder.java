package au.com.valbetec.home.lending.eligibility.kyc;

import android.widget.TextView;

import app.databinding2.PersonalDetailsBinding;
import app.flow2.ActionItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Sets the binding's label text from each ActionItem it receives. create makes one instance per
 * item.
 */
public final class LabelBinder extends aw.i_2 implements Function2 {

    public Object item;
    public final PersonalDetailsBinding binding;

    public LabelBinder(PersonalDetailsBinding personalDetailsBinding, yv.a_2 continuation) {
        super(2, continuation);
        this.binding = personalDetailsBinding;
    }

    @Override
    public final yv.a_2 create(Object object, yv.a_2 continuation) {
        LabelBinder labelBinder;
        labelBinder = new LabelBinder(this.binding, continuation);
        labelBinder.item = object;
        return labelBinder;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((LabelBinder)this.create((ActionItem)object, (yv.a_2)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        TextView textView;
        zv.a_2 coroutineSuspended = zv.a_2.COROUTINE_SUSPENDED;
        uv.q_2.b(object);
        ActionItem actionItem = (ActionItem)this.item;
        // This writes to a TextView, so the coroutine has to run on the Android main thread.
        textView = this.binding.label;
        textView.setText(actionItem.getLabel());
        return Unit.INSTANCE;
    }
}
