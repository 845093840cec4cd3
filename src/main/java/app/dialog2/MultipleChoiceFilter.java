package app.dialog2;

import java.util.ArrayList;
import java.util.List;

import app.flow2.ActionItem;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import ca.DashboardAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import au.com.valbetec.arch.view.Dialog$MultipleChoice;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import app.coroutine.intrinsics.CoroutineSingletons;

@SuppressWarnings("deprecation")
public final class MultipleChoiceFilter extends SuspendLambda implements Function2 {
    public Object query;
    public final Dialog$MultipleChoice $this_run;
    public final DashboardAdapter $this_setUpBottomSheetControls;

    public MultipleChoiceFilter(Dialog$MultipleChoice dialogMultipleChoice, DashboardAdapter dashboardAdapter, Continuation continuation) {
        super(2, continuation);
        this.$this_run = dialogMultipleChoice;
        this.$this_setUpBottomSheetControls = dashboardAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MultipleChoiceFilter filter = new MultipleChoiceFilter(this.$this_run, this.$this_setUpBottomSheetControls, continuation);
        // The query is kept per instance, so concurrent runs do not overwrite each other's text.
        filter.query = obj;
        return filter;
    }

    @Override
    public final Object invoke(Object string, Object continuation) {
        return ((MultipleChoiceFilter) this.create((String) string, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        String query1 = (String) this.query;
        Dialog$MultipleChoice choice = this.$this_run;
        List filtered;
        // An empty query skips filtering and shows every choice.
        if (query1.length() > 0) {
            // Keep the choices whose label has a word equal to the query, ignoring case.
            filtered = new ArrayList();
            for (Object element : choice.getChoices()) {
                // Labels are split on spaces and commas, and each resulting word is tested on its
                // own.
                Iterable words = (Iterable) kotlin.text.v_2.R(((ActionItem) element).getLabel().toString(),
                        new String[]{" ", ","}, 0, 6);
                boolean matches = false;
                for (Object word : words) {
                    if (kotlin.text.r_2.q((String) word, query1, true)) {
                        matches = true;
                        // One matching word is enough to keep the choice, so the rest are not
                        // checked.
                        break;
                    }
                }
                if (matches) {
                    filtered.add(element);
                }
            }
        } else {
            // The list from getChoices is used as is, without a copy.
            filtered = choice.getChoices();
        }

        // Rows keep the filtered order. With no choices at all, even an empty query shows the
        // empty-search row.
        List items = new ArrayList(vv.c0_2.q(filtered, 10));
        for (Object element : filtered) {
            items.add(new MultipleChoiceItem((ActionItem) element, choice.getRowLayoutId(), query1, 8));
        }
        // With no matching choice a single empty-search row is shown.
        List result = items.isEmpty()
                ? vv.a0_2.c(new MultipleChoiceItem(EmptySearchItem.INSTANCE, choice.getRowLayoutId(), null, false))
                : items;
        // Each submission replaces the whole list rather than adding to it.
        this.$this_setUpBottomSheetControls.submitList(result);
        return Unit.INSTANCE;
    }
}
