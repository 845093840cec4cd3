/*
 * Wraps one Event in a final field; loading the class sets DEFAULT_VALUE to 0 and constructs a
 * MultiRoleAdapter with 19.
 */
package app.events;

import app.bridge.MultiRoleAdapter;

/**
 * Holds an {@link Event} instance.
 */
public final class EventHolder {

  public static final int DEFAULT_VALUE;

  public final Event event;

  static {
    DEFAULT_VALUE = 0;
    new MultiRoleAdapter(19);
  }

  public EventHolder(Event event) {
    this.event = event;
  }


}
