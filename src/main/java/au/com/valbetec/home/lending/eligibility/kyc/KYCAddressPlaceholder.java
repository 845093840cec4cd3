/*
 * Declares an empty final class with no fields or methods.
 */
package au.com.valbetec.home.lending.eligibility.kyc;

public final class KYCAddressPlaceholder {
}
