package app.evreto

/** Partner soft-linking, run on every Home resume (SoftLinkingRepository). */
interface VerificationRepository {
    suspend fun softLink(): SoftLinkingErrorHolder
}
