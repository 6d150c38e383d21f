package history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.order2.OrderRepositoryImpl
import com.google.android.gms.maps.model.LatLng
import com.privatix.taxiritm.network.models.history.objects.HistoryItem

/**
 * State of the trip details screen. The fragment puts the opened order in historyItem, which the
 * screen renders through loadingState; a receipt link put in receipt comes out of actionEvent,
 * which opens it.
 */
class AboutHistoryViewModel() : ViewModel() {

    /**
     * The view-model factory's argument: the order repository, which the shown trip (handed over by
     * the screen) does not need.
     */
    constructor(orderRepository: OrderRepositoryImpl) : this()

    val historyItem = MutableLiveData<HistoryItem>()
    val loadingState: LiveData<HistoryItem>
        get() = historyItem

    val receipt = MutableLiveData<String?>()
    val actionEvent: LiveData<String?>
        get() = receipt

    val statusText = MutableLiveData<String>()

    /**
     * The shown trip's points on the map: its route stops, then the recorded track.
     */
    val trackPoints = MutableLiveData<List<LatLng>>()

    /**
     * A message to show in a dialog.
     */
    val errorDialog = MutableLiveData<String>()
}
