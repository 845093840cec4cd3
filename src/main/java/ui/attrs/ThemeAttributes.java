/*
 * Exposes one static int array of attribute ids in a fixed order, with no other members.
 */
package ui.attrs;

public abstract class ThemeAttributes {
   public static final int[] attributeIds = new int[]{16842948, 16842987, 16842993, 2130969239, 2130969240, 2130969241, 2130969242, 2130969243, 2130969433, 2130969804, 2130969918, 2130969936};
}
