package delegates

import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.adapters.ButtonItemInflater
import app.ui.binding.FrameButtonBinding

/**
 * Inflates the extra-options sheet's save button row (the common button row).
 */
object SaveButtonBindingFactory : (LayoutInflater, ViewGroup) -> FrameButtonBinding by ButtonItemInflater()
