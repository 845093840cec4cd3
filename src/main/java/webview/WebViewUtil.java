/*
 * Reads the loaded WebView package info by reflection on
 * android.webkit.WebViewFactory.getLoadedPackageInfo, invoked as a static method with a null
 * receiver. Lookup and invocation failures propagate as the declared checked exceptions.
 */
package webview;

import android.content.pm.PackageInfo;
import android.net.Uri;

import java.lang.reflect.InvocationTargetException;

public abstract class WebViewUtil {
    public WebViewUtil() {
    }

    public static PackageInfo getWebViewPackageInfo()
            throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        return (PackageInfo) Class.forName("android.webkit.WebViewFactory").getMethod("getLoadedPackageInfo").invoke((Object) null);
    }

    public static final int EMPTY_FLAG = 0;

    static {
        Uri.parse("*");
        Uri.parse("");
    }

}
