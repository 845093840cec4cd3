package app.settings

/**
 * The length of one budget period past its first day: a week ends six days after it starts, a
 * fortnight thirteen days after, a month one calendar month after (the same spans the start date
 * lists go back).
 */
object BudgetDefaults {
    const val weeklyPeriodDays = 6
    const val fortnightlyPeriodDays = 13
    const val monthlyPeriodMonths = 1
}
