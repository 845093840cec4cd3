/*
 * Updates the greeting on a button-panel binding each time a person name arrives. The first name
 * is passed through DateFormatter.format, placed into the label_hi_user string and set as the text
 * of bodyText. The binding is captured at construction, and the name is the lambda's first
 * argument.
 */
package app.insights;

import au.com.valbetec.R;
import au.com.valbetec.data.model.PersonName;

import app.databinding2.ButtonPanelBindingBase;

import formatting.DateFormatter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import resources.StringResources;

public final class GreetingLabelUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * This is the binding whose bodyText is rewritten. create copies it into every new instance.
     */
    public final /* synthetic */ ButtonPanelBindingBase $this_loadGreeting;

    /**
     * Holds the PersonName given to create. The cast in invokeSuspend fails if anything else was
     * passed.
     */
    public /* synthetic */ Object L$0;

    public GreetingLabelUpdater(ButtonPanelBindingBase buttonPanelBindingBase, Continuation continuation) {
        super(2, continuation);
        this.$this_loadGreeting = buttonPanelBindingBase;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        GreetingLabelUpdater greetingLabelUpdater = new GreetingLabelUpdater(this.$this_loadGreeting, continuation);
        greetingLabelUpdater.L$0 = obj;
        return greetingLabelUpdater;
    }

    @Override
    public final Object invoke(Object personName, Object continuation) {
        // Each emitted name builds and runs a new instance, so names are handled one at a time in
        // the order they arrive.
        return ((GreetingLabelUpdater) create((PersonName) personName, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The whole body text is replaced on every call, so the most recent name is the one shown.
        this.$this_loadGreeting.bodyText.setText(StringResources.getString(R.string.label_hi_user, DateFormatter.format(((PersonName) this.L$0).getFirstName())));
        return Unit.INSTANCE;
    }
}
