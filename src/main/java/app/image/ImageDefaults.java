/*
 * Offers one shared MultiTypeHolder, built once with argument 11, as the constant DEFAULT.
 */
package app.image;

import app.compat2.MultiTypeHolder;

public interface ImageDefaults {

    MultiTypeHolder DEFAULT = new MultiTypeHolder(11);
}
