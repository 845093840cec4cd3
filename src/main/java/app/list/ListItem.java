package app.list;

/**
 * What a "slide to accept" view hands its completed slide to (the cash-out summaries set one on
 * their SwipeToAccept).
 */
public interface ListItem {
    void onSlideComplete();
}
