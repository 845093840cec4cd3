/*
 * Fills the credential screen's bank header and optional fields from an InstitutionsDetail. Glide
 * loads the logo as an SVG picture, either from a bundled drawable named after the institution id
 * or from its square logo URL. The bank name and the security-code and secondary-id inputs are
 * shown or hidden by the institution's captions.
 */
package app.oblavia

import android.graphics.drawable.PictureDrawable
import android.view.View
import au.com.valbetec.basiq.views.fragments.OldOblaViaCredentialFragment
import au.com.valbetec.data.basiq.InstitutionsDetail
import com.bumptech.glide.Glide
import app.databinding2.BankDetailsBaseBinding
import imaging.requestOptions
import app.svg.SvgLayerTypeListener
import java.util.Locale

class CredentialInstitutionBinder(
    private val fragment: OldOblaViaCredentialFragment,
    private val binding: BankDetailsBaseBinding,
) {

    operator fun invoke(institution: InstitutionsDetail) {
        //setup bank logo
        institution.id
            .lowercase(Locale.getDefault())
            .let { id -> "@drawable/${id}" }
            .getResourceIdentifier(fragment.context)
            .let { identifier ->
                Glide.with(binding.logoImage)
                    .`as`(PictureDrawable::class.java)
                    .apply(requestOptions())
                    .listener(SvgLayerTypeListener())
                    .withCondition(identifier != 0,
                        true,
                        { with(this) { load(identifier) } },
                        { with(this) { load(institution.squareLogoUrl) } })
                    .placeholder(identifier)
                    .into(binding.logoImage)
            }

        //setup bank name
        binding.bankNameText.setText(institution.shortName)

        // A null securityCodeCaption hides the field and sets an empty hint. Any non-null caption,
        // even an empty one, shows the field with the caption as its hint.
        binding.textInputLayoutSecurityCode.run {
            visibility = when {
                institution.securityCodeCaption == null -> View.GONE
                else -> View.VISIBLE
            }
            hint = institution.securityCodeCaption ?: ""
        }

        // The same caption rule applies to the secondary login id field.
        binding.textInputLayoutSecondaryId.run {
            visibility = when {
                institution.secondaryLoginIdCaption == null -> View.GONE
                else -> View.VISIBLE
            }
            hint = institution.secondaryLoginIdCaption ?: ""
        }

    }

}
