/*
 * Hosts an order-building flow inside a navigation graph. createIntent packs optional route
 * points, porch and comment into extras, and onCreate passes the intent's extras to the graph as
 * its start arguments. The activity also exposes a card-attach launcher through AttachCardHost,
 * registered when the activity is constructed. Back presses from the system and from the layout's
 * button both go through onBackPressed, which asks for confirmation on one destination before
 * leaving.
 */
package com.privatix.taxiritm.ui.order.make

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageButton
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavHostController
import androidx.navigation.fragment.NavHostFragment
import by.kirich1409.viewbindingdelegate.viewBinding
import com.privatix.taxiritm.R
import com.privatix.taxiritm.network.models.RoutePointDTO
import ru.tinkoff.acquiring.sdk.models.options.screen.AttachCardOptions
import ru.tinkoff.acquiring.sdk.redesign.cards.attach.AttachCardLauncher
import app.util2.AttachCardHost
import app.callbacks3.CallbackHandler
import app.ui.AppUtils
import app.ui.binding2.CoordinatorButtonBinding
import data.DataManager
import app.data.location.PlacesDataSource
import app.data.location.TariffRepository
import app.data.location.UserRepository
import clicks.ClickListenerWrapper
import logging.Logger2
import app.base.BaseActivity
import javax.inject.Inject

class OrderBuilderActivity : BaseActivity(), AttachCardHost {

    companion object {
        private const val EXTRA_ADDRESS_FROM = "EXTRA_ADDRESS_FROM"
        private const val EXTRA_ADDRESS_TO = "EXTRA_ADDRESS_TO"
        private const val EXTRA_PORCH = "EXTRA_PORCH"
        private const val EXTRA_COMMENT = "EXTRA_COMMENT"

        @JvmStatic
        fun createIntent(fragment: Fragment, from: RoutePointDTO?, to: RoutePointDTO?, comment: String?, porch: String?): Intent {
            val intent = Intent(fragment.context, OrderBuilderActivity::class.java)

            from?.run {
                if (this.geoPoint != null) intent.putExtra(EXTRA_ADDRESS_FROM, this)
            }

            to?.run {
                if (this.geoPoint != null) intent.putExtra(EXTRA_ADDRESS_TO, this)
            }
            if (!porch.isNullOrBlank()) intent.putExtra(EXTRA_PORCH, porch)
            if (!comment.isNullOrBlank()) intent.putExtra(EXTRA_COMMENT, comment)
            return intent
        }
    }

    // Привязка разметки: если обязательного view нет, бросается исключение с его id
    val binding by viewBinding({ view: View ->
        var missingId = 2131362054
        val button = AppUtils.findChildViewById(2131362054, view) as AppCompatImageButton?
        if (button != null) {
            missingId = R.id.routeBuilderGraph
            if ((AppUtils.findChildViewById(R.id.routeBuilderGraph, view) as FragmentContainerView?) != null) {
                return@viewBinding CoordinatorButtonBinding(view as CoordinatorLayout, button)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }, R.id.root)

    @Inject
    lateinit var preferences: DataManager

    @Inject
    lateinit var router: UserRepository

    @Inject
    lateinit var dialogs: PlacesDataSource

    @Inject
    lateinit var orderState: TariffRepository

    /**
     * Set in onCreate and read by onBackPressed, which therefore needs onCreate to have run first.
     */
    private lateinit var navController: NavHostController

    /**
     * Registered in a property initializer, which runs during construction and so before the
     * activity is started, as registerForActivityResult requires. Results go to CallbackHandler.
     */
    override val attachCardLauncher: ActivityResultLauncher<AttachCardOptions> = registerForActivityResult(
        AttachCardLauncher.Contract, CallbackHandler(2, this) as ActivityResultCallback<AttachCardLauncher.Result>
    )

    override fun onAttachCardFinished() {}

    // The screen sets its views up in onCreate.
    override fun initViews() {}

    override fun onBackPressed() {
        // A null current destination falls through to the else branch, so back then behaves
        // normally.
        when (navController.currentDestination?.id) {
            2131362681 -> {
                val dialogBuilder = AlertDialog.Builder(this, 2132082740)
                dialogBuilder.setTitle(2132017445)
                dialogBuilder.setMessage(2132017443)
                // Confirming calls the superclass back handling, leaving just as an ordinary back
                // press would. The negative button has no listener and only closes the dialog.
                dialogBuilder.setPositiveButton(2132017442) { _, _ ->
                    super.onBackPressed()
                }
                dialogBuilder.setNegativeButton(2132017444, null)
                showDialog(dialogBuilder.create())
            }

            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_builder)

        // The fragment registered under R.id.routeBuilderGraph is cast to NavHostFragment, and the
        // cast throws if the layout places any other fragment there.
        navController =
            (supportFragmentManager.findFragmentById(R.id.routeBuilderGraph) as NavHostFragment).navController as NavHostController

        // Передаем аргументы из Intent в граф навигации
        navController.setGraph(R.xml.order_builder_graph, intent.extras)

        // The on-screen button calls onBackPressed, so it goes through the same confirmation as
        // the system back key.
        binding.button.setOnClickListener(ClickListenerWrapper {
            Logger2.log(this@OrderBuilderActivity.javaClass.name + " backButton clicked")
            onBackPressed()
        })
    }
}
