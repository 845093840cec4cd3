/*
 * Models one lending activity record read from JSON by Gson, with status, type and partner code
 * held as enums instead of raw strings. Each of the three enums implements AnyIdentifiable with an
 * identifier string and has a companion that delegates to an ElementFinder lookup. Each also names
 * its nested Serializer through @JsonAdapter, and that Serializer forwards both directions to a
 * StringJsonSerializerDeserializer built from the companion. repaymentState combines status with
 * the isOverdue and hasMissedRepayment flags to give one RepaymentState.
 */
package au.com.valbetec.data.lending

import au.com.valbetec.R
import au.com.valbetec.data.serializer.JsonSerializerDeserializer
import au.com.valbetec.data.serializer.StringJsonSerializerDeserializer
import app.bank.linking.AnyIdentifiable
import au.com.valbetec.data.serializer.GsonContext as MultiRoleAdapter
import com.google.gson.JsonElement
import resources.res
import java.lang.reflect.Type
import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.JsonAdapter

/**
 * productPartnerCode is the only constructor parameter without a default, so any direct
 * construction must supply it.
 */
public data class ActivitiesItem(
  @field:SerializedName("loanId") public val loanId: Int = 0,
  @field:SerializedName("date") public val date: String = "",
  @field:SerializedName("repaymentDate")
  public val repaymentDate: String = "",
  @field:SerializedName("amount")
  public val amount: Double = 0.0,
  @field:SerializedName("status")
  public val status: LoanStatus = LoanStatus.UNKNOWN,
  @field:SerializedName("type")
  public val loanType: LoanType = LoanType.UNKNOWN,
  @field:SerializedName("loanAgreement")
  public val loanAgreement: String = "",
  @field:SerializedName("exactFee")
  public val exactFee: Double = 0.0,
  @field:SerializedName("cheqPayReference")
  public val cheqPayReference: String = "",

  @field:SerializedName("settlementTimingInfo")
  public val settlementTimingInfo: String = "",

  @field:SerializedName("hasMissedRepayment")
  public val hasMissedRepayment: Boolean = false,

  @field:SerializedName("isOverdue")
  public val isOverdue: Boolean = false,

  @field:SerializedName("hasDeferred")
  public val hasDeferred: Boolean = false,

  @field:SerializedName("productPartnerCode")
  public val productPartnerCode: ProductPartnerCode
) {

  /**
   * Values returned by repaymentState.
   */
  public enum class RepaymentState {
    UNKNOWN,
    NORMAL,
    PROCESSING,
    MISSED,
    OVERDUE,
    FAILED
  }

  // Only unprocessed loans have a repayment state; overdue takes precedence over missed.
  public fun repaymentState(): RepaymentState =
    when (status) {
      // The branches are checked in order, so an Unprocessed record with isOverdue and
      // hasMissedRepayment both true gives OVERDUE, and one with neither flag gives NORMAL.
      LoanStatus.LOAN_STATUS_UNPROCESSED -> {
        when {
          isOverdue -> RepaymentState.OVERDUE
          hasMissedRepayment -> RepaymentState.MISSED
          else -> RepaymentState.NORMAL
        }
      }
      // A Pending status gives PROCESSING whatever the overdue and missed flags say.
      LoanStatus.LOAN_STATUS_PENDING -> {
        RepaymentState.PROCESSING
      }
      else -> {
        // Every other status, including Failed, Debited, Credited and UNKNOWN, ends up here.
        RepaymentState.UNKNOWN
      }
    }

  /**
   * Gson uses the nested Serializer for this enum wherever it appears, in place of its default
   * enum mapping by constant name.
   */
  @JsonAdapter(LoanStatus.Serializer::class)
  public enum class LoanStatus(public override val identifier: String) : AnyIdentifiable {
    /**
     * Also the constructor default for status when a record is built without one.
     */
    UNKNOWN("_unknown"),
    LOAN_STATUS_PENDING("Pending"),
    LOAN_STATUS_UNPROCESSED("Unprocessed"),
    LOAN_STATUS_FAILED("Failed"),
    LOAN_TYPE_UNSUCCESSFUL("UnsuccessfulAttempt"),
    LOAN_STATUS_DEBIT("Debited"),
    LOAN_STATUS_CREDIT("Credited");

    /**
     * The companion is itself an ElementFinder delegating to LoanStatusLookup, and it is this
     * object that Serializer passes to StringJsonSerializerDeserializer.
     */
    public companion object : app.bank.linking.ElementFinder by LoanStatusLookup()

    public class Serializer : JsonSerializerDeserializer<LoanStatus> {
      private val stringSerializer = StringJsonSerializerDeserializer<LoanStatus>(LoanStatus)

      /**
       * Every argument is forced non-null with !!, so a null value, type or context throws
       * NullPointerException before delegation.
       */
      override fun serialize(value: LoanStatus?, type: Type?, context: MultiRoleAdapter?): JsonElement =
        stringSerializer.serialize(value!!, type!!, context!!)

      /**
       * A null JSON element, type or context throws here in the same way.
       */
      override fun deserialize(json: JsonElement?, type: Type?, context: MultiRoleAdapter?): LoanStatus =
        stringSerializer.deserialize(json!!, type!!, context!!)
    }

    /**
     * Compares against LOAN_TYPE_UNSUCCESSFUL, the entry whose identifier is UnsuccessfulAttempt.
     */
    public fun isUnsuccessful(): Boolean = this == LOAN_TYPE_UNSUCCESSFUL

    public fun isPending(): Boolean = this == LOAN_STATUS_PENDING

    public fun isFailed(): Boolean = this == LOAN_STATUS_FAILED

    public fun isUnprocessed(): Boolean = this == LOAN_STATUS_UNPROCESSED
  }

  /**
   * Follows the same serializer and lookup pattern as LoanStatus, but each entry also carries a
   * displayLabel.
   */
  @JsonAdapter(LoanType.Serializer::class)
  public enum class LoanType(
    public override val identifier: String,
    public val displayLabel: CharSequence
  ) : AnyIdentifiable {
    UNKNOWN("_unknown", ""),
    /**
     * Only cash-out and repayment take their labels from string resources through res().
     */
    LOAN_TYPE_CASHOUT("Cashout", R.string.label_loan_type_cash_out.res()),
    LOAN_TYPE_REPAYMENT("Repayment", R.string.label_loan_type_repayment.res()),
    LOAN_TYPE_PENDING("Pending", ""),
    LOAN_TYPE_FAILED("AttemptFailed", "");

    /**
     * Delegates lookup to LoanTypeLookup; this companion is what the Serializer below receives.
     */
    public companion object : app.bank.linking.ElementFinder by LoanTypeLookup()

    public class Serializer : JsonSerializerDeserializer<LoanType> {
      private val stringSerializer = StringJsonSerializerDeserializer<LoanType>(LoanType)

      override fun serialize(value: LoanType?, type: Type?, context: MultiRoleAdapter?): JsonElement =
        stringSerializer.serialize(value!!, type!!, context!!)

      override fun deserialize(json: JsonElement?, type: Type?, context: MultiRoleAdapter?): LoanType =
        stringSerializer.deserialize(json!!, type!!, context!!)
    }

    public fun isRepayment(): Boolean = this == LOAN_TYPE_REPAYMENT

    public fun isCashOut(): Boolean = this == LOAN_TYPE_CASHOUT
  }

  /**
   * Follows the same pattern for the partner code, without helper predicates.
   */
  @JsonAdapter(ProductPartnerCode.Serializer::class)
  public enum class ProductPartnerCode(public override val identifier: String) :
    AnyIdentifiable {
    UNKNOWN("_unknown"),
    PIA_B4P("PiaB4p"),
    TRA_HRB("TraHrb"),
    PIA_WU("PiaWu");

    /**
     * Delegates lookup to ProductPartnerCodeLookup in the same way.
     */
    public companion object : app.bank.linking.ElementFinder by ProductPartnerCodeLookup()

    public class Serializer : JsonSerializerDeserializer<ProductPartnerCode> {
      private val stringSerializer = StringJsonSerializerDeserializer<ProductPartnerCode>(ProductPartnerCode)

      /**
       * Uses the same !! forwarding as the other two Serializers.
       */
      override fun serialize(value: ProductPartnerCode?, type: Type?, context: MultiRoleAdapter?): JsonElement =
        stringSerializer.serialize(value!!, type!!, context!!)

      override fun deserialize(json: JsonElement?, type: Type?, context: MultiRoleAdapter?): ProductPartnerCode =
        stringSerializer.deserialize(json!!, type!!, context!!)
    }
  }
}
