/*
 * Extends StandardCodec with four message types. Each is written as a one-byte tag followed by its
 * fields as a list, and is read back by the matching tag; any other value falls through to the
 * base codec. INSTANCE is one shared codec.
 */
package firebase.auth;

import bridge.StandardCodec;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

public final class PigeonMessageCodec extends StandardCodec {
    public static final PigeonMessageCodec INSTANCE = new PigeonMessageCodec();

    @Override // bridge.StandardCodec
    public final Object readValueOfType(byte b, ByteBuffer byteBuffer) {
        // Tags arrive as signed bytes, so the 128 to 131 written below read back as -128 to -125;
        // for example, 130 becomes -126 and decodes an IdMessage.
        if (b != -128) {
            if (b != -127) {
                if (b != -126) {
                    if (b != -125) {
                        return super.readValueOfType(b, byteBuffer);
                    }
                    return SessionMessage.fromList((ArrayList) readValue(byteBuffer));
                }
                // IdMessage is decoded here from a one-element list whose entry must be a non-null
                // String, or IllegalStateException is thrown.
                ArrayList arrayList = (ArrayList) readValue(byteBuffer);
                IdMessage idMessage = new IdMessage();
                String id = (String) arrayList.get(0);
                if (id == null) {
                    throw new IllegalStateException("Nonnull field \"id\" is null.");
                }
                idMessage.id = id;
                return idMessage;
            }
            return UserMessage.fromList((ArrayList) readValue(byteBuffer));
        }
        return Column.fromList((ArrayList) readValue(byteBuffer));
    }

    @Override // bridge.StandardCodec
    public final void writeValue(ByteArrayOutputStream byteArrayOutputStream, Object obj) {
        if (obj instanceof Column) {
            byteArrayOutputStream.write(128);
            writeValue(byteArrayOutputStream, ((Column) obj).toList());
        } else if (obj instanceof UserMessage) {
            byteArrayOutputStream.write(129);
            writeValue(byteArrayOutputStream, ((UserMessage) obj).toList());
        } else if (obj instanceof IdMessage) {
            byteArrayOutputStream.write(130);
            // Mirrors the read side: a one-element list holding only the id.
            ArrayList arrayList = new ArrayList(1);
            arrayList.add(((IdMessage) obj).id);
            writeValue(byteArrayOutputStream, arrayList);
        } else if (obj instanceof SessionMessage) {
            byteArrayOutputStream.write(131);
            writeValue(byteArrayOutputStream, ((SessionMessage) obj).toList());
        } else {
            super.writeValue(byteArrayOutputStream, obj);
        }
    }
}
