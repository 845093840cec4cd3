package app.events;

import app.enums.CodedEnum;

/**
 * All key events that can occur at different stages of a message's life cycle.
 */
public enum EventType implements CodedEnum {
  /**
   * Codes are set explicitly and returned by code(), independent of ordinal().
   */
  UNKNOWN_EVENT(0),
  MESSAGE_DELIVERED(1),
  MESSAGE_OPEN(2);

  public final int code;
  
  EventType(int code) {
    this.code = code;
  }

  @Override
  public int code() {
    return this.code;
  }
  
}
