/*
 * Packs several zero-argument jobs into one function object, and the variant field picks which job
 * runs: building a ViewModel scoped to a navigation entry, formatting a log message, resolving one
 * Java type argument, or building an array of named type descriptors. The constructors only store
 * the variant, an int and two untyped arguments. invoke casts those arguments to the types the
 * chosen variant expects, so a wrong pairing fails with ClassCastException when it is called.
 */
package app.viewmodel

import android.view.KeyEvent
import androidx.fragment.app.Fragment
import app.action.ActionHandler
import app.animation.Helpers
import app.core.ViewUtils
import app.dispatch3.KTypeFactory
import app.inapp3.HtmlInAppView
import app.setup.EntryBinding
import app.ui3.InAppWebView
import campaign.CampaignMeta
import com.moengage.pushbase.push.PushMessageListener
import kotlin.jvm.internal.Lambda
import navigation.AppConfig
import notification.NotificationPayload
import reflection.IllegalTypeException
import reflection.TypeReference
import state.StateFactory
import state.ViewModelHolder
import typeinfo.TypeParameterInfo
import types.KType
import types.KTypeNullability
import types.KVariance
import java.lang.reflect.GenericArrayType
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * 按 [variant] 分派的无参函数：创建导航条目作用域的 ViewModel、生成日志文本、解析类型参数或构建描述符数组
 */
class FragmentViewModelInitializer private constructor(
    val variant: Int,
    val intArg: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Fixes the variant at 6: intArg is the descriptor count, name is the prefix and info supplies
     * the names.
     */
    constructor(intArg: Int, name: String, info: TypeParameterInfo) : this(6, intArg, name, info)

    /**
     * The two general constructors differ only in argument order, and both pass the variant
     * through unchanged.
     */
    constructor(firstArg: Any?, intArg: Int, secondArg: Any?, variant: Int) :
        this(variant, intArg, firstArg, secondArg)

    constructor(firstArg: Any?, secondArg: Any?, intArg: Int, variant: Int) :
        this(variant, intArg, firstArg, secondArg)

    /**
     * Builds the log text for variants 1 to 3; any other variant, 4 included, falls to the
     * notification branch, which needs a PushMessageListener and a NotificationPayload.
     */
    fun buildMessage(): String {
        return when (variant) {
            1 -> {
                val tag = (firstArg as ActionHandler).tag
                val meta = secondArg as CampaignMeta
                val campaignId = meta.campaignId.toString()
                val orientations = meta.supportedOrientations
                "$tag isCampaignEligibleForDisplay() : Cannot show campaign: $campaignId" +
                    " current screen orientation: $intArg supported orientations : $orientations" +
                    " reason: in-app is not supported on current orientation."
            }

            2 -> "${(firstArg as HtmlInAppView).tag} inAppView() : onKey() : $intArg ${(secondArg as KeyEvent).action}"

            3 -> {
                val builder = StringBuilder()
                Helpers.appendParts(builder, (firstArg as InAppWebView).tag as String, " onKeyDown() : Keycode: ", intArg, ", event: ")
                builder.append(secondArg as KeyEvent).toString()
            }

            else -> "${(firstArg as PushMessageListener).a} dismissNotificationAfterClick() : dismiss notification: " +
                "${(secondArg as NotificationPayload).features.dismissOnClick} Notification id: $intArg"
        }
    }

    override fun invoke(): Any? {
        return when (variant) {
            0 -> {
                val fragment = firstArg as Fragment
                // Looks up the navigation entry by the id in intArg; the provider then builds the
                // ViewModel from a fresh StateFactory and that entry.
                val entry = AppConfig.from(fragment).getEntry(intArg)
                @Suppress("UNCHECKED_CAST")
                val viewModel = (secondArg as (StateFactory, EntryBinding) -> Any?)
                    .invoke(StateFactory(), entry) as ViewModelHolder
                // Subscribes against the fragment before returning, so the caller receives an
                // instance that is already subscribed.
                ViewUtils.subscribe(viewModel, fragment, ActiveEvent(fragment, null))
                viewModel
            }

            1, 2, 3, 4 -> buildMessage()

            5 -> {
                val typeReference = firstArg as TypeReference
                val type = typeReference.javaType()
                val componentType: Type
                // For a Class, String[] yields String and a non-array class yields Object,
                // whatever intArg is.
                if (type is Class<*>) {
                    componentType = if (type.isArray) type.componentType else Any::class.java
                } else if (type is GenericArrayType) {
                    // A generic array has a single component type, so only index 0 is accepted.
                    if (intArg != 0) {
                        throw IllegalTypeException("Array type has been queried for a non-0th argument: $typeReference")
                    }
                    componentType = type.genericComponentType
                } else {
                    if (type !is ParameterizedType) {
                        throw IllegalTypeException("Non-generic type has been queried for arguments: $typeReference")
                    }
                    // The arguments come from the lazy list in secondArg, which is computed on
                    // first access; an intArg past the list's size throws
                    // IndexOutOfBoundsException.
                    var argument = ((secondArg as Lazy<*>).value as List<*>)[intArg] as Type
                    if (argument is WildcardType) {
                        // 通配符优先取下界，没有下界时取第一个上界
                        argument = argument.lowerBounds.firstOrNull() ?: argument.upperBounds.first()
                    }
                    // For Map<String, ? super Integer> with intArg 1 this yields Integer; for ?
                    // extends Number it yields Number.
                    componentType = argument
                }
                componentType
            }

            else -> {
                val info = secondArg as TypeParameterInfo
                // intArg sets the array length, so info.names needs at least that many entries;
                // with prefix Foo, count 2 and names K and V, the descriptors are named Foo.K and
                // Foo.V.
                Array<KType>(intArg) { i ->
                    KTypeFactory.create(
                        (firstArg as String) + "." + info.names[i],
                        KVariance.DEFAULT,
                        arrayOf<KType>(),
                        KTypeNullability.DEFAULT
                    )
                }
            }
        }
    }
}
