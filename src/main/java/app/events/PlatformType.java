/*
 * OS platforms, each with an integer code from code(); UNKNOWN_OS, with code 0, is EventBuilder's
 * default.
 */
package app.events;

import app.enums.CodedEnum;

/**
 * OS platform type.
 */
public enum PlatformType implements CodedEnum {
  UNKNOWN_OS(0),
  ANDROID(1),
  IOS(2),
  WEB(3);

  public final int code;
  
  PlatformType(int code) {
    this.code = code;
  }

  @Override
  public int code() {
    return this.code;
  }
  
}
