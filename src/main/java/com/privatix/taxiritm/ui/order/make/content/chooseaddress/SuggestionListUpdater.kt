/*
 * Merges newly loaded address items into the adapter's list for one query. A null or empty load
 * leaves the list unchanged. Otherwise the new items are kept, minus any that echo the region and
 * the trimmed query, and joined with every current row whose kind is not GEOCODE. The merged list
 * is then sorted by the adapter's comparator and submitted.
 */
package com.privatix.taxiritm.ui.order.make.content.chooseaddress

import app.order.binding.AddressItem
import android.text.TextUtils
import java.util.Collections
import java.util.LinkedList

internal class SuggestionListUpdater(content: ChooseAddressContent.Builder, query: String) :
    (List<AddressItem>?) -> Unit {
    private val content = content
    private val query = query

    override fun invoke(data: List<AddressItem>?) {
        if (data != null && !data.isEmpty()) {
            val result = LinkedList<AddressItem>()

            for (item in data) {
                // skip the entry that matches the current title and the typed query
                if (TextUtils.equals(content.region, item.title) && TextUtils.equals(
                        query.trim().toString(),
                        item.text
                    )
                ) {
                    continue
                }
                result.add(item)
            }

            val old = content.adapter.differ.currentList
            val nonGeocodeList = ArrayList<AddressItem>()

            for (t in old) {
                if (t.kind != ChooseAddressContent.AddressKind.GEOCODE) {
                    nonGeocodeList.add(t)
                }
            }

            result.addAll(nonGeocodeList)
            val adapter = content.adapter
            Collections.sort(result, adapter.comparator)
            // A fresh list is submitted on each call, which the differ needs in order to detect a
            // change. Sorting comes first because the differ shows rows in the order they are
            // given.
            adapter.differ.submitList(result)
        }
    }
}
