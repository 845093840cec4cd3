package app.auth.session;

/**
 * Playback controls; seekTo takes its position in milliseconds, as its parameter name states.
 */
public interface PlayerControls {
    boolean isBuffering();
    void setMuted(boolean muted);
    int getRepeatMode();
    long getPosition();
    public boolean isPlaying();
    void pause();
    void setRepeatMode(int mode);
    void seekTo(long positionMs);
    void stop();
    boolean isReady();
}
