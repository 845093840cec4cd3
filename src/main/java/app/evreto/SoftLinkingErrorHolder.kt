package app.evreto

/**
 * An outcome of partner soft-linking (VerificationRepository.softLink): success, a code that
 * failed before (SoftLinkingOutcomes), or SoftLinkingResult.Error with its title and message.
 */
abstract class SoftLinkingErrorHolder
