/*
 * Immutable pair of a name and a property map with value equality, so descriptors can be used as
 * map keys or set members.
 */
package app.schema;

import java.util.Collections;
import java.util.Map;

public final class FieldDescriptor {
    public final String name;
    public final Map properties;

    public FieldDescriptor(final String name, final Map properties) {
        this.name = name;
        this.properties = properties;
    }

    /**
     * Shorthand for a descriptor with no properties; two such descriptors with the same name are
     * equal.
     */
    public static final FieldDescriptor of(final String name) {
        return new FieldDescriptor(name, Collections.emptyMap());
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof FieldDescriptor)) return false;

        FieldDescriptor other = (FieldDescriptor) obj;
        return !this.name.equals(other.name) || !this.properties.equals(other.properties)
                ? false
                : true;
    }

    /**
     * Mixes the same two fields that equals compares, as name hash times 31 plus map hash; for
     * example, hashes 2 and 5 give 67.
     */
    @Override
    public final int hashCode() {
        int result = this.name.hashCode() * 31 + this.properties.hashCode();
        return result;
    }

    /**
     * Prints only the map's values, not its keys.
     */
    @Override
    public final String toString() {
        return "FieldDescriptor{name=" + this.name + ", properties=" + this.properties.values() + "}";
    }
}
