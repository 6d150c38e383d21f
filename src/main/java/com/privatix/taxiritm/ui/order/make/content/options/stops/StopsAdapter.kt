/*
 * Binds a list of route stops into ServiceInfoBinding rows for a RecyclerView. Each row is
 * numbered, and remove clicks and badge touches go to a StopsListener supplied by the owner. The
 * owner sets stops and previousStop before rows bind. The adapter itself never calls a notify
 * method, so list changes have to be signalled from outside.
 */
package com.privatix.taxiritm.ui.order.make.content.options.stops

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ServiceInfoBinding
import com.privatix.taxiritm.network.models.RoutePointDTO
import clicks.ClickListenerWrapper as OnClickWrapper
import touch.DragTouchListener

class StopsAdapter(val listener: StopsListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var stops: List<RoutePointDTO> = emptyList()

    /**
     * This single reference point is compared against every row, not against the row above; while
     * it is null, every row shows only its description.
     */
    var previousStop: RoutePointDTO? = null

    override fun getItemCount(): Int {
        return stops.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as StopViewHolder
        val item = stops[position]
        val previousItem = previousStop
        val listener = listener
        val binding: ServiceInfoBinding = holder.binding
        if (previousItem != null) {
            // Show the full address only when the stop lies in another city than the previous one
            val otherCity: Boolean =
                item.city != null && item.city != previousItem.city && item.city!!.isNotEmpty()
            if (otherCity) {
                binding.titleText.text = item.getSpannableAddress(binding.titleText.context)
            } else {
                binding.titleText.text = item.description
            }
        } else {
            binding.titleText.text = item.description
        }
        // Numbering is one-based, so position 0 shows "1.".
        binding.subtitleText.text = "${position + 1}."

        // The position is captured when the row binds and is what onStopRemove receives.
        binding.iconView.setOnClickListener(OnClickWrapper {
            listener.onStopRemove(position)
        })

        // A new DragTouchListener is created on each bind, holding the listener and this holder.
        val dragTouchListener = DragTouchListener(listener, viewHolder)
        binding.badgeView.setOnTouchListener(dragTouchListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: ServiceInfoBinding =
            ServiceInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return StopViewHolder(binding)
    }

    class StopViewHolder(val binding: ServiceInfoBinding) : RecyclerView.ViewHolder(binding.root) {
        companion object {
            const val viewType = 0
        }
    }

    interface StopsListener {
        fun onStartDrag(holder: RecyclerView.ViewHolder)
        fun onStopRemove(pos: Int)
        fun onStopsChanged(stops: List<RoutePointDTO>)
    }

}
