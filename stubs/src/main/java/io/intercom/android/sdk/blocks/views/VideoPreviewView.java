// Stand-in for the Intercom SDK's video preview (not served by the registry): no video is shown here; a is
// the internal step app/action/CallbackRunnable runs, and does nothing.
package io.intercom.android.sdk.blocks.views;

public class VideoPreviewView {
    public static void a(VideoPreviewView view) {
    }
}
