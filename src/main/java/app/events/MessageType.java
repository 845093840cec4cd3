/*
 * Message kinds, each with a fixed integer code returned by code(); UNKNOWN, with code 0, is
 * EventBuilder's default.
 */
package app.events;

import app.enums.CodedEnum;

/**
 * All types of messages.
 */
public enum MessageType implements CodedEnum {
  UNKNOWN(0),
  DATA_MESSAGE(1),
  TOPIC(2),
  DISPLAY_NOTIFICATION(3);

  public final int code;
  
  MessageType(int code) {
    this.code = code;
  }

  @Override
  public int code() {
    return this.code;
  }
  
}
