/*
 * Gson-mapped array of document type names, with equality and hashing based on the array's
 * contents.
 */
package au.com.valbetec.data.model.user

import com.google.gson.annotations.SerializedName

data class Agreement(@SerializedName("documentTypes") val documentTypes: Array<String>) {

    // Arrays are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Agreement

        if (!documentTypes.contentEquals(other.documentTypes)) return false

        return true
    }

    /**
     * Content hashing keeps hashCode consistent with the content-based equals, as hashed
     * collections require.
     */
    override fun hashCode(): Int = documentTypes.contentHashCode()
}
