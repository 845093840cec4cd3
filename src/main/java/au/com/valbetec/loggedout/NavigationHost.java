/*
 * BaseState that also supplies the ValueBox through which navigation reaches its activity.
 */
package au.com.valbetec.loggedout;

import app.bank.linking.ValueBox;

import app.state.BaseState;

public interface NavigationHost extends BaseState {
    ValueBox getActivityHost();
}
