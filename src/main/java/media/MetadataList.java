/*
 * Holds the entries of one metadata decode in an array, with their count and indexed access.
 */
package media;

/**
 * The entries one metadata decode gives.
 */
public final class MetadataList {

    public final MetadataEntry[] entries;

    public MetadataList(MetadataEntry[] entries) {
        this.entries = entries;
    }

    public int length() {
        return entries.length;
    }

    /**
     * An index below zero or at least length() throws ArrayIndexOutOfBoundsException.
     */
    public MetadataEntry get(int index) {
        return entries[index];
    }
}
