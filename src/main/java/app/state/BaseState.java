package app.state;

import viewstate.ViewState;

/**
 * Marker type joining the app's state interfaces to ViewState; it adds no members.
 */
public interface BaseState extends ViewState {

}
