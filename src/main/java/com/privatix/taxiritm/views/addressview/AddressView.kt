/*
 * Renders a route as an origin line and a destination line, plus a chain of stop labels and a
 * toggle when the route has several stops. The constructor inflates AddressViewBinding into this
 * frame. setAddresses stores the addresses, then fills and colors the texts and rebuilds the
 * chain. The private helpers read the stored toAddresses, so they reflect only the last
 * setAddresses call.
 */
package com.privatix.taxiritm.views.addressview

import androidx.core.content.ContextCompat
import addressmodels.AddressActions
import address2.AddressDescription
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.privatix.taxiritm.R
import app.corp.dialog.ActionClickListener
import app.coroutines.DimenUtils
import viewbinding.AddressViewBinding

/**
 * Виджет, отображающий маршрут
 */
class AddressView : FrameLayout {
    constructor(
        context: Context,
        attrs: AttributeSet?
    ) : super(context, attrs) {
        val from = LayoutInflater.from(context);
        binding = AddressViewBinding.inflate(from, this, true);
    }

    companion object {
        /** The toggle's click reads it; the stops chain stays as setAddresses left it. */
        const val defaultZero = 0
    }

    var fromAddress: AddressDescription? = null
    var toAddresses: List<AddressDescription>? = null
    val binding: AddressViewBinding

    private fun getAddressToPointsCount(): Int {
        return toAddresses?.size ?: 0;
    }

    private fun getFirstAddressTo(): AddressDescription? {
        // Returns null for a null or empty list, so callers need no index check.
        return (if (toAddresses.isNullOrEmpty()) null else toAddresses?.get(0));
    }

    fun setActions(
        actions: AddressActions
    ) {
    }

    fun setAddresses(
        fromAddress: AddressDescription,
        toAddresses: ArrayList<AddressDescription>?,
        porch: String
    ) {
        this.toAddresses = toAddresses;
        this.fromAddress = fromAddress;
        val firstAddressTo = getFirstAddressTo();
        val purposeMap = firstAddressTo?.description;
        val views = binding;
        // One color marks a first stop with a non-empty description, and the other marks a missing
        // or empty one.
        if (!purposeMap.isNullOrEmpty()) {
            views.toAddressText.setTextColor(ContextCompat.getColor(getContext(), 2131099731));
        } else {
            views.toAddressText.setTextColor(ContextCompat.getColor(getContext(), 2131099732));
        }
        // For the destination, a non-empty city shows the formatted address and an empty city
        // shows the description or an empty string; a null city, or no stop at all, shows the
        // description or the select_arrival_point prompt.
        if (firstAddressTo?.city != null) {
            if (firstAddressTo.city.length > 0) {
                views.toAddressText.setText(firstAddressTo.formatAddress(getContext()));
            } else {
                views.toAddressText.setText(purposeMap ?: "");
            }
        } else {
            views.toAddressText.setText(purposeMap ?: getContext().getString(R.string.select_arrival_point));
        }
        // The origin shows the formatted address whenever its city is non-null, even when that
        // city is empty.
        views.fromAddressText.setText(if (fromAddress.city == null) fromAddress.description else fromAddress.formatAddress(getContext()));
        val addressToPointsCount = getAddressToPointsCount();
        val pointsContainer = views.pointsContainer;
        val toggleView = views.toggleView;
        // With zero or one stop, the chain is cleared and the toggle is hidden, and the method
        // returns before any click listener is attached.
        if (addressToPointsCount <= 1) {
            pointsContainer.removeAllViews();
            toggleView.setVisibility(8);
            return;
        }
        // With two or more stops, the destination line becomes a plural count in the same color as
        // a stop without a description; for example, three stops give drop_points_count for 3.
        val quantityString = getContext().getResources().getQuantityString(R.plurals.drop_points_count, getAddressToPointsCount(), *arrayOf<Any?>(getAddressToPointsCount()));
        views.toAddressText.setText(quantityString);
        views.toAddressText.setTextColor(ContextCompat.getColor(getContext(), 2131099732));
        toggleView.setVisibility(0);
        pointsContainer.removeAllViews();
        val addressDestinations = this.toAddresses;
        if (addressDestinations != null) {
            addressDestinations.forEachIndexed { index, address ->
                val textView = TextView(getContext());
                // A stop shows its formatted address only when its city is non-empty and differs
                // from the origin's city, and otherwise shows its description. Three stops add
                // three labels and two arrows, five children in all.
                if (address.city != this.fromAddress?.city && !address.city.isNullOrEmpty()) {
                    textView.setText(address.formatAddress(getContext()));
                } else {
                    textView.setText(address.description);
                }
                textView.setLayoutParams(ViewGroup.LayoutParams(-2, -2));
                textView.setPadding(0, DimenUtils.dpToPx(4), DimenUtils.dpToPx(5), DimenUtils.dpToPx(4));
                textView.setTextColor(ContextCompat.getColor(getContext(), 2131099730));
                textView.setTextSize(1, 11f);
                pointsContainer.addView(textView);
                val list = this.toAddresses;
                // Arrow between points, none after the last one
                if (list == null || index != list.lastIndex) {
                    val appCompatImageView = AppCompatImageView(getContext(), null);
                    appCompatImageView.setImageResource(2131231118);
                    appCompatImageView.setLayoutParams(ViewGroup.LayoutParams(-2, -2));
                    appCompatImageView.setPadding(0, DimenUtils.dpToPx(4), DimenUtils.dpToPx(5), DimenUtils.dpToPx(4));
                    pointsContainer.addView(appCompatImageView);
                }
            }
        }
        toggleView.setOnClickListener(ActionClickListener(1, this));
    }
}
