package app.enums;

/**
 * An enum whose constants carry a fixed code (written from its implementers, app.events' EventType,
 * MessageType and PlatformType).
 */
public interface CodedEnum {
    int code();
}
