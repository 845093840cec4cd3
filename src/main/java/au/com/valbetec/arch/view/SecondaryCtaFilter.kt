/*
 * Predicate true for CTAs with SECONDARY input type; AlertBuilder removes these.
 */
package au.com.valbetec.arch.view

object SecondaryCtaFilter : Function1<Cta, Boolean> {

    override fun invoke(cta: Cta): Boolean = cta.inputType == Dialog.Alert.InputType.SECONDARY
}
