package au.com.valbetec.commonviews.forms.view

import android.view.View
import androidx.core.view.isVisible
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import adapters.DashboardAdapter
import au.com.valbetec.R
import au.com.valbetec.view.recyclerview.StringFormAdapterItem
import app.binding2.AbstractBottomSheetBinding
import events.clickFlow
import forms.BaseFormFragment
import app.viewmodel2.DataRecoveryViewModel
import forms.FormItemBinder
import forms.LoadingMode
import app.ui.screen.ViewLoadingConfig

class DynamicFormFragment : BaseFormFragment<AbstractBottomSheetBinding>() {
    override val viewModel by delegate<DataRecoveryViewModel>()
    private val args: DynamicFormFragmentArgs by navArgs()

    override val layoutId: Int = R.layout.dynamic_form_fragment
    override val items = listOf(
        ViewLoadingConfig(LoadingMode.BUTTON, ids = listOf(R.id.primary_button)),
        FormItemBinder()
    )

    override fun onBindingBound(binding: AbstractBottomSheetBinding) {
        super.onBindingBound(binding)
        // The secondary button is always hidden, because this screen offers only the primary
        // action.
        binding.secondaryButton.visibility = View.GONE
        val formState = viewModel.stateFor(args.config)
        with(binding) {
            // A null state leaves the title, subtitle, button text and list unset, but clicks are
            // still collected below.
            formState?.let {
                val adapter = DashboardAdapter()
                adapter.submitItems(it.formFields.map { field ->
                    StringFormAdapterItem(field) { value -> viewModel.onFieldChanged(value) }
                })
                title.text = it.title
                // Hidden when null or empty, so no blank title row takes up space.
                title.isVisible = !it.title.isNullOrEmpty()
                subtitle.text = it.subtitle
                subtitle.isVisible = !it.subtitle.isNullOrEmpty()

                primaryButton.text = it.buttonText
                content.adapter = adapter
                content.layoutManager = LinearLayoutManager(requireContext())
            }

            // Each primary button click continues the form flow
            val clicks = primaryButton.clickFlow()
            // Passes the same config used for stateFor, so the continue step acts on the form
            // shown here.
            collectFlow({ viewModel.onContinue(args.config) }, clicks)
        }
    }
}
