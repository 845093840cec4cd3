package au.com.valbetec.home.lending.eligibility.employment

import app.auth.session.AppConfigurationRepositoryImpl
import app.flow2.MultipleChoiceBuilder
import app.logging.LogTrees
import app.text.EmploymentIndustryKey
import au.com.valbetec.R
import dialogs.showMultipleChoice
import app.settings.AppComponent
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
                        .getBlocking(String::class, EmploymentIndustryKey.INSTANCE),
                        Array<String>::class.java)

                data.forEach {
                    industryChoices.add(EmploymentIndustryChoice(it))
                }
            } catch (e: Exception){
                LogTrees.logError(e)
            }

            // The picked option's label becomes the industry text. Collection runs in the
            // fragment's view scope, so it stops when the view goes.
            showMultipleChoice(MultipleChoiceBuilder().apply {
                title = getString(R.string.message_employment_details_dialog_title)
                titleResId = R.layout.layout_multiple_choice_item_with_description
                allowCancel = true
                addChoices(industryChoices)
            }.build(), childFragmentManager).onEach { option ->
                viewModel.setIndustry(option.label.toString())
                binding.industryInput.setText(option.label)
            }.launchIn(scope)
        }
    }

}
