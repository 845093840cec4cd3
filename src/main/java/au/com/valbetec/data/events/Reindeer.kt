package au.com.valbetec.data.events

import com.google.gson.annotations.SerializedName

data class Reindeer(
    @field:SerializedName("id")
    val id: Int,
    @field:SerializedName("name")
    val name: String?,
    @field:SerializedName("available")
    val isAvailable: Boolean,
    @field:SerializedName("guessedByName")
    val guessedByName: String?,
    @field:SerializedName("guessedByState")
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
