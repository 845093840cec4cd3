/*
 * Callback given a NetworkMonitor and the EventResult it reports for a constraints change.
 */
package constraints;

import app.core.NetworkMonitor;

public interface ConstraintsListener {
  void onConstraintsChanged(NetworkMonitor source, EventResult result);
}
