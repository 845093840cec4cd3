/*
 * State that also exposes the current Session.
 */
package app.state;

public interface ActiveState extends BaseState {

    Session getSession();
}
