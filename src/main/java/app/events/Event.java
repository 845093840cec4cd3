/*
 * Immutable record of one message event, with thirteen public final fields set once by the
 * constructor. EventBuilder.build passes its own fields into that constructor in declaration
 * order, so the two classes must keep matching field lists.
 */
package app.events;

/**
 * Class which holds the event related data.
 *
 * @see EventBuilder
 */
public final class Event {

  /**
   * Zero default that EventBuilder uses for timestamp, priority and retryCount.
   */
  public static final int DEFAULT_VALUE = 0;

  static {
    // Runs once when the class is initialized and constructs an Event from an all-default builder;
    // the result is not kept.
    new EventBuilder().build();
  }

  public final long timestamp;
  public final String messageId;
  public final String appId;
  public final MessageType messageType;
  public final PlatformType platform;
  public final String deviceId;
  public final String sdkVersion;
  public final int priority;
  public final int retryCount;
  public final String token;
  public final EventType eventType;
  public final String title;
  public final String body;

  /**
   * Stores each argument as given, with no null or range checks.
   */
  public Event(
    long timestamp,
    String messageId,
    String appId,
    MessageType messageType,
    PlatformType platform,
    String deviceId,
    String sdkVersion,
    int priority,
    int retryCount,
    String token,
    EventType eventType,
    String title,
    String body) {
    this.timestamp = timestamp;
    this.messageId = messageId;
    this.appId = appId;
    this.messageType = messageType;
    this.platform = platform;
    this.deviceId = deviceId;
    this.sdkVersion = sdkVersion;
    this.priority = priority;
    this.retryCount = retryCount;
    this.token = token;
    this.eventType = eventType;
    this.title = title;
    this.body = body;
  }
}
