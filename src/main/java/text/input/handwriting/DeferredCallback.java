/*
 * Runnable that carries one stored int to a target chosen by kind, so the call can be handed to an
 * executor and run later. Kind 0 passes the int to an IntConsumer and kind 1 to a KTypeFactory.
 * Kind 2 treats it as an audio focus change for the holder's controller, and kind 3 hands it to a
 * side sheet behavior. Any other kind turns it into a SystemChrome.systemUIChange message.
 */
package text.input.handwriting;

import android.view.View;

import com.google.android.material.sidesheet.SideSheetBehavior;

import j$.util.function.IntConsumer;

import analytics2.EnumHelpers;

import app.bridge2.NativeBridge;

import app.dispatch3.KTypeFactory;

import media.AudioAttributesData;

import playback.AudioFocusController;
import playback.AudioFocusHolder;

import java.util.Arrays;

public final class DeferredCallback implements Runnable {
   public final int kind;
   public final int value;
   public final Object target;

   public DeferredCallback(Object target, int value, int kind) {
      this.kind = kind;
      this.target = target;
      this.value = value;
   }

   @Override
   public final void run() {
      int kind = this.kind;
      int value;
      Object target;
      switch(kind) {
      case 0:
         target = this.target;
         value = this.value;
         ((IntConsumer)target).accept(value);
         break;
      case 1:
         target = this.target;
         value = this.value;
         ((KTypeFactory)target).handle(value);
         break;
      case 2:
         AudioFocusHolder holder = (AudioFocusHolder)this.target;
         value = this.value;
         AudioFocusController controller = holder.controller;
         // Worked paths: 1 sets focus state 2 and runs player command 1; -1 runs command -1,
         // abandons focus and sets state 1; -2 runs command 0 and sets state 3; any value outside
         // -3 to 1 with no branch is only logged.
         if (value != -3 && value != -2) {
            if (value != -1) {
               if (value != 1) {
                  EnumHelpers.logMessageWithCode("Unknown focus change type: ", value, "AudioFocusManager");
               } else {
                  controller.setFocusState(2);
                  controller.runPlayerCommand(1);
               }
            } else {
               controller.runPlayerCommand(-1);
               controller.abandonFocus();
               controller.setFocusState(1);
            }
         } else {
            // Value -3 with content type 1 falls through to the -2 path; otherwise it sets state 4
            // and returns before the break.
            if (value != -2) {
               // a transient duckable loss only keeps playing unless the content is speech
               AudioAttributesData attributes = controller.audioAttributes;
               if (attributes == null || attributes.contentType != 1) {
                  controller.setFocusState(4);
                  return;
               }
            }

            controller.runPlayerCommand(0);
            controller.setFocusState(3);
         }
         break;
      case 3:
         target = this.target;
         value = this.value;
         SideSheetBehavior behavior = (SideSheetBehavior)target;
         View view = (View)behavior.p.get();
         // Nothing happens when the view read from the behavior is null.
         if (view != null) {
            behavior.z(view, value, false);
         }
         break;
      default:
         target = this.target;
         value = this.value;
         io.flutter.plugin.platform.f_2 plugin = ((io.flutter.plugin.platform.e_2)target).b;
         // Bit 4 of the int picks the flag: clear sends TRUE and set sends FALSE, so 2 sends TRUE
         // and 6 sends FALSE.
         if ((value & 4) == 0) {
            ((NativeBridge)plugin.b.c).invoke("SystemChrome.systemUIChange", Arrays.asList(new Boolean[]{Boolean.TRUE}), null);
         } else {
            ((NativeBridge)plugin.b.c).invoke("SystemChrome.systemUIChange", Arrays.asList(new Boolean[]{Boolean.FALSE}), null);
         }
      }

   }
}
