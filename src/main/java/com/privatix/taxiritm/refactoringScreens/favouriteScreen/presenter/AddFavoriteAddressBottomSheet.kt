/*
 * Bottom sheet that creates or edits a favorite address. It fills its fields from the navigation
 * argument, checks them again on text changes, and on save passes the trimmed values to
 * FavoriteViewModel.addFavorite. The view model's adding flag is copied into the shared
 * OrderViewState and also invokes a TaggedResultFunction when it turns true. Tapping the address
 * field opens a map picker, and the chosen point comes back through RoutePointChannel.
 * validateInputs turns on the save button only for a non-blank address and name whose count lookup
 * returns zero.
 */
package com.privatix.taxiritm.refactoringScreens.favouriteScreen.presenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.privatix.taxiritm.R
import com.privatix.taxiritm.network.models.favorites.objects.FavoriteItem
import databinding.BottomSheetAddFavoriteAddressBinding
import app.favorites.support.ActionFavoritesMainToEditFavoriteFragment
import app.favorites.support.AddFavoriteAddressBottomSheetArgs
import app.favorites.support.AddFavoriteAddressBottomSheetBase
import app.favorites.support.AddressFieldWatcher
import app.favorites.support.FavoriteActionListener
import app.favorites.support.FavoriteViewModel
import app.favorites.support.PorchFieldWatcher
import app.favorites.support.RoutePointChannel
import app.favorites.support.RoutePointPicked
import clicks.ClickListenerWrapper
import app.ui.state.OrderViewState
import app.profile.TaggedResultFunction

class AddFavoriteAddressBottomSheet : AddFavoriteAddressBottomSheetBase(), FavoriteActionListener {

    /**
     * Stays null when the sheet opens without arguments, and then every field starts empty.
     */
    var favoriteItem: FavoriteItem? = null
    var sheetTitle: String? = null
    /**
     * Must be assigned before the adding flag first emits, because the observer registered in
     * onViewCreated writes to it; otherwise it throws UninitializedPropertyAccessException.
     */
    lateinit var mainViewModel: OrderViewState
    var binding: BottomSheetAddFavoriteAddressBinding? = null

    val viewModel: FavoriteViewModel by viewModels()
    /**
     * Edit requests need a non-null item and go to the edit screen, with navigation exceptions
     * swallowed. Other requests always go to the add destination and put the item under the key
     * "item" only when one is given.
     */
    override fun onItemAction(v: View, item: FavoriteItem?, isEditFavorite: Boolean) {

        if (isEditFavorite) {
            if (item == null) return
            val action = ActionFavoritesMainToEditFavoriteFragment(item)
            try {
                NavHostFragment.findNavController(this).navigate(action)
            } catch (e: Throwable) {
                // Navigation failures are ignored
            }

        } else {
            val navController = findNavController()
            val bundle = Bundle()
            item?.let {
                bundle.putParcelable("item", it)
            }
            navController.navigate(R.id.addFavoriteAddressDestination, bundle)
        }


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = BottomSheetAddFavoriteAddressBinding.inflate(inflater, container, false)
            .apply {
                binding = this
            }.root

        return view
    }

    override fun onDestroyView() {
        // Clearing the binding lets go of the destroyed view; later accesses use safe calls and do
        // nothing.
        binding = null
        super.onDestroyView()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Null arguments give a null item; otherwise the generated Args class reads the item from
        // the bundle.
        this.favoriteItem = arguments?.let {
            AddFavoriteAddressBottomSheetArgs.fromBundle(it).item
        }

        binding?.setViewModel(viewModel)

        binding?.let { binding ->
            binding.buttonClose.setOnClickListener(ClickListenerWrapper {
                dismiss()
            })
            binding.editTitle.setText(favoriteItem?.name ?: "")
            binding.editAddress.setText(favoriteItem?.address ?: "")
            binding.editPorch.setText(favoriteItem?.porch ?: "")
            binding.editComment.setText(favoriteItem?.comment ?: "")

            // Either of the two fixed names disables the title field, so that preset's name cannot
            // be edited, while its address, porch and comment stay editable.
            if (favoriteItem?.name == "Домой") {
                binding.editTitle.isEnabled = false
            } else if (favoriteItem?.name == "Работа") {
                binding.editTitle.isEnabled = false
            }

        }

        binding?.let { binding ->
            binding.editTitle.addTextChangedListener(AddressFieldWatcher(this@AddFavoriteAddressBottomSheet, binding))
            binding.editAddress.addTextChangedListener(PorchFieldWatcher(this@AddFavoriteAddressBottomSheet, binding))

            viewModel.adding.observe(viewLifecycleOwner) { isEnabled ->
                when (isEnabled) {
                    true -> {
                        // Runs only when the flag is true; false and null emissions are ignored.
                        TaggedResultFunction(2, this@AddFavoriteAddressBottomSheet).invoke(isEnabled)
                    }
                    else -> {
                    }
                }
            }

            binding.buttonSave.setOnClickListener(ClickListenerWrapper {

                binding.apply {
                    // Both checks run on the untrimmed text; a click with an empty address or
                    // title returns without saving.
                    if (this.editAddress.text.toString().isEmpty()) {
                        return@ClickListenerWrapper Unit
                    }
                    if (this.editTitle.text.toString().isEmpty()) {
                        return@ClickListenerWrapper Unit
                    }


                    val name = this.editTitle.text.toString().trim()
                    val address = this.editAddress.text.toString().trim()
                    val comment = this.editComment.text.toString().trim()
                    val porch = this.editPorch.text.toString().trim()

                    // A null sheetTitle is sent as an empty string, and every field value is
                    // trimmed before it is sent.
                    this@AddFavoriteAddressBottomSheet.viewModel.addFavorite(address, sheetTitle ?: "", porch, name, comment)
            }
            })

                binding.editAddress.setOnClickListener(ClickListenerWrapper {
                    // Opens the map picker; the chosen point comes back through RoutePointChannel,
                    // which is observed below.
                    findNavController().navigate(R.id.chooseAddressFromMapFragment, null)
                })


            // Observed with the view lifecycle owner, so each new view registers exactly one fresh
            // observer.
            RoutePointChannel.channel.observe(viewLifecycleOwner, RoutePointPicked(this@AddFavoriteAddressBottomSheet, binding))

            }

         // Separate from the observer above, this one forwards every value, including false, to
         // the shared addingFavorite when that is non-null.
         viewModel.adding.observe(viewLifecycleOwner) { isAdding ->
             mainViewModel.addingFavorite?.setValue(isAdding)
        }

    }

    companion object {
        /**
         * canSave needs a non-null, non-blank address and name plus a zero count. For example, a
         * filled address with a blank name gives false. The error hint shows only when the count
         * is nonzero, and nothing is updated while binding is null.
         */
        fun validateInputs(
            bottomSheet: AddFavoriteAddressBottomSheet,
            address: String?,
            name: String?
        ) {

            val isNameFree = bottomSheet.viewModel.countByName(address.toString()) == 0
            val canSave =
                address != null && !address.isBlank() && name != null && !name.isBlank() && isNameFree

            bottomSheet.binding?.let {
                val errPorch = if (isNameFree) null else bottomSheet.getString(R.string.error_hint)
                it.layoutTitle.error = errPorch
                it.buttonSave.isEnabled = canSave
            }
        }
    }
}
