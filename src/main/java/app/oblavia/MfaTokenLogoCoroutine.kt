/*
 * Shows the institution's logo and short name on the MFA token screen. It uses the same lookup as
 * the credential form: the drawable "@drawable/" plus the lowercased id if it resolves, else the
 * remote square logo.
 */
package app.oblavia

import android.graphics.drawable.PictureDrawable
import au.com.valbetec.MyApplication
import au.com.valbetec.basiq.views.fragments.IxlaRexTokenFragment
import au.com.valbetec.data.basiq.InstitutionsDetail
import com.bumptech.glide.Glide
import app.databinding2.FormBaseBinding
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.svg.SvgLayerTypeListener
import java.util.Locale

suspend fun mfaTokenLogoCoroutine(institution: InstitutionsDetail, fragment: IxlaRexTokenFragment, binding: FormBaseBinding) {
    val drawableName = "@drawable/" + institution.id.lowercase(Locale.getDefault())
    val identifier = MyApplication.appResources.getIdentifier(drawableName, null, fragment.context?.packageName)
    val requestBuilder = Glide.with(binding.imageView2).`as`(PictureDrawable::class.java).transition(DrawableTransitionOptions.withCrossFade()).listener(SvgLayerTypeListener())
    val request = if (identifier != 0) {
        requestBuilder.load(identifier)
    } else {
        requestBuilder.load(institution.squareLogoUrl)
    }
    // Here the identifier is the error drawable rather than a placeholder, and it is 0 when the
    // remote logo is loaded.
    request.error(identifier).into(binding.imageView2)
    binding.firstLabel.setText(institution.shortName)
}
