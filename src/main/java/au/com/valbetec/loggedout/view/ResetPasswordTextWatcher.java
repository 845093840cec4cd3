package au.com.valbetec.loggedout.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Applies setStateFalseCopy to the form's state store whenever the watched field's text changes.
 */
public final class ResetPasswordTextWatcher implements TextWatcher {
    public final int id;
    public final FormResetPassword form;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public ResetPasswordTextWatcher(FormResetPassword form, int id) {
        this.id = id;
        this.form = form;
    }

    /**
     * This is called for every edit, including deletions and pastes.
     */
    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Both branches apply the same reducer (the password error cleared), so the id does not change the outcome.
        switch (this.id) {
            case 0: {
                this.form.clearPasswordError();
                return;
            }
            default: {
                this.form.clearPasswordError();
                return;
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
