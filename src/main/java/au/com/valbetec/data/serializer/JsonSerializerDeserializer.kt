package au.com.valbetec.data.serializer

/**
 * serialize2 takes an untyped value, so implementers cast it to their own type. It is declared
 * in GsonSerializerBridge, with the other spellings of serialize and deserialize.
 */
interface JsonSerializerDeserializer<T : Any?> : GsonSerializerBridge<T>
