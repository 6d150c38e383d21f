/*
 * Writes each found route point into the view model's observable field, and MapCameraListener uses
 * it as the success handler of its lookup.
 */
package app.ui.pickaddress

import androidx.databinding.ObservableField
import com.privatix.taxiritm.network.models.RoutePointDTO

internal class RoutePointBinder(
    private val target: ObservableField<RoutePointDTO>
) : Function1<RoutePointDTO, Unit> {

    /**
     * Устанавливает значение в ObservableField.
     */
    override operator fun invoke(routePoint: RoutePointDTO) {
        target.set(routePoint)
    }
}
