package au.com.valbetec.home.lending.eligibility.kyc

import au.com.valbetec.R

/**
 * Each entry bundles its icon, label, recommendation text and recommendation icon resources.
 */
enum class KycDocumentType(val data: KycDocumentTypeData){
    /**
     * Descriptions run from strongly recommended here to least recommended for Medicare.
     */
    DRIVING_LICENCE( KycDocumentTypeData(
        iconId = R.drawable.ic_license_32dp,
        labelId = R.string.label_drivers_licence,
        descriptionId = R.string.strong_recommended,
        recommendIcon = R.drawable.ic_dl_recommend
    )),

    PASSPORT(KycDocumentTypeData(
        iconId = R.drawable.ic_passport_32dp,
        labelId = R.string.frankie_document_type_passport,
        descriptionId = R.string.recommended,
        recommendIcon = R.drawable.ic_passport_recommend
    )),

    MEDICARE_CARD(KycDocumentTypeData(
        iconId = R.drawable.ic_medicare_32dp,
        labelId = R.string.medicare_card,
        descriptionId = R.string.least_recommended,
        recommendIcon = R.drawable.ic_medicare_recommend
    ))
}
