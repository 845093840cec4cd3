package app.insights

import app.databinding2.ButtonPanelBindingBase
import au.com.valbetec.data.model.PersonName
import kotlin.coroutines.Continuation

/**
 * The landing's name line (written from its caller, InsightLandingFragment): the user's first name
 * as the state holds it.
 */
class LandingStateCollector(
    private val binding: ButtonPanelBindingBase,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (PersonName) -> Unit {
    override suspend fun invoke(name: PersonName) {
        binding.bodyText.text = name.formattedFirstName
    }
}
