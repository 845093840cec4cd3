/*
 * Clickable text span that opens the email address as a mailto link from the host fragment, drawn
 * in the hyperlink colour without an underline.
 */
package app.settings

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.Fragment
import au.com.valbetec.R

class MailtoLinkSpan(private val host: Fragment, private val email: String) : ClickableSpan() {

    override fun onClick(view: View) {
        try {
            // Any exception from starting the activity, such as no app handling mailto, is
            // swallowed.
            host.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("mailto:$email")))
        } catch (ignore: Exception) {
            // Failures to open the mail app are ignored.
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = host.resources.getColor(R.color.font_hyperlink, null)
        ds.isUnderlineText = false
    }

}
