package datetime

/**
 * A point in time as the Flutter module sends one in a loan application (LoanApplicationDetail's
 * dates); written from that model, which only carries it.
 */
class Timestamp(val seconds: Long = 0, val nanoseconds: Int = 0)
