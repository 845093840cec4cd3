/*
 * Describes the global move from the tour into the OblaVia flow, carrying the user's intent, the
 * source and the product. Reading arguments builds a new Bundle each time. Each of the three
 * values is put under its property name, as Parcelable when its type implements that and otherwise
 * as Serializable.
 */
package au.com.valbetec

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import au.com.valbetec.basiq.viewmodels.OblaViaSource
import au.com.valbetec.basiq.viewmodels.UserOblaViaIntent
import au.com.valbetec.home.lending.eligibility.overview.Product

data class ActionGlobalTourToNavOblaVia(
        val userIntent: UserOblaViaIntent,
    val source: OblaViaSource,
    val product: Product
) : NavDirections {
    /**
     * The action id is named for bank linking rather than OblaVia, so the navigation graph must
     * declare it under that name.
     */
    override val actionId = R.id.action_global_tour_to_nav_bank_linking

    override val arguments: Bundle
        get() = Bundle().apply {
            // The checks run in the order userIntent, source, product; if any type is neither
            // Parcelable nor Serializable, the exception is thrown and the earlier puts are lost
            // with the Bundle.
            if(Parcelable::class.java.isAssignableFrom(UserOblaViaIntent::class.java)) {
                putParcelable("userIntent", this@ActionGlobalTourToNavOblaVia.userIntent as Parcelable)
            } else if(java.io.Serializable::class.java.isAssignableFrom(UserOblaViaIntent::class.java)) {
                putSerializable("userIntent", this@ActionGlobalTourToNavOblaVia.userIntent as java.io.Serializable)
            } else {
                throw UnsupportedOperationException(UserOblaViaIntent::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if(Parcelable::class.java.isAssignableFrom(OblaViaSource::class.java)) {
                putParcelable("source", this@ActionGlobalTourToNavOblaVia.source as Parcelable)
            } else if(java.io.Serializable::class.java.isAssignableFrom(OblaViaSource::class.java)) {
                putSerializable("source", this@ActionGlobalTourToNavOblaVia.source as java.io.Serializable)
            } else {
                throw UnsupportedOperationException(OblaViaSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The product is stored exactly as in the eligibility directions, under the key
            // product.
            if(Parcelable::class.java.isAssignableFrom(Product::class.java)) {
                putParcelable("product", this@ActionGlobalTourToNavOblaVia.product as Parcelable)
            } else if(java.io.Serializable::class.java.isAssignableFrom(Product::class.java)) {
                putSerializable("product", this@ActionGlobalTourToNavOblaVia.product as java.io.Serializable)
            } else {
                throw UnsupportedOperationException(Product::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
        }
}
