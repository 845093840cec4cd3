package app.payload;

import org.jetbrains.annotations.NotNull;

/**
 * Fields are initialised to "". They are not final: javac inlines a final String field's constant
 * into its getter, which would then never return what Gson sets.
 */
public abstract class LendingResponseBase {
  @NotNull
  private String status = "";
  @NotNull
  private String responseCode = "";
  @NotNull
  private String nextRequestModelType = "";

  public final String getNextRequestModelType() {
    return this.nextRequestModelType;
  }

  public final String getResponseCode() {
    return this.responseCode;
  }
}
