/*
 * Describes a browser or client library. It writes itself as a JSON object and supports copying
 * and value equality. write emits name and version only when they are non-null, then hands each
 * extraFields key to ResultUtils.writeMapValue. ContextMap uses the copy constructor for its
 * browser entry.
 */
package app.report;

import app.json.JsonWritable;
import app.json.JsonWriter;
import app.json.WriteContext;

import app.activityresult.ResultUtils;
import app.dispatch3.KTypeFactory;
import app.analytics.AnalyticsLogger;

import app.jsonwriter.SdkInstanceHandler;

import java.io.IOException;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;

/**
 * Data struct for information about a browser or web client library.
 */
public final class ProductInfo implements JsonWritable {

  /**
   * Identifier of the browser.
   */
  public String name;

  /**
   * Version of the browser.
   */
  public String version;

  /**
   * Additional arbitrary fields.
   */
  public Map extraFields;

  public ProductInfo(ProductInfo other) {
    this.name = other.name;
    this.version = other.version;
    // extraFields goes through AnalyticsLogger.copyMap, while name and version are immutable
    // strings that can be shared.
    this.extraFields = AnalyticsLogger.copyMap(other.extraFields);
  }

  @Override
  public void write(JsonWriter writer, WriteContext context) throws IOException {
    SdkInstanceHandler sdkInstanceHandler = (SdkInstanceHandler) writer;
    sdkInstanceHandler.beginObject();

    if (this.name != null) {
      sdkInstanceHandler.name("name");
      sdkInstanceHandler.stringValue(this.name);
    }
    if (this.version != null) {
      sdkInstanceHandler.name("version");
      sdkInstanceHandler.stringValue(this.version);
    }
    if (extraFields != null) {
      for (String key : (Set<String>) extraFields.keySet()) {
        ResultUtils.writeMapValue(extraFields, key, sdkInstanceHandler, key, context);
      }
    }
    sdkInstanceHandler.endObject();
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) return true;
    // Requires the exact same class, not just an instanceof match.
    if (obj == null || getClass() != obj.getClass()) return false;
    ProductInfo that = (ProductInfo) obj;
    // extraFields plays no part in equality, so two products with the same name and version are
    // equal even when their extra fields differ.
    return KTypeFactory.safeEquals(
            name, that.name) &&
            KTypeFactory.safeEquals(version, that.version);
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares; a null field contributes 0.
    return Arrays.hashCode(new Object[]{name, version});
  }
}
