/*
 * Stores the continue button, the three employment input fields and the subtitle as final fields
 * set by a subclass constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

public abstract class EmploymentFieldsBinding extends v4.ViewBinding {
    public final Button continueButton;
    public final TextInputEditText companyNameInput;
    public final TextInputEditText industryInput;
    public final TextInputEditText typeInput;
    public final TextView subtitleView;
    /**
     * Fields are filled by position: btnContinue, etCompanyName, etEmploymentIndustry,
     * etEmploymentType and tvSubTitle go to continueButton, companyNameInput, industryInput,
     * typeInput and subtitleView.
     */
    public EmploymentFieldsBinding(Object obj, View view, Button btnContinue, TextInputEditText etCompanyName, TextInputEditText etEmploymentIndustry, TextInputEditText etEmploymentType, TextView tvSubTitle) {
        super(view, 0, obj);
        this.continueButton = btnContinue;
        this.companyNameInput = etCompanyName;
        this.industryInput = etEmploymentIndustry;
        this.typeInput = etEmploymentType;
        this.subtitleView = tvSubTitle;
    }
}
