/*
 * Dispatches a single one-argument callback to one of several unrelated screen actions: kind picks
 * the action, captured is the object acted on, and the invoke argument is the data. Kinds 0 to 3
 * and the fallback only update the captured screen or view model; kind 4 fills an order history
 * detail screen from a HistoryItem and draws its route on the map view; kind 5 compares strings.
 * Extending Lambda with arity 1 and implementing Function1 lets one instance go wherever a
 * one-argument Kotlin function is expected. Callers must pair each kind with the captured and
 * argument types its branch casts to, or a ClassCastException follows.
 */
package app.chooseaddress.binding

import android.graphics.Color
import android.graphics.PointF
import android.view.View
import bonuses.BonusesUiState
import bonuses.BonusesViewModel
import com.renvorix.taxiritm.uikit.views.order.OrderTripView
import com.privatix.taxiritm.R
import com.privatix.taxiritm.data.domain.models.Account
import com.privatix.taxiritm.network.models.history.objects.HistoryItem
import com.privatix.taxiritm.network.models.favorites.objects.FavoriteItem
import app.history.items.HistoryRow
import com.privatix.taxiritm.refactoringScreens.favouriteScreen.presenter.FavoritesMainFragment
import com.privatix.taxiritm.ui.main.history.OrderHistoryFragment
import com.privatix.taxiritm.ui.main.history.info.AboutHistoryFragment
import com.privatix.taxiritm.ui.order.make.content.chooseaddress.ChooseAddressDialog
import com.bumptech.glide.Glide
import com.google.android.gms.maps.model.LatLng
import com.yandex.mapkit.geometry.Point
import com.yandex.mapkit.geometry.Polyline
import com.yandex.mapkit.map.IconStyle
import com.yandex.mapkit.map.PolylineMapObject
import com.yandex.runtime.image.ImageProvider
import kotlin.jvm.internal.Lambda
import app.util2.PaymentCallback
import utils.DateUtils as FormatUtils
import java.util.LinkedList

/**
 * One-argument callback shared by several screens;
 * [kind] selects the callback and [captured] is the object it works on.
 */
