/*
 * Holds one PayTo agreement as returned in JSON, with debtor account details, nested frequency and
 * amount objects and a status enum, and flattens it into an Android Parcel. writeToParcel emits
 * the strings in field order, each nested object behind an int flag, then the status name and two
 * trailing strings; the creator in the companion must consume values in exactly that sequence.
 */
package au.com.valbetec.data.lending.payto

import android.os.Parcel
import android.os.Parcelable
import formatting.countChars
import com.google.gson.annotations.SerializedName
import parceling.AuthManager

data class PayToUserAgreementResponse(
    @SerializedName("agreementId")
    var agreementId: String? = null,
    @SerializedName("createdAtUtc")
    var createdAtUtc: String? = null,
    @SerializedName("purpose")
    var purpose: String,
    @SerializedName("debtorName")
    var debtorName: String,
    @SerializedName("debtorAccountIdentifierType")
    var debtorAccountIdentifierType: String,
    @SerializedName("debtorBsb")
    var debtorBsb: String,
    @SerializedName("debtorAccountNumber")
    var debtorAccountNumber: String,
    @SerializedName("description")
    var description: String? = null,
    @SerializedName("validityEndDate")
    var validityEndDate: String? = null,
    @SerializedName("paymentType")
    var paymentType: String? = null,
     @SerializedName("paymentFrequencyInfo")
     var paymentFrequencyInfo: PaymentFrequencyInfo? = PaymentFrequencyInfo(),
     @SerializedName("amountInfo")
     var amountInfo: PayToAmountInformation? = PayToAmountInformation(),
     @SerializedName("status")
     var status: PayToUserAgreementType,
     @SerializedName("resolutionRequestedBefore")
     var resolutionRequestedBefore: String? = null,
     @SerializedName("payee")
     var payee: String? = null,
     ) :Parcelable {
          /**
           * A null resolutionRequestedBefore is replaced by an empty string before counting, and
           * the property is true whenever countChars gives zero or less for it.
           */
          val isResolutionRequestedBeforeEmpty get() = (resolutionRequestedBefore ?: "").countChars() <= 0L
          override fun describeContents(): Int = 0
          /**
           * The order of writes here is the parcel layout; adding, removing or reordering a write
           * without matching the reading side shifts every later value.
           */
          override fun writeToParcel(dest: Parcel, flags: Int) {
               dest.writeString(agreementId)
               dest.writeString(createdAtUtc)
               dest.writeString(purpose)
               dest.writeString(debtorName)
               dest.writeString(debtorAccountIdentifierType)
               dest.writeString(debtorBsb)
               dest.writeString(debtorAccountNumber)
               dest.writeString(description)
               dest.writeString(validityEndDate)
               dest.writeString(paymentType)
               // Nested values are written after a presence flag
               val paymentFrequencyInfo = this.paymentFrequencyInfo
               if (paymentFrequencyInfo == null) {
                    dest.writeInt(0)
               } else {
                    dest.writeInt(1)
                    // The nested object writes its own fields inline into the same parcel, so its
                    // layout becomes part of this one.
                    paymentFrequencyInfo.writeToParcel(dest, flags)
               }
               val amountInfo = this.amountInfo
               if (amountInfo == null) {
                    dest.writeInt(0)
               } else {
                    dest.writeInt(1)
                    amountInfo.writeToParcel(dest, flags)
               }
               // Status is non-null and written by its constant name rather than its JSON
               // identifier, so ACTIVE goes in as "ACTIVE", not "Active", and renaming a constant
               // changes what is written.
               dest.writeString(status.name)
               dest.writeString(resolutionRequestedBefore)
               dest.writeString(payee)
          }
     

          companion object {
               @JvmField val CREATOR: Parcelable.Creator<PayToUserAgreementResponse> = AuthManager(24)
          }
     }
