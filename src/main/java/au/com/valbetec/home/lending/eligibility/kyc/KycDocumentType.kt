/*
 * Enumerates the three identity documents. Each one is paired with KycDocumentTypeData holding two
 * drawables and two strings. The declaration order, driving licence, passport, Medicare card, is
 * the same order the selection view model lists.
 */
package au.com.valbetec.home.lending.eligibility.kyc

import au.com.valbetec.R

enum class KycDocumentType(val data: KycDocumentTypeData){
    DRIVING_LICENCE( KycDocumentTypeData(
        R.drawable.ic_license_32dp,
        R.string.label_drivers_licence,
        R.string.strong_recommended,
        R.drawable.ic_dl_recommend
    )),

    PASSPORT(KycDocumentTypeData(
        R.drawable.ic_passport_32dp,
        R.string.frankie_document_type_passport,
        R.string.recommended,
        R.drawable.ic_passport_recommend
    )),

    MEDICARE_CARD(KycDocumentTypeData(
        R.drawable.ic_medicare_32dp,
        R.string.medicare_card,
        R.string.least_recommended,
        R.drawable.ic_medicare_recommend
    ))
}