class HistoryItemBinder(
    val kind: Int,
    val captured: Any?
) : Lambda<Any>(1), Function1<Any?, Any> {


    /**
     * Returns Unit for every kind except 5, which returns a Boolean; the declared return type is
     * Any so both fit.
     */
    override fun invoke(p0: Any?): Any {
       return when(kind)
        {
            // Closes the captured dialog; the argument is cast to View but otherwise unused.
            0 -> {
                val it=p0 as View
                (this.captured as ChooseAddressDialog).dismiss()
                Unit
            }
            // Replaces the favourites adapter contents with the emitted list.
            1 -> {
                val list=p0 as List<FavoriteItem>
                val abyte=this.captured as FavoritesMainFragment
                abyte.adapter.setItems(list)
                Unit
            }

            // Ignores the argument and reports success to the captured callback.
            2 -> {
                (this.captured as PaymentCallback).onSuccess()
                Unit
            }

            // Sets the history adapter's header rows and refreshes only position 0, where the
            // header sits, then lets the fragment recompute tab visibility.
            3-> {
                val list=p0 as List<HistoryRow>
                val aboutHistoryFragment= captured as OrderHistoryFragment
                aboutHistoryFragment.adapter.headerItems=list
                aboutHistoryFragment.adapter.notifyItemChanged(0)


                OrderHistoryFragment.updateTabVisibility(aboutHistoryFragment)
                Unit
            }

            // A null item leaves the screen untouched. Otherwise the texts, icon and info rows
            // come from the argument, while the track list and map drawing read
            // viewModel.historyItem instead, so both are expected to hold the same order.
            4 -> {


                val historyItem =  p0 as HistoryItem?
                if(historyItem!=null){
                    val aboutHistoryFragment= captured as AboutHistoryFragment

                    // The !! means this branch must run only while the fragment's view binding
                    // exists.
                    val binding= aboutHistoryFragment.binding!!
                    val text=FormatUtils.formatDate(
                        aboutHistoryFragment.requireContext(), historyItem.date)
                    binding.footerText.setText(text)

                // Each route stop becomes a trip view row of description, styled address and city,
                // kept in route order.
                val addresses = historyItem.route.map {
                    val type = it.description
                    val context=aboutHistoryFragment.requireContext()
                    val stringAddress = it.getSpannableAddress(context)
                    val address = it.city
                     OrderTripView.Address(type, stringAddress, address)
                }
                binding.tripView.addresses = addresses
                // The standard premium drawable shows while the tariff icon loads and stays if
                // loading fails.
                Glide.with(aboutHistoryFragment.requireContext()).load(historyItem.tariffIcon).error(R.drawable.ic_premium_standard).placeholder(R.drawable.ic_premium_standard).into(binding.logo)

                val text1=historyItem.tariffName+"\n"+historyItem.carBrand+" "+ historyItem.carModel
                binding.statusText.setText(text1)


                // A null or empty rate hides the row; the subtitle still falls back to empty text.
                val orderRate = historyItem.orderRate
                binding.timeInfo.visibility= if(orderRate.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.timeInfo.subtitleText = historyItem.orderRate?:""
                binding.pickupInfo.subtitleText = historyItem.driverName?:""

                // Same rule as the rate row: no passenger name hides the row.
                val passangerName = historyItem.passengerName
                binding.destinationInfo.visibility= if(passangerName.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.destinationInfo.subtitleText = historyItem.passengerName?:""

                // A null, empty or "0" cost shows only the corporate title, with no payment text.
                // Otherwise, e.g. cost "250" with paymentType 2, the text is the formatted cost
                // string, a comma, then the card payment string. Type 5 and values above 9 map to
                // unknown, like null.
                val cost=if(historyItem.cost.isNullOrEmpty()||historyItem.cost =="0") aboutHistoryFragment.getString(
                    R.string.corporate_title
                ) else aboutHistoryFragment.getString(
                    R.string.ride_history_cost, historyItem.cost
                )+", "+
                        when(historyItem.paymentType){
                            null -> aboutHistoryFragment.getString(R.string.payment_unknown)
                            1 -> aboutHistoryFragment.getString(R.string.payment_cash)
                            2 -> aboutHistoryFragment.getString(R.string.payment_card)
                            3 -> aboutHistoryFragment.getString(R.string.apple_pay_data)
                            4 -> aboutHistoryFragment.getString(R.string.google_pay_data)
                            6 -> aboutHistoryFragment.getString(R.string.payment_coupon)
                            7 -> aboutHistoryFragment.getString(R.string.payment_yandex)
                            8 -> aboutHistoryFragment.getString(R.string.payment_bonuses)
                            9 -> aboutHistoryFragment.getString(R.string.payment_uber)
                            else -> aboutHistoryFragment.getString(R.string.payment_unknown)
                        }

                binding.priceInfo.subtitleText = cost



                val myHistoyMap=binding.mapView
                // Clears earlier placemarks and polylines so binding again does not stack drawings
                // on the map.
                myHistoyMap.map.mapObjects.clear()

                val viewModel=aboutHistoryFragment.viewModel


                val distance = viewModel.historyItem.value

                // Builds trackPoints from the route geo points first, then every point whose lat
                // and lon are both set; null entries and incomplete points are skipped.
                if (distance != null) {

                    val listLatLing=LinkedList<LatLng>()

                    distance?.route?.forEach {
                        if(it!=null) {
                            val trackHistoryItemDTO=it
                            val startCoordinates = trackHistoryItemDTO.getGeoPoint()
                            if(startCoordinates != null){
                                listLatLing.add(startCoordinates)
                            }
                        }
                    }
                    distance?.points?.forEach {
                        val trackHistoryItemDTO=it
                        if(it!=null) {
                            val startCoordinates = if(trackHistoryItemDTO.lat != null && trackHistoryItemDTO.lon!= null) LatLng(
                                    trackHistoryItemDTO.lat!!.toDouble(), trackHistoryItemDTO.lon!!.toDouble()
                            ) else null
                            if(startCoordinates != null){
                                    listLatLing.add(startCoordinates)
                            }
                        }
                    }
                    viewModel.trackPoints.value = listLatLing
                }








                    // Marks the first route stop with the arrows icon; anchor (0.5, 0.84) puts the
                    // icon's horizontal centre, 84% down its height, on the coordinate.
                    val item = viewModel.historyItem.value
                    if (item != null) {
                        item?.route?.firstOrNull()?.let {
                            it.geoPoint?.let { it1 ->
                                val wayPoint = myHistoyMap.map.getMapObjects().addPlacemark(Point(it1.latitude,it1.longitude))
                                wayPoint.setIcon(ImageProvider.fromResource(myHistoyMap.context, R.drawable.arrows))
                                wayPoint.setDraggable(false)

                                val style = IconStyle()
                                style.setAnchor(PointF(0.5f, 0.84f))

                                style.setScale(0.4f)
                                wayPoint.setIconStyle(style)
                            }
                        }
                    }







                // Marks the last route stop with the dot icon, same anchor, slightly smaller
                // scale.
                val item1 = viewModel.historyItem.value
                if(item1!=null) {
                    item1?.route?.lastOrNull()?.let {
                        it.geoPoint?.let { it1 ->
                            val wayPoint = myHistoyMap.map.getMapObjects().addPlacemark(
                                    Point(it1.latitude,it1.longitude))
                            wayPoint.setIcon(ImageProvider.fromResource(myHistoyMap.context, R.drawable.icons_map_dot))
                            wayPoint.setDraggable(false)

                                val style = IconStyle()
                                style.setAnchor(PointF(0.5f, 0.84f))

                                style.setScale(0.37f)

                            wayPoint.setIconStyle(style)
                        }
                    }
                }



                // The drawn line runs first stop, then track points with both coordinates, then
                // last stop; with a one-stop route that stop appears at both ends.
                val item2 = viewModel.historyItem.value


                if (item2!= null) {
                    val list=LinkedList<Point>()

                    item2?.route?.firstOrNull()?.let {
                        it.geoPoint?.let { it1 ->
                            list.add(Point(it1.latitude,it1.longitude))
                        }
                    }
                    val trackHistory= item2?.points?.filter { it.lat!=null && it.lon!=null }

                        trackHistory?.map { LatLng(it.lat!!.toDouble(),it.lon!!.toDouble()) }?.forEach { list.add(Point(it.latitude,it.longitude)) }
                    item2?.route?.lastOrNull()?.let {
                        it.geoPoint?.let { it1 ->
                            list.add(Point(it1.latitude,it1.longitude))
                        }
                    }


                    // The same polyline is added three times with widths 5, 4 and 2 and colours
                    // grey, white and a fixed ARGB value, each narrower stroke centred on the
                    // wider one before it.
                    val polyline = Polyline(list)
                    val polylineWhite: PolylineMapObject = myHistoyMap.map.mapObjects.addPolyline(polyline)
                    polylineWhite.setStrokeColor(Color.GRAY)
                    polylineWhite.setDraggable(false)
                    polylineWhite.setStrokeWidth(5f)

                    val polylineBlack: PolylineMapObject = myHistoyMap.map.mapObjects.addPolyline(polyline)
                    polylineBlack.setStrokeColor(Color.WHITE)
                    polylineBlack.setDraggable(false)
                    polylineBlack.setStrokeWidth(4f)
                    val polylineGray: PolylineMapObject = myHistoyMap.map.mapObjects.addPolyline(polyline)
                    polylineGray.setStrokeColor(-14182130)
                    polylineGray.setDraggable(false)
                    polylineGray.setStrokeWidth(2f)

                }}
                Unit
            }

            // Returns whether the argument equals the captured string; two nulls compare equal.
            5 -> {
               p0 as String? == captured as String?
            }

            else -> {
                // Any other kind casts the argument to Account, otherwise unused, and publishes a
                // BonusesUiState built with true and null.
                val it=p0 as  Account
                val viewBindigModel=captured as BonusesViewModel
                viewBindigModel.uiState.value = BonusesUiState(true, null)
                Unit
            }
        }
    }

}
