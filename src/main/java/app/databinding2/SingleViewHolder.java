/*
 * Holds a single view reference. Of its constructor's three arguments, only the second view is
 * stored.
 */
package app.databinding2;

import android.view.View;

public final class SingleViewHolder {
   public final View view;

   public SingleViewHolder(View root, View view, int i) {
      this.view = view;
   }
}
