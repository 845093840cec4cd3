/*
 * Abstract holder for a form screen's widgets. The header is an AppBarBindingBase rather than a
 * view. The other fields are an action button, title and subtitle texts, an input field with its
 * B4PTextInputLayout, a RecyclerView, a footer LinearLayout with two texts, a SwipeRefreshLayout
 * and a status TextView. The constructor only stores each one in a final field and hands the root
 * and optionalComponent to ViewBinding.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding3.AppBarBindingBase;
import v4.ViewBinding;

import au.com.valbetec.view.custom.B4PTextInputLayout;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public abstract class FormScreenBinding extends ViewBinding {
/**
 * Inner Layouts
 */
public final AppBarBindingBase header;
/**
 * The UI Widgets
 */
public final MaterialButton actionButton;
/**
 * The UI Widgets
 */
public final ConstraintLayout contentLayout;
/**
 * The UI Widgets
 */
public final MaterialTextView titleText;
/**
 * The UI Widgets
 */
public final MaterialTextView subtitleText;
/**
 * The UI Widgets
 */
public final TextInputEditText inputField;
/**
 * The UI Widgets
 */
public final B4PTextInputLayout inputLayout;
/**
 * The UI Widgets
 */
public final RecyclerView listView;
/**
 * The UI Widgets
 */
public final LinearLayout footerLayout;
/**
 * The UI Widgets
 */
public final MaterialTextView firstText;
/**
 * The UI Widgets
 */
public final MaterialTextView secondText;
/**
 * The UI Widgets
 */
public final SwipeRefreshLayout refreshLayout;
/**
 * The UI Widgets
 */
public final TextView statusText;
/**
 * Layout Constructor
 */
public FormScreenBinding(Object optionalComponent, View root, AppBarBindingBase header,
        MaterialButton actionButton, ConstraintLayout contentLayout, MaterialTextView titleText,
        MaterialTextView subtitleText, TextInputEditText inputField, B4PTextInputLayout inputLayout,
        RecyclerView listView, LinearLayout footerLayout, MaterialTextView firstText, MaterialTextView secondText,
        SwipeRefreshLayout refreshLayout, TextView statusText) {
    // The base receives 1 here, while every other abstract binding in this package passes 0.
    super(root, 1, optionalComponent);
    // header is the only field that holds a binding rather than a view. The four MaterialTextView
    // parameters bind by position, so swapping any two of them compiles but fills the wrong
    // fields.
    this.header = header;
    this.actionButton = actionButton;
    this.contentLayout = contentLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.listView = listView;
    this.footerLayout = footerLayout;
    this.firstText = firstText;
    this.secondText = secondText;
    this.refreshLayout = refreshLayout;
    this.statusText = statusText;
}
}
