/*
 * Holds the footer's text view, found once at creation; the !! throws if the inflated layout lacks
 * text_view_cant_find_bank.
 */
package app.ui.banks

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import au.com.valbetec.R

class CantFindBankViewHolder(v : View) : RecyclerView.ViewHolder(v) {
    val cantFindBankText: TextView = v.findViewById<TextView>(R.id.text_view_cant_find_bank)!!
}
