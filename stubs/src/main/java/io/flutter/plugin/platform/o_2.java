// Stand-in for an internal Flutter platform-view step under the name app/action/CallbackRunnable uses
// (io.flutter is not served by the registry); with no engine there is nothing to do.
package io.flutter.plugin.platform;

public class o_2 {
    public void g(boolean value) {
    }
}
