package ui

import android.widget.TextView
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/** Shows [date] in the form the date of birth is typed and checked in, dd/MM/yyyy (written from its callers). */
fun TextView.setDateText(date: Calendar) {
    text = SimpleDateFormat("dd/MM/yyyy", Locale.ENGLISH).format(date.time)
}
