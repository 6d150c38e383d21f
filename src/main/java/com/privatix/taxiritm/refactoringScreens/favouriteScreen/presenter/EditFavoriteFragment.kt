/*
 * Edits one saved favorite place: the item comes from the navigation arguments, the form is filled
 * from it, and every edit is checked again for a unique name and a non-blank address. Save and
 * delete calls go to FavoriteViewModel, and the screen closes when the view model reports either
 * one. The view binding lives only from onCreateView to onDestroyView. Addresses are picked on a
 * separate screen, and the result comes back through RoutePointChannel.
 */
package com.privatix.taxiritm.refactoringScreens.favouriteScreen.presenter

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.privatix.taxiritm.R
import com.privatix.taxiritm.network.models.RoutePointDTO
import com.privatix.taxiritm.network.models.favorites.objects.FavoriteItem
import clicks.ClickListenerWrapper
import app.ui.binding2.ProfileEditBinding2 as ProfileEditBinding
import app.favorites.support.EditFavoriteFragmentArgs
import app.favorites.support.EditFavoriteFragmentBase
import app.favorites.support.FavoriteViewModel
import app.favorites.support.RoutePointChannel
import com.privatix.taxiritm.ui.order.make.content.chooseaddress.ChooseAddressContent.AddressKind as ChooseAddressOpt
import app.util2.KeyboardUtil

class EditFavoriteFragment : EditFavoriteFragmentBase() {

    val viewModel: FavoriteViewModel by viewModels()

    /**
     * Null outside the view's lifetime, so every use goes through binding?. and does nothing once
     * the view is gone.
     */
    var binding: ProfileEditBinding? = null
    var item: FavoriteItem? = null
    /**
     * Location of the address, kept apart from the visible text; it starts from the item, is
     * replaced by each channel result, and is sent inside RoutePointDTO on save.
     */
    private var point: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        super.onCreate(savedInstanceState)
        // Without arguments item stays null, and every field below falls back to an empty string.
        arguments?.let {
            item = EditFavoriteFragmentArgs.fromBundle(it).item
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = ProfileEditBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** Hides the soft keyboard before the screen is left. */
    fun prepareToClose() {
        // Does nothing if the view is already gone.
        view?.let { KeyboardUtil.hideKeyboard(it) }
    }

    // The name must be unused by other favorites; the item's own current name counts once.
    fun validateFields(name: String?, address: String?, nameField: String?) {
        // A null name is counted as the text "null".
        val sameNameCount = viewModel.countByName(name.toString())
        // Example: keeping the name "Gym" gives a count of 1 and passes; renaming to "Park" when
        // one "Park" already exists also gives 1 but fails.
        val isValid = if (name == nameField) {
             sameNameCount == 1
        } else {
           sameNameCount == 0
        }
        // The error text depends only on uniqueness, while the save button also needs both fields
        // to be non-blank.
        val isFormValid = !name.isNullOrBlank() && !address.isNullOrBlank() && isValid

        binding?.apply {
            inputLayout.error = if (isValid) null else getString(R.string.name_choose_another)
            saveButton.isEnabled = isFormValid
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.viewModel = viewModel

        binding?.apply {
            val name = item?.name
            toolbar.apply {
                title = name
                setNavigationOnClickListener { findNavController().navigateUp() }
                inflateMenu(R.menu.map_fav_edit)
                setOnMenuItemClickListener {
                    // Any menu item deletes; with no item a null id is passed.
                    this@EditFavoriteFragment.viewModel.deleteFavourite(item?.id)
                    true
                }
            }

            // addressInput holds the item's name and nameInput holds its address, and validation
            // and save read them in this same mapping.
            addressInput.setText(item?.name ?: "")
            nameInput.setText(item?.address ?: "")
            phoneInput.setText(item?.porch ?: "")
            emailInput.setText(item?.comment ?: "")
            point = item?.point ?: ""
            // For these two fixed names the name field is disabled, so they cannot be renamed.
            when (item?.name) {
                "Домой" -> addressInput.isEnabled = false
                "Работа" -> addressInput.isEnabled = false
            }

            // These texts are set before the watchers are attached, so the fill above starts no
            // validation; the third argument is the original name, so an unchanged name counts
            // only once.
            addressInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    validateFields(
                        addressInput.text.toString(), nameInput.text.toString(),
                        item?.name
                    )
                }
            })

            nameInput.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    validateFields(
                        addressInput.text.toString(), nameInput.text.toString(),
                        item?.name
                    )
                }
            })

            // Sends the name and point as the route point, plus the id, address, porch and
            // comment.
            saveButton.setOnClickListener(ClickListenerWrapper {
                this@EditFavoriteFragment.viewModel.editFavourite(
                    RoutePointDTO(addressInput.text.toString(), point), item?.id,
                    nameInput.text.toString(),
                    phoneInput.text.toString(),
                    emailInput.text.toString())
            })

            // The address is chosen on the address screen in FAVORITE mode, and the result arrives
            // at the channel observer below.
            nameInput.setOnClickListener(ClickListenerWrapper {
                findNavController().navigate(
                    EditFavoriteFragmentDirections.actionEditFavoriteFragmentToChooseAddressContent(
                        ChooseAddressOpt.FAVORITE
                    )
                )
            })

            // Validates the prefilled values once, so the button state and any error match the
            // form before the first edit.
            validateFields(
                addressInput.text?.toString(), nameInput.text?.toString(),
                item?.name
            )
        }

        // After a save or a delete is reported, the screen goes back.
        viewModel.adding.observe(
            viewLifecycleOwner
        ) { findNavController().navigateUp() }
        viewModel.deleted.observe(viewLifecycleOwner) { findNavController().navigateUp() }



        RoutePointChannel.channel.observe(viewLifecycleOwner) {
            // Setting the text fires nameInput's watcher, so validation runs again.
            binding?.nameInput?.setText(it.description)
            point = it.point
        }
    }

}
