/*
 * Holds one shared default StyleSpec built from the ColorTokens instance and the default
 * ShapeTokens.
 */
package app.ui;

import app.host.ShapeTokens;
import app.runtime.ColorTokens;
import app.runtime.StyleSpec;

public abstract class DefaultStyleHolder {

    public static final StyleSpec DefaultStyle = new StyleSpec(ColorTokens.Instance, ShapeTokens.Default);
}
