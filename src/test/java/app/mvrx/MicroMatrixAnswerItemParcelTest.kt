/*
 * Sends MicroMatrixAnswerItem through an Android Parcel and back, then checks equality and how the
 * selected column is found.
 */
package app.mvrx

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MicroMatrixAnswerItemParcelTest {

    private fun roundTrip(item: MicroMatrixAnswerItem): MicroMatrixAnswerItem {
        val parcel = Parcel.obtain()
        item.writeToParcel(parcel, 0)
        // Writing leaves the position at the end of the data; without rewinding, the read would
        // start past it.
        parcel.setDataPosition(0)
        // The parcel is recycled only after the item has been read from it.
        return MicroMatrixAnswerItem.CREATOR.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun answerComesBackFromItsParcelWithOrWithoutASelection() {
        val columns = listOf(MicroMatrixColumnItem("Good", "", 7), MicroMatrixColumnItem("Bad", "slow", 8))
        val selected = MicroMatrixAnswerItem(3, "Speed", columns, true, "Why?", "Tell us", 8, true)

        val back = roundTrip(selected)
        assertEquals(selected, back)
        // Selected id 8 matches the second column, whose comment is "slow".
        assertEquals("slow", back.getSelectedColumn()?.comment)

        val unselected = roundTrip(MicroMatrixAnswerItem(4, "Price", columns, false, "", "", null, false))
        // A null selection survives the parcel as null, and no column is found for it.
        assertNull(unselected.selectedColumnId)
        assertNull(unselected.getSelectedColumn())
    }
}
