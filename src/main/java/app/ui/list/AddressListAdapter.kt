/*
 * Shows checkable address rows followed by one extra input row, and reports each newly checked row
 * to the callbacks. getItemViewType decides the row kind, and both onCreateViewHolder and
 * onBindViewHolder switch on it: type 0 gets an AddressViewHolder and type 1 an InputViewHolder.
 * Address rows keep selectedPosition up to date, and the input row reads checkedBox to decide
 * whether its button is enabled.
 */
package app.ui.list

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.InputBinding
import clicks.ClickListenerWrapper
import com.privatix.taxiritm.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy as j_2
import ui.input.InputViewHolder

class AddressListAdapter(
	private val addresses: ArrayList<String>,
	private val listener: CancelReasonCallbacks,
	private val footerText: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
	/**
	 * Position of the last checked address row, or -1 while no row is checked.
	 */
	private var selectedPosition = -1
	var checkedBox: CheckBox? = null

	/**
	 * Any position past the address list is the input row: with 3 addresses, positions 0 to 2 give
	 * 0 and position 3 gives 1.
	 */
	override fun getItemViewType(position: Int): Int {
		if (position >= addresses.size) {
			return 1
		}
		return 0
	}

	override fun getItemCount(): Int = addresses.size + 1

	@SuppressLint("ClickableViewAccessibility")
	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, @SuppressLint("RecyclerView") position: Int) {
		if (getItemViewType(position) == 0) {
			(holder as AddressViewHolder).checkBox.text = addresses[position]
			// Reads absoluteAdapterPosition when the box changes instead of the bound position, so
			// the reported index follows the row if items moved after binding.
			holder.checkBox.setOnCheckedChangeListener({ view, isCHecked ->
				holder.checkBox.isChecked = isCHecked

				if (isCHecked) {
					listener.onClick(holder.absoluteAdapterPosition)
					selectedPosition = holder.absoluteAdapterPosition
				} else if (selectedPosition.equals(holder.absoluteAdapterPosition))
					selectedPosition = -1
			})
		} else if (getItemViewType(position) == 1) {
			(holder as InputViewHolder).binding.apply {
				// The button is enabled only while checkedBox is set and checked, and a null
				// checkedBox counts as unchecked; enabling it also clears any typed text.
				val checked = checkedBox?.isChecked == true
				inputCTA.setEnabled(checked)
				if (checked) {
					inputValue.text?.clear()
				}
				inputCTA.setOnClickListener(ClickListenerWrapper {
					holder.keyboardCallbacks.inputCallbackClick(holder.currentPhone, holder.absoluteAdapterPosition)
				})
				// Loads an image built from the taxi.server system property plus initialValue,
				// circle-cropped and disk-cached, with the same drawable shown while loading and
				// on error.
				Glide.with(inputIv)
					.load(System.getProperty("taxi.server", "https://app.cabservice.example/") + holder.initialValue)
					.diskCacheStrategy(j_2.ALL)
					.circleCrop()
					.placeholder(R.drawable.avatar_taxi_driver_mask)
					.error(R.drawable.avatar_taxi_driver_mask)
					.into(inputIv)
			}
		}
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		return if (viewType == 1) {
			InputViewHolder(
				InputBinding.inflate(LayoutInflater.from(parent.context), parent, false),
				keyboardCallbacks = object : KeyboardCallbacks {
					override fun keyboardCallback(string: String, adapterPosition: Int) {

					}

					override fun inputCallbackFocus(adapterPosition: Int) {

					}

					override fun inputCallbackClick(value: String?, adapterPosition: Int) {
					}

				},
				initialValueProvider = object : InitialValueProvider {
					override fun getInitialValue(adapterPosition: Int): String {
						return ""
					}
				},
				// an account with no avatar gives none: the row shows the placeholder
				footerText = footerText ?: ""
			)
		} else {
			(LayoutInflater.from(parent.context).inflate(R.layout.item_text, parent, false)).let {
				AddressViewHolder(it).apply {
					it.findViewById<AppCompatImageView>(2131362448)
					checkBox = it.findViewById(R.id.checkBox)
				}
			}
		}
	}

	inner class AddressViewHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
		lateinit var checkBox: CheckBox
	}
}
