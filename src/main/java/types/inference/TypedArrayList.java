/*
 * Raw ArrayList that also implements EventDelayTrigger and answers lookups and removals for
 * non-Type arguments without searching.
 */
package types.inference;

import java.util.ArrayList;

import types.Type;

public final class TypedArrayList extends ArrayList implements EventDelayTrigger {
   @Override
   public final boolean contains(Object element) {
      boolean result;
      // Null is not an instance of Type, so contains(null) and remove(null) return false and
      // indexOf(null) returns -1 even when the list holds nulls.
      if (element instanceof Type) {
         result = super.contains((Type) element);
      } else {
         result = false;
      }

      return result;
   }

   @Override
   public final int indexOf(Object element) {
      int result;
      // Non-Type arguments give -1 here and in lastIndexOf, as an absent element would.
      if (element instanceof Type) {
         result = super.indexOf((Type) element);
      } else {
         result = -1;
      }

      return result;
   }

   @Override
   public final int lastIndexOf(Object element) {
      int result;
      if (element instanceof Type) {
         result = super.lastIndexOf((Type) element);
      } else {
         result = -1;
      }

      return result;
   }

   @Override
   public final boolean remove(Object element) {
      boolean result;
      if (element instanceof Type) {
         result = super.remove((Type) element);
      } else {
         result = false;
      }

      return result;
   }
}
