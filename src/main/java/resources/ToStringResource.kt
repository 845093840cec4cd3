package resources

/** The app's string with this id, for code that holds a resource id (as [StringResources.text] reads it). */
fun Int.toStringResource(): CharSequence = StringResources.text(this)
