/*
 * Gathers unrelated stateless helpers in one object: value pass-throughs, a class-name string
 * builder, a qualifier lookup, a composer group helper, a status-bar colour helper, and the wiring
 * of two sets of Flutter pigeon method names to handlers. Each method works only on its arguments
 * and the static instances it reads. Both set-up methods repeat one pattern per method name. They
 * build an s_2 from the messenger, the name, a codec and a task queue, then call t on it. That
 * call gets a handler holding the api and an index, or null when no api is given.
 */
package app.animation

import android.support.v4.media.d_2
import androidx.fragment.app.h0_2
import androidx.fragment.app.k0_2
import app.analytics.AnalyticsLogger
import app.bridge2.Messenger
import app.core.ViewUtils
import app.di.Qualifier
import app.dispatch4.IntEnumValues
import app.graphics.ColorValue
import app.naming.QualifierFactory
import app.params.ParameterSet
import app.paths.PathsApi
import app.paths.PathsCodec
import app.paths.PathsHandler
import app.preferences.PreferencesCall
import app.preferences.PreferencesCodec
import app.preferences.PreferencesHost
import app.runtime.UiComposerImpl
import app.scope.DependencyScope
import app.systemui.ColorSpaceHolder
import app.systemui.SystemBarsStyler
import app.systemui.WindowSystemBarsStyler
import com.google.firebase.messaging.s_2
import kotlin.reflect.KClass

/** The roles that were merged into Helpers and need types not in the build (moved out, unchanged). */
object HelpersRoles {
    /**
     * Passes the result of IntEnumValues.of for 9 straight through, with no state of this object
     * involved.
     */
    fun fillValues(): IntArray = IntEnumValues.of(9)

    /**
     * Returns the unwrapped current value, but a null default throws NullPointerException first,
     * even though default is not part of the result.
     */
    fun requireFragmentValue(fragment: k0_2, key: String, current: h0_2, default: h0_2?): Any? {
        val value = ViewUtils.unwrap(current)
        default!!
        return value
    }

    /**
     * Appends to sb rather than starting fresh, so text already in it stays at the front of the
     * result. With an empty sb, middle " for " and suffix ".", a fragment of class a.B and type
     * c.D give "a.B for c.D.".
     */
    fun appendClassNames(fragment: h0_2, sb: StringBuilder, middle: String, type: KClass<*>, suffix: String): String {
        sb.append(fragment.javaClass.name)
        sb.append(middle)
        // The type is written as the name of the Java class that AnalyticsLogger.javaClassOf
        // returns for it.
        sb.append(AnalyticsLogger.javaClassOf(type).name)
        sb.append(suffix)
        return sb.toString()
    }

    /**
     * The returned qualifier is whatever QualifierFactory.named builds for name.
     */
    fun buildDescriptor(
        scope: DependencyScope,
        scopeName: String,
        parameters: ParameterSet,
        parametersName: String,
        name: String
    ): Qualifier {
        return QualifierFactory.named(name)
    }

    /**
     * The factory runs for index inside scope before endGroup, so the group is closed only after
     * the factory's work is done. forceUpdate goes straight to endGroup.
     */
    fun invokeAndApply(index: Int, factory: (UiComposerImpl, Int) -> Unit, scope: UiComposerImpl, forceUpdate: Boolean) {
        factory.invoke(scope, index)
        scope.endGroup(forceUpdate)
    }

    /**
     * Lets only null through: any non-null value ends in a ClassCastException.
     */
    fun failIfPresent(value: androidx.datastore.preferences.protobuf.h0_2?) {
        if (value != null) {
            throw ClassCastException()
        }
    }

