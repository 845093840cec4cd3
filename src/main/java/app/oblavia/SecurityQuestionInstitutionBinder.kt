/*
 * Fills the security-question screen's bank header from an InstitutionsDetail. Glide draws the
 * logo as an SVG picture from a bundled drawable named after the institution id, or from its
 * square logo URL. The short name is set as the bank name.
 */
package app.oblavia

import android.graphics.drawable.PictureDrawable
import au.com.valbetec.basiq.views.fragments.IxlaRexSecurityQuestionFragment
import au.com.valbetec.data.basiq.InstitutionsDetail
import com.bumptech.glide.Glide
import app.databinding2.BankCredentialsBaseBinding
import imaging.requestOptions
import app.svg.SvgLayerTypeListener

class SecurityQuestionInstitutionBinder(
        private val fragment: IxlaRexSecurityQuestionFragment,
        private val binding: BankCredentialsBaseBinding,
) {
    operator fun invoke(institution: InstitutionsDetail) {
        //setup bank logo
        institution.id
                .lowercase()
                .let { id -> "@drawable/${id}" }
                .getResourceIdentifier(fragment.context)
                .let { identifier ->
                    Glide.with(binding.bankLogo)
                            .`as`(PictureDrawable::class.java)
                            .apply(requestOptions())
                            .listener(SvgLayerTypeListener())
                            .withCondition(identifier != 0,
                                    true,
                                    { with(this) { load(identifier) } },
                                    { with(this) { load(institution.squareLogoUrl) } })
                            .placeholder(identifier)
                            .into(binding.bankLogo)
                }

        //setup bank name
        binding.bankNameText.setText(institution.shortName)
    }
}
