package address2

import android.content.Context
import android.view.View
import androidx.annotation.StringRes
import addressmodels.AddressActions
import address2.OrderStep as AddressItem
import base.BaseViewHolder
import databinding.AvatarView

@Suppress("MemberVisibilityCanBePrivate", "PrivatePropertyName")
class AddressViewHolder(val binding: AvatarView) : BaseViewHolder(binding.root) {
    var selectedAddress: AddressDescription? = null
    lateinit var addressPicker: LocationType
    lateinit var porch: String
    val onItemClick: ((AddressItem) -> Unit)? = null
    val onRemoveClick: (() -> Unit)? = null
    val onPorchClick: ((Int) -> Unit)? = null
    val onToggleClick: ((Boolean) -> Unit)? = null
    lateinit var toAddresses: List<AddressDescription>
    val toAddressCount: Int
        get() = toAddresses.size

    val context: Context
        get() = binding.root.context

    /**
     * porch must be initialised before this call, or it throws. A non-empty porch is formatted
     * into formatRes; an empty one shows textRes alone.
     */
    fun bindPorchText(@StringRes textRes: Int, @StringRes formatRes: Int) {
        with(binding) {
            if (porch.isNotEmpty()) {
                porchView.text = context.getString(formatRes, porch)
            } else {
                porchView.text = context.getString(textRes)
            }
            // Without a porch callback the view shows only when a porch is set, and it takes no
            // clicks.
            if (onPorchClick == null) {
                porchView.visibility = if (porch.isEmpty()) View.GONE else View.VISIBLE
                porchView.setOnClickListener(null)
            } else {
                porchView.visibility = View.VISIBLE
                porchView.setOnClickListener(PorchOptionClickListener(this@AddressViewHolder, textRes))
            }
        }
    }

    /** What the bar's taps ask of the screen; without it the taps do nothing. */
    var actions: AddressActions? = null

    /** The origin, under the name the review panel uses; an unset origin reads as blank. */
    var fromAddress: AddressDescription
        get() = selectedAddress ?: AddressDescription()
        set(value) {
            selectedAddress = value
        }

    /** The kind of pick-up point, under the name the review panel uses. */
    var porchType: LocationType
        get() = addressPicker
        set(value) {
            addressPicker = value
        }

    /** The number of destinations (stops and the final one). */
    val length: Int
        get() = toAddressCount

    /** Fills the porch label: textRes alone without a porch, formatRes with it. */
    fun setHints(@StringRes textRes: Int, @StringRes formatRes: Int) = bindPorchText(textRes, formatRes)

    fun editFrom() {
        actions?.editFrom()
    }

    fun editTo() {
        actions?.editTo()
    }

    fun addStop() {
        actions?.addStop()
    }

    fun showPopupDialog() {
        actions?.showPoints()
    }

}
