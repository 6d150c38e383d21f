/*
 * Shows a bottom sheet where the user picks a phone contact as the passenger and returns that
 * choice to the caller as a fragment result. onViewCreated wires the buttons and search, starts
 * collectors for the view model's contacts and events, then calls checkContactsPermission. That
 * method either loads contacts or asks for READ_CONTACTS and re-checks when the answer arrives.
 * adapter.items holds the full unfiltered list, and search filters it into the adapter's differ.
 * Tapping a row stores the contact in the view model, and the select button posts it back and
 * dismisses.
 */
package com.privatix.taxiritm.ui.dialogs

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import by.kirich1409.viewbindingdelegate.viewBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.privatix.taxiritm.R
import com.privatix.taxiritm.data.dto.PhoneContact
import com.privatix.taxiritm.data.dto.index
import com.privatix.taxiritm.databinding.DialogSelectPassengerContactBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import common.ExpandOnShowListener
import app.corp.dialog.KeyboardHideListener
import app.corp.dialog.PassengerResult
import ui.contacts.ContactsAdapter
import ui.contacts.ContactsAdapter.ContactPickerCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import clicks.ClickListenerWrapper as ClickListener
import app.viewmodels.GetContactsCoroutine
import app.viewmodels.SelectPassengerContactViewModel

class SelectPassengerContactDialog : BottomSheetDialogFragment(), ContactPickerCallback {

    private val viewModel by viewModels<SelectPassengerContactViewModel>()

    private val binding by viewBinding(DialogSelectPassengerContactBinding::bind)

    override fun onCreateDialog(
        savedInstanceState: Bundle?
    ): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setOnShowListener(ExpandOnShowListener())
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The viewBinding delegate binds to the view returned here, so binding can only be read
        // from onViewCreated onward.
        return inflater.inflate(R.layout.dialog_select_passenger_contact, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding


        binding.closeButton.setOnClickListener(ClickListener { dismissAllowingStateLoss() })


        binding.repeatButton.setOnClickListener(ClickListener {
            checkContactsPermission()
        })

        // If the package name can't be read, no settings screen opens, but the retry state is
        // still shown so the user can re-check later.
        binding.openSettingsButton.setOnClickListener(ClickListener {
            context?.applicationContext?.packageName?.let { packageName ->
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    data = Uri.fromParts("package", packageName, null)
                }
                startActivity(intent)
            }
            showRetryState()
        })

        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {


            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                val query = p0?.toString().orEmpty()

                // Keep contacts whose search index matches the query's index; an empty query keeps all
                val indexValue = query.index()
                // Filtering always starts from adapter.items, not the list on screen, so the list
                // grows back when the query widens: typing "ann" and then deleting back to "a"
                // restores every contact matching "a".
                val filteredList = adapter.items.filter { contact ->
                    indexValue.isNullOrEmpty()
                            || contact.index?.let { it.contains(indexValue) } == true
                }

                // The callback runs after the differ has applied the new list, so the scroll lands
                // on the first row of the filtered result.
                adapter.differ.submitList(filteredList) {

                    binding.recyclerView.layoutManager?.scrollToPosition(0)

                }
            }

            override fun afterTextChanged(p0: Editable?) {


            }

        })

        binding.searchEditText.setOnEditorActionListener(KeyboardHideListener())
        // Clearing the text fires onTextChanged with an empty query, which puts the full contact
        // list back.
        binding.searchClearButton.setOnClickListener(ClickListener { binding.searchEditText.text = null })

        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter


        binding.selectButton.setOnClickListener(ClickListener {

            // With no contact chosen, no result is posted but the sheet still closes. Callers read
            // key "PassengerResult" and the bundle entry "ARG".
            viewModel.selectedContact?.let { selectedContact ->
                setFragmentResult(
                    "PassengerResult",
                    bundleOf("ARG" to PassengerResult(selectedContact))
                )
            }

            dismissAllowingStateLoss()
        })


        lifecycleScope.launch {
            // The collectors are cancelled when the view drops below STARTED and are relaunched
            // when it starts again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // The list is cleared and refilled in place so the search filter always reads
                    // the latest full set. The shown list is then reset to every contact, whatever
                    // text is in the search field.
                    viewModel.contacts.collect { contacts ->
                        adapter.items.run {
                            clear()
                            addAll(contacts)
                        }

                        adapter.differ.submitList(contacts)

                    }
                }

                launch {
                    // Every event shows the same error toast, and the event's content is not read.
                    viewModel.events.collect { event ->
                        Toast.makeText(
                            context,
                            R.string.error_reading_contacts,
                            Toast.LENGTH_SHORT
                        ).show()

                    }
                }


            }
        }


        // This runs after the collectors are launched, so contacts loaded after permission is
        // granted reach the adapter.
        checkContactsPermission()
    }


    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * created, before it starts. A denial that can't be asked again shows the settings shortcut
     * at once; after any other result the callback re-checks, so a denial falls
     * through to the rationale branch.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        if (it || shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {
            checkContactsPermission()
        } else {
            binding.permissionContainer.visibility = VISIBLE
            binding.listContainer.visibility = GONE
            binding.repeatButton.visibility = GONE
            binding.openSettingsButton.visibility = VISIBLE
        }
    }

    /**
     * The non-null assertion means a null contact throws here. The name is substituted into the
     * contact_drive_template string with String.format.
     */
    override fun onContactSelected(selectedPhoneContact: PhoneContact?) {

        binding.selectButton.text = getString(
            R.string.contact_drive_template
        ).format(selectedPhoneContact!!.name)
        binding.selectButton.visibility = VISIBLE
        viewModel.selectedContact = selectedPhoneContact
    }

    /**
     * Three outcomes follow. If permission is granted, the list is shown and a load starts. If a
     * rationale is due, the permission panel with the settings button appears. Otherwise the
     * system prompt is launched, and its callback comes back here. Each call made while permission
     * is granted starts a new load. The method does nothing when the fragment has no context.
     */
    fun checkContactsPermission() {

        val context = context ?: return

        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.READ_CONTACTS
            ) == PackageManager.PERMISSION_GRANTED
        ) {

            binding.permissionContainer.visibility = GONE
            binding.listContainer.visibility = VISIBLE

            // The load runs in the view model's scope on the IO dispatcher, so it is tied to the
            // view model, not the dialog's view. Its results come back through viewModel.contacts.
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                GetContactsCoroutine(viewModel).invoke()
            }


        } else {


            if (shouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS)) {

                binding.permissionContainer.visibility = VISIBLE
                binding.listContainer.visibility = GONE
                binding.repeatButton.visibility = GONE
                binding.openSettingsButton.visibility = VISIBLE

            } else {
                permissionLauncher.launch(Manifest.permission.READ_CONTACTS)
            }
        }
    }

    /**
     * This is called after the user is sent to settings. It swaps the settings button for the
     * repeat button so that, on return, the user can re-check the permission.
     */
    private fun showRetryState() {
        binding.repeatButton.visibility = VISIBLE
        binding.openSettingsButton.visibility = GONE
    }

    /**
     * The adapter is created along with the fragment, with this dialog as its
     * ContactPickerCallback, so row taps arrive in onContactSelected.
     */
    private val adapter = ContactsAdapter(this)

}
