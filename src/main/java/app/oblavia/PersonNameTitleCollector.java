/*
 * Shows a greeting built from each collected PersonName. create stores the value on a fresh
 * instance. invokeSuspend formats the first name with DateFormatter.formatName, inserts it into
 * the x_before_we_continue string resource and sets the result on the binding's textView.
 */
package app.oblavia;

import au.com.valbetec.data.model.PersonName;
import app.databinding2.ButtonBaseBinding;
import resources.StringResources;
import dates.DateFormatter;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PersonNameTitleCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ButtonBaseBinding binding;
    /**
     * Set only by create; holds the PersonName that invokeSuspend reads.
     */
    public Object value;

    public PersonNameTitleCollector(ButtonBaseBinding buttonBaseBinding, Continuation continuation) {
        super(2, continuation);
        this.binding = buttonBaseBinding;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PersonNameTitleCollector personNameTitleCollector = new PersonNameTitleCollector(this.binding, continuation);
        personNameTitleCollector.value = obj;
        return personNameTitleCollector;
    }

    @Override
    public final Object invoke(Object personName, Object continuation) {
        // The cast to PersonName runs before create, so a value of another type fails before any
        // instance is built.
        return ((PersonNameTitleCollector) create((PersonName) personName, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A null PersonName throws NullPointerException at getFirstName before any text is set.
        PersonName personName = (PersonName) this.value;
        int i = au.com.valbetec.R.string.x_before_we_continue;
        this.binding.textView.setText(StringResources.getString(i, DateFormatter.formatName(personName.getFirstName())));
        return Unit.INSTANCE;
    }
}
