package app.evreto

/**
 * An outcome of verifying a partner-link code (EvreToService's /linking/verify), as
 * SoftLinkingErrorHolder is of soft-linking: EvreToVerificationResult.Error with its title and message.
 */
abstract class VerificationResult
