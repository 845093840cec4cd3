package au.com.valbetec.home.lending.eligibility.employment

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import au.com.valbetec.R
import au.com.valbetec.arch.view.Dialog
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import app.lending2.EligibilityViewModel
import au.com.valbetec.tracking.Screens
import app.flow2.ActionItem
import app.databinding2.EmploymentFieldsBinding
import dialog.showMultipleChoice
import app.lending2.EligibilityMilestoneFragment
import eligibility.activityViewModel
import eligibility.fragmentViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import lifecycle.viewScope
import app.ui.screen.DefaultDialogScreen
import textview.setClickableLinks
import viewflow.asClickFlow
import viewflow.asFlow

/**
 * Eligibility step for employment type, company name and industry. The type and the industry are
 * chosen from dialogs, while the company name is bound as a normal text input.
 */
class EmploymentDetailsFragment :
    EligibilityMilestoneFragment<EmploymentFieldsBinding, EmploymentViewModel, EmploymentViewModel.State>() {

    override val layoutId = R.layout.fragment_eligibility_employment_details

    override val milestone = EligibilityMilestone.EMPLOYMENT_DETAILS

    override val viewModel: EmploymentViewModel by fragmentViewModel()

    private val eligibilityViewModel: EligibilityViewModel by activityViewModel()

    override fun onBindingCreated(binding: EmploymentFieldsBinding) {

        with(viewModel.state) {
            inputEmploymentType.bind(binding.edittextEmploymentType, viewScope)
            inputCompanyName.bind(binding.edittextCompanyName, viewScope)
            inputCompanyIndustry.bind(binding.edittextEmploymentIndustry, viewScope)
        }

        with(binding.textViewSubtitle) {
            setClickableLinks(
                Pair(this@EmploymentDetailsFragment.resources.getString(R.string.label_learn_more), {
                    val title = resources.getString(R.string.learn_more_title_credit_check_description)
                    val bodyText = resources.getString(R.string.learn_more_body_credit_check_description)
                    this@EmploymentDetailsFragment.showLearnMore(title, bodyText)
                })
            )
        }


        binding.edittextEmploymentType.run {
            // Typing and tapping both open the picker. The click flow is mapped to Unit so both
            // streams have one element type for merge.
            val merge1 = merge(asFlow(), asClickFlow().map { })
            merge1.collectWhileStarted {
                this@EmploymentDetailsFragment.showEmploymentTypeChoiceDialog()
            }
        }

        binding.edittextEmploymentIndustry.run {
            val merge = merge(asFlow(), asClickFlow().map { })
            merge.collectWhileStarted {
                this@EmploymentDetailsFragment.showIndustryChoiceDialog()
            }
        }

        binding.buttonContinue.asFlow().collectWhileStarted {
            // The action carries the text shown in the field, which is the selected title and not
            // its code.
            action = EmploymentAction.NextTapped(binding.edittextEmploymentType.getText().toString())
        }

    }

    private fun showEmploymentTypeChoiceDialog() {

        val employmentTypes = viewModel.state.availableEmploymentType.map { employmentType ->
            EmploymentTypeChoice(
                employmentType.employmentTypeCode.toString(),
                employmentType.employmentTypeTitle,
                employmentType.employmentTypeDesc
            )
        }

        val dialog = Dialog.MultipleChoice.buildMultipleChoice {
            items = employmentTypes.toTypedArray()
            title(R.string.employment_status_title)
        }.build().showMultipleChoice(childFragmentManager)


        dialog.onEach {
            // The identifiers are the employment type codes as strings, so toInt turns them back
            // into the code for the lookup.
            val selectedCode = it.identifier.toInt()
            val selectedType =
                viewModel.state.availableEmploymentType.find { item -> item.employmentTypeCode == selectedCode }
            // If no code matches, the field is cleared and a null description is sent with the
            // action.
            viewModel.state.inputEmploymentType.updateInput(selectedType?.employmentTypeTitle.orEmpty())
            action = EmploymentDetailsAction.ApplySelectedEmploymentTypeDesc(selectedType?.employmentTypeDesc)
        }.launchIn(viewScope)

    }

    private fun showIndustryChoiceDialog() {

        val industryChoices = Industries.getList().map { indModel ->
            EmploymentIndustryChoice(indModel.industry_name)
        }

        val dialog = Dialog.MultipleChoice.buildMultipleChoice {
            items = industryChoices.toTypedArray()
            title(R.string.eligibility_industry_change_industry)
        }.build().showMultipleChoice(childFragmentManager)

        dialog.onEach {
            // An industry's identifier is its label, so the chosen name goes straight into the
            // input.
            viewModel.state.inputCompanyIndustry.updateInput(it.identifier)
        }.launchIn(viewScope)
    }

    override val screen = Screens.ELIGIBILITY_COMPANY_DETAILS

    override val components = listOf(DefaultDialogScreen())


    data class EmploymentTypeChoice(
        override val identifier: String,
        override val label: CharSequence,
        override val description: CharSequence?
    ) : ActionItem {

        override val iconResId: Int? = null

        override fun describeContents(): Int {
            return 0
        }

        // The write order (identifier, label, description) must match the read order in
        // EmploymentTypeChoiceCreator.
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(identifier)
            TextUtils.writeToParcel(label, dest, flags)
            TextUtils.writeToParcel(description, dest, flags)
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<EmploymentTypeChoice> = EmploymentTypeChoiceCreator()
        }
    }

    data class EmploymentIndustryChoice(
        override val label: CharSequence
    ) : ActionItem {
        override val iconResId: Int? = null
        override val description: CharSequence? = null
        /**
         * The identifier is derived from the label, so only the label is written to the parcel.
         */
        override val identifier: String = label.toString()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Writes only the label. EmploymentIndustryChoiceCreator rebuilds the rest from it.
            TextUtils.writeToParcel(label, dest, flags)
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<EmploymentIndustryChoice> = EmploymentIndustryChoiceCreator()
        }
    }

}
