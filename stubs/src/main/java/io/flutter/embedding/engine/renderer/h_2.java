// Stand-in for an internal Flutter renderer type under the name app/action/CallbackRunnable casts to
// (io.flutter is not served by the registry); there is no renderer here.
package io.flutter.embedding.engine.renderer;

public class h_2 {
}
