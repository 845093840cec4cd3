/*
 * Shows the milestone's form, taken from the navigation arguments, in a bottom sheet. The title,
 * subtitle and button label fill the sheet, and each form input becomes a list row whose text
 * field that input binds itself. Primary button clicks go to the milestone check, and the loading
 * and alert components react to that step.
 */
package au.com.valbetec.commonviews.forms.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.R
import app.binding2.AbstractBottomSheetBinding
import app.flow.input.FormInput
import app.flow2.BaseScreenFragment
import app.flow3.DeferredBinder
import app.viewmodel2.DataRecoveryFlowViewModel
import app.viewmodel2.checkMilestone
import com.google.android.material.textfield.TextInputLayout
import au.com.valbetec.loggedout.view.ResponseAlertDialog
import app.ui.screen.ViewLoadingConfig
import viewevents.clicks

class DynamicFormFragment :
    BaseScreenFragment<AbstractBottomSheetBinding, DataRecoveryFlowViewModel, DataRecoveryViewModel.State>() {
    override val viewModel: DataRecoveryFlowViewModel by existingViewModel()
    val args: DynamicFormFragmentArgs by navArgs()

    override val layoutId: Int = R.layout.dynamic_form_fragment
    // The window refuses touches while the form's step is sent (state.loading), as on the code screen.
    override val components: List<DeferredBinder> = listOf(
        ViewLoadingConfig({ View.NO_ID }, affectedViewId = listOf(R.id.primary_button)),
        ResponseAlertDialog(),
    )

    override fun onBindingCreated(binding: AbstractBottomSheetBinding) {
        // Only one action is offered, so the secondary button is hidden before anything else is
        // bound.
        binding.secondaryButton.visibility = View.GONE
        // legacyForm is resolved with the view model as receiver and may be null. In that case the
        // sheet keeps its layout defaults and gets no adapter, but the button still submits.
        val formState = with(viewModel) { args.milestone.legacyForm }
        with(binding) {
            formState?.let {
                title.text = it.title
                // Null or empty text hides the view, so a form with no title or subtitle leaves no
                // blank line.
                title.isVisible = !it.title.isNullOrEmpty()
                subtitle.text = it.subtitle
                subtitle.isVisible = !it.subtitle.isNullOrEmpty()

                primaryButton.text = it.buttonLabel
                content.adapter = FieldsAdapter(it.fields)
                content.layoutManager = LinearLayoutManager(requireContext())
            }

            // Each primary button click sends the form of the milestone shown here and, once it
            // went through, moves the flow on.
            launchCollect(checkMilestone(this@DynamicFormFragment), primaryButton.clicks())
        }
    }

    /** One text field a form input, bound for as long as the screen's scope runs. */
    inner class FieldsAdapter(private val fields: List<FormInput>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = fields.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.layout_input_text, parent, false)
        ) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Each row takes its field's inputType as its view id, so two fields that share an
            // inputType get equal ids.
            holder.itemView.id = fields[position].inputType
            // The cast needs layout_input_text to have a TextInputLayout at its root, otherwise
            // binding throws ClassCastException.
            fields[position].bind(holder.itemView as TextInputLayout, scope)
        }
    }
}
