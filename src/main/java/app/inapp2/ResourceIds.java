package app.inapp2;

/**
 * Holds a list of resource identifiers.
 */
public abstract class ResourceIds {
  /**
   * The array reference is final, but its element can still be reassigned.
   */
  public static final int[] LAYOUT_IDS = new int[]{
    2130969938,
  };
}
