package au.com.valbetec.data.model

import xn.b_2

/**
 * Every property is a non-null String with no default, so each one must be supplied at
 * construction, and the generated equals, hashCode and copy cover all of them. The annotation
 * strings do not follow the property names. Prefixes vary between "Url", "URL" and none, and
 * wording differs (for example "UrlFbSocial" for facebookUrl), so when adding or renaming a field,
 * neither can be derived from the other.
 */
data class RemoteUrls(
    @b_2("UrlTermsOfUse")
    val termsOfUse: String,
    @b_2("UrlPrivacyPolicy")
    val privacyPolicy: String,
    @b_2("URLOnlineIdentityVerificationTerms")
    val onlineIdentityVerificationTerms: String,
    @b_2("UrlHelp")
    val helpPage: String,
    @b_2("CrmFaq")
    val crmFaqPage: String,
    @b_2("UrlCreditAssessment")
    val creditAssessment: String,
    @b_2("UrlAcceptIds")
    val acceptIds: String,
    @b_2("UrlVerifyId")
    val verifyId: String,
    @b_2("LearnMoreSelfEmployed")
    val learnMoreSelfEmployed: String,
    @b_2("LearnMoreCashOutLimit")
    val learnMoreCashOutLimit: String,
    @b_2("LearnMoreDuePayment")
    val learnMoreDuePayment: String,
    @b_2("LearnMoreDeclineSavingAccount")
    val learnMoreDeclineSavingAccount: String,
    @b_2("LearnMoreOnBenefits")
    val learnMoreOnBenefits: String,
    @b_2("LearnMoreJointAccount")
    val learnMoreJointAccount: String,
    @b_2("LearnMoreUserTermsViolation")
    val learnMoreUserTermsViolation: String,
    @b_2("LearnMorePayIDInstruction")
    val learnMorePayIdInstruction: String,
    @b_2("LearnMoreBankConnection")
    val learnMoreBankConnection: String,
    @b_2("UrlCompetitionTermsOfUse")
    val competitionTermsOfUse: String,
    @b_2("UrlBankNotSupported")
    val bankNotSupported: String,
    @b_2("UrlBankSyncInProgress")
    val bankSyncInProgress: String,
    @b_2("URLIndebtedSupport")
    val indebtedSupportUrl: String,
    @b_2("ReferralTermsAndConditions")
    val referralTermsAndConditions: String,
    @b_2("AFOneLinkURL")
    val afOneLinkUrl: String,
    @b_2("AFBrandDomainURL")
    val afBrandDomainUrl: String,
    @b_2("ReferralIOSDownloadUrl")
    val referralIOSDownloadUrl: String,
    @b_2("ReferralAndroidDownloadUrl")
    val referralAndroidDownloadUrl: String,
    @b_2("ReferralWebDownloadUrl")
    val referralWebDownloadUrl: String,
    @b_2("UrlInstagramSocial")
    val instagramUrl: String,
    @b_2("UrlInstagramScheme")
    val instagramScheme: String,
    @b_2("UrlFbSocial")
    val facebookUrl: String,
    @b_2("UrlFbScheme")
    val facebookScheme: String,
    @b_2("UrlTwitterSocial")
    val twitterUrl: String,
    @b_2("UrlTwitterScheme")
    val twitterScheme: String,
    @b_2("UrlPayToFaq")
    val payToFaqPage: String,
    @b_2("LearnMoreWhatImpactsMyLimit")
    val impactLimitUrl: String,
    @b_2("UrlShareApp")
    val shareAppUrl: String,
    @b_2("UrlL4LProductFeature")
    val l4LProductFeatureUrl: String
)
