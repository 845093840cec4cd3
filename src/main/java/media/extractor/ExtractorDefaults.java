/*
 * Exposes one shared FontLoader, built with argument 1, as an implicitly static constant.
 */
package media.extractor;

import fonts.FontLoader;

public interface ExtractorDefaults {
    FontLoader DEFAULT_FACTORY = new FontLoader(1);
}
