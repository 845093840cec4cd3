/*
 * Mutable builder for Event. Callers assign any public fields directly, then call build. Fields
 * left unset keep their defaults: empty strings, zero numbers through Event.DEFAULT_VALUE, and
 * each enum's UNKNOWN constant.
 */
package app.events;

/**
 * Builder class for {@link Event}.
 */
public final class EventBuilder {
  public long timestamp = Event.DEFAULT_VALUE;
  public String messageId = "";
  public String appId = "";
  public MessageType messageType = MessageType.UNKNOWN;
  public PlatformType platform = PlatformType.UNKNOWN_OS;
  public String deviceId = "";
  public String sdkVersion = "";
  public int priority = Event.DEFAULT_VALUE;
  public int retryCount = Event.DEFAULT_VALUE;
  public String token = "";
  public EventType eventType = EventType.UNKNOWN_EVENT;
  public String title = "";
  public String body = "";

  /**
   * Each call returns a new Event, and the builder keeps its values, so it can build again.
   */
  public Event build() {
    return new Event(
      this.timestamp,
      this.messageId,
      this.appId,
      this.messageType,
      this.platform,
      this.deviceId,
      this.sdkVersion,
      this.priority,
      this.retryCount,
      this.token,
      this.eventType,
      this.title,
      this.body
    );
  }

}
