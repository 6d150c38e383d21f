/*
 * Shows the details of one past order: onCreateView inflates the layout and locks the map into a
 * still preview, and onViewCreated takes the order from the navigation arguments, puts it into the
 * view model and wires the buttons and observers. Every button forwards to one
 * HistoryItemActionsDelegate, which launches activities through a launcher registered when the
 * fragment is built. onResume and onPause start and stop MapKit and the map view together, so the
 * map only runs while the screen is in the foreground.
 */
package com.privatix.taxiritm.ui.main.history.info

import app.history.items.HistoryItemActionsDelegate
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import app.chooseaddress.binding.HistoryItemBinder
import com.yandex.mapkit.MapKitFactory
import com.yandex.mapkit.mapview.MapView
import app.ui.binding2.OrderScreenBinding
import sinks.EvaluateSink
import app.favorites.support.MultiActionHandler
import history.AboutHistoryFragmentArgs
import history.AboutHistoryViewModel
import history.HiltAboutHistoryFragment
import history.ShowDialogHandler
import clicks.ClickListenerWrapper
import app.profile.ResultRouter
import java.lang.ref.WeakReference

class AboutHistoryFragment : HiltAboutHistoryFragment() {

    val viewModel : AboutHistoryViewModel by viewModels()

    var dialog : Dialog?  = null
    /**
     * Set in onCreateView, so onResume and onPause rely on the view having been created first.
     */
    lateinit var mapview: MapView
    /**
     * Cleared in onDestroyView; the non-null assertions in onViewCreated depend on onCreateView
     * having just set it.
     */
    var binding: OrderScreenBinding? = null
    /**
     * Built in a property initializer because registerForActivityResult must be called before the
     * fragment is created; activity results are handed to the ResultRouter.
     */
    val activityLauncher = HistoryItemActionsDelegate(WeakReference(this),
        ResultRouter(8, this).let { router ->
            registerForActivityResult(StartActivityForResult()) { router.onActivityResult(it) }
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = OrderScreenBinding.inflate(inflater,container,false)

        // The map is a static preview of the trip, so all gestures are off.
        mapview = binding!!.mapView
        mapview.map.apply {
            isRotateGesturesEnabled = false
            isScrollGesturesEnabled = false
            isTiltGesturesEnabled = false
            isZoomGesturesEnabled = false
        }
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        mapview.onStop()
        MapKitFactory.getInstance().onStop()
    }

    /**
     * MapKit is started before the map view here, and onPause stops them in the reverse order.
     */
    override fun onResume() {
        super.onResume()
        MapKitFactory.getInstance().onStart()
        mapview.onStart()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws if the fragment was opened without arguments.
        val item = AboutHistoryFragmentArgs.fromBundle(requireArguments()).item

        viewModel.historyItem.setValue(item)

        // The receipt button appears only for a non-empty valid URL; a null value or plain text
        // such as "abc" hides it.
        binding!!.cheque.visibility = if(!item.orderReceipt.isNullOrEmpty() && URLUtil.isValidUrl(item.orderReceipt))
            View.VISIBLE
        else
            View.GONE

        binding!!.cheque.setOnClickListener(ClickListenerWrapper {
            activityLauncher.onReceipt()
        })


        binding!!.closeIcon.setOnClickListener(ClickListenerWrapper {
            findNavController().popBackStack()
        })

        binding!!.confirmButton.setOnClickListener(ClickListenerWrapper {
            activityLauncher.onRepeatRoute()
        })

        binding!!.firstOperation.setOnClickListener(ClickListenerWrapper {
            activityLauncher.onPrintDocument()
        })

        binding!!.secondOperation.setOnClickListener(ClickListenerWrapper {
            activityLauncher.onReturnEvent()
        })

       binding!!.thirdOperation.setOnClickListener(ClickListenerWrapper {
           activityLauncher.onRateEvent()
       })

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // binding is cleared.
        viewModel.loadingState.observe(
            viewLifecycleOwner,
            HistoryItemBinder(4, this).let { binder -> Observer { binder(it) } })

        viewModel.statusText.observe(
            viewLifecycleOwner,
            EvaluateSink(7, this))

        viewModel.errorDialog.observe(
            viewLifecycleOwner, ShowDialogHandler(this)
        )

        viewModel.actionEvent.observe(
            viewLifecycleOwner, MultiActionHandler(4, this).let { handler -> Observer { handler(it) } }
        )
    }

}
