package app.survey.csat

/**
 * An option's comment changed (moved out of the R8-merged app.lending.dashboard.MultiTaskFunction,
 * kind 28): the adapter's interaction listener runs. A null listener runs nothing.
 */
class AdapterInteractionCallback(val adapter: MicroAnswersAdapter) : () -> Unit {
    override fun invoke() {
        val callback = adapter.adapterListener as Function0<*>?
        callback?.invoke()
    }
}
