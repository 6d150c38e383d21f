/*
 * Runs one deferred UI action chosen by kind and casts target to match. Kind 0 focuses an
 * EditText, kind 1 clears a LifecycleViewBindingProperty, and any other kind calls a on a Y_2. A
 * target of the wrong type throws ClassCastException.
 */
package app.chooseaddress.binding

import android.widget.EditText
import by.kirich1409.viewbindingdelegate.LifecycleViewBindingProperty
import k.Y_2

class TaskRunnable(internal val kind: Int,
  internal val target: Any) : Runnable {

  override fun run() {
    when (kind) {
      0 -> (target as EditText).requestFocus()
      1 -> (target as LifecycleViewBindingProperty<*, *>).clear()
      else -> (target as Y_2).a()
    }
  }

}
