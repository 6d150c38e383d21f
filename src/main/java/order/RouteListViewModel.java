package order;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.privatix.taxiritm.network.models.RoutePointDTO;

/**
 * The route list's view models. Only the item model is known: the route card bindings
 * (DetailCardBinding, RouteItemBinding) bind one RouteItemViewModel each.
 */
public final class RouteListViewModel {

    private RouteListViewModel() {
    }

    /**
     * One route card: its texts, its two route points, its icon and the visibility of its parts
     * (View constants, VISIBLE at first).
     */
    public static final class RouteItemViewModel {
        public final ObservableField<String> title = new ObservableField<>();
        public final ObservableField<String> subtitle = new ObservableField<>();
        public final ObservableField<String> name = new ObservableField<>();
        public final ObservableField<String> time = new ObservableField<>();
        public final ObservableField<String> address = new ObservableField<>();
        public final ObservableField<String> description = new ObservableField<>();
        public final ObservableField<String> phone = new ObservableField<>();
        public final ObservableField<RoutePointDTO> fromPoint = new ObservableField<>();
        public final ObservableField<RoutePointDTO> toPoint = new ObservableField<>();
        public final ObservableInt iconRes = new ObservableInt();
        public final ObservableInt timeVisibility = new ObservableInt();
        public final ObservableInt addressVisibility = new ObservableInt();
        public final ObservableInt contentVisibility = new ObservableInt();
        public final ObservableInt buttonVisibility = new ObservableInt();
        public final ObservableInt descriptionVisibility = new ObservableInt();
        public final ObservableInt detailsVisibility = new ObservableInt();
        public final ObservableInt statusVisibility = new ObservableInt();
    }
}
