/*
 * Watches an EditText in one of two modes. In mode 0, afterTextChanged sends each edited text into
 * a producer channel. In any other mode, onTextChanged runs a PasswordValidator on the text and
 * shows the result on a PasswordRequirementsView.
 */
package app.binding;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import au.com.valbetec.R;
import au.com.valbetec.arch.state.InputUpdateSource;
import au.com.valbetec.loggedout.view.PasswordRequirementsView;
import au.com.valbetec.loggedout.view.emailregistration.PasswordValidator;

import com.google.android.material.textfield.TextInputEditText;

import kotlinx.coroutines.channels.ProducerScope;

import util.AccessibilityHelper;

public final class TextInputWatcher implements TextWatcher {
    public final int mode;
    public final View view;
    /**
     * The type of target depends on mode: a ProducerScope for mode 0 and a PasswordValidator
     * otherwise. The view is likewise a TextInputEditText or a PasswordRequirementsView. A
     * mismatch throws ClassCastException on the first text change.
     */
    public final Object target;

    public TextInputWatcher(View view, int mode, Object target) {
        this.mode = mode;
        this.view = view;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (mode) {
            case 0:
                return;
            // A null sequence is validated as the empty string.
            default:
                ((PasswordRequirementsView) view).setRequirements(
                        ((PasswordValidator) target).validate(s == null ? "" : s));
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

        switch (mode) {
            case 0:
                Object tag = ((TextInputEditText) view).getTag(R.id.id_text_input_text_source);
                if (((ProducerScope) target).isClosedForSend()) return;
                // The tag is compared by reference. Edits tagged InputUpdateSource.CODE are not
                // sent, so only edits from other sources reach the channel.
                if (tag == InputUpdateSource.CODE) return;
                // If the Editable or its toString result is null, an empty string is sent.
                String string = "";
                if (s != null) {
                    String it = s.toString();
                    if (it != null) {
                        string = it;
                    }
                }
                AccessibilityHelper.sendSafely((ProducerScope) target, string);
                break;
            default:
                break;
        }
    }
}
