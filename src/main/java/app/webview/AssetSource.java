/*
 * Holds an Android AssetManager and a MultiRoleHandler together in one immutable object.
 */
package app.webview;

import android.content.res.AssetManager;

import firebase.bridge.MultiRoleHandler;

public final class AssetSource {
  public final AssetManager assets;
  public final MultiRoleHandler loader;

  public AssetSource(AssetManager assets, MultiRoleHandler loader) {
    this.assets = assets;
    this.loader = loader;
  }
}
