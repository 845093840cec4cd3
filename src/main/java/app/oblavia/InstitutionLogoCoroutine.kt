/*
 * Fills the bank link form for one institution. It loads a logo, preferring a bundled drawable
 * named after the institution's id over the remote square logo, and shows the short name. Each
 * optional credential field is shown only when the institution gives a caption for it.
 */
package app.oblavia

import android.graphics.drawable.PictureDrawable
import android.view.View
import au.com.valbetec.MyApplication
import au.com.valbetec.basiq.views.fragments.OblaViaCredentialFragment
import au.com.valbetec.data.basiq.InstitutionsDetail
import com.bumptech.glide.Glide
import app.databinding2.BankLinkFormBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.svg.SvgLayerTypeListener
import java.util.Locale

suspend fun institutionLogoCoroutine(institution: InstitutionsDetail, fragment: OblaViaCredentialFragment, binding: BankLinkFormBinding) {
    // The id is lowercased with the default locale, so an id of "Abc1" looks up "@drawable/abc1".
    val concat = "@drawable/" + institution.id.lowercase(Locale.getDefault())
    val resources = MyApplication.appResources
    val context = fragment.context
    // getIdentifier takes the whole "@drawable/name" reference, so no separate type is passed; it
    // returns 0 when no such drawable exists.
    val identifier = resources.getIdentifier(concat, null, context?.packageName)
    val requestBuilder = Glide.with(binding.logoView).`as`(PictureDrawable::class.java).transition(DrawableTransitionOptions.withCrossFade()).listener(SvgLayerTypeListener())
    val request = if (identifier != 0) {
        requestBuilder.load(identifier)
    } else {
        requestBuilder.load(institution.squareLogoUrl)
    }
    // The same identifier serves as placeholder, so it is 0 whenever the remote logo is loaded.
    request.placeholder(identifier).into(binding.logoView)
    binding.messageView.setText(institution.shortName)
    val textInputLayoutSecurityCode = binding.textInputLayoutSecurityCode
    textInputLayoutSecurityCode.setVisibility(if (institution.securityCodeCaption != null) View.VISIBLE else View.GONE)
    // A missing caption leaves a hidden field with an empty hint.
    textInputLayoutSecurityCode.setHint(institution.securityCodeCaption ?: "")
    val textInputLayoutSecondaryId = binding.textInputLayoutSecondaryId
    textInputLayoutSecondaryId.setVisibility(if (institution.secondaryLoginIdCaption != null) View.VISIBLE else View.GONE)
    textInputLayoutSecondaryId.setHint(institution.secondaryLoginIdCaption ?: "")
    val buttonForgotDetails = binding.buttonForgotDetails
    // The forgot-details button appears only if at least one forgotten URL is non-blank; an empty
    // list hides it.
    buttonForgotDetails.setVisibility(if (!institution.forgottenUrls.any { !it.isBlank() }) View.GONE else View.VISIBLE)
}
