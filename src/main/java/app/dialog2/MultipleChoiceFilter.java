/*
 * Suspend block that filters a Dialog.MultipleChoice by a search string and pushes matching rows
 * into a DashboardAdapter. invoke stores the string in query on a fresh instance through create,
 * then runs invokeSuspend. invokeSuspend keeps choices whose label has a word starting with the
 * query, wraps each as a MultipleChoiceItem, and submits the list. If nothing is left, it submits
 * a single empty-search row instead.
 */
package app.dialog2;

import java.util.ArrayList;
import java.util.List;

import app.flow2.ActionItem;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import adapters.DashboardAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import au.com.valbetec.arch.view.Dialog;
import kotlin.text.StringsKt;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

@SuppressWarnings("deprecation")
public final class MultipleChoiceFilter extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * query holds the search string for this run. It is set only by create and read as a String in
     * invokeSuspend, so it must not be null.
     */
    public Object query;
    public final Dialog.MultipleChoice $this_run;
    public final DashboardAdapter $this_setUpBottomSheetControls;

    public MultipleChoiceFilter(Dialog.MultipleChoice dialogMultipleChoice, DashboardAdapter dashboardAdapter, Continuation continuation) {
        super(2, continuation);
        this.$this_run = dialogMultipleChoice;
        this.$this_setUpBottomSheetControls = dashboardAdapter;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        MultipleChoiceFilter filter = new MultipleChoiceFilter(this.$this_run, this.$this_setUpBottomSheetControls, continuation);
        filter.query = obj;
        return filter;
    }

    @Override
    public final Object invoke(Object string, Object continuation) {
        return ((MultipleChoiceFilter) this.create((String) string, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        String query1 = (String) this.query;
        Dialog.MultipleChoice choice = this.$this_run;
        List filtered;
        // An empty query skips filtering and uses the dialog's own choice list unchanged.
        if (query1.length() > 0) {
            // Keep the choices whose label has a word equal to the query, ignoring case.
            filtered = new ArrayList();
            for (Object element : choice.getChoices()) {
                // The label is split on spaces and commas, case-sensitively and with no limit. For
                // example, "Bank, Savings" gives "Bank", "" and "Savings"; an empty word can never
                // match a non-empty query.
                Iterable words = StringsKt.split(((ActionItem) element).getLabel().toString(),
                        new String[]{" ", ","}, false, 0);
                boolean matches = false;
                for (Object word : words) {
                    // The prefix test ignores case, so "sav" matches "Savings". The first matching
                    // word is enough to keep the choice.
                    if (StringsKt.startsWith((String) word, query1, true)) {
                        matches = true;
                        break;
                    }
                }
                if (matches) {
                    filtered.add(element);
                }
            }
        } else {
            filtered = choice.getChoices();
        }

        List items = new ArrayList(filtered.size());
        for (Object element : filtered) {
            // Each row gets the dialog's row layout, the current query and true as its final
            // argument.
            items.add(new MultipleChoiceItem((ActionItem) element, choice.getRowLayoutId(), query1, true));
        }
        // With no matching choice a single empty-search row is shown.
        List result = items.isEmpty()
                ? java.util.Collections.singletonList(new MultipleChoiceItem(EmptySearchItem.INSTANCE, choice.getRowLayoutId(), null, false))
                : items;
        // The list submitted has at least one row: a fully empty match set, or an empty choice
        // list with an empty query, shows the EmptySearchItem row. That row gets a null query and
        // false.
        this.$this_setUpBottomSheetControls.submitList(result);
        return Unit.INSTANCE;
    }
}
