package app.callback

/**
 * A repository's refresh (UserRepository, UserRepositoryImpl): it serves the stored values and
 * fetches fresh ones when [forceUpdate] is false or the stored ones are older than
 * [lastFetchTime] milliseconds (by default never: UserRepository.updateUserDetail's forced call
 * rebuilds its result from storage, where a fetch would put back the backend's older details).
 * Java callers see it as execute(boolean, long, Continuation).
 */
interface ActionRunner {
    suspend fun execute(forceUpdate: Boolean, lastFetchTime: Long = Long.MAX_VALUE): Any?
}
