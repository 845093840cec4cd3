package app.region

import au.com.valbetec.data.model.user.UserBankingDetails
import repository.UserBankingRepository

/** The user's bank connection details, waiting at most timeoutMillis for the server. */
suspend fun UserBankingRepository.getBankingDetails(timeoutMillis: Long = 30_000L): UserBankingDetails =
    fetchUserBankingDetails(timeoutMillis)
