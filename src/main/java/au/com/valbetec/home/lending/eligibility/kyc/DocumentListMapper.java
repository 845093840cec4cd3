package au.com.valbetec.home.lending.eligibility.kyc;

import dashboard.DashboardAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps each KycDocumentType to a KycDocumentTypeRowItem in input order and submits the result to
 * the adapter.
 */
public final class DocumentListMapper extends aw.i_2 implements Function2 {

    public Object documentTypes;
    public final DashboardAdapter consumer;

    public DocumentListMapper(DashboardAdapter dashboardAdapter, yv.a_2 continuation) {
        super(2, continuation);
        this.consumer = dashboardAdapter;
    }

    @Override
    public final yv.a_2 create(Object object, yv.a_2 continuation) {
        DocumentListMapper documentListMapper;
        documentListMapper = new DocumentListMapper(this.consumer, continuation);
        documentListMapper.documentTypes = object;
        return documentListMapper;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((DocumentListMapper)this.create((List)object, (yv.a_2)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ArrayList arrayList;
        zv.a_2 coroutineSuspended = zv.a_2.COROUTINE_SUSPENDED;
        uv.q_2.b(object);
        Iterable iterable = (Iterable)((List)this.documentTypes);
        arrayList = new ArrayList(vv.c0_2.q(iterable, 10));
        // The elements are cast unchecked, so a non-KycDocumentType element throws
        // ClassCastException when it is reached.
        for (KycDocumentType type : (Iterable<KycDocumentType>)iterable) {
            arrayList.add(new KycDocumentTypeRowItem(type));
        }
        // A new list is always submitted, never the input list. An empty input submits an empty
        // list.
        this.consumer.submitList(arrayList);
        return Unit.INSTANCE;
    }
}
