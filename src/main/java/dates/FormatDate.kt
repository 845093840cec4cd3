package dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** [date] in [pattern] (the Medicare card's expiry: "MM/yyyy" or "dd/MM/yyyy"). */
fun formatDate(pattern: String, date: Date): String = SimpleDateFormat(pattern, Locale.getDefault()).format(date)
