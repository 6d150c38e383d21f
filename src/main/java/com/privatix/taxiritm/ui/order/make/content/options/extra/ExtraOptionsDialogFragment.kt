/*
 * Shows a list of option rows plus a save row in a bottom-sheet style dialog and routes row taps
 * and toggles into the view model's selection map and isBusy flag. Tapping an option row opens a
 * popup placed at that row's height. The save row writes the selection and a flag to shared
 * preferences, then runs applyClicked. The view model's options flow fills the list, and each
 * value on its events flow is sent back to the caller as a result before the dialog pops itself.
 */
package com.privatix.taxiritm.ui.order.make.content.options.extra

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.viewBinding
import clicks.ClickListenerWrapper
import com.renvorix.taxiritm.uikit.popup.PopupDialogFragment
import com.privatix.taxiritm.R
import com.privatix.taxiritm.databinding.FragmentExtraOptionsBinding
import app.ui.adapters.ClickAndToggleBinder
import delegates.OptionItemBindingFactory
import app.ui.adapters.LayoutInflaterProvider as OptionItemInflaterProvider
import delegates.OptionItemTypeCheck
import app.ui.adapters.BindActionItem as SaveButtonBinder
import delegates.SaveButtonBindingFactory
import app.ui.adapters.LayoutInflaterProvider as SaveButtonInflaterProvider
import delegates.SaveButtonTypeCheck
import app.options.result.BottomSheetExpander
import app.options.result.OptionsDialogBase
import app.options.result.OptionsFragmentResult
import itemdelegates.BindingItemDelegate
import kotlinx.coroutines.launch
import data.LocationProvider as PreferencesStorage
import recycler.DelegateAdapter
import recycler.SpacingItemDecoration
import app.options.result.applyClicked
import app.order.usecase.OrderPreferences as OptionsRepositoryImpl
import results.FragmentResultSender.send as sendResult

class ExtraOptionsDialogFragment : OptionsDialogBase() {

    private val binding by viewBinding(FragmentExtraOptionsBinding::bind)

    private val viewModel: ExtraOptionsViewModel by viewModels()

    /**
     * Option rows record their id's state in selectedOptions, and the save toggle row sets isBusy,
     * which onSaveClick reads later. In both cases showChecked is called afterwards so the view
     * model can update the row's checked state.
     */
    private val onOptionToggle: (ExtraOptionsViewModel.OptionItem, Boolean) -> Unit = { option, selected ->
        when (option) {
            is ExtraOptionsViewModel.OptionItem.OptionPayload -> {
                viewModel.selectedOptions[option.option.id] = selected
            }
            is ExtraOptionsViewModel.OptionItem.SaveToggleItem -> {
                viewModel.isBusy = selected
            }
        }
        viewModel.showChecked(option, selected)
    }

    private val onOptionClick: (ExtraOptionsViewModel.OptionItem, View) -> Unit = { option, clicked ->
        when (option) {
            is ExtraOptionsViewModel.OptionItem.OptionPayload -> {
                // getLocationInWindow fills [x, y], and only y is used, so a row whose top is at
                // y=480 gives the popup an offset of 480f.
                val location = IntArray(2)
                clicked.getLocationInWindow(location)
                findNavController().navigate(
                    R.id.action_extra_options_to_createOrderDescriptionDialog,
                    PopupDialogFragment.newArgs(
                        option.option.localizedName,
                        option.option.localizedDescription.description,
                        location[1].toFloat()
                    )
                )
            }
            is ExtraOptionsViewModel.OptionItem.SaveToggleItem -> {
            }
        }
    }

    /**
     * The option map is saved only while isBusy is true, but the boolean flag is written every
     * time, so it also records a switched-off state.
     */
    private val onSaveClick: (String) -> Unit = {
        if (viewModel.isBusy) {
            val repository = viewModel.repository as OptionsRepositoryImpl
            // Selected options are stored as 1/0 flags
            val stored = viewModel.selectedOptions.mapValues { if (it.value) 1 else 0 }
            val storage = repository.preferencesManager
            // Gson writes the Int keys as strings, so {5=true, 7=false} is stored as
            // {"5":1,"7":0}, and commit() writes synchronously before applyClicked starts.
            storage.sharedPreferences.edit().putString("STORE_ORDER_ADD_OPTIONS", storage.gson.toJson(stored)).commit()
        }
        (viewModel.navigator.value as PreferencesStorage).sharedPreferences.edit()
            .putBoolean("ENABLE_SAVE_ORDER_ADD_OPTIONS", viewModel.isBusy).commit()
        viewModel.viewModelScope.launch {
            // This runs in viewModelScope rather than the view's scope, so it is not cancelled
            // when the dialog's view is destroyed.
            applyClicked(viewModel)
        }
    }

    /**
     * Option rows and the save row each get their own delegate, and each delegate's type check
     * picks the items it binds.
     */
    private val adapter = DelegateAdapter(
        BindingItemDelegate(
            OptionItemBindingFactory,
            OptionItemTypeCheck(3),
            ClickAndToggleBinder(onOptionClick, onOptionToggle),
            OptionItemInflaterProvider
        ),
        BindingItemDelegate(
            SaveButtonBindingFactory,
            SaveButtonTypeCheck(3),
            SaveButtonBinder(onSaveClick),
            SaveButtonInflaterProvider
        )
    )

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The listener runs only once the dialog is shown and its window exists.
        dialog.setOnShowListener(BottomSheetExpander())

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout is inflated by hand, and the viewBinding delegate then binds to this root on
        // first access.
        return inflater.inflate(R.layout.fragment_extra_options, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.recycler.adapter = adapter
        binding.recycler.addItemDecoration(SpacingItemDecoration(requireContext(), horizontal = true, vertical = true))

        // Dismissing here sends no result, unlike the events path below.
        binding.button.setOnClickListener(ClickListenerWrapper {
            dismiss()
        })

        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and restarts when it returns.
            viewModel.optionsFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect {
                adapter.differ.submitList(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED).collect { data ->
                val bundle = bundleOf("ARG" to OptionsFragmentResult(data as Map<Int, Boolean>))
                sendResult(bundle, "ExtraOptionsDialog_KEY_RESULT", this@ExtraOptionsDialogFragment)
                // The back stack is popped only after the result is sent, so the caller can read
                // it when it resumes.
                findNavController().popBackStack()
            }
        }
    }

    companion object
}
