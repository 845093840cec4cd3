/*
 * Counts down from a given number of milliseconds, ticking every 1000 ms and writing the remaining
 * time into secondLabel as minutes and seconds; finishing does nothing.
 */
package app.oblavia;

import android.os.CountDownTimer;

import app.databinding2.FormBaseBinding;

public final class RemainingTimeTimer extends CountDownTimer {
    public final FormBaseBinding binding;

    public RemainingTimeTimer(FormBaseBinding formBaseBinding, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.binding = formBaseBinding;
    }

    @Override
    public final void onFinish() {
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Example: 125000 ms gives 125 s, shown as 02:05.
        this.binding.secondLabel.setText("Time remaining: " + String.format("%02d:%02d", Long.valueOf((millisUntilFinished / 1000) / 60), Long.valueOf((millisUntilFinished / 1000) % 60)));
    }
}
