package micro.multiple

// Forwards the fragment's current validation state to its validation listener
class ValidationStateCallback(
    private val fragment: MultipleQuestionFragment
) : () -> Unit {
    /**
     * Does nothing while the fragment has no validation listener.
     */
    override fun invoke() {
        fragment.validationListener?.onValidationChanged(fragment.buildValidationState())
    }
}
