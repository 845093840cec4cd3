package app.callback

/**
 * A repository's refresh (UserRepository, UserRepositoryImpl): it serves the stored values and
 * fetches fresh ones when [forceUpdate] is false or the stored ones are older than
 * [lastFetchTime] milliseconds. Java callers see it as execute(boolean, long, Continuation).
 */
interface ActionRunner {
    suspend fun execute(forceUpdate: Boolean, lastFetchTime: Long = 0L): Any?
}