    /**
     * environment must be a WindowSystemBarsStyler, or the cast throws ClassCastException. With no
     * insets controller, the icon flag is skipped. With no window, no colour is set. With
     * darkIcons false, defaultColor is used as given. With darkIcons true and either no controller
     * or one not reporting light status bars, the colour goes through lightContentTransform.
     */
    fun applyStatusBarColor(environment: SystemBarsStyler, defaultColor: Long, darkIcons: Boolean) {
        val transform = ColorSpaceHolder.lightContentTransform
        val styler = environment as WindowSystemBarsStyler
        val insetsController = styler.insetsController
        insetsController?.setLightStatusBars(darkIcons)
        val window = styler.window
        if (window != null) {
            var color = defaultColor
            if (darkIcons) {
                // Falls back to transforming the color when the controller does not report light status bars
                val lightIconsApplied = insetsController != null && insetsController.controllerImpl.isLightStatusBars()
                if (!lightIconsApplied) {
                    // The transform takes and returns a ColorValue, and its packed value replaces
                    // the colour; a result of any other type would throw ClassCastException here.
                    color = (transform.invoke(ColorValue(color)) as ColorValue).value
                }
            }
            // Transformed or not, the final Long passes through a_2.G before it reaches the
            // window.
            window.setStatusBarColor(androidx.compose.ui.graphics.a_2.G(color))
        }
    }

    /**
     * Wires seven PathProviderApi method names, and each name calls messenger.taskQueue() on its
     * own, unlike the preferences set-up below. A non-null api gives each name a PathsHandler over
     * that same api. Indices run 0 to 6 in the order written, getTemporaryPath 0 through
     * getExternalStoragePaths 6, so the index is all that tells these handlers apart. A null api
     * passes null to all seven.
     */
    fun setUpPathProviderChannels(messenger: Messenger, api: PathsApi?) {
        val getTemporaryPathCall = s_2(
            messenger,
            d_2.l("dev.flutter.pigeon.path_provider_android.PathProviderApi.getTemporaryPath", ""),
            PathsCodec.instance,
            messenger.taskQueue()
        )
        if (api != null) {
            getTemporaryPathCall.t(PathsHandler(api, 0))
        } else {
            getTemporaryPathCall.t(null)
        }
        val getApplicationSupportPathCall = s_2(
            messenger,
            d_2.l("dev.flutter.pigeon.path_provider_android.PathProviderApi.getApplicationSupportPath", ""),
            PathsCodec.instance,
            messenger.taskQueue()
        )
        if (api != null) {
            getApplicationSupportPathCall.t(PathsHandler(api, 1))
        } else {
            getApplicationSupportPathCall.t(null)
        }
        val getApplicationDocumentsPathCall = s_2(
            messenger,
            d_2.l("dev.flutter.pigeon.path_provider_android.PathProviderApi.getApplicationDocumentsPath", ""),
            PathsCodec.instance,
            messenger.taskQueue()
        )
        if (api != null) {
            getApplicationDocumentsPathCall.t(PathsHandler(api, 2))
        } else {
            getApplicationDocumentsPathCall.t(null)
        }
        val getApplicationCachePathCall = s_2(
            messenger,
            d_2.l("dev.flutter.pigeon.path_provider_android.PathProviderApi.getApplicationCachePath", ""),
            PathsCodec.instance,
            messenger.taskQueue()
        )
        if (api != null) {
            getApplicationCachePathCall.t(PathsHandler(api, 3))
        } else {
            getApplicationCachePathCall.t(null)
        }
        val getExternalStoragePathCall = s_2(
            messenger,
            d_2.l("dev.flutter.pigeon.path_provider_android.PathProviderApi.getExternalStoragePath", ""),
            PathsCodec.instance,
            messenger.taskQueue()
        )
        if (api != null) {
            getExternalStoragePathCall.t(PathsHandler(api, 4))
        } else {
            getExternalStoragePathCall.t(null)
        }
        val getExternalCachePathsCall = s_2(
            messenger,
            d_2.l("dev.flutter.pigeon.path_provider_android.PathProviderApi.getExternalCachePaths", ""),
            PathsCodec.instance,
            messenger.taskQueue()
        )
        if (api != null) {
            getExternalCachePathsCall.t(PathsHandler(api, 5))
        } else {
            getExternalCachePathsCall.t(null)
        }
        val getExternalStoragePathsCall = s_2(
            messenger,
            d_2.l("dev.flutter.pigeon.path_provider_android.PathProviderApi.getExternalStoragePaths", ""),
            PathsCodec.instance,
            messenger.taskQueue()
        )
        if (api != null) {
            getExternalStoragePathsCall.t(PathsHandler(api, 6))
        } else {
            getExternalStoragePathsCall.t(null)
        }
    }

