/*
 * Holds a set of web links, help and learn-more pages, referral download links and social app
 * scheme strings read from one JSON object. Gson fills each Kotlin property from the JSON key
 * named in the @SerializedName annotation above it, so the property name and the key can differ.
 * The class only carries data, and has no behaviour beyond what Kotlin generates for a data class.
 */
package au.com.valbetec.data.model

import com.google.gson.annotations.SerializedName

/**
 * The JSON keys do not share one pattern: some start with "Url", some with "URL" and some with
 * "LearnMore", and others have no prefix, as with "CrmFaq". So each annotation string must match
 * the server key exactly, case included. A property can be renamed without changing which key is
 * read, but editing an annotation string changes the key. Every property is a non-null String. The
 * generated equals and hashCode compare all of them, so two instances are equal only when every
 * link matches.
 */
data class RemoteUrls(
    @SerializedName("UrlTermsOfUse")
    val termsOfUse: String,
    @SerializedName("UrlPrivacyPolicy")
    val privacyPolicy: String,
    @SerializedName("URLOnlineIdentityVerificationTerms")
    val onlineIdentityVerificationTerms: String,
    @SerializedName("UrlHelp")
    val helpPage: String,
    @SerializedName("CrmFaq")
    val crmFaqPage: String,
    @SerializedName("UrlCreditAssessment")
    val creditAssessment: String,
    @SerializedName("UrlAcceptIds")
    val acceptIds: String,
    @SerializedName("UrlVerifyId")
    val verifyId: String,
    @SerializedName("LearnMoreSelfEmployed")
    val learnMoreSelfEmployed: String,
    @SerializedName("LearnMoreCashOutLimit")
    val learnMoreCashOutLimit: String,
    @SerializedName("LearnMoreDuePayment")
    val learnMoreDuePayment: String,
    @SerializedName("LearnMoreDeclineSavingAccount")
    val learnMoreDeclineSavingAccount: String,
    @SerializedName("LearnMoreOnBenefits")
    val learnMoreOnBenefits: String,
    @SerializedName("LearnMoreJointAccount")
    val learnMoreJointAccount: String,
    @SerializedName("LearnMoreUserTermsViolation")
    val learnMoreUserTermsViolation: String,
    @SerializedName("LearnMorePayIDInstruction")
    val learnMorePayIdInstruction: String,
    @SerializedName("LearnMoreBankConnection")
    val learnMoreBankConnection: String,
    @SerializedName("UrlCompetitionTermsOfUse")
    val competitionTermsOfUse: String,
    @SerializedName("UrlBankNotSupported")
    val bankNotSupported: String,
    @SerializedName("UrlBankSyncInProgress")
    val bankSyncInProgress: String,
    @SerializedName("URLIndebtedSupport")
    val indebtedSupportUrl: String,
    @SerializedName("ReferralTermsAndConditions")
    val referralTermsAndConditions: String,
    @SerializedName("AFOneLinkURL")
    val afOneLinkUrl: String,
    @SerializedName("AFBrandDomainURL")
    val afBrandDomainUrl: String,
    @SerializedName("ReferralIOSDownloadUrl")
    val referralIOSDownloadUrl: String,
    @SerializedName("ReferralAndroidDownloadUrl")
    val referralAndroidDownloadUrl: String,
    @SerializedName("ReferralWebDownloadUrl")
    val referralWebDownloadUrl: String,
    @SerializedName("UrlInstagramSocial")
    val instagramUrl: String,
    @SerializedName("UrlInstagramScheme")
    val instagramScheme: String,
    @SerializedName("UrlFbSocial")
    val facebookUrl: String,
    @SerializedName("UrlFbScheme")
    val facebookScheme: String,
    @SerializedName("UrlTwitterSocial")
    val twitterUrl: String,
    @SerializedName("UrlTwitterScheme")
    val twitterScheme: String,
    @SerializedName("UrlPayToFaq")
    val payToFaqPage: String,
    @SerializedName("LearnMoreWhatImpactsMyLimit")
    val impactLimitUrl: String,
    @SerializedName("UrlShareApp")
    val shareAppUrl: String,
    @SerializedName("UrlL4LProductFeature")
    val l4LProductFeatureUrl: String
)
