/*
 * Exposes a title and a description as text, plus a BannerContent action.
 */
package app.auth.errors;

import app.flow2.BannerContent;

public interface LabelSource {
    CharSequence getTitle();
    BannerContent getAction();
    CharSequence getDescription();
}
