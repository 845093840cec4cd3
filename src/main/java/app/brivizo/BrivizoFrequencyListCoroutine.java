/*
 * Turns each emitted view state into the rows of the payment-frequency list and hands them to the
 * adapter. Every frequency becomes one item, flagged when it is the selected one. create copies
 * the emitted state into a new instance, and that instance's invokeSuspend builds and submits the
 * list in one pass.
 */
package app.brivizo;

import au.com.valbetec.home.lending.brivizo.BrivizoViewModel;
import au.com.valbetec.home.lending.brivizo.frequency.BrivizoFrequency;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import adapters.DashboardAdapter;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BrivizoFrequencyListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DashboardAdapter listSink;
    /**
     * Set only by create. It holds the BrivizoViewModel.State that invokeSuspend casts and reads,
     * so an instance built by the constructor alone has none.
     */
    public Object state;

    public BrivizoFrequencyListCoroutine(DashboardAdapter dashboardAdapter, Continuation continuation) {
        super(2, continuation);
        this.listSink = dashboardAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        BrivizoFrequencyListCoroutine brivizoFrequencyListCoroutine = new BrivizoFrequencyListCoroutine(this.listSink, continuation);
        brivizoFrequencyListCoroutine.state = obj;
        return brivizoFrequencyListCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((BrivizoFrequencyListCoroutine) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        BrivizoViewModel.State viewState = (BrivizoViewModel.State) this.state;
        Iterable iterable = (Iterable) viewState.getPaymentFrequencyList();
        // Presizes the list to the source's size, or to 10 when the source is not a Collection.
        ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        Iterator it = iterable.iterator();
        while (it.hasNext()) {
            BrivizoFrequency brivizoFrequency = (BrivizoFrequency) it.next();
            // Selection is tested with ==, by reference. With three frequencies and the second one
            // selected, the items carry the flags false, true, false; a null selection flags none.
            arrayList.add(new BrivizoFrequencyItem(brivizoFrequency, viewState.getSelectedPaymentFrequency() == brivizoFrequency));
        }
        this.listSink.submitList(arrayList);
        return Unit.INSTANCE;
    }
}
