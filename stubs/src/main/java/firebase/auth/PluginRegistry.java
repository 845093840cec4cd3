// Stand-in for the Firebase Auth Flutter plugin's registry of its per-app instances (the plugin is not
// served by the registry); firebase/auth/TaskCompleteListener reads the map, which loads the registry.
package firebase.auth;

import java.util.HashMap;

public final class PluginRegistry {
    public static final HashMap instances = new HashMap();

    private PluginRegistry() {
    }
}
