/*
 * Prepares the repayment-deferral step from the view model's current lending overview. It reads
 * the defer status, the defer message and all activities, and keeps only repayments that are
 * neither debited nor pending. If deferral is OK, it dispatches a ReducerLambda with that list and
 * the overview. Otherwise it dispatches an ErrorStateUpdate with the message and refreshes with
 * true. A missing overview or activity list ends in IllegalStateException, and create and invoke
 * take only a continuation.
 */
package app.lending.dashboard;

import au.com.valbetec.data.lending.ActivitiesItem;
import au.com.valbetec.data.lending.LendingOverviewResponse;
import au.com.valbetec.data.lending.RepaymentAction;
import au.com.valbetec.home.lending.ErrorStateUpdate;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class RepaymentFilterSuspend extends SuspendLambda implements Function1<Object, Object> {
    public final CashOutViewModel viewModel;

    public RepaymentFilterSuspend(CashOutViewModel cashOutViewModel, Continuation continuation) {
        super(1, continuation);
        this.viewModel = cashOutViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation) {
        return new RepaymentFilterSuspend(viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((RepaymentFilterSuspend) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CashOutViewModel cashOutViewModel = this.viewModel;
        // The overview is fetched once, and every later read goes through this reference.
        LendingOverviewResponse lendingOverviewResponse = cashOutViewModel.getState().getLendingOverview();
        if (lendingOverviewResponse != null) {
            RepaymentAction.DeferStatus deferStatus = lendingOverviewResponse.getBorrowOverview().getRepaymentAction().getDeferStatus();
            String deferMessage = lendingOverviewResponse.getBorrowOverview().getRepaymentAction().getDeferMessage();
            List activities = lendingOverviewResponse.getBorrowOverview().getAllActivities();
            // A null list throws instead of being treated as empty; an empty list still reaches
            // the status check and dispatch.
            if (activities != null) {
                Iterable<ActivitiesItem> iterable = activities;
                Collection arrayList = new ArrayList();
                Iterator it = iterable.iterator();
                // Filters into a new list and leaves the overview's own list untouched; kept items
                // stay in source order.
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object next = it.next();
                    // For example, repayments with status DEBIT or PENDING are dropped, a
                    // repayment with any other status is kept, and every non-repayment item is
                    // dropped.
                    ActivitiesItem activitiesItem = (ActivitiesItem) next;
                    // Keep repayments that are neither debited nor pending.
                    if (activitiesItem.getLoanType() == ActivitiesItem.LoanType.LOAN_TYPE_REPAYMENT && activitiesItem.getStatus() != ActivitiesItem.LoanStatus.LOAN_STATUS_DEBIT && activitiesItem.getStatus() != ActivitiesItem.LoanStatus.LOAN_STATUS_PENDING) {
                        arrayList.add(next);
                    }
                }
                List list = (List) arrayList;
                // Any defer status other than OK, including null, takes the error branch.
                if (deferStatus == RepaymentAction.DeferStatus.OK) {
                    cashOutViewModel.dispatch(new ReducerLambda(0, list, lendingOverviewResponse));
                } else {
                    cashOutViewModel.dispatch(new ErrorStateUpdate(deferMessage));
                    // refresh(true) runs after the error state has been dispatched.
                    cashOutViewModel.refresh(true);
                }
                unit = Unit.INSTANCE;
            } else {
                throw new IllegalStateException("Repayment list is null");
            }
        } else {
            // unit stays null only when the overview is absent, which turns into the exception at
            // the end.
            unit = null;
        }
        if (unit != null) {
            return Unit.INSTANCE;
        }
        // Reached only when no overview exists; the null-list case has already thrown its own
        // exception.
        throw new IllegalStateException("Overview data does not exist");
    }
}
