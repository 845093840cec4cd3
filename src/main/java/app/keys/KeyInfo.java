/*
 * Immutable metadata for one key: status, numeric id, type and prefix. Equality covers all four
 * fields.
 */
package app.keys;

import com.google.crypto.tink.KeyStatus;

import java.util.Objects;

/**
 * Stores metadata of a key.
 */
public final class KeyInfo {

    public final KeyStatus status;
    public final int keyId;
    public final String keyType;
    public final String keyPrefix;

    public KeyInfo(KeyStatus status, int keyId, String keyType, String keyPrefix) {
        this.status = status;
        this.keyId = keyId;
        this.keyType = keyType;
        this.keyPrefix = keyPrefix;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof KeyInfo)) {
            return false;
        }
        KeyInfo keyInfo = (KeyInfo) obj;
        // status is compared by reference. keyType and keyPrefix must be non-null on this object,
        // or equals throws NullPointerException.
        return status == keyInfo.status
                && keyId == keyInfo.keyId
                && keyType.equals(keyInfo.keyType)
                && keyPrefix.equals(keyInfo.keyPrefix);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts null fields and hashes the same four fields that equals compares.
        return Objects.hash(status, keyId, keyType, keyPrefix);
    }

    @Override
    public String toString() {
        // keyId is formatted with %s, so an id of 7 prints as keyId=7.
        return String.format(
                "(status=%s, keyId=%s, keyType='%s', keyPrefix='%s')",
                status, keyId, keyType, keyPrefix);
    }

}
