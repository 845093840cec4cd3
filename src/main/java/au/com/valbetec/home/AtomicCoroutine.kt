package au.com.valbetec.home

/** A collection a screen starts and that runs until its scope ends (written from HomeLandingCollector). */
interface AtomicCoroutine {
    suspend fun collect()
}
