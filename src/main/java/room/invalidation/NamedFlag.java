/*
 * Mutable pair of a name and a boolean. The no-argument constructor leaves name null and enabled
 * false.
 */
package room.invalidation;

public final class NamedFlag {
    public boolean enabled;
    public String name;

    public NamedFlag() {
        this.enabled = false;
    }

    public NamedFlag(String name, boolean enabled) {
        this.enabled = enabled;
        this.name = name;
    }
}
