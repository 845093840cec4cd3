package types.inference;

/**
 * Specifies the variance of a type.
 */
public enum Variance {
    IN("in"),
    OUT("out"),
    /**
     * INV has an empty label, so an invariant position prints with no modifier.
     */
    INV("");

    public final String label;

    private Variance(String label) {
        this.label = label;
    }

    @Override
    public final String toString() {
        return this.label;
    }
}
