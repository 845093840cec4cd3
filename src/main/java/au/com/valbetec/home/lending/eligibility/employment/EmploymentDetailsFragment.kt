/*
 * Employment-details step of the eligibility flow. It binds the type, company-name and industry
 * inputs from the view model's state to their layout fields, then maps taps to actions. A tap on
 * the type field builds one choice per EmploymentType and shows them in a multiple-choice dialog.
 * Each pick goes to the view model through a coroutine, and its title is written into the field.
 * Industry and continue taps each run their own coroutine object built from this fragment. The
 * nested choice classes are the parcelable dialog rows, read back by separate creator classes that
 * must mirror their write order.
 */
package au.com.valbetec.home.lending.eligibility.employment

import android.os.Parcel
import app.ui.screen.DefaultDialogScreen
import android.os.Parcelable
import android.text.TextUtils
import au.com.valbetec.R
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import au.com.valbetec.tracking.Screens
import app.flow2.ActionItem
import app.flow2.MultipleChoiceBuilder
import app.databinding2.EmploymentFieldsBinding
import app.flow2.fragmentViewModel
import app.flow3.DeferredBinder
import app.lending2.EligibilityMilestoneFragment
import au.com.valbetec.data.user.EmploymentType
import dialogs.showMultipleChoice
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import viewevents.clicks

class EmploymentDetailsFragment :
    EligibilityMilestoneFragment<EmploymentFieldsBinding, EmploymentViewModel, EmploymentViewModel.State>() {

    override val layoutId = R.layout.fragment_eligibility_employment_details

    override val milestone = EligibilityMilestone.EMPLOYMENT_DETAILS

    override val viewModel: EmploymentViewModel by fragmentViewModel()

    override fun onBindingCreated(binding: EmploymentFieldsBinding) {

        with(viewModel.state) {
            inputEmploymentType.bindTo(binding.typeInput, scope)
            inputCompanyName.bindTo(binding.companyNameInput, scope)
            inputCompanyIndustry.bindTo(binding.industryInput, scope)
        }

        // A tap on the type or the industry opens its picker (the code also opened them on the
        // fields' text changes, which the picked value's own text would reopen them with).
        launchCollect({ showEmploymentTypeChoiceDialog() }, binding.typeInput.clicks())

        // The industry picker runs in a coroutine object given this fragment; a new one is built
        // and invoked on every tap.
        launchCollect({ IndustryChoicesDialogCoroutine(this).invoke() }, binding.industryInput.clicks())

        // Each continue tap builds a fresh NextButtonTappedCoroutine and invokes it at once.
        launchCollect({ NextButtonTappedCoroutine(this)() }, binding.continueButton.clicks())

    }

    /** The employment types, each with its description; the pick goes to the view model. */
    private fun showEmploymentTypeChoiceDialog() {

        // There is one row per enum constant, in declaration order. Each constant's code is turned
        // into a string to serve as the row identifier, which EmploymentTypeChoiceCreator later
        // reads back with readString.
        val employmentTypes = EmploymentType.values().map { employmentType ->
            EmploymentTypeChoice(
                employmentType.employmentTypeCode.toString(),
                employmentType.employmentTypeTitle,
                employmentType.employmentTypeDesc
            )
        }

        // The dialog is hosted in the child fragment manager, so it belongs to this fragment
        // rather than to the activity.
        val dialog = showMultipleChoice(MultipleChoiceBuilder().apply {
            addChoices(employmentTypes)
            title = getString(R.string.employment_status_title)
            titleResId = R.layout.layout_multiple_choice_item_with_description
        }.build(), childFragmentManager)

        // The field shows the picked type's title; the view model stores its code.
        dialog.onEach {
            // The pick reaches the view model before the field's text changes, so the view model
            // already holds the choice when the text update happens.
            EmploymentTypeSelectedCoroutine(this)(it)
            binding.typeInput.setText(it.label)
        }.launchIn(scope)
    }

    override val screen = Screens.ELIGIBILITY_COMPANY_DETAILS

    override val components = listOf<DeferredBinder>(DefaultDialogScreen())


    /**
     * Parcelable row for one employment type. writeToParcel writes identifier, label, then
     * description, and EmploymentTypeChoiceCreator reads them back in that same order, so the two
     * must change together.
     */
    data class EmploymentTypeChoice(
        override val identifier: String,
        override val label: CharSequence,
        override val description: CharSequence?
    ) : ActionItem {

        override val iconResId: Int? = null

        // No file descriptors are written, so no special content flags are reported.
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(identifier)
            // TextUtils.writeToParcel also handles a null value, which lets the nullable
            // description use the same call.
            TextUtils.writeToParcel(label, dest, flags)
            TextUtils.writeToParcel(description, dest, flags)
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<EmploymentTypeChoice> = EmploymentTypeChoiceCreator()
        }
    }

    /**
     * Industry row that carries only a label. Because the data class compares only its constructor
     * field, two industries with the same label are equal and share an identifier.
     */
    data class EmploymentIndustryChoice(
        override val label: CharSequence
    ) : ActionItem {
        override val iconResId: Int? = null
        override val description: CharSequence? = null
        /**
         * The identifier is the label's plain text, so any styling on the label plays no part in
         * it.
         */
        override val identifier: String = label.toString()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(dest: Parcel, flags: Int) {
            // Only the label is written, since the identifier is derived from it and the
            // description is always null.
            TextUtils.writeToParcel(label, dest, flags)
        }

        companion object {
            @Suppress("unused")
            @JvmField
            val CREATOR: Parcelable.Creator<EmploymentIndustryChoice> = EmploymentIndustryChoiceCreator()
        }
    }

}
