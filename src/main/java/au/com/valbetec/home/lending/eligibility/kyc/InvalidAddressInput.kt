/*
 * Singleton validation error carrying the address error string, which is looked up once, when the
 * object is first initialised.
 */
package au.com.valbetec.home.lending.eligibility.kyc

import au.com.valbetec.R
import au.com.valbetec.arch.state.form.ValidationException
import resources.StringResources

object InvalidAddressInput :
    ValidationException(StringResources.getString(R.string.kyc_address_validation_error))
