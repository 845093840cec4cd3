package au.com.valbetec.home.lending.eligibility.kyc.personal

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import au.com.valbetec.R
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import au.com.valbetec.home.lending.eligibility.kyc.KycDocumentType
import au.com.valbetec.home.lending.eligibility.kyc.personal.KycPersonalDetailsViewModel.State
import au.com.valbetec.tracking.Screens
import com.airbnb.mvrx.existingViewModel
import com.airbnb.mvrx.fragmentViewModel
import databinding.FragmentKycPersonalDetailsBinding
import app.lending2.EligibilityMilestoneFragment
import eligibility.EligibilityViewModel
import flows.checkedChanges
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.merge
import au.com.valbetec.home.lending.eligibility.kyc.personal.KycPersonalDetailsViewModel
import loading.LoadingMode
import org.koin.android.ext.android.inject
import app.auth.session.UserPreferences
import app.ui.screen.DefaultDialogScreen
import app.ui.screen.ViewLoadingConfig
import ui.setDateText
import viewflows.asFlow
import viewflows.focusChanges
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class KycPersonalDetailsFragment :
    EligibilityMilestoneFragment<FragmentKycPersonalDetailsBinding, KycPersonalDetailsViewModel, State>() {
    private val args: KycPersonalDetailsFragmentArgs by navArgs()

    override val currentScreen = Screens.KYC_PERSONAL_DETAILS
    override val layoutId = R.layout.fragment_kyc_personal_details
    override val milestone = EligibilityMilestone.PERSONAL_DETAILS
    override val viewModel: KycPersonalDetailsViewModel by fragmentViewModel()
    private val dateOfBirthHolder = inject<UserPreferences>()
    private val eligibilityViewModel: EligibilityViewModel by existingViewModel()

    override val steps = listOf(
        ViewLoadingConfig(LoadingMode.DEFAULT),
        DefaultDialogScreen(),
    )

    override fun onBindingCreated(binding: FragmentKycPersonalDetailsBinding) {
        // Only a Medicare card ID starts the Medicare flow, and it starts before the inputs are
        // bound to their fields.
        if (args.idType == KycDocumentType.MEDICARE_CARD) {
            viewModel.invokeMedicareFlow()
        }
        val vmState = viewModel.state
        vmState.givenNameInput.bind(binding.edittextFirstName, lifecycleScope)
        vmState.middleNameInput.bind(binding.edittextMiddleName, lifecycleScope)
        vmState.surnameInput.bind(binding.edittextSurname, lifecycleScope)
        vmState.dateOfBirthInput.bind(binding.edittextDob, lifecycleScope)

        val eligibilityState = eligibilityViewModel.state
        // Fields stay editable when there are no user details; only an explicit false from
        // userDetails disables them.
        binding.edittextDob.isEnabled = eligibilityState.userDetails?.dobEditable ?: true
        binding.edittextFirstName.isEnabled = eligibilityState.userDetails?.firstNameEditable ?: true
        binding.buttonDetailsChanged.visibility =
            if (eligibilityState.isDetailsChanged()) View.VISIBLE else View.GONE
        // A stored date of birth is parsed as yyyy-MM-dd, written back in that form and shown in
        // the field. Example: "1990-03-07" is stored and shown as 7 March 1990. A null or empty
        // value is skipped.
        if(!(dateOfBirthHolder.value.dateOfBirthString.isNullOrEmpty())){
            val existingDOBStr = dateOfBirthHolder.value.dateOfBirthString.toString()
            val cal = Calendar.getInstance()
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            cal.time = sdf.parse(existingDOBStr)
            dateOfBirthHolder.value.dateOfBirthString = SimpleDateFormat("yyyy-MM-dd").format(cal.time)
            binding.edittextDob.setDateText(cal)
        }

        // Latest selectable date of birth: 18 years before today.
        val cal = Calendar.getInstance()
        cal.add(Calendar.DAY_OF_YEAR, 0)
        cal.add(Calendar.MONTH, 0)
        cal.add(Calendar.YEAR, -18)
        // Every opening of the picker gets this same Calendar, computed once when the binding is
        // created.
        val openDatePicker = {
            showDatePicker(binding.edittextDob, cal) { viewModel.setDobInput(it) }
        }
        // The picker opens on a click or when the field gains focus. Focus loss emits false and is
        // filtered out.
        merge(
            binding.edittextDob.asFlow(),
            binding.edittextDob.focusChanges().filter { it }
        ).launchCollect {
            openDatePicker()
        }
        binding.buttonDetailsChanged.asFlow().launchCollect {
            // The changed flag is read before it is reset to false, so the save receives the value
            // it had at the click.
            viewModel.invokeSaveAddress(eligibilityViewModel.state.isDetailsChanged())
            eligibilityViewModel.setDetailsChanged(false)
        }

        binding.buttonNext.asFlow().launchCollect {
            // The checkbox is read when Next is clicked, not tracked separately.
            viewModel.onNextClicked(binding.checkboxNoMiddleName.isChecked)
        }

        // Checking "no middle name" disables the middle-name field and tells the view model.
        // Unchecking enables the field again.
        binding.checkboxNoMiddleName.checkedChanges(false).launchCollect {
            binding.edittextMiddleName.isEnabled = !it
            viewModel.invokeMiddleNameFlow(it)
        }
    }
}
