package app.insights

/** The Christmas banner's header: primary, secondary (no reindeer left) or empty (none shown). */
interface InsightHeaderState
