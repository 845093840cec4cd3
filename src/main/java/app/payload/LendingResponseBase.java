package app.payload;

import org.jetbrains.annotations.NotNull;

/**
 * Fields are initialised to "" and final, so the getters never return null.
 */
public abstract class LendingResponseBase {
  @NotNull
  private final String status = "";
  @NotNull
  private final String responseCode = "";
  @NotNull
  private final String nextRequestModelType = "";

  public final String getNextRequestModelType() {
    return this.nextRequestModelType;
  }

  public final String getResponseCode() {
    return this.responseCode;
  }
}
