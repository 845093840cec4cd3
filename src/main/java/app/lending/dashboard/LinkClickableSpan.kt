/*
 * Makes a clickable text span from one key/value entry. A value that matches the platform's email
 * pattern opens a mailto view intent from the fragment. Any other value, with its key, goes to the
 * global web-view-with-title direction and is dispatched as a modal navigation. The span draws its
 * text in a colour fixed at construction.
 */
package app.lending.dashboard

import android.content.Intent
import android.net.Uri
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.util.Patterns
import android.view.View
import au.com.valbetec.GlobalNavDirections
import au.com.valbetec.arch.navigation.NavInstruction
import au.com.valbetec.home.lending.LendingDashboardFragment
import app.logging.LogTrees
import app.navigation.NavigationDispatcher

class LinkClickableSpan : ClickableSpan {
    val entry: Map.Entry<String, String>;
    val fragment: LendingDashboardFragment;
    val linkColor: Int;

    override fun onClick(view: View) {
        // The whole value must match the email pattern, not just contain an address, so anything
        // else, a web link included, takes the navigation branch.
        val matches = Patterns.EMAIL_ADDRESS.matcher(entry.value).matches();
        if (matches) {
            val value = entry.value;
            try {
                // A failure to start the activity, such as no app handling mailto, is logged
                // instead of thrown.
                fragment.startActivity(Intent("android.intent.action.VIEW", Uri.parse("mailto:" + value)));
            } catch (e: Exception) {
                LogTrees.logError(e);
            }
        } else {
            val viewModel2 = fragment.viewModel2;
            val value2 = entry.value;
            val key = entry.key;
            (viewModel2.navigator as NavigationDispatcher).dispatch(NavInstruction.To(GlobalNavDirections.actionGlobalNavWebviewWithTitle(value2, key, false), NavInstruction.TransitionType.MODAL));
        }
    }

    override fun updateDrawState(textPaint: TextPaint) {
        textPaint.setColor(linkColor);
        // With the underline off, the colour alone marks the text as a link.
        textPaint.setUnderlineText(false);
    }

    constructor(entry: Map.Entry<String, String>, fragment: LendingDashboardFragment) : super() {
        this.entry = entry;
        this.fragment = fragment;
        linkColor =  0xFFFF0000.toInt();
    }
}
