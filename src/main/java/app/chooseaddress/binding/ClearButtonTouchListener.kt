/*
 * Clears an EditText when a touch ends over its end padding area, then refocuses it and runs
 * onClear.
 */
package app.chooseaddress.binding

import android.view.MotionEvent
import android.view.View
import android.widget.EditText

class ClearButtonTouchListener(
  internal val editText: EditText,
  internal val onClear: () -> Any?) : View.OnTouchListener {

  override fun onTouch(v: View, event: MotionEvent): Boolean {
    if (event.action == MotionEvent.ACTION_UP) {
      // event.x is relative to the touched view, and adding left converts it to parent
      // coordinates. With left 20, right 520 and padding 60, a release at x 450 gives 470, which
      // is at least 460, so the field clears.
      if (event.x + editText.left >= (editText.right - editText.compoundPaddingRight)) {
        editText.setText("")
        editText.post(TaskRunnable(0, editText))
        onClear()
        return true
      } else {
        return false
      }
    }
    return false
  }

}
