package app.ui.pickaddress

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import com.privatix.taxiritm.network.models.RoutePointDTO

class PickAddressViewModel : ViewModel() {
	/**
	 * Filled by the camera-stop lookup and set to null after gesture moves.
	 */
	val routePoint = ObservableField<RoutePointDTO>()

	val isLoading = ObservableField<Boolean>()

	/**
	 * Set from the CORP_STATE extra; a corporate order hides the make-order panel.
	 */
	val isCorporate = ObservableField<Boolean>()
}
