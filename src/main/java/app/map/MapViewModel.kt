package app.map

/**
 * The map screen's view model, the binding variable 1 of fragment_main_order_state
 * (MapListBinding.viewModel). Nothing reads a member of it.
 */
class MapViewModel
