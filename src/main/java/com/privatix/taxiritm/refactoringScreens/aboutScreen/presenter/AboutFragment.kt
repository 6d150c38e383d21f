/*
 * Shows an about screen with a footer text and a toolbar whose back button goes to the activity's
 * back dispatcher. The view model is bound into the inflated layout, and its sendResult LiveData
 * goes to an AboutObserver. Each reportEventsFlow emission opens AuthActivity through an
 * activity-result launcher. The binding lives only from onCreateView to onDestroyView, and the
 * view models come from a factory built by FragmentCreationExtras.
 */
package com.privatix.taxiritm.refactoringScreens.aboutScreen.presenter

import aboutscreen.AboutObserver
import aboutscreen.AboutViewModel
import aboutscreen.BaseAboutFragment
import fragments.FragmentCreationExtras

import app.ui.binding2.ToolbarSheetBinding
import kotlinx.coroutines.launch as asyncCoroutine
import androidx.lifecycle.lifecycleScope

import com.privatix.taxiritm.R
import com.privatix.taxiritm.ui.auth.AuthActivity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle

class AboutFragment: BaseAboutFragment() {

    val viewModel by viewModels<AboutViewModel>()

    var binding: ToolbarSheetBinding? = null

    /**
     * This is registered as a property so that it exists before the fragment is created, as
     * registerForActivityResult requires. The empty callback drops the result.
     */
    private val authLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}


    private val stateObserver = Observer<Boolean> { isSend ->
        if (isSend) {
            authLauncher.launch(AuthActivity.createIntent(requireContext()))
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The version string fills the format argument of the about_footer_text resource.
        viewModel.textLiveData.set(getString(R.string.about_footer_text,  "2.0.77"))
        binding = ToolbarSheetBinding.inflate(inflater, container, false).apply {
            this.viewModel = this@AboutFragment.viewModel
            toolbar.setNavigationOnClickListener {
                // Going through the dispatcher lets any registered back callbacks run before the
                // default back handling.
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
        }

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed. This
        // keeps a re-created view from adding a second one.
        viewModel.sendResult.observe(viewLifecycleOwner, AboutObserver(0, this))

        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The coroutine runs in the view's scope, so it is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.asyncCoroutine {
            // Collection pauses below STARTED, so the auth screen opens only while visible.
            viewModel.reportEventsFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collect {
                   authLauncher.launch(AuthActivity.createIntent(requireContext()))
                }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding reference is dropped here.
        binding = null
    }

    /** Hilt's factory, given the saved-state extras that the fragment library in the build lacks. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = FragmentCreationExtras.factory(this, super.defaultViewModelProviderFactory)
}
