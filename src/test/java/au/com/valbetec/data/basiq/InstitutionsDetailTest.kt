package au.com.valbetec.data.basiq

import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * A bank of the list read into the app's models: choosing a bank (BankSelectAction, linkInstitution)
 * branches on each institution's authorization.
 */
class InstitutionsDetailTest {

    /** An authorization this version does not know reads as UNKNOWN, which linking refuses. */
    @Test
    fun anUnknownAuthorizationReadsAsUnknownAndIsWrittenBackByIdentifier() {
        val gson = Gson()
        val json = """{"id":"AU9","shortName":"New Bank","loginIdCaption":"Id","passwordCaption":"Pw",
            "authorization":"open-banking-v9","squareLogoUrl":"","fullLogoUrl":"","displayOrder":1,
            "onlySearchable":false}"""

        val detail = gson.fromJson(json, InstitutionsDetail::class.java)

        assertEquals(InstitutionsDetail.Authorization.UNKNOWN, detail.authorization)
        assertEquals("\"user-mfa-intermittent\"", gson.toJson(InstitutionsDetail.Authorization.USER_MFA_INTERMITTENT))
    }
}
