/*
 * Rebuilds PayTo models from a Parcel, with the kind set at construction choosing the reader, and
 * any kind besides 23, 24 or 25 throws IllegalArgumentException from both calls. The agreement
 * reader nests the other two readers. Each nested model is preceded by an int flag, where 0 means
 * null and nothing more is read for it.
 */
package parceling

import android.os.Parcel
import android.os.Parcelable
import au.com.valbetec.data.lending.payto.PayToAmountInformation
import au.com.valbetec.data.lending.payto.PayToUserAgreementResponse
import au.com.valbetec.data.lending.payto.PayToUserAgreementType
import au.com.valbetec.data.lending.payto.PaymentFrequencyInfo

/**
 * The Parcelable creators of the PayTo models, one class for all of them; kind picks the model
 * (23 PayToAmountInformation, 24 PayToUserAgreementResponse, 25 PaymentFrequencyInfo). Each reads
 * the fields in the order the model's writeToParcel writes them.
 */
class AuthManager<T>(private val kind: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(source: Parcel): T = when (kind) {
        23 -> amountInfo(source)
        24 -> agreement(source)
        25 -> frequencyInfo(source)
        else -> throw IllegalArgumentException("No creator of kind $kind")
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T> = when (kind) {
        23 -> arrayOfNulls<PayToAmountInformation>(size)
        24 -> arrayOfNulls<PayToUserAgreementResponse>(size)
        25 -> arrayOfNulls<PaymentFrequencyInfo>(size)
        else -> throw IllegalArgumentException("No creator of kind $kind")
    } as Array<T>

    /**
     * Reads an int flag first and reads the double only when the flag is non-zero, so a 0 flag
     * leaves maxAmount null without consuming a double.
     */
    private fun amountInfo(source: Parcel) = PayToAmountInformation(
        maxAmount = if (source.readInt() == 0) null else source.readDouble(),
        amountDesc = source.readString(),
    )

    private fun frequencyInfo(source: Parcel) = PaymentFrequencyInfo(
        frequency = source.readString(),
        displayText = source.readString(),
        shortDesc = source.readString(),
    )

    /**
     * Five strings pass through orEmpty, so a null written there comes back as an empty string,
     * while the other strings stay nullable. The status string must be non-null and match a
     * PayToUserAgreementType name, or the !! or valueOf throws.
     */
    private fun agreement(source: Parcel) = PayToUserAgreementResponse(
        agreementId = source.readString(),
        createdAtUtc = source.readString(),
        purpose = source.readString().orEmpty(),
        debtorName = source.readString().orEmpty(),
        debtorAccountIdentifierType = source.readString().orEmpty(),
        debtorBsb = source.readString().orEmpty(),
        debtorAccountNumber = source.readString().orEmpty(),
        description = source.readString(),
        validityEndDate = source.readString(),
        paymentType = source.readString(),
        paymentFrequencyInfo = if (source.readInt() == 0) null else frequencyInfo(source),
        amountInfo = if (source.readInt() == 0) null else amountInfo(source),
        status = PayToUserAgreementType.valueOf(source.readString()!!),
        resolutionRequestedBefore = source.readString(),
        payee = source.readString(),
    )
}
