package app.lending

/**
 * The personal-loan card's state (LoanCardItem): Start, Resume, Review, Approved, Pending
 * disbursement, Referred, Rejected, Expired, as LoanStateMapper gives them. Written from its
 * implementations; `ApprovedStatus` is the name the mapper and the trackers give `Approved`.
 */
interface LoanStatus

typealias ApprovedStatus = Approved
