/*
 * Publishes a selected route point as a fragment result under the key "AddressListResult", with
 * the payload stored under "ARG".
 */
package app.chooseaddress.binding

import androidx.core.os.bundleOf
import com.privatix.taxiritm.network.models.RoutePointDTO

class AddressResultListener(val fragment: AddressListFragment) : (RoutePointDTO) -> Any? {

  override fun invoke(routePointDTO: RoutePointDTO): Any? {
    fragment.parentFragmentManager.setFragmentResult("AddressListResult",
      bundleOf("ARG" to AddressListResult(routePointDTO)))
    return null
  }

}
