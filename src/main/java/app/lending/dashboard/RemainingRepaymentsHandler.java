/*
 * Prepares the dashboard for paying off remaining repayments, using the repayment list it was
 * built with. It reads the current dashboard state from the cash-out view model and keeps the
 * unprocessed items from the unprocessed-and-pending list. It then branches on the borrower's
 * eligibility. An eligible borrower gets the list applied through a ListStateReducer, plus the
 * eligible reducer and a notifications reload. Others get a RepaymentDialogBuilder. All updates go
 * through the view model's enqueue, and the body runs once without suspending.
 */
package app.lending.dashboard;

import app.animation.ListStateReducer;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import au.com.valbetec.data.lending.ActivitiesItem;
import au.com.valbetec.data.lending.LendingOverviewResponse;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import java.util.ArrayList;
import java.util.List;

public final class RemainingRepaymentsHandler extends SuspendLambda implements Function1<Object, Object> {
    public final List repayments;
    public final CashOutViewModel viewModel;

    public RemainingRepaymentsHandler(CashOutViewModel cashOutViewModel, List list, Continuation continuation2) {
        super(1, continuation2);
        this.repayments = list;
        this.viewModel = cashOutViewModel;
    }

    @Override
    public final Continuation create(Continuation continuation2) {
        return new RemainingRepaymentsHandler(viewModel, repayments, continuation2);
    }

    @Override
    public final Object invoke(Object obj) {
        return ((RemainingRepaymentsHandler) create((Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        List repayments = this.repayments;
        // A null list, a missing overview or a missing repayments list each throws
        // IllegalStateException before anything is enqueued.
        if (repayments != null) {
            CashOutViewModel viewModel = this.viewModel;
            LendingDashboardState state = viewModel.getStateValue();
            LendingOverviewResponse lendingOverviewResponse = state.getLendingOverview();
            if (lendingOverviewResponse == null) {
                throw new IllegalStateException("Overview data does not exist");
            }
            List<ActivitiesItem> all = state.getUnprocessedAndPendingRepaymentsList();
            if (all == null) {
                throw new IllegalStateException("Remaining repayments list does not exist");
            }
            List unprocessedAndPendingRepaymentWithoutBankDetails = new ArrayList();
            // Keeps only LOAN_STATUS_UNPROCESSED items, so [UNPROCESSED, PENDING, UNPROCESSED]
            // leaves two items. The filtered list is used only by the ineligible branch.
            for (Object element : all) {
                if (((ActivitiesItem) element).getStatus() == ActivitiesItem.LoanStatus.LOAN_STATUS_UNPROCESSED) {
                    unprocessedAndPendingRepaymentWithoutBankDetails.add(element);
                }
            }
            if (lendingOverviewResponse.getBorrowOverview().getEligibility().isEligible()) {
                viewModel.enqueue(new ListStateReducer(repayments, 9));
                viewModel.enqueue(DashboardLambda.eligibleRepaymentReducer);
                NotificationsLoader notificationsLoader = new NotificationsLoader(viewModel, null);
                // The notifications loader is enqueued on stateQueue, while the two reducers above
                // use the view model's default enqueue.
                viewModel.enqueue(viewModel.stateQueue, notificationsLoader);
            } else {
                viewModel.enqueue(new RepaymentDialogBuilder(repayments, unprocessedAndPendingRepaymentWithoutBankDetails, lendingOverviewResponse, 1));
            }
            return Unit.INSTANCE;
        }
        throw new IllegalStateException("Repayment list is null");
    }
}
