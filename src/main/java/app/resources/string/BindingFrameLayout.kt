/*
 * Builds a FrameLayout that inflates, during construction, the ViewBinding class named by the
 * first type argument of the runtime class's direct superclass. It exposes that binding and its
 * root, and show/hide toggle the root's visibility. Because inflation runs in this init, subclass
 * properties are not yet initialized when inflateBinding and attachToParent are called. Subclasses
 * override only the attachToParent getter.
 */
package app.resources.string

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import java.lang.reflect.ParameterizedType

abstract class BindingFrameLayout<VB : ViewBinding> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) :
    FrameLayout(context, attrs, defStyleAttr) {
    /**
     * This value is read inside inflateBinding during construction, so overrides must be constant
     * getters and not backed by subclass fields.
     */
    open val attachToParent: Boolean
        get() = true
    /**
     * Declared above the init block so that it is already assigned when init calls inflateBinding.
     * It matches the generated signature inflate(LayoutInflater, ViewGroup, boolean).
     */
    private val inflateParamTypes = arrayOf(
        LayoutInflater::class.java,
        ViewGroup::class.java,
        Boolean::class.javaPrimitiveType
    )

    lateinit var binding: VB

    val view: View


    init {
        binding = inflateBinding()
        view = binding.root
    }

    open fun hide() {
        view.visibility = View.GONE
    }

    // Calls the static inflate method of the binding class given as the generic argument
    fun inflateBinding(): VB {
        // This is the direct superclass of the concrete class, so a class such as ErrorView must
        // extend a generic parent with a concrete binding type; otherwise the cast throws
        // ClassCastException.
        val pt = javaClass.genericSuperclass as ParameterizedType
        val vb = pt.actualTypeArguments[0] as Class<VB>
        // The static inflate is invoked with a null receiver, this layout as parent, and
        // attachToParent deciding whether the inflated root is added to this layout.
        return vb.getMethod("inflate", *inflateParamTypes).invoke(
            null,
            LayoutInflater.from(context),
            this,
            attachToParent
        ) as VB

    }

    open fun show() {
        view.visibility = View.VISIBLE
    }
}
