/*
 * Builds the navigation requests that leave the home screen: each private data class pairs one
 * action resource id with the arguments that action carries. The companion's factory functions are
 * the only way to create them, and they hand them back typed as NavDirections. A caller passes the
 * result to a navigation controller, which reads actionId to choose the route and arguments to
 * fill the destination's Bundle. Each arguments getter builds a new Bundle on every read, so no
 * state is shared between reads or instances. Typed values are stored by checking at run time
 * whether their class is Parcelable, then Serializable, and throwing if it is neither.
 */
package au.com.valbetec.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import au.com.valbetec.R
import au.com.valbetec.basiq.viewmodels.OblaViaSource
import au.com.valbetec.basiq.viewmodels.UserOblaViaIntent
import au.com.valbetec.data.lending.FeedbackRating
import au.com.valbetec.data.lending.payto.PayToUserAgreementResponse
import au.com.valbetec.home.lending.eligibility.EligibilityMilestone
import au.com.valbetec.home.lending.eligibility.overview.Product
import java.io.Serializable

/**
 * The private constructor stops this holder from being created, so everything is reached through
 * the companion object.
 */
class HomeContainerFragmentDirections private constructor() {
  /**
   * As a data class, two instances holding equal ratings compare equal and share a hash code.
   */
  private data class ActionFragmentHomeToFragmentLendingFeedback(
    public val rating: FeedbackRating,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_fragment_home_to_fragment_lending_feedback

    public override val arguments: Bundle
      /**
       * The casts below run only after isAssignableFrom has shown the class implements that
       * interface, so the compiler's cast warning is silenced rather than acted on.
       */
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // Parcelable is tried first, so a class implementing both interfaces is stored with
        // putParcelable. Kotlin enum classes extend java.lang.Enum, which is Serializable, so an
        // enum takes the second branch; that is how the message's "or must be an Enum" is met.
        if (Parcelable::class.java.isAssignableFrom(FeedbackRating::class.java)) {
          result.putParcelable("rating", this.rating as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FeedbackRating::class.java)) {
          result.putSerializable("rating", this.rating as Serializable)
        } else {
          // This is thrown from the getter, so a type that is neither Parcelable nor Serializable
          // fails only when arguments is first read, not when the direction is built.
          throw UnsupportedOperationException(FeedbackRating::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * forceDisplay defaults to true here and in the matching factory. Omitting it gives the same
   * Bundle either way: identifier "x" yields identifier = "x" and forceDisplay = true.
   */
  private data class ActionFragmentHomeToFragmentMainTour(
    public val identifier: String,
    public val forceDisplay: Boolean = true,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fragment_home_to_fragment_main_tour

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // These keys are the names a receiving screen must use to read the values back. Renaming
        // one side without the other makes that lookup return nothing.
        result.putString("identifier", this.identifier)
        result.putBoolean("forceDisplay", this.forceDisplay)
        return result
      }
  }

  /**
   * All three strings are stored as they are under their own keys, with no checks for empty
   * values.
   */
  private data class ActionFragmentHomeToFragmentVerification(
    public val workflowId: String,
    public val componentId: String,
    public val email: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.action_fragment_home_to_fragment_verification

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("workflowId", this.workflowId)
        result.putString("componentId", this.componentId)
        result.putString("email", this.email)
        return result
      }
  }

  private data class ActionFragmentHomeToNavOblaVia(
    public val userIntent: UserOblaViaIntent,
    public val source: OblaViaSource,
    public val product: Product,
  ) : NavDirections {
    /**
     * The three values are written in order. The getter stops at the first type that is neither
     * Parcelable nor Serializable, so any later value is never written in that case.
     */
    public override val actionId: Int = R.id.action_fragment_home_to_nav_bank_linking

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(UserOblaViaIntent::class.java)) {
          result.putParcelable("userIntent", this.userIntent as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UserOblaViaIntent::class.java)) {
          result.putSerializable("userIntent", this.userIntent as Serializable)
        } else {
          throw UnsupportedOperationException(UserOblaViaIntent::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The same Parcelable-then-Serializable check is repeated for each argument type, because
        // each class is tested separately.
        if (Parcelable::class.java.isAssignableFrom(OblaViaSource::class.java)) {
          result.putParcelable("source", this.source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(OblaViaSource::class.java)) {
          result.putSerializable("source", this.source as Serializable)
        } else {
          throw UnsupportedOperationException(OblaViaSource::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key "product" is also used by the eligibility action below, so both destinations
        // read the product under the same name.
        if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
          result.putParcelable("product", this.product as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
          result.putSerializable("product", this.product as Serializable)
        } else {
          throw UnsupportedOperationException(Product::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * This holds the milestone to open at, together with the product it belongs to, and both are
   * stored by the same run-time type check.
   */
  private data class ActionFragmentHomeToFragmentEligibilityContainer(
    public val eligibilityMilestone: EligibilityMilestone,
    public val product: Product,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_fragment_home_to_fragment_eligibility_container

    public override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The milestone is stored before the product. If the milestone's type fails the check, the
        // exception is thrown before the product is examined.
        if (Parcelable::class.java.isAssignableFrom(EligibilityMilestone::class.java)) {
          result.putParcelable("eligibilityMilestone", this.eligibilityMilestone as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(EligibilityMilestone::class.java)) {
          result.putSerializable("eligibilityMilestone", this.eligibilityMilestone as Serializable)
        } else {
          throw UnsupportedOperationException(EligibilityMilestone::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
          result.putParcelable("product", this.product as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
          result.putSerializable("product", this.product as Serializable)
        } else {
          throw UnsupportedOperationException(Product::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * This getter has no Suppress annotation and passes the response to putParcelable without a
   * cast. Because that compiles, the declared type is Parcelable, so the first branch is the one
   * taken.
   */
  private data class ActionFragmentPaytoInfoAgreementActiivated(
    public val payToAgreementResponse: PayToUserAgreementResponse,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_fragment_payto_info_agreement_actiivated

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PayToUserAgreementResponse::class.java)) {
          result.putParcelable("payToAgreementResponse", this.payToAgreementResponse)
        } else if (Serializable::class.java.isAssignableFrom(PayToUserAgreementResponse::class.java)) {
          result.putSerializable("payToAgreementResponse", this.payToAgreementResponse as
              Serializable)
        } else {
          throw UnsupportedOperationException(PayToUserAgreementResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * This carries the same payload and key as the agreement-activated action, and differs only in
   * actionId.
   */
  private data class ActionFragmentPaytoInfoReviewAgreement(
    public val payToAgreementResponse: PayToUserAgreementResponse,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_fragment_payto_info_review_agreement

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PayToUserAgreementResponse::class.java)) {
          result.putParcelable("payToAgreementResponse", this.payToAgreementResponse)
        } else if (Serializable::class.java.isAssignableFrom(PayToUserAgreementResponse::class.java)) {
          result.putSerializable("payToAgreementResponse", this.payToAgreementResponse as
              Serializable)
        } else {
          throw UnsupportedOperationException(PayToUserAgreementResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * This is a third action that takes the same PayTo agreement response under
   * "payToAgreementResponse", so all three destinations can share one reading of it.
   */
  private data class ActionFragmentPaytoInfoBankInstructions(
    public val payToAgreementResponse: PayToUserAgreementResponse,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_fragment_payto_info_bank_instructions

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PayToUserAgreementResponse::class.java)) {
          result.putParcelable("payToAgreementResponse", this.payToAgreementResponse)
        } else if (Serializable::class.java.isAssignableFrom(PayToUserAgreementResponse::class.java)) {
          result.putSerializable("payToAgreementResponse", this.payToAgreementResponse as
              Serializable)
        } else {
          throw UnsupportedOperationException(PayToUserAgreementResponse::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Each factory returns its private class as NavDirections, so callers depend only on actionId
   * and arguments and never on the concrete type.
   */
  public companion object {
    public fun actionFragmentHomeToFragmentLendingFeedback(rating: FeedbackRating):
        NavDirections = ActionFragmentHomeToFragmentLendingFeedback(rating)

    /**
     * The default of true mirrors the class's own default. Callers that omit forceDisplay still
     * send it explicitly in the Bundle.
     */
    public fun actionFragmentHomeToFragmentMainTour(identifier: String, forceDisplay: Boolean =
        true): NavDirections = ActionFragmentHomeToFragmentMainTour(identifier, forceDisplay)

    public fun actionFragmentHomeToFragmentVerification(
      workflowId: String,
      componentId: String,
      email: String,
    ): NavDirections = ActionFragmentHomeToFragmentVerification(workflowId, componentId, email)

    /**
     * This action takes no arguments, so ActionOnlyNavDirections supplies only the action id and
     * an empty argument Bundle.
     */
    public fun actionFragmentHomeToFragmentCompareSaveList(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_home_to_fragment_compare_save_list)

    /**
     * The argument types are checked when the direction's arguments are read, not when it is
     * created.
     */
    public fun actionFragmentHomeToNavOblaVia(
      userIntent: UserOblaViaIntent,
      source: OblaViaSource,
      product: Product,
    ): NavDirections = ActionFragmentHomeToNavOblaVia(userIntent, source, product)

    public fun actionFragmentHomeToFragmentEligibilityContainer(
      eligibilityMilestone: EligibilityMilestone,
      product: Product,
    ): NavDirections = ActionFragmentHomeToFragmentEligibilityContainer(eligibilityMilestone,
        product)

    /**
     * The factory name keeps the spelling of its action id, so the resource and this function must
     * be renamed together.
     */
    public fun actionFragmentPaytoInfoAgreementActiivated(payToAgreementResponse:
        PayToUserAgreementResponse): NavDirections =
        ActionFragmentPaytoInfoAgreementActiivated(payToAgreementResponse)

    public fun actionFragmentPaytoInfoReviewAgreement(payToAgreementResponse:
        PayToUserAgreementResponse): NavDirections =
        ActionFragmentPaytoInfoReviewAgreement(payToAgreementResponse)

    public fun actionFragmentPaytoInfoBankInstructions(payToAgreementResponse:
        PayToUserAgreementResponse): NavDirections =
        ActionFragmentPaytoInfoBankInstructions(payToAgreementResponse)
  }
}
