package com.privatix.taxiritm.ui.main.favorites.address

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.privatix.taxiritm.ui.main.favorites.address.AddressSourceHost.AddressSource

/**
 * Pages of the favourite-address picker: one AddressSelectionFragment a list kind, in the order of
 * AddressSource; each page gets its kind under "EXTRA_SOURCE".
 */
class ScreenshotWatcher(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    val pages: List<AddressSource> = AddressSource.values().toList()

    override fun getItemCount(): Int = pages.size

    override fun createFragment(position: Int): Fragment = AddressSelectionFragment().apply {
        arguments = Bundle().apply { putSerializable("EXTRA_SOURCE", pages[position]) }
    }
}
