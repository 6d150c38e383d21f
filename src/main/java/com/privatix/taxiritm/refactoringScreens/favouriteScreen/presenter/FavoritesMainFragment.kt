/*
 * Shows the rider's saved favourite places in a pull-to-refresh list and sends taps on them to an
 * edit screen or an address-selection screen. onCreateView builds the adapter and the binding.
 * onViewCreated first fills the list from dataManager's cached items, then asks FavoriteViewModel
 * to load, and keeps the list, the refresh spinner and error toasts in step with its LiveData. A
 * fragment result under "add_to_favorite_request" triggers another load, and the adapter reports
 * taps back through onItemAction.
 */
package com.privatix.taxiritm.refactoringScreens.favouriteScreen.presenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatix.taxiritm.R
import com.privatix.taxiritm.network.models.favorites.objects.FavoriteItem
import com.privatix.taxiritm.ui.main.MainActivity
import app.ui.binding2.RefreshLayoutBinding
import favorites.FavoriteListAdapter
import app.favorites.support.ActionFavoritesMainToEditFavoriteFragment
import app.favorites.support.FavoriteActionListener
import app.favorites.support.FavoriteViewModel
import app.favorites.support.FavoritesMainFragmentBase
import app.util2.KeyboardUtil
import javax.inject.Inject
import data.DataManager
import app.data.location.UserRepository

class FavoritesMainFragment : FavoritesMainFragmentBase(), FavoriteActionListener {

    @Inject
    lateinit var activity: MainActivity

    @Inject
    lateinit var settings: UserRepository

    @Inject
    lateinit var dataManager: DataManager

    lateinit var adapter: FavoriteListAdapter

    private var binding: RefreshLayoutBinding? = null

    val viewModel: FavoriteViewModel by viewModels()

    /**
     * With mapClick set and a non-null item, the edit screen opens for that item, and any
     * exception from navigate is swallowed by runCatching; a null item does nothing here.
     */
    override fun onItemAction(v: View, item: FavoriteItem?, mapClick: Boolean) {
        if (mapClick) {
            item?.let {
                val action = ActionFavoritesMainToEditFavoriteFragment(it)
                runCatching { NavHostFragment.findNavController(this).navigate(action) }
            }
        } else {
            // Otherwise the select-address screen opens, with "item" put in the bundle only when
            // it is non-null, so a null item navigates with an empty bundle.
            findNavController().navigate(R.id.action_favorites_main_to_select_address_fragment,
                Bundle().also {
                    item?.let { item -> it.putParcelable("item", item) }
                })
        }
    }

    /** Hides the soft keyboard before the list is closed. */
    fun onCloseClicked() {
        view?.let { KeyboardUtil.hideKeyboard(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The adapter must exist before the binding block assigns it to the RecyclerView, and
        // onViewCreated relies on this lateinit having been set here.
        adapter = FavoriteListAdapter(this)

        binding = RefreshLayoutBinding.inflate(inflater, container, false)
        return binding?.apply {
            toolbar.setNavigationOnClickListener { findNavController().popBackStack() }
            recyclerView.itemAnimator = DefaultItemAnimator()
            recyclerView.layoutManager = LinearLayoutManager(activity)
            recyclerView.setHasFixedSize(true)
            recyclerView.adapter = this@FavoritesMainFragment.adapter

            refreshLayout.setColorSchemeResources(R.color.colorAccent)
            // A pull reloads through the view model; the spinner is switched off only by the
            // loading observer in onViewCreated.
            refreshLayout.setOnRefreshListener {
                viewModel.loadFavorites()
            }
        }!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Cached items are shown at once so the list is not blank while the load runs; a null
        // cache is skipped.
        dataManager.favoriteItems?.let { adapter.setItems(it) }

        setFragmentResultListener("add_to_favorite_request") { _, _ ->
            viewModel.loadFavorites()
        }

        // Loading before the observers attach loses nothing, because LiveData hands its latest
        // value to each new observer.
        viewModel.loadFavorites()
        viewModel.favorites.observe(viewLifecycleOwner) { adapter.setItems(it) }
        viewModel.loading.observe(viewLifecycleOwner) { binding?.refreshLayout?.isRefreshing = it }
        viewModel.error.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), it.message, Toast.LENGTH_SHORT).show()
        }
    }
}
