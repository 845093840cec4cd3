/*
 * Immutable metadata for a keyset: annotations as a FrozenMap, a list of entries, and a primary
 * key id that may be null. Equality is by value.
 */
package app.keys;

import java.util.List;
import java.util.Objects;

/**
 * Stores metadata of a keyset.
 */
public final class KeysetInfo {
    
    public final FrozenMap annotations;
    public final List entries;
    public final Integer primaryKeyId;

    public KeysetInfo(FrozenMap annotations, List entries, Integer primaryKeyId) {
        this.annotations = annotations;
        this.entries = entries;
        this.primaryKeyId = primaryKeyId;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof KeysetInfo)) {
            return false;
        }
        KeysetInfo keysetInfo = (KeysetInfo) obj;
        // annotations and entries must be non-null on this object; Objects.equals lets
        // primaryKeyId be null on either side.
        return annotations.equals(keysetInfo.annotations)
                && entries.equals(keysetInfo.entries)
                && Objects.equals(primaryKeyId, keysetInfo.primaryKeyId);
    }

    @Override
    public int hashCode() {
        // primaryKeyId is left out, so keysets that differ only in primary id hash alike, and
        // equal objects still get equal hashes.
        return Objects.hash(annotations, entries);
    }

    @Override
    public String toString() {
        return String.format(
                "(annotations=%s, entries=%s, primaryKeyId=%s)", annotations, entries, primaryKeyId);
    }

}
