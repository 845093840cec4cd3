package au.com.valbetec.data.events

import jsonannotations.JsonFieldName

data class Reindeer(
    @field:JsonFieldName("id")
    val id: Int,
    @field:JsonFieldName("name")
    val name: String?,
    @field:JsonFieldName("available")
    val isAvailable: Boolean,
    @field:JsonFieldName("guessedByName")
    val guessedByName: String?,
    @field:JsonFieldName("guessedByState")
    val guessedByState: String?
) {
    // Maps the id onto the enum by ordinal; ids past the known entries fall back to UNKNOWN.
    val reindeerType: ReindeerType
        get() {
            val types = ReindeerType.values()
            // There are 13 entries, so ids 0–11 give REINDEER_n, id 12 reaches UNKNOWN by index,
            // and anything larger reaches it through the fallback.
            return if (id < types.size) {
                types[id]
            } else {
                ReindeerType.UNKNOWN
            }
        }
}
