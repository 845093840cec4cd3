package app.user

import app.auth.session.UserRepository
import au.com.valbetec.data.model.user.UserDetail

/** The user's details: fetched from the backend unless [forceUpdate] lets the stored ones stand. */
suspend fun UserRepository.fetchUserDetail(forceUpdate: Boolean = true): UserDetail =
    execute(forceUpdate, Long.MAX_VALUE)
