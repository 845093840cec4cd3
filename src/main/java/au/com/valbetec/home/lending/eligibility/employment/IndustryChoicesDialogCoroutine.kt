package au.com.valbetec.home.lending.eligibility.employment

import androidx.lifecycle.lifecycleScope
import app.auth.session.AppConfigurationRepositoryImpl
import app.dialog2.showMultipleChoice
import app.logging.logError
import app.resources.resourceText
import app.settings.AppComponent
import app.text.EmploymentIndustryKey
import au.com.valbetec.R
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.arch.view.FragmentContainerType
import au.com.valbetec.home.lending.eligibility.employment.EmploymentDetailsFragment.EmploymentIndustryChoice
import com.google.gson.Gson
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class IndustryChoicesDialogCoroutine(val fragment: EmploymentDetailsFragment) {

    suspend fun invoke() {
        // Filled before the try, so a failed read or parse leaves it empty and the dialog still
        // opens with no choices.
        val industryChoices = mutableListOf<EmploymentIndustryChoice>()
        with (fragment) {
            // The industry list is read from the app configuration as a JSON array of strings
            try {
                // Any failure while reading or parsing the industry config is only logged, never
                // rethrown, so the user can still reach the dialog.
                val data = Gson().fromJson((AppComponent.instance.graph.appConfigurationRepository() as AppConfigurationRepositoryImpl)
                        .getBlocking(String::class, EmploymentIndustryKey),
                        Array<String>::class.java)

                data.forEach {
                    industryChoices.add(EmploymentIndustryChoice(it))
                }
            } catch (e: Exception){
                logError(e)
            }

            // The picked option's label becomes the industry text. Collection runs in the
            // fragment's lifecycleScope, so it stops when that scope ends.
            Dialog.MultipleChoice.withBuilder {
                style = FragmentContainerType.BOTTOM_SHEET
                title = resourceText(R.string.message_employment_details_dialog_title)
                titleResId = R.layout.layout_multiple_choice_item_with_description
                allowCancel = true
                addChoices(industryChoices)
            }.build().showMultipleChoice(childFragmentManager).onEach { option ->
                viewModel.setIndustry(option.label.toString())
            }.launchIn(lifecycleScope)
        }
    }

}
