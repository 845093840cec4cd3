/*
 * Fills an AlertBuilder with the given title and message and one tertiary button whose label comes
 * from string resources.
 */
package app.flow4

import resources.StringResources
import au.com.valbetec.R
import au.com.valbetec.arch.view.AlertBuilder

class PromoDialogBuilder(
    private val title: String,
    private val message: String
) : Function1<AlertBuilder, Unit> {

    override fun invoke(builder: AlertBuilder) {
        builder.run {
            // The class qualifier is needed because, inside run, bare title and message would
            // resolve to the builder's own properties.
            this.title = this@PromoDialogBuilder.title
            this.message = this@PromoDialogBuilder.message
            setTertiaryCta(StringResources.getString(R.string.popup_single_promo_cta))
        }
    }
}
