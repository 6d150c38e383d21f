/*
 * Shows a fixed list of contact options, each opening an outside app: a link view, an email
 * composer, the phone dialer, and a call-back entry handled by AccountCheckAction. onAttach
 * injects dependencies through the fragment component before any view exists. onCreateView
 * inflates the binding and starts observing the view model's state, and onViewCreated fills the
 * adapter. Every outside app is started through the single activityLauncher, which hands each
 * result to handleActivityResult. The binding exists only between onCreateView and onDestroyView,
 * so all view access goes through null-safe calls.
 */
package com.privatix.taxiritm.refactoringScreens.contactUsScreen.presenter

import app.account.AccountProvider
import adapters.ContactsAdapter
import fragments.FragmentCreationExtras
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Browser
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.ui.callbacks.AccountCheckAction
import callbacks.CallbackInjector
import dagger.hilt.android.internal.managers.FragmentComponentManager
import com.privatix.taxiritm.R
import r2.BaseFragment
import app.ui.callbacks.ZenvoBexViewModel
import app.ui.callbacks.ScreenStateConsumer
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as IntentResultContract
import databinding.FragmentContactUsBinding
import extensions.showNavigation
import models.ContactItem

class ContactUsFragment : BaseFragment() {
    /**
     * Set by injectContactUsFragment in onAttach; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var accountProvider: AccountProvider

    /**
     * Non-null only while the view exists; onDestroyView clears it so the fragment does not keep
     * the destroyed view tree.
     */
    private var binding: FragmentContactUsBinding? = null

    private val stateObserver = Observer<ScreenState> { state ->
        when (state) {
            is ScreenState.Loading -> setProgressVisible(true)
            is ScreenState.Idle -> setProgressVisible(false)
            is ScreenState.Error -> {
                setProgressVisible(false)
            }

            is ScreenState.Success -> {
                setProgressVisible(false)
            }
        }
    }

    /**
     * Shows or hides the loading animation; while binding is null every access is a safe call, so
     * this does nothing.
     */
    fun setProgressVisible(isShow : Boolean){
        when(isShow){
            true -> binding?.lottieHolder?.lottieView?.visibility =View.VISIBLE
            false -> binding?.lottieHolder?.lottieView?.visibility = View.GONE
        }
    }


    /**
     * Created once per fragment instance, so it outlives view recreation and is attached again to
     * each new RecyclerView in onViewCreated.
     */
    private val adapter: ContactsAdapter = ContactsAdapter()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view lifecycle owner removes this observer when the view is destroyed, so each new
        // view gets one observer and none pile up.
        viewModel.state.observe(viewLifecycleOwner, ScreenStateConsumer(0, this))
        val binding = FragmentContactUsBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
         showNavigation()


        binding?.recyclerView?.adapter = adapter

        // The list is rebuilt on every view creation; the last entry passes an AccountCheckAction
        // holding this fragment as its click handler instead of a lambda.
        adapter.items = listOf(
            ContactItem(
                R.string.translate_key_Telegram,
                R.drawable.telegram_logo,
                { contactTelegram() },
                hasArrow = false
            ),
            ContactItem(
                R.string.Button_Email,
                R.drawable.email_ico,
                { composeEmail() },
                hasArrow = false
            ),
            ContactItem(
                R.string.Button_Phone,
                R.drawable.phone_ico,
                { callPone() },
                hasArrow = true // This one will have the arrow
            ),
            ContactItem(R.string.contact_request_call_back, R.drawable.phone_ico, AccountCheckAction(this), hasArrow = false)
        )
        adapter.notifyDataSetChanged()
    }

    private fun contactTelegram() {
        val uri = "https://t.me/example_support_bot".toUri()
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Passing this app's package name lets a browser reuse one window for links opened from
        // this app.
        intent.putExtra(Browser.EXTRA_APPLICATION_ID, requireContext().packageName)
        activityLauncher.launch(intent)
    }

    private fun composeEmail() {
        val intent = Intent(Intent.ACTION_SENDTO).apply {
            // ACTION_SENDTO with a mailto URI limits the matching apps to those that handle email.
            data = "mailto:support@mail.example".toUri()
        }
        try {
            activityLauncher.launch(intent)
        } catch (e: ActivityNotFoundException) {
            // No email app is installed; nothing to open.
        }
    }

    private fun callPone() {
        val phone = "+70000000000"
        // ACTION_DIAL only fills in the number in the dialer, and the user places the call, so no
        // call permission is needed.
        val intent = Intent(Intent.ACTION_DIAL).apply {
            data = "tel:$phone".toUri()
        }
        activityLauncher.launch(intent)
    }

    val viewModel: ZenvoBexViewModel by viewModels()

    private fun handleActivityResult(result: ActivityResult) {
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is
     * constructed. Registering after the fragment is created would throw IllegalStateException.
     */
    val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(IntentResultContract()) {
            result-> handleActivityResult(result)
        }

    /** The screen's account, from its fragment component (CallbackInjector). */
    override fun onAttach(context: Context) {
        // Injection runs right after super.onAttach and before onCreate, so accountProvider is set
        // before the view callbacks run.
        super.onAttach(context)
        (FragmentComponentManager(this).generatedComponent() as CallbackInjector).injectContactUsFragment(this)
    }

    /** The activity's Hilt factory builds the call-back view model, with the saved-state extras it needs. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = FragmentCreationExtras.factory(this, requireActivity().defaultViewModelProviderFactory)
}
