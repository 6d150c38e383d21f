/*
 * Shows a full-screen list of addresses for the source named in the fragment arguments, and hands
 * the tapped address back to the previous screen. onCreateView builds the RecyclerView in code and
 * gives the injected repositories to AddressViewModel. It then launches that source's loader in
 * the view model's scope and observes that source's LiveData, passing each emitted list to
 * AddressAdapter. A tap writes the address into RoutePointChannel.channel and then pops the back
 * stack.
 */
package com.privatix.taxiritm.ui.main.favorites.address

import address.AddressAdapter
import address.AddressViewModel
import address.HiltSupportFragmentBase
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.privatix.taxiritm.ui.main.favorites.address.AddressSourceHost.AddressSource
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.data.location.PlacesDataSource
import app.data.location.UserRepository
import app.favorites.support.RoutePointChannel

@AndroidEntryPoint
class AddressSelectionFragment : HiltSupportFragmentBase() {

    private val viewModel: AddressViewModel by viewModels()

    @Inject lateinit var locationRepository: PlacesDataSource

    @Inject lateinit var userRepository: UserRepository

    private var adapter: AddressAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = RecyclerView(inflater.context)
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        view.layoutManager = LinearLayoutManager(inflater.context)

        // A missing argument gives null, so nothing is loaded or observed and the list stays
        // empty; a value of another type throws ClassCastException on this cast.
        val source = arguments?.getSerializable("EXTRA_SOURCE") as AddressSource?

        adapter = AddressAdapter(
            onItemClick = { address ->
                RoutePointChannel.channel.value = address
                findNavController().popBackStack()
            },
            locationRepository = locationRepository
        )
        view.adapter = adapter

        // Start loading the addresses for the requested source
        viewModel.repository = locationRepository
        // Both repositories are assigned before the launches below, so they are already set when
        // any load starts.
        viewModel.userRepository = userRepository
        // Both when blocks switch on the same source, so each case starts one loader and observes
        // one LiveData. The loads run in viewModelScope, which outlives this view.
        when (source) {
            AddressSource.Favorites -> viewModel.viewModelScope.launch { viewModel.loadFavorites() }
            AddressSource.Recent    -> viewModel.viewModelScope.launch { viewModel.loadAirport() }
            AddressSource.Nearby    -> viewModel.viewModelScope.launch { viewModel.loadNearby() }
            null -> Unit
        }

        when (source) {
            // Observing with viewLifecycleOwner stops updates once the view is destroyed, and each
            // emission replaces the adapter's list through submitList.
            AddressSource.Favorites -> viewModel.favoritesLive.observe(viewLifecycleOwner) { adapter?.submitList(it) }
            AddressSource.Recent -> viewModel.recentLive.observe(viewLifecycleOwner) { adapter?.submitList(it) }
            AddressSource.Nearby -> viewModel.nearbyLive.observe(viewLifecycleOwner) { adapter?.submitList(it) }
            null -> Unit
        }

        return view
    }
}
