/*
 * Holds the single required navigation argument, rating, and rebuilds it from a Bundle. fromBundle
 * sets the class loader and then requires three things: the rating key, a FeedbackRating type that
 * is Parcelable or Serializable, and a non-null value. It throws if any of these fails.
 */
package au.com.valbetec.home.lending

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import au.com.valbetec.data.lending.FeedbackRating
import java.io.Serializable

data class LendingFeedbackPageArgs(
    val rating: FeedbackRating,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LendingFeedbackPageArgs {
            bundle.setClassLoader(LendingFeedbackPageArgs::class.java.classLoader)
            val __rating : FeedbackRating?
            if (bundle.containsKey("rating")) {
                // Java enums implement Serializable, so an enum FeedbackRating passes this check.
                if (Parcelable::class.java.isAssignableFrom(FeedbackRating::class.java) ||
                    Serializable::class.java.isAssignableFrom(FeedbackRating::class.java)) {
                    __rating = bundle.get("rating") as FeedbackRating?
                } else {
                    throw UnsupportedOperationException(FeedbackRating::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A present key holding null is rejected just like a missing key.
                if (__rating == null) {
                    throw IllegalArgumentException("Argument \"rating\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"rating\" is missing and does not have an android:defaultValue")
            }
            return LendingFeedbackPageArgs(__rating)
        }
    }
}
