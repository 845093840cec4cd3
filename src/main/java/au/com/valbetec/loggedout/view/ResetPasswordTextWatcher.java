/*
 * Text listener for FormResetPassword fields: every text change stores
 * ViewStateReducer.setStateFalseCopy.typed() as the form view model's state, while the before and
 * after callbacks do nothing.
 */
package au.com.valbetec.loggedout.view;

import android.text.Editable;
import android.text.TextWatcher;

import app.profile.delete.ViewStateReducer;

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

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        ViewStateReducer reducer = ViewStateReducer.setStateFalseCopy;
        // Id 0 and every other id take the same path, so a field with a new id gets the same state
        // update without changes here.
        switch (this.id) {
            case 0: {
                this.form.getViewModel().setState(reducer.typed());
                return;
            }
            default: {
                this.form.getViewModel().setState(reducer.typed());
                return;
            }
        }
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }
}
