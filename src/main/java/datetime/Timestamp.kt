package datetime

/**
 * A point in time as the Flutter loan data carries it (its JSON form is read by the adapter the
 * Flutter bridge registers): java.time's Instant under the name the loan models use.
 */
typealias Timestamp = java.time.Instant
