package editor

/** Maps offsets in transformed (displayed) text back to the text the user typed. */
interface OffsetMapping {
    fun transformedToOriginal(offset: Int): Int
}
