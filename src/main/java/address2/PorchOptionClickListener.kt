/*
 * Relays a view click to the holder's porch callback, passing the stored integer.
 */
package address2

import android.view.View

class PorchOptionClickListener(val holder: AddressViewHolder, val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        holder.onPorchClick!!.invoke(position)
    }

}
