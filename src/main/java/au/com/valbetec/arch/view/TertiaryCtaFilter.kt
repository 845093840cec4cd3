/*
 * Predicate true for CTAs with TERTIARY input type; AlertBuilder removes these.
 */
package au.com.valbetec.arch.view

object TertiaryCtaFilter : Function1<Cta, Boolean> {

    override fun invoke(cta: Cta): Boolean = cta.inputType == Dialog.Alert.InputType.TERTIARY
}
