/*
 * The two kinds of address the KYC form prefills and saves.
 */
package au.com.valbetec.home.lending.eligibility.kyc

enum class AddressType {
    CURRENT,
    PREVIOUS
}
