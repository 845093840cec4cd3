package au.com.valbetec.commonviews.forms.view

import android.os.Bundle
import androidx.navigation.NavArgs

/** DynamicFormFragment's argument (Safe Args' form): the step whose form it shows, under "milestone". */
data class DynamicFormFragmentArgs(val milestone: DataRecoveryMilestone) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle) = DynamicFormFragmentArgs(bundle.getSerializable("milestone") as DataRecoveryMilestone)
    }
}
