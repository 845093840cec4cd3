package numbers

/** [value] with at least two digits ("03"), as the Medicare card's month is written. */
fun twoDigits(value: Int): String = value.toString().padStart(2, '0')
