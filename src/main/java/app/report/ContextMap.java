/*
 * Concurrent map of named report sections that writes itself as a JSON object and can copy another
 * instance. write emits keys in sorted order and skips null values, so the output order does not
 * depend on hash layout. The copy constructor rebuilds recognized sections through their copy
 * constructors, and shares every other value as-is.
 */
package app.report;

import app.json.JsonWritable;
import app.json.JsonWriter;
import app.json.WriteContext;
import app.json.OblaViaInstitutionState;

import j$.util.concurrent.ConcurrentHashMap;

import app.jsonwriter.SdkInstanceHandler;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ContextMap extends ConcurrentHashMap implements JsonWritable {

  private static final long serialVersionUID = 252445813254943011L;

  public final Object lock = new Object();

  @Override
  public void write(JsonWriter writer, WriteContext context) throws IOException {
    // The writer must be an SdkInstanceHandler; any other JsonWriter fails this cast with
    // ClassCastException.
    SdkInstanceHandler sdkInstanceHandler = (SdkInstanceHandler) writer;
    sdkInstanceHandler.beginObject();

    // Collections.list takes a snapshot of the keys, which are treated as Strings. Sorting means
    // keys os, app and device are written as app, device, os.
    List<String> keys = Collections.list(keys());
    Collections.sort(keys);
    for (String key : keys) {
      // A key removed by another thread after the snapshot returns null here and is skipped.
      Object value = get(key);
      if (value != null) {
        sdkInstanceHandler.name(key);
        sdkInstanceHandler.objectValue(context, value);
      }
    }
    sdkInstanceHandler.endObject();
  }

  public ContextMap() {
  }

  public ContextMap(ContextMap other) {
    for (Map.Entry<String, Object> entry : (Set<Map.Entry<String, Object>>) other.entrySet()) {
      if (entry != null) {
        Object value = entry.getValue();
        // A key counts as matched only when its value has the expected type. An app entry holding
        // a String, for example, falls through to the last branch and is shared by reference.
        if ("app".equals(entry.getKey()) && value instanceof ActiveEvent) {
          this.put("app", new ActiveEvent((ActiveEvent) value));
        } else if ("browser".equals(entry.getKey()) && value instanceof ProductInfo) {
          this.put("browser", new ProductInfo((ProductInfo) value));
        } else if ("device".equals(entry.getKey()) && value instanceof EventDelayTrigger) {
          this.put("device", new EventDelayTrigger((EventDelayTrigger) value));
        } else if ("os".equals(entry.getKey()) && value instanceof OsInfo) {
          this.put("os", new OsInfo((OsInfo) value));
        } else if ("runtime".equals(entry.getKey()) && value instanceof RuntimeInfo) {
          this.put("runtime", new RuntimeInfo((RuntimeInfo) value));
        } else if ("gpu".equals(entry.getKey()) && value instanceof Column) {
          this.put("gpu", new Column((Column) value));
        } else if ("trace".equals(entry.getKey()) && value instanceof OblaViaInstitutionState) {
          this.put("trace", new OblaViaInstitutionState((OblaViaInstitutionState) value));
        } else if ("response".equals(entry.getKey()) && value instanceof PromoViewModel) {
          PromoViewModel copy = new PromoViewModel((PromoViewModel) value);
          // Only the response entry is put while holding lock.
          synchronized (lock) {
            this.put("response", copy);
          }
        } else {
          this.put(entry.getKey(), value);
        }
      }
    }
  }
}
