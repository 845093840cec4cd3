/*
 * Binds an employment details form and passes its continue button, three input fields and subtitle
 * to EmploymentFieldsBinding. The id table, slot array and casts follow the same pattern as the
 * other concrete bindings. The constructor ends by calling invalidateAll, so pendingFlags is 1
 * until executeBindings clears it under the instance lock.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import au.com.valbetec.R;

import com.google.android.material.textfield.TextInputEditText;

public final class EmploymentDetailsBinding extends EmploymentFieldsBinding {

    public static final SparseIntArray viewIndexes = new SparseIntArray();

    static {
        // Eleven ids take slots 1 to 11; slot 0 is the root ConstraintLayout.
        viewIndexes.put(R.id.scroll_view, 1);
        viewIndexes.put(R.id.layout_employment_details, 2);
        viewIndexes.put(R.id.text_view_title, 3);
        viewIndexes.put(R.id.text_view_subtitle, 4);
        viewIndexes.put(R.id.text_input_layout_employment_type, 5);
        viewIndexes.put(R.id.edittext_employment_type, 6);
        viewIndexes.put(R.id.text_input_layout_company_name, 7);
        viewIndexes.put(R.id.edittext_company_name, 8);
        viewIndexes.put(R.id.text_input_layout_employment_industry, 9);
        viewIndexes.put(R.id.edittext_employment_industry, 10);
        viewIndexes.put(R.id.button_continue, 11);
    }

    public long pendingFlags = -1;
    public EmploymentDetailsBinding(View view) {
        // 12 is the root slot 0 plus the eleven mapped ids.
        this(view, v4.ViewBinding.mapBindings(view, 12, null, viewIndexes));
    }

    private EmploymentDetailsBinding(View view, Object[] bindings) {
        // In superclass order: continue button (11), company name (8), industry (10), employment
        // type (6) and subtitle (4). The title in slot 3 and the input layouts are not passed on.
        super(null, view, (Button) bindings[11],
                (TextInputEditText) bindings[8],
                (TextInputEditText) bindings[10],
                (TextInputEditText) bindings[6],
                (TextView) bindings[4]);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        constraintLayout.setTag(null);
        view.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            this.pendingFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the same lock that invalidateAll and executeBindings write under, so a
            // change made on another thread is seen here.
            if (this.pendingFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.pendingFlags = 1L;
        }
        this.requestRebind();
    }
}
