/*
 * Builds the rows of an extra-options list from saved-state arguments: one switch row per option,
 * then a switch for saving the choice, then an apply button. The arguments are read once, when the
 * view model is constructed. selectedOptions, seeded from ARG_SELECTED, gives each option switch
 * its starting state. The rows are published through optionsFlow, and showChecked rewrites one
 * row's checked flag in place. The stored preference ENABLE_SAVE_ORDER_ADD_OPTIONS sets both
 * isBusy and the save switch's starting state.
 */
package com.privatix.taxiritm.ui.order.make.content.options.extra

import viewmodel.AppSettings
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import com.privatix.taxiritm.R
import com.privatix.taxiritm.network.models.options.objects.Option
import app.delegates.PropertyHolder
import ui.adapter.items.ButtonAdapterItem
import ui.adapter.items.SwitchAdapterItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import data.LocationProvider
import app.order.usecase.OrderPreferences

internal class ExtraOptionsViewModel(
    application: Application,
    val repository: OrderPreferences,
    savedStateHandle: SavedStateHandle,
    val navigator: PropertyHolder,
    private val appSettings: AppSettings
) : AndroidViewModel(application) {

    /**
     * Payload carried by each switch row, telling the save switch apart from a given option.
     * showChecked finds a row by equality on this value: identity for the singleton, and option
     * equality for the data class.
     */
    sealed class OptionItem {

        object SaveToggleItem : OptionItem()

        data class OptionPayload(val option: Option) : OptionItem()
    }

    var isBusy = false

    /**
     * A missing argument gives an empty list, so only the save row and the apply button are built.
     */
    private val options = savedStateHandle.get<List<Option>>("ARG_OPTIONS") ?: listOf()
    /**
     * Keyed by option id. An id with no entry counts as unchecked when the rows are built.
     */
    val selectedOptions = mutableMapOf<Int, Boolean>().apply {
        savedStateHandle.get<Map<Int, Boolean>>("ARG_SELECTED")?.also {
            putAll(it)
        }
    }
    /**
     * Passed to getCost to choose which price is shown as a row's info text.
     */
    private val isCorporate = savedStateHandle.get<Boolean>("ARG_IS_CORPORATE") ?: false
    /**
     * Typed as List<Any> because it mixes switch rows with a button row.
     */
    private val optionsStateFlow = MutableStateFlow<List<Any>>(emptyList())
    val optionsFlow: StateFlow<List<Any>> = optionsStateFlow
    val eventsChannel = MutableSharedFlow<Any>()
    val events: SharedFlow<Any> = eventsChannel

    /**
     * Sets the toggled item's row to what is applied, so a row drawn again (a rebind, a turned
     * screen) shows it.
     */
    fun showChecked(item: OptionItem, checked: Boolean) = optionsStateFlow.update { rows ->
        rows.map { if (it is SwitchAdapterItem<*> && it.item == item) it.copy(isChecked = checked) else it }
    }

    /**
     * Runs after the property initializers declared above it, so options and selectedOptions are
     * already filled.
     */
    init {
        // Saving starts as its toggle is shown, so apply keeps it on when the toggle is left alone.
        isBusy = (appSettings.provider as LocationProvider).sharedPreferences.getBoolean("ENABLE_SAVE_ORDER_ADD_OPTIONS", false)
        optionsStateFlow.update {
            // The capacity is one row per option plus the save row and the button. For example, 3
            // options give 5 rows.
            buildList(options.size + 2) {
                // An empty cost string becomes null, so no info text is shown. Only the last
                // option row hides its divider: with 3 options, index 2.
                addAll(options.mapIndexed { index, option ->
                    SwitchAdapterItem(
                        uniqueKey = option.identifier,
                        belongsToGroup = "options",
                        item = OptionItem.OptionPayload(option),
                        text = option.localizedName,
                        infoText = option.getCost(isCorporate).ifEmpty { null },
                        isInfoAvailable = option.localizedDescription.description != null,
                        isChecked = selectedOptions[option.id] ?: false,
                        isDividerVisible = index != options.size - 1
                    )
                })
                // The save switch reads the same preference as isBusy, so the two start out equal.
                add(
                    SwitchAdapterItem(
                        uniqueKey = "save",
                        belongsToGroup = "save",
                        item = OptionItem.SaveToggleItem,
                        text = getApplication<Application>().getString(R.string.save_add_options),
                        infoText = null,
                        isInfoAvailable = false,
                        isChecked = (appSettings.provider as LocationProvider).sharedPreferences
                            .getBoolean("ENABLE_SAVE_ORDER_ADD_OPTIONS", false),
                        isDividerVisible = false
                    )
                )
                val arg = getApplication<Application>().getString(R.string.apply)
                add(ButtonAdapterItem(text = arg))
            }
        }
    }
}
