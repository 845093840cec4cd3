/*
 * Thread with two roles chosen by the constructor. The decoder role runs on a named thread and
 * keeps calling decodeNext on its NotStartedState until it returns false. The other role sets the
 * thread's priority, then runs the given Runnable.
 */
package decoder;

import androidx.annotation.NonNull;

import threading.StartedState;

public final class DecoderThread extends Thread {

    public final int kind;
    public final Object target;

    public DecoderThread(@NonNull NotStartedState notStartedState) {
        super("ExoPlayer:SimpleDecoder");
        kind = KIND_DECODER;
        this.target = notStartedState;
    }

    public DecoderThread(@NonNull StartedState decoder, @NonNull Runnable runnable) {
        super(runnable);
        kind = KIND_STARTED;
        target = decoder;
    }

    public static final int KIND_DECODER = 0;
    public static final int KIND_STARTED = 1;

    @Override
    public final void run() {
        switch (kind) {
            case KIND_DECODER:
                NotStartedState state = (NotStartedState) target;

                try {
                    // An interrupt while decoding ends the thread with an IllegalStateException
                    // that wraps the InterruptedException.
                    while(state.decodeNext()) {
                    }
                    // Both return and throw leave the switch, so the decoder case never falls into
                    // the started case.
                    return;
                } catch (InterruptedException e) {
                    throw new IllegalStateException(e);
                }
            case KIND_STARTED:
                // The priority is set from inside the new thread, so it affects only this thread.
                android.os.Process.setThreadPriority(9);
                super.run();
        }
    }
}
