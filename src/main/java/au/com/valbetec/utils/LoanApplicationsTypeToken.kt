/*
 * Captures the generic type List<LoanApplication> at runtime so Gson can read a JSON array into
 * it.
 */
package au.com.valbetec.utils

import au.com.melnorel.flutterutils.LoanApplication

import com.google.gson.reflect.TypeToken

class LoanApplicationsTypeToken : TypeToken<List<LoanApplication>>()
