// Stand-in for the ViewBindingPropertyDelegate library (by.kirich1409.viewbindingdelegate),
// which no registry this build reaches serves: the `by viewBinding(...)` delegates the screens
// use, binding a fragment's view or an activity's content view once and dropping the binding when
// the view goes away.
package by.kirich1409.viewbindingdelegate

import android.view.View
import androidx.activity.ComponentActivity
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Binds the view of [R] with the factory on first read and keeps the binding while the view's
 * lifecycle lives; [clear] drops it so the next read binds again.
 */
abstract class LifecycleViewBindingProperty<in R : Any, out T : ViewBinding>(
    private val viewBinder: (R) -> T
) : ReadOnlyProperty<R, T> {

    private var binding: T? = null

    protected abstract fun getLifecycleOwner(thisRef: R): LifecycleOwner

    override fun getValue(thisRef: R, property: KProperty<*>): T {
        binding?.let { return it }
        val created = viewBinder(thisRef)
        binding = created
        getLifecycleOwner(thisRef).lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                clear()
            }
        })
        return created
    }

    fun clear() {
        binding = null
    }
}

class FragmentViewBindingProperty<in F : Fragment, out T : ViewBinding>(
    viewBinder: (F) -> T
) : LifecycleViewBindingProperty<F, T>(viewBinder) {
    override fun getLifecycleOwner(thisRef: F): LifecycleOwner = thisRef.viewLifecycleOwner
}

class ActivityViewBindingProperty<in A : ComponentActivity, out T : ViewBinding>(
    viewBinder: (A) -> T
) : LifecycleViewBindingProperty<A, T>(viewBinder) {
    override fun getLifecycleOwner(thisRef: A): LifecycleOwner = thisRef
}

/** Binds the fragment's view (requireView()) with [vbFactory]. */
fun <F : Fragment, T : ViewBinding> F.viewBinding(vbFactory: (View) -> T): LifecycleViewBindingProperty<F, T> =
    FragmentViewBindingProperty { fragment: F -> vbFactory(fragment.requireView()) }

/** Binds the activity's view with id [viewBindingRootId] with [vbFactory]. */
fun <A : ComponentActivity, T : ViewBinding> A.viewBinding(
    vbFactory: (View) -> T,
    @IdRes viewBindingRootId: Int
): LifecycleViewBindingProperty<A, T> =
    ActivityViewBindingProperty { activity: A -> vbFactory(activity.findViewById(viewBindingRootId)) }
