package app.flow2;

public interface BannerContent {

    CharSequence getTitle();
    CharSequence getMessage();
    CharSequence getPrimaryCta();
    CharSequence getSecondaryCta();
    CharSequence getTertiaryCta();
    /**
     * Boxed Integer, so a banner may have no image; check for null.
     */
    Integer getImageResId();
    boolean getCancellable();

    boolean getShowWuBanner();
    CharSequence getWuBannerTitle();
    CharSequence getWuBannerSubtitle();
    String getActionUrl();
}
