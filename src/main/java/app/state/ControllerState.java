package app.state;

/**
 * States that hold a ConnectionResult together with an integer count.
 */
public interface ControllerState extends BaseState {

    ConnectionResult getController();

    int getCount();
}
