/*
 * Abstract binding for a loading screen that keeps a ProgressBar and five MaterialTextViews in
 * public final fields, each assigned once from the constructor.
 */
package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

import com.google.android.material.textview.MaterialTextView;

import v4.ViewBinding;

public abstract class LoadingBinding extends ViewBinding {

    public final ProgressBar progressBar;
    public final com.google.android.material.textview.MaterialTextView titleText;
    public final com.google.android.material.textview.MaterialTextView subtitleText;
    public final com.google.android.material.textview.MaterialTextView messageText;
    public final com.google.android.material.textview.MaterialTextView detailText;
    public final com.google.android.material.textview.MaterialTextView footerText;

    /**
     * Each argument is stored as given, so a subclass must pass them in this order: progress bar,
     * then title, subtitle, message, detail and footer text. Because all five texts share one
     * type, swapping two of them compiles and binds the wrong widget.
     */
    public LoadingBinding(Object _bindingComponent, View _root, ProgressBar progressBar, com.google.android.material.textview.MaterialTextView titleText, com.google.android.material.textview.MaterialTextView subtitleText, com.google.android.material.textview.MaterialTextView messageText, com.google.android.material.textview.MaterialTextView detailText, com.google.android.material.textview.MaterialTextView footerText) {
        super(_root, 0, _bindingComponent);
        this.progressBar = progressBar;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.messageText = messageText;
        this.detailText = detailText;
        this.footerText = footerText;
    }
}
