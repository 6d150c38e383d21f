/*
 * Reads the stop-editing arguments once from SavedStateHandle and exposes them with the add-button
 * state as a StateFlow.
 */
package com.privatix.taxiritm.ui.order.make.content.options.stops

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.privatix.taxiritm.network.models.RoutePointDTO
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class StopsViewModel(savedStateHandle: SavedStateHandle) : ViewModel() {

    /**
     * Throws if ARG_FROM was not passed.
     */
    val fromStop: RoutePointDTO = savedStateHandle.get<RoutePointDTO>("ARG_FROM")!!

    private val stops: List<RoutePointDTO> = savedStateHandle.get<List<RoutePointDTO>>("ARG_TO") ?: emptyList()

    /**
     * With 4 stops the button is enabled; with 5 or more it is disabled and uses the other string
     * resource.
     */
    val state = MutableStateFlow(State(
        isBtnEnabled = stops.size < 5,
        btnText = if (stops.size < 5) 2132017769 else 2132017780,
        stops = stops,
    ))

    val uiState: StateFlow<State> = state

    data class State(
        val isBtnEnabled: Boolean,
        val btnText: Int,
        val stops: List<RoutePointDTO>,
    )
}
