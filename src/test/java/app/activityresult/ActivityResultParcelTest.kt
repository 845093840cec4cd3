/*
 * Writes an ActivityResult to a Parcel and reads it back through CREATOR, with and without an
 * intent.
 */
package app.activityresult

import android.content.Intent
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActivityResultParcelTest {

    private fun roundTrip(result: ActivityResult): ActivityResult {
        val parcel = Parcel.obtain()
        result.writeToParcel(parcel, 0)
        // Rewinds to the start; otherwise reading would begin after the written data.
        parcel.setDataPosition(0)
        return ActivityResult.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun aResultComesBackFromItsParcelWithOrWithoutItsIntent() {
        // The result codes are Android's RESULT_OK and RESULT_CANCELED values.
        val withData = roundTrip(ActivityResult(-1, Intent("pick").putExtra("account", "12345678")))
        val without = roundTrip(ActivityResult(0, null))

        assertEquals(-1, withData.resultCode)
        assertEquals("12345678", withData.data!!.getStringExtra("account"))
        assertEquals(0, without.resultCode)
        assertNull(without.data)
    }
}
