/*
 * Turns the countries JSON in LoanConstants into CountryChoice items, one per parsed CountryData
 * entry in array order, pairing its code with its name, for use as a lazy initializer.
 */
package au.com.valbetec.home.lending.eligibility.kyc.passport

import au.com.valbetec.data.frankie.CountryData

import com.google.gson.Gson

import app.settings.LoanConstants

internal class CountryChoicesLoader : Function0<List<PassportDetailsFragment.CountryChoice>> {

    override fun invoke(): List<PassportDetailsFragment.CountryChoice> {

        val jsonObj = Gson().fromJson(LoanConstants.countriesJson, Array<CountryData>::class.java)

        return jsonObj.map { countryData ->
            PassportDetailsFragment.CountryChoice(countryData.countryCode, countryData.name)
        }
    }
}
