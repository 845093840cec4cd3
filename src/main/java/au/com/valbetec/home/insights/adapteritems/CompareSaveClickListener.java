/*
 * Routes a tap on a compare-and-save row to one of three static handlers on
 * InsightAdapterItem.CompareSave, always passing the CompareSave item and CompareSaveItem captured
 * at construction.
 */
package au.com.valbetec.home.insights.adapteritems;

import android.view.View;

import au.com.valbetec.data.categories.CompareSaveItem;

public final /* synthetic */ class CompareSaveClickListener implements View.OnClickListener {
    public final /* synthetic */ int actionIndex;
    public final /* synthetic */ InsightAdapterItem.CompareSave compareSave;
    public final /* synthetic */ CompareSaveItem compareItem;

    public /* synthetic */ CompareSaveClickListener(InsightAdapterItem.CompareSave savings, CompareSaveItem view, int action) {
        this.actionIndex = action;
        this.compareSave = savings;
        this.compareItem = view;
    }

    @Override
    public final void onClick(View view) {
        // actionIndex picks the handler: 0 goes to mobile plans, 1 goes to internet, and every
        // other value, such as 2 or -1, falls through to electricity.
        switch (actionIndex) {
            case 0:
                InsightAdapterItem.CompareSave.onMobilePlansClicked(compareSave, compareItem);
                break;
            case 1:
                InsightAdapterItem.CompareSave.onInternetClicked(compareSave, compareItem);
                break;
            default:
                InsightAdapterItem.CompareSave.onElectricityClicked(compareSave, compareItem);
                break;
        }
    }
}
