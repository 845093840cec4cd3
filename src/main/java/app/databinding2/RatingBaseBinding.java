/*
 * Abstract binding base that holds no views, only passing the root and containing binding up.
 */
package app.databinding2;

import v4.ViewBinding;

abstract public class RatingBaseBinding extends ViewBinding {

    public RatingBaseBinding(Object containingBinding, android.view.View root) {
        super(root, 0, containingBinding);
    }

}
