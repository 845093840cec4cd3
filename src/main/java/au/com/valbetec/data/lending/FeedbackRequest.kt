/*
 * Body of a feedback submission; the secondary constructors fill in defaults so each caller passes
 * only what its flow has.
 */
package au.com.valbetec.data.lending

import com.google.gson.annotations.SerializedName

data class FeedbackRequest(
    @SerializedName("type") val type: FeedbackType,
    @SerializedName("rating") private val rating: FeedbackRating,
    @SerializedName("feedback") private val feedback: String?,
    @SerializedName("submittedToPlayStore") private val submittedToPlayStore: Boolean
) {
    /**
     * Without a rating, OTHERS is sent; submittedToPlayStore stays false unless the third
     * constructor sets it, and only that one forces feedback to null.
     */
    internal constructor(type: FeedbackType, feedback: String?)
            : this(type = type, rating = FeedbackRating.OTHERS, feedback = feedback, submittedToPlayStore = false)

    internal constructor(type: FeedbackType, rating: FeedbackRating, feedback: String?)
            : this(type = type, rating = rating, feedback = feedback, submittedToPlayStore = false)

    internal constructor(type: FeedbackType, rating: FeedbackRating, submittedToPlayStore: Boolean)
            : this(type = type, rating = rating, feedback = null, submittedToPlayStore = submittedToPlayStore)
}
