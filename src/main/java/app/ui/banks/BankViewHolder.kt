/*
 * Keeps a row's binding and adapter, plus one Glide request builder per holder aimed at the logo
 * view. The builder decodes PictureDrawable with a cross-fade and SvgLayerTypeListener, and every
 * bind reuses it.
 */
package app.ui.banks

import android.graphics.drawable.PictureDrawable
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import app.databinding2.BankItemBaseBinding
import app.svg.SvgLayerTypeListener

class BankViewHolder(x : BankListAdapter, binding : BankItemBaseBinding) : RecyclerView.ViewHolder
    (binding.root)
{
    val binding = binding
    val imageRequest =
        Glide.with(binding.logoView).`as`(PictureDrawable::class.java).transition(DrawableTransitionOptions.withCrossFade())
            .listener(SvgLayerTypeListener())
    val adapter = x
}
