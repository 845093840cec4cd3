/*
 * Pairs the shared StandardMessageCodec instance with an ApprovedState channel;
 * WebViewFlutterPlugin stores it in the registrar map under the webview key.
 */
package app.webview;

import app.bridge2.MessageChannel;
import app.bridge2.StandardMessageCodec;

public final class ChannelRegistration {
  public final MessageChannel codec;
  public final ApprovedState channel;

  public ChannelRegistration(ApprovedState channel) {
    this.codec = StandardMessageCodec.INSTANCE;
    this.channel = channel;
  }
}
