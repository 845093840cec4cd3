package au.com.valbetec.data.lending.payto

import android.os.Parcel
import android.os.Parcelable
import formatting.countChars
import jsonmapping.JsonFieldName
import parceling.AuthManager

data class PayToUserAgreementResponse(
    @JsonFieldName("agreementId")
    var agreementId: String? = null,
    @JsonFieldName("createdAtUtc")
    var createdAtUtc: String? = null,
    @JsonFieldName("purpose")
    var purpose: String,
    @JsonFieldName("debtorName")
    var debtorName: String,
    @JsonFieldName("debtorAccountIdentifierType")
    var debtorAccountIdentifierType: String,
    @JsonFieldName("debtorBsb")
    var debtorBsb: String,
    @JsonFieldName("debtorAccountNumber")
    var debtorAccountNumber: String,
    @JsonFieldName("description")
    var description: String? = null,
    @JsonFieldName("validityEndDate")
    var validityEndDate: String? = null,
    @JsonFieldName("paymentType")
    var paymentType: String? = null,
     @JsonFieldName("paymentFrequencyInfo")
     var paymentFrequencyInfo: PaymentFrequencyInfo? = PaymentFrequencyInfo(),
     @JsonFieldName("amountInfo")
     var amountInfo: PayToAmountInformation? = PayToAmountInformation(),
     @JsonFieldName("status")
     var status: PayToUserAgreementType,
     @JsonFieldName("resolutionRequestedBefore")
     var resolutionRequestedBefore: String? = null,
     @JsonFieldName("payee")
     var payee: String? = null,
     ) :Parcelable {
          /**
           * Null is treated as an empty string, so both null and zero-length values return true.
           */
          fun isResolutionRequestedBeforeEmpty() = (resolutionRequestedBefore ?: "").countChars() <= 0L
          override fun describeContents(): Int = 0
          /**
           * This field order is the parcel layout. The creator must read values back in exactly
           * this order, so an added field goes in both places.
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
                    // The nested object writes its fields inline, so any change to its layout
                    // shifts every value written after it.
                    paymentFrequencyInfo.writeToParcel(dest, flags)
               }
               val amountInfo = this.amountInfo
               if (amountInfo == null) {
                    dest.writeInt(0)
               } else {
                    dest.writeInt(1)
                    amountInfo.writeToParcel(dest, flags)
               }
               // The constant name is written, not the identifier, so renaming a constant such as
               // Failed changes what is read back.
               dest.writeString(status.name)
               dest.writeString(resolutionRequestedBefore)
               dest.writeString(payee)
          }
     

          companion object {
               @JvmField val CREATOR: Parcelable.Creator<PayToUserAgreementResponse> = AuthManager(24)
          }
     }
