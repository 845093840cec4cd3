/*
 * Turns each emitted list of KycDocumentType values into row items and submits them to a
 * DashboardAdapter. invoke makes a new mapper holding the list through create, then invokeSuspend
 * wraps every type in a KycDocumentTypeRowItem in input order and calls submitList once. An empty
 * input list submits an empty list.
 */
package au.com.valbetec.home.lending.eligibility.kyc;

import adapters.DashboardAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;

public final class DocumentListMapper extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set by create; read once by invokeSuspend.
     */
    public Object documentTypes;
    public final DashboardAdapter consumer;

    public DocumentListMapper(DashboardAdapter dashboardAdapter, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.consumer = dashboardAdapter;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object object, kotlin.coroutines.Continuation continuation) {
        DocumentListMapper documentListMapper;
        documentListMapper = new DocumentListMapper(this.consumer, continuation);
        documentListMapper.documentTypes = object;
        return documentListMapper;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((DocumentListMapper)this.create((List)object, (kotlin.coroutines.Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        ArrayList arrayList;
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSuspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(object);
        Iterable iterable = (Iterable)((List)this.documentTypes);
        // Presizes to the input's size when it is a Collection, otherwise to 10.
        arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        // The unchecked cast means an element that is not a KycDocumentType throws
        // ClassCastException here, before submitList is reached.
        for (KycDocumentType type : (Iterable<KycDocumentType>)iterable) {
            arrayList.add(new KycDocumentTypeRowItem(type));
        }
        this.consumer.submitList(arrayList);
        return Unit.INSTANCE;
    }
}
