package au.com.valbetec.data.serializer;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import java.lang.reflect.Type;

/**
 * Makes the app's JSON serializers Gson adapters (JsonSerializer and JsonDeserializer, so that
 * {@code @JsonAdapter} can name them). The app's serializers override the named forms below, each
 * under one of two spellings (serialize or serialize2, deserialize or b); each spelling defaults
 * to the other, so a serializer overrides one of each pair.
 */
public interface GsonSerializerBridge<T> extends JsonSerializer<T>, JsonDeserializer<T> {

    default JsonElement serialize(T src, Type type, GsonContext context) {
        return serialize2(src, type, context);
    }

    @SuppressWarnings("unchecked")
    default JsonElement serialize2(Object src, Type type, GsonContext context) {
        return serialize((T) src, type, context);
    }

    default T deserialize(JsonElement json, Type type, GsonContext context) {
        return b(json, type, context);
    }

    default T b(JsonElement json, Type type, GsonContext context) {
        return deserialize(json, type, context);
    }

    @Override
    default JsonElement serialize(T src, Type type, JsonSerializationContext context) {
        return serialize(src, type, new GsonContext(context, null));
    }

    @Override
    default T deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
        return deserialize(json, type, new GsonContext(null, context));
    }
}
