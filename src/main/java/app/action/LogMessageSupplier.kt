/*
 * Builds log text lazily for an AppLifecycleObserver, choosing by id among fixed messages that
 * name the method being logged and include the observer's tag. Several ids share a text: ON_ENABLE
 * and ON_DISABLE both give the registerProcessLifecycleObserver() text, and ON_CONFIG_SYNC and
 * ON_CONFIG_SYNC_ERROR both give syncConfig(). Unlisted ids, such as 13, fall to the trackEvent()
 * text.
 */
package app.action

import vo.AppExitHandler

internal class LogMessageSupplier(
    private val owner: AppLifecycleObserver,
    private val id: Int
) :
    (() -> Any) {
    override fun invoke(): Any {
        return when (id) {
            ON_ENABLE, ON_DISABLE -> {
                owner.run {
                    " registerProcessLifecycleObserver() : $tag"
                }
            }

            ON_OBSERVER_ALREADY_REGISTERED -> {
                owner.run {
                    " registerProcessLifecycleObserver() : Observer already registered.$tag"
                }
            }

            ON_MAIN_THREAD -> {
                owner.run {
                    " registerProcessLifecycleObserver() : SDK not initialised on main thread. " +
                            "Moving to main thread to register." + tag
                }
            }

            ON_PROCESS_LIFECYCLE_OBSERVER -> {
                owner.run {
                    " addObserver() : $tag"
                }
            }

            ON_ACTIVITY_LIFECYCLE -> {
                owner.run {
                    " registerActivityLifecycle() : $tag"
                }
            }

            ON_USER_ATTRIBUTE -> {
                owner.run {
                    " setUserAttribute() : $tag"
                }
            }

            ON_LOGOUT -> {
                owner.run {
                    " logoutUser() : $tag"
                }
            }

            ON_ALIAS -> {
                owner.run {
                    " setAlias() : $tag"
                }
            }

            ON_UNIQUE_ID -> {
                owner.run {
                    " setUniqueId() : $tag"
                }
            }

            // Unlike every other id, this one returns a new AppExitHandler built from the
            // observer's SdkInstance rather than a string.
            ON_INITIALIZED -> {
                AppExitHandler(
                    owner.sdkInstance
                )
            }

            ON_CONFIG_SYNC, ON_CONFIG_SYNC_ERROR -> {
                owner.run {
                    " syncConfig() : $tag"
                }
            }

            else -> {
                owner.run {
                    " trackEvent() : $tag"
                }
            }
        }
    }

    /**
     * The values 0 to 12 are each used exactly once, but they are not declared in numeric order.
     */
    companion object {
        private const val ON_PROCESS_LIFECYCLE_OBSERVER = 0
        private const val ON_INITIALIZED = 1
        private const val ON_LOGOUT = 2
        private const val ON_ACTIVITY_LIFECYCLE = 3
        private const val ON_ENABLE = 4
        private const val ON_OBSERVER_ALREADY_REGISTERED = 5
        private const val ON_MAIN_THREAD = 6
        private const val ON_DISABLE = 7
        private const val ON_ALIAS = 8
        private const val ON_UNIQUE_ID = 9
        private const val ON_USER_ATTRIBUTE = 10
        private const val ON_CONFIG_SYNC = 11
        private const val ON_CONFIG_SYNC_ERROR = 12
    }
}