    /**
     * Wires nine SharedPreferencesApi method names with PreferencesCodec and one PreferencesCall
     * per name over the same api. Indices follow the order written: remove 0, setBool 1, setString
     * 2, setInt 3, setDouble 4, setEncodedStringList 5, setDeprecatedStringList 6, clear 7, getAll
     * 8. A null api passes null to all nine.
     */
    fun setUpSharedPreferencesChannels(messenger: Messenger, api: PreferencesHost?) {
        // All preference channels share one task queue
        val taskQueue = messenger.taskQueue()
        val removeChannel = s_2(
            messenger,
            d_2.l("dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.remove", ""),
            PreferencesCodec.instance,
            taskQueue
        )
        if (api != null) {
            removeChannel.t(PreferencesCall(api, 0))
        } else {
            removeChannel.t(null)
        }
        val setBoolChannel = s_2(
            messenger,
            d_2.l("dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setBool", ""),
            PreferencesCodec.instance,
            taskQueue
        )
        if (api != null) {
            setBoolChannel.t(PreferencesCall(api, 1))
        } else {
            setBoolChannel.t(null)
        }
        val setStringChannel = s_2(
            messenger,
            d_2.l("dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setString", ""),
            PreferencesCodec.instance,
            taskQueue
        )
        if (api != null) {
            setStringChannel.t(PreferencesCall(api, 2))
        } else {
            setStringChannel.t(null)
        }
        val setIntChannel = s_2(
            messenger,
            d_2.l("dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setInt", ""),
            PreferencesCodec.instance,
            taskQueue
        )
        if (api != null) {
            setIntChannel.t(PreferencesCall(api, 3))
        } else {
            setIntChannel.t(null)
        }
        val setDoubleChannel = s_2(
            messenger,
            d_2.l("dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setDouble", ""),
            PreferencesCodec.instance,
            taskQueue
        )
        if (api != null) {
            setDoubleChannel.t(PreferencesCall(api, 4))
        } else {
            setDoubleChannel.t(null)
        }
        val setEncodedStringListChannel = s_2(
            messenger,
            d_2.l("dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setEncodedStringList", ""),
            PreferencesCodec.instance,
            taskQueue
        )
        if (api != null) {
            setEncodedStringListChannel.t(PreferencesCall(api, 5))
        } else {
            setEncodedStringListChannel.t(null)
        }
        // The two list setters take distinct indices, 5 and 6, so each gets its own
        // PreferencesCall.
        val setDeprecatedStringListChannel = s_2(
            messenger,
            d_2.l("dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.setDeprecatedStringList", ""),
            PreferencesCodec.instance,
            taskQueue
        )
        if (api != null) {
            setDeprecatedStringListChannel.t(PreferencesCall(api, 6))
        } else {
            setDeprecatedStringListChannel.t(null)
        }
        val clearChannel = s_2(
            messenger,
            d_2.l("dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.clear", ""),
            PreferencesCodec.instance,
            taskQueue
        )
        if (api != null) {
            clearChannel.t(PreferencesCall(api, 7))
        } else {
            clearChannel.t(null)
        }
        // getAll is wired last and takes the highest index, 8.
        val getAllChannel = s_2(
            messenger,
            d_2.l("dev.flutter.pigeon.shared_preferences_android.SharedPreferencesApi.getAll", ""),
            PreferencesCodec.instance,
            taskQueue
        )
        if (api != null) {
            getAllChannel.t(PreferencesCall(api, 8))
        } else {
            getAllChannel.t(null)
        }
    }
}
