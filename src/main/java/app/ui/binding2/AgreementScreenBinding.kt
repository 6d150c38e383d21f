/*
 * Binds an AboutViewModel to an agreement screen. The title follows the view model's text
 * observable, and the top panel's visibility follows its integer observable. Both panels get click
 * listeners built from the view model. Setters and observable callbacks only set bits in
 * dirtyFlags under a lock and request a rebind. executeBindings then takes and clears those bits
 * and updates only the views whose masks they match.
 */
package app.ui.binding2

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.viewModelScope
import androidx.databinding.ObservableField as j_2
import androidx.databinding.ObservableInt as l_2
import aboutscreen.AboutViewModel
import aboutscreen.sendLogs
import aboutscreen.sendReportClicked
import app.browser.BrowserLauncher as Browser
import ui.base.SafeClickListener
import androidx.databinding.adapters.TextViewBindingAdapter as f_2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AgreementScreenBinding private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>)
    : ToolbarSheetBinding(bindingComponent, root, bindings[0] as CoordinatorLayout?,
        bindings[4] as Toolbar?, bindings[3] as LinearLayout?, bindings[2] as LinearLayout?) {

    companion object {
        // View ids mapped to their binding indices
        val viewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(2131363035, 4)
            put(2131362301, 5)
        }
    }

    // Bits: 1 text, 2 panel visibility, 4 view model, 8 everything
    var dirtyFlags = -1L
    var authClickListener: AgreementAuthClickListener? = null
    val title: TextView

    /**
     * Maps the layout's six binding slots, using viewsWithIds for the two id-only views, and hands
     * the array to the private constructor, which picks out the slots the parent binding needs.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View)
            : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewsWithIds))

    /**
     * Clears the binding tags on the views, keeps slot 1 as the title, and marks everything dirty
     * so the first executeBindings fills every view.
     */
    init {
        bindings[5] as AppCompatImageView?
        rootLayout.setTag(null)
        title = bindings[1] as TextView
        title.setTag(null)
        topPanel.setTag(null)
        bottomPanel.setTag(null)
        setRootTag(root)
        invalidateAll()
    }
    var termsClickListener: AgreementTermsClickListener? = null

    /**
     * Bit 4 is in every mask in executeBindings, so a new view model refreshes title, listeners
     * and panel visibility together; id 2 matches setVariable.
     */
    override fun setViewModel(viewModel: AboutViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags = dirtyFlags or 4L
        }
        notifyPropertyChanged(2)
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 8
        }
        requestRebind()
    }

    /**
     * localFieldId is the slot given to updateRegistration in executeBindings: 0 for the text
     * observable, 1 for the integer one. Only a change with field id 0 sets a bit and returns
     * true.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeViewModelTextLiveData(observable as j_2<*>?, fieldId)
            1 -> onChangeViewModelObservableFlag(observable as l_2?, fieldId)
            else -> return false
        }
    }

    private fun onChangeViewModelTextLiveData(observable: j_2<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelObservableFlag(observableInt: l_2?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        if (2 == variableId) {
            setViewModel(value as AboutViewModel?)
            return true
        }
        return false
    }

    override fun executeBindings() {
        var viewModelTextLiveData: String? = null
        var viewModelObservableFlag: Int = 0
        var termsListener: AgreementTermsClickListener? = null
        var authListener: AgreementAuthClickListener? = null
        val viewModel: AboutViewModel?
        var viewModelTextLiveDataGet: j_2<*>?
        var viewModelObservableFlagGet: l_2?
        val dirtyFlags: Long
        // Takes and clears the flags under the lock, so a change arriving while views are updated
        // sets new bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags
            this.dirtyFlags = 0L
        }
        viewModel = this.viewModel
        // 0xd is bits 1, 4 and 8, 0xc bits 4 and 8, and 0xe bits 2, 4 and 8. For example, a text
        // change alone (1) re-reads and sets only the title, while a new view model (4) refreshes
        // all three.
        if ((dirtyFlags and 0xf) != 0L) {
            // Listeners are built only for a non-null view model, and the same instances are
            // reused and repointed on each pass; with no view model both panels get null
            // listeners.
            if ((dirtyFlags and 0xc) != 0L && viewModel != null) {
                termsListener = (termsClickListener
                        ?: AgreementTermsClickListener()).setValue(viewModel)
                termsClickListener = termsListener
                authListener = (authClickListener
                        ?: AgreementAuthClickListener()).setValue(viewModel)
                authClickListener = authListener
            }
            if ((dirtyFlags and 0xd) != 0L) {
                viewModelTextLiveDataGet = viewModel?.textLiveData
                updateRegistration(0, viewModelTextLiveDataGet)
                viewModelTextLiveData = viewModelTextLiveDataGet?.get() as String?
            }
            if ((dirtyFlags and 0xe) != 0L) {
                viewModelObservableFlagGet = viewModel?.observableFlag
                updateRegistration(1, viewModelObservableFlagGet)
                // A missing view model or observable falls back to 0, which is passed straight to
                // setVisibility.
                viewModelObservableFlag = viewModelObservableFlagGet?.get() ?: 0
            }
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            f_2.setText(title, viewModelTextLiveData)
        }
        if ((dirtyFlags and 0xcL) != 0L) {
            val clickInterval = SafeClickListener.NONE
            this.topPanel.setOnClickListener(authListener)
            this.bottomPanel.setOnClickListener(termsListener)
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            this.topPanel.setVisibility(viewModelObservableFlag)
        }
    }

    class AgreementAuthClickListener : SafeClickListener() {
        lateinit var viewModel: AboutViewModel

        fun setValue(viewModel: AboutViewModel): AgreementAuthClickListener {
            this.viewModel = viewModel
            return this
        }

        /**
         * Unauthenticated accounts start sendReportClicked on the view model's scope, and
         * authenticated ones run sendLogs on the IO dispatcher. viewModel is only attached through
         * setValue before the listener is set.
         */
        override fun onSafeClick(view: View) {
            if (!viewModel.accountState.account.isAuth) {
                viewModel.viewModelScope.launch { sendReportClicked(viewModel) }
            } else {
                viewModel.viewModelScope.launch(Dispatchers.IO) { sendLogs(viewModel) }
            }
        }
    }

    class AgreementTermsClickListener : SafeClickListener() {
        var viewModel: AboutViewModel? = null

        fun setValue(viewModel: AboutViewModel?): AgreementTermsClickListener {
            this.viewModel = viewModel
            return this
        }

        override fun onSafeClick(view: View) {
            Browser.openUrl(view.context, "https://company.example/polzovatelskoe-soglashenie/")
        }
    }
}
