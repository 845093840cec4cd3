/*
 * Enumerates pointer, touch and focus interaction kinds and writes each as its ordinal, so MouseUp
 * is 0, Click 2, TouchStart 7 and TouchCancel 10.
 */
package app.replay.events;

import app.replay.serial.ReplayWritable;
import app.replay.serial.ReplayWriter;
import app.replay.serial.SerializeContext;

import ep.SdkInstanceHandler;

import java.io.IOException;

public enum InteractionType implements ReplayWritable {
    /**
     * MouseUp.
     */
    MouseUp,
    /**
     * MouseDown.
     */
    MouseDown,
    /**
     * Click.
     */
    Click,
    /**
     * ContextMenu.
     */
    ContextMenu,
    /**
     * DblClick.
     */
    DblClick,
    /**
     * Focus.
     */
    Focus,
    /**
     * Blur.
     */
    Blur,
    /**
     * TouchStart.
     */
    TouchStart,
    /**
     * TouchMove_Departed.
     */
    TouchMove_Departed,
    /**
     * TouchEnd.
     */
    TouchEnd,
    /**
     * TouchCancel.
     */
    TouchCancel,
    ;

    /**
     * The value depends only on declaration order; TouchMove_Departed holds slot 8, and TouchEnd
     * and TouchCancel follow at 9 and 10.
     */
    @Override
    public final void writeTo(ReplayWriter writer, SerializeContext context) throws IOException {
        ((SdkInstanceHandler) writer).value((long) ordinal());
    }
}
