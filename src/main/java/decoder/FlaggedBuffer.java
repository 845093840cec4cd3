/*
 * Base for buffers that carry an int flags bitmask and a type tag; with type 1, toString renders
 * flags as a four-character code.
 */
package decoder;

import androidx.annotation.NonNull;

public abstract class FlaggedBuffer {
    public int flags;
    public int type = 0;

    public FlaggedBuffer() {
    }

    public FlaggedBuffer(int flags) {
        // The single-argument form tags the buffer KIND_CUSTOM (2); the no-argument form leaves
        // type at 0.
        this(flags, KIND_CUSTOM);
    }

    public FlaggedBuffer(int flags, int type) {
        this.type = type;
        this.flags = flags;
    }

    public static final int KIND_CUSTOM = 2;

    public static String fourCcToString(int fourCc) {
        // Takes the bytes from most to least significant, each as one char. Example: 0x41424344
        // gives "ABCD".
        char c1 = (char) ((fourCc >> 24) & 0xFF);
        char c2 = (char) ((fourCc >> 16) & 0xFF);
        char c3 = (char) ((fourCc >> 8) & 0xFF);
        char c4 = (char) (fourCc & 0xFF);
        return c1+""+c2+""+c3+""+c4;
    }

    public final void addFlags(int flag){
        this.flags = flags | flag;
    }

    public final boolean hasFlags(int flag) {
        // True only when every bit of flag is set. With flags 0b0110, hasFlags(0b0010) is true and
        // hasFlags(0b0011) is false.
        return (flags & flag) == flag;
    }

    @NonNull
    @Override
    public String toString() {
        switch (type){
            case 1: // FourCc
                String s = fourCcToString(flags);
                return s;
        }
        return super.toString();
    }
}
