/*
 * Concrete data binding for a profile form: name and phone fields, a time button, a status title,
 * language and gender spinners, route and share switches, and a container whose visibility is
 * bound. setViewModel stores an AccountViewModel and marks bit 0x200. executeBindings then
 * subscribes to nine of its observables, one slot each, and pushes their values into the views.
 * The listener stubs and two InverseBindingListeners write user edits back into the same
 * observables. Field-change callbacks only set bits in mDirtyFlags, which is guarded by
 * synchronized(this), so every view update happens inside executeBindings.
 */
package app.ui.binding2;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;

import profile.AccountViewModel;
import app.adapters.AdapterItemSelectedListener;
import app.adapters.BindingAdapters;
import app.adapters.ItemSelectedListener;
import app.callbacks2.CallbackHandler;
import app.datepicker.DatePickerFragment;
import app.locale.LanguageResolver;
import app.util2.KeyboardUtil;
import ui.base.SafeClickListener;

import com.privatix.taxiritm.data.domain.models.Gender;
import com.privatix.taxiritm.data.domain.models.Language;

public final class ProfileFormBinding2 extends SpinnerFormBinding {

	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		// Indexes 9 to 11 of the bindings array come from these ids. The array has 12 entries,
		// matching the 12 passed to mapBindings.
		sViewsWithIds.put(2131362459, 9);
		sViewsWithIds.put(2131362325, 10);
		sViewsWithIds.put(2131362326, 11);
	}

	public ShareSwitchListener shareSwitchListener;
	public TimePickerClickListener timePickerClickListener;
	public LanguageSelectedListener languageSelectedListener;
	public GenderSelectedListener genderSelectedListener;
	public RouteSwitchListener routeSwitchListener;

	/**
	 * Bit meanings: 0x1 to 0x100 are the nine observed fields in slot order (0x1 timeFormatted
	 * through 0x100 phone), 0x200 is a new view model and 0x400 is a full invalidate.
	 */
	public long mDirtyFlags = -1L;

	public final SwitchCompat routeSwitch;
	public final SwitchCompat shareSwitch;

	public ProfileFormBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
	}

	private ProfileFormBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		// Each view is cast from a fixed index of the bindings array, so if the layout's index
		// assignment changes, these casts have to change with it.
		super(bindingComponent, root,
				(TextView) bindings[4],
				(EditText) bindings[3],
				(EditText) bindings[1],
				(TextView) bindings[2],
				(Spinner) bindings[6],
				(Spinner) bindings[5],
				(LinearLayout) bindings[0]);
		this.timeButton.setTag(null);
		this.nameField.setTag(null);
		this.phoneField.setTag(null);
		this.titleView.setTag(null);
		// The two switches live in this class, not in SpinnerFormBinding, and come from indexes 7
		// and 8.
		this.routeSwitch = (SwitchCompat) bindings[7];
		this.routeSwitch.setTag(null);
		this.shareSwitch = (SwitchCompat) bindings[8];
		this.shareSwitch.setTag(null);
		this.languageSpinner.setTag(null);
		this.genderSpinner.setTag(null);
		this.containerView.setTag(null);
		// Tags are cleared and the root is tagged before invalidateAll(), so the first
		// executeBindings sees every view already in place.
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// Every test in executeBindings uses a mask that includes 0x400 (for example 0x601,
			// 0x680 and 0x700 all do), so a full invalidate refreshes every view and wires every
			// listener.
			mDirtyFlags = 0x400L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean setVariable(final int variableId, final Object variable) {
		boolean variableSet = true;
		// Only variable id 2 is accepted, as the view model. Any other id returns false so the
		// caller knows nothing was set.
		if (2 == variableId) {
			setViewModel((AccountViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void setViewModel(final AccountViewModel ViewModel) {
		this.viewModel = ViewModel;
		synchronized (this) {
			// 0x200 lies in every 0x6xx and 0x7xx mask. A new view model therefore re-registers
			// all nine observables, rereads their values and repoints every listener stub.
			mDirtyFlags |= 0x200L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot number that executeBindings passed to updateRegistration. Each
		// case casts to the type registered in that slot, so the slot numbers in both places must
		// stay in step.
		switch (localFieldId) {
		case 0: {
			return onChangeViewModelTimeFormatted((androidx.databinding.ObservableField) object, fieldId);
		}
		case 1: {
			return onChangeViewModelStatus((androidx.databinding.ObservableField) object, fieldId);
		}
		case 2: {
			return onChangeViewModelGender((androidx.databinding.ObservableField) object, fieldId);
		}
		case 3: {
			return onChangeViewModelLanguage((androidx.databinding.ObservableField) object, fieldId);
		}
		case 4: {
			return onChangeViewModelShareTripKey((androidx.databinding.ObservableBoolean) object, fieldId);
		}
		case 5: {
			return onChangeViewModelName((androidx.databinding.ObservableField) object, fieldId);
		}
		case 6: {
			return onChangeViewModelContainerVisible((androidx.databinding.ObservableBoolean) object, fieldId);
		}
		case 7: {
			return onChangeViewModelRouteNotificationsKey((androidx.databinding.ObservableBoolean) object, fieldId);
		}
		case 8: {
			return onChangeViewModelPhone((androidx.databinding.ObservableField) object, fieldId);
		}
		}
		return false;
	}

	private boolean onChangeViewModelTimeFormatted(final androidx.databinding.ObservableField ViewModelTimeFormatted, final int fieldId) {
		// Field id 0 means the whole observable changed, which is what ObservableField.set and
		// ObservableBoolean.set report. Only then is the bit set; returning true asks the
		// framework for a rebind.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelStatus(final androidx.databinding.ObservableField ViewModelStatus, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelGender(final androidx.databinding.ObservableField ViewModelGender, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelLanguage(final androidx.databinding.ObservableField ViewModelLanguage, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelShareTripKey(final androidx.databinding.ObservableBoolean ViewModelShareTripKey, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelName(final androidx.databinding.ObservableField ViewModelName, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Bit 0x40 makes executeBindings recompute the container's visibility.
	 */
	private boolean onChangeViewModelContainerVisible(final androidx.databinding.ObservableBoolean ViewModelContainerVisible, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelRouteNotificationsKey(final androidx.databinding.ObservableBoolean ViewModelRouteNotificationsKey, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelPhone(final androidx.databinding.ObservableField ViewModelPhone, final int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// The flags are snapshotted and cleared under the lock, so changes that arrive during
			// this pass set new bits for the next rebind.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		final AccountViewModel viewModel = this.viewModel;
		String viewModelTimeFormattedValue = null;
		String viewModelStatusValue = null;
		Gender viewModelGenderValue = null;
		String viewModelNameValue = null;
		int containerVisibleViewModelContainerVisibletoInt8 = 0;
		ShareSwitchListener shareSwitchListener = null;
		TimePickerClickListener timePickerClickListener = null;
		LanguageSelectedListener languageSelectedListener = null;
		GenderSelectedListener genderSelectedListener = null;
		boolean shareTripKeyViewModelRouteNotificationsKey = false;
		int intViewModelLanguageInt15 = 0;
		int intViewModelGenderInt = 0;
		RouteSwitchListener routeSwitchListener = null;
		Language viewModelLanguageValue = null;
		boolean containerVisibleViewModelContainerVisible = false;
		String viewModelPhoneValue = null;
		boolean shareTripKeyViewModelRouteNotificationsKey2 = false;

		// 0x7ff covers every source bit. Inside, each observable is reread only when its own bit
		// or 0x600 (new view model or full invalidate) is set.
		if ((dirtyFlags & 0x7ffL) != 0) {


			// Listeners are rebuilt only on 0x600 and only when there is a view model. Otherwise
			// the locals stay null and null listeners are set below, which detaches the old ones.
			if (((dirtyFlags & 0x600L) != 0) && viewModel != null) {

				// read viewModel
				shareSwitchListener = this.shareSwitchListener;
				// Each stub is created once and reused; only its value is pointed at the current
				// view model.
				if (this.shareSwitchListener == null) {
					shareSwitchListener = new ShareSwitchListener();
					this.shareSwitchListener = shareSwitchListener;
				}
				shareSwitchListener.value = viewModel;
				timePickerClickListener = this.timePickerClickListener;
				if (this.timePickerClickListener == null) {
					timePickerClickListener = new TimePickerClickListener();
					this.timePickerClickListener = timePickerClickListener;
				}
				timePickerClickListener.value = viewModel;
				languageSelectedListener = this.languageSelectedListener;
				if (this.languageSelectedListener == null) {
					languageSelectedListener = new LanguageSelectedListener();
					this.languageSelectedListener = languageSelectedListener;
				}
				languageSelectedListener.value = viewModel;
				genderSelectedListener = this.genderSelectedListener;
				if (this.genderSelectedListener == null) {
					genderSelectedListener = new GenderSelectedListener();
					this.genderSelectedListener = genderSelectedListener;
				}
				genderSelectedListener.value = viewModel;
				routeSwitchListener = this.routeSwitchListener;
				if (this.routeSwitchListener == null) {
					routeSwitchListener = new RouteSwitchListener();
					this.routeSwitchListener = routeSwitchListener;
				}
				routeSwitchListener.value = viewModel;
			}
			if ((dirtyFlags & 0x601L) != 0) {


				// read viewModel.timeFormatted
				final androidx.databinding.ObservableField<String> ViewModelTimeFormatted = viewModel != null ? viewModel.timeFormatted : null;
				// Moves slot 0's observer to the current observable, so later changes reach onFieldChange()
				// with localFieldId 0. A null view model drops the observer.
				updateRegistration(0, ViewModelTimeFormatted);


				// read viewModel.timeFormatted value
				viewModelTimeFormattedValue = ViewModelTimeFormatted != null ? (String) ViewModelTimeFormatted.get() : null;
			}
			if ((dirtyFlags & 0x602L) != 0) {


				// read viewModel.status
				final androidx.databinding.ObservableField<String> ViewModelStatus = viewModel != null ? viewModel.status : null;
				updateRegistration(1, ViewModelStatus);


				// read viewModel.status value
				viewModelStatusValue = ViewModelStatus != null ? (String) ViewModelStatus.get() : null;
			}
			if ((dirtyFlags & 0x604L) != 0) {


				// read viewModel.gender
				final androidx.databinding.ObservableField<Gender> ViewModelGender = viewModel != null ? viewModel.gender : null;
				updateRegistration(2, ViewModelGender);


				// read viewModel.gender value
				viewModelGenderValue = ViewModelGender != null ? (Gender) ViewModelGender.get() : null;


				// read Gender.ordinal()
				intViewModelGenderInt = (viewModelGenderValue != null) ? viewModelGenderValue.ordinal() : 0;
			}
			// The language is read and turned into a position the same way, by ordinal, with null
			// giving 0.
			if ((dirtyFlags & 0x608L) != 0) {


				// read viewModel.language
				final androidx.databinding.ObservableField<Language> ViewModelLanguage = viewModel != null ? viewModel.language : null;
				updateRegistration(3, ViewModelLanguage);


				// read viewModel.language value
				viewModelLanguageValue = ViewModelLanguage != null ? (Language) ViewModelLanguage.get() : null;


				// read Language.ordinal()
				intViewModelLanguageInt15 = (viewModelLanguageValue != null) ? viewModelLanguageValue.ordinal() : 0;
			}
			// A missing view model or observable reads as false here and for
			// routeNotificationsKey, so both switches end up unchecked.
			if ((dirtyFlags & 0x610L) != 0) {


				// read viewModel.shareTripKey
				final androidx.databinding.ObservableBoolean ViewModelShareTripKey = viewModel != null ? viewModel.shareTripKey : null;
				updateRegistration(4, ViewModelShareTripKey);


				// read viewModel.shareTripKey value
				shareTripKeyViewModelRouteNotificationsKey = ViewModelShareTripKey != null ? ViewModelShareTripKey.get() : false;
			}
			if ((dirtyFlags & 0x620L) != 0) {


				// read viewModel.name
				final androidx.databinding.ObservableField<String> ViewModelName = viewModel != null ? viewModel.name : null;
				updateRegistration(5, ViewModelName);


				// read viewModel.name value
				viewModelNameValue = ViewModelName != null ? (String) ViewModelName.get() : null;
			}
			// A missing view model reads as false, which gives View.GONE, so the container is
			// hidden and takes no layout space.
			if ((dirtyFlags & 0x640L) != 0) {


				// read viewModel.containerVisible
				final androidx.databinding.ObservableBoolean ViewModelContainerVisible = viewModel != null ? viewModel.containerVisible : null;
				updateRegistration(6, ViewModelContainerVisible);


				// read viewModel.containerVisible value
				containerVisibleViewModelContainerVisible = ViewModelContainerVisible != null ? ViewModelContainerVisible.get() : false;
				if ((dirtyFlags & 0x640L) != 0) {
					if (containerVisibleViewModelContainerVisible) {
						// The 0x1000 and 0x800 bits go only into the local copy and record which
						// visibility branch was taken; mDirtyFlags has already been cleared.
						dirtyFlags |= 0x1000L;
					} else {
						dirtyFlags |= 0x800L;
					}
				}


				// read (viewModel.containerVisible value) ? View.VISIBLE : View.GONE
				containerVisibleViewModelContainerVisibletoInt8 = containerVisibleViewModelContainerVisible ? View.VISIBLE : View.GONE;
			}
			if ((dirtyFlags & 0x680L) != 0) {


				// read viewModel.routeNotificationsKey
				final androidx.databinding.ObservableBoolean ViewModelRouteNotificationsKey = viewModel != null ? viewModel.routeNotificationsKey : null;
				updateRegistration(7, ViewModelRouteNotificationsKey);


				// read viewModel.routeNotificationsKey value
				shareTripKeyViewModelRouteNotificationsKey2 = ViewModelRouteNotificationsKey != null ? ViewModelRouteNotificationsKey.get() : false;
			}
			if ((dirtyFlags & 0x700L) != 0) {


				// read viewModel.phone
				final androidx.databinding.ObservableField<String> ViewModelPhone = viewModel != null ? viewModel.phone : null;
				updateRegistration(8, ViewModelPhone);


				// read viewModel.phone value
				viewModelPhoneValue = ViewModelPhone != null ? (String) ViewModelPhone.get() : null;
			}
		}
		// The time button, both switches and both spinners are wired together. A null spinner
		// listener is passed as null instead of wrapped, which clears any earlier listener.
		if ((dirtyFlags & 0x600L) != 0) {
			final int clickInterval = SafeClickListener.clickInterval;
			this.timeButton.setOnClickListener(timePickerClickListener);
			this.routeSwitch.setOnCheckedChangeListener(routeSwitchListener);
			this.shareSwitch.setOnCheckedChangeListener(shareSwitchListener);
			if (languageSelectedListener == null) {
				this.languageSpinner.setOnItemSelectedListener(null);
			} else {
				// A new AdapterItemSelectedListener wraps the stub each time this branch runs.
				this.languageSpinner.setOnItemSelectedListener(new AdapterItemSelectedListener(languageSelectedListener));
			}
			if (genderSelectedListener == null) {
				this.genderSpinner.setOnItemSelectedListener(null);
			} else {
				this.genderSpinner.setOnItemSelectedListener(new AdapterItemSelectedListener(genderSelectedListener));
			}
		}
		if ((dirtyFlags & 0x601L) != 0) {
			BindingAdapters.setText(this.timeButton, viewModelTimeFormattedValue);
		}
		if ((dirtyFlags & 0x620L) != 0) {
			BindingAdapters.setText(this.nameField, viewModelNameValue);
		}
		// The text watchers are attached only on a full invalidate, which the constructor
		// triggers. They stay in place until the next invalidateAll.
		if ((dirtyFlags & 0x400L) != 0) {
			BindingAdapters.setTextChangeListener(this.nameField, this.nameFieldandroidTextAttrChanged);
			BindingAdapters.setTextChangeListener(this.phoneField, this.phoneFieldandroidTextAttrChanged);
		}
		if ((dirtyFlags & 0x700L) != 0) {
			BindingAdapters.setText(this.phoneField, viewModelPhoneValue);
		}
		if ((dirtyFlags & 0x602L) != 0) {
			BindingAdapters.setText(this.titleView, viewModelStatusValue);
		}
		if ((dirtyFlags & 0x680L) != 0) {
			// setChecked also notifies the route listener set above, which writes the same value
			// back into routeNotificationsKey. An ObservableBoolean set to its current value does
			// not notify, so the round trip ends there.
			if (this.routeSwitch.isChecked() != shareTripKeyViewModelRouteNotificationsKey2) {
				this.routeSwitch.setChecked(shareTripKeyViewModelRouteNotificationsKey2);
			}
		}
		if ((dirtyFlags & 0x610L) != 0) {
			if (this.shareSwitch.isChecked() != shareTripKeyViewModelRouteNotificationsKey) {
				this.shareSwitch.setChecked(shareTripKeyViewModelRouteNotificationsKey);
			}
		}
		if ((dirtyFlags & 0x608L) != 0) {
			// The selection is changed only when the positions differ. The item-selected listener
			// may then write the same Language back, and an ObservableField set to the same
			// reference does not notify.
			if (this.languageSpinner.getSelectedItemPosition() != intViewModelLanguageInt15) {
				this.languageSpinner.setSelection(intViewModelLanguageInt15);
			}
		}
		if ((dirtyFlags & 0x604L) != 0) {
			if (this.genderSpinner.getSelectedItemPosition() != intViewModelGenderInt) {
				this.genderSpinner.setSelection(intViewModelGenderInt);
			}
		}
		if ((dirtyFlags & 0x640L) != 0) {
			this.containerView.setVisibility(containerVisibleViewModelContainerVisibletoInt8);
		}
	}


	public final androidx.databinding.InverseBindingListener nameFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {

		@Override
		public final void onChange() {
			// Runs on each text change in nameField and copies the text into viewModel.name, which
			// marks slot 5 dirty. When no view model or no name observable is bound, nothing
			// happens.
			final String callbackArg = ProfileFormBinding2.this.nameField.getText().toString();
			final AccountViewModel handler = ProfileFormBinding2.this.viewModel;
			if (handler != null) {
				final androidx.databinding.ObservableField<String> ViewModelName = handler.name;
				if (ViewModelName != null) {

					ViewModelName.set(callbackArg);
				}
			}
		}
	};

	public final androidx.databinding.InverseBindingListener phoneFieldandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {

		@Override
		public final void onChange() {
			// Copies phoneField's text into viewModel.phone the same way, marking slot 8 dirty.
			final String callbackArg = ProfileFormBinding2.this.phoneField.getText().toString();
			final AccountViewModel handler = ProfileFormBinding2.this.viewModel;
			if (handler != null) {
				final androidx.databinding.ObservableField<String> ViewModelPhone = handler.phone;
				if (ViewModelPhone != null) {

					ViewModelPhone.set(callbackArg);
				}
			}
		}
	};
	// Listener Stub Implementations
	public static final class ShareSwitchListener implements CompoundButton.OnCheckedChangeListener {
		public AccountViewModel value;
		@Override
		public final void onCheckedChanged(final CompoundButton callbackArg_0, final boolean callbackArg_1) {
			// The checked state goes straight into shareTripKey, which marks slot 4 dirty; the
			// rebind finds the switch already in that state.
			value.shareTripKey.set(callbackArg_1);
		}
	}
	public static final class TimePickerClickListener extends SafeClickListener {
		public AccountViewModel value;
		@Override
		public final void onSafeClick(final View callbackArg_0) {
			final AccountViewModel viewModel = value;
			// The keyboard is hidden before the picker opens.
			KeyboardUtil.hideKeyboard(callbackArg_0);
			// the picker expects milliseconds
			final long moment = viewModel.time.get() * 1000L;
			final Bundle bundle = new Bundle();
			bundle.putLong("moment", moment);
			final DatePickerFragment fragment = new DatePickerFragment();
			fragment.setArguments(bundle);
			fragment.listener = new CallbackHandler(8, viewModel);
			// The cast requires the button's context to be an AppCompatActivity. The fragment is
			// shown under the tag "timePicker".
			fragment.show(((AppCompatActivity) callbackArg_0.getContext()).getSupportFragmentManager(), "timePicker");
		}
	}
	public static final class LanguageSelectedListener implements ItemSelectedListener {
		public AccountViewModel value;
		@Override
		public final void onItemSelected(final int callbackArg_0, final View callbackArg_1) {
			final AccountViewModel viewModel = value;
			// A null item view skips the update entirely.
			if (callbackArg_1 != null) {
				final Context context = callbackArg_1.getContext();
				// The spinner position indexes Language.values() directly, so position 2 picks the
				// third declared language. A position past the last value throws
				// ArrayIndexOutOfBoundsException.
				final Language language = Language.values()[callbackArg_0];
				// The toast appears only when the picked language differs from the one
				// LanguageResolver reports for the context.
				if (language != LanguageResolver.getLanguage(context)) {
					Toast.makeText(context, 2132017573, 0).show();
				}
				// Both the enum and its display name are written. Setting language marks slot 3
				// dirty, while languageName is not observed by this binding.
				viewModel.language.set(language);
				viewModel.languageName.set(language.getHumanReadableName(context));
			}
		}
	}
	public static final class GenderSelectedListener implements ItemSelectedListener {
		public AccountViewModel value;
		@Override
		public final void onItemSelected(final int callbackArg_0, final View callbackArg_1) {
			final AccountViewModel viewModel = value;
			if (callbackArg_1 != null) {
				final Context context = callbackArg_1.getContext();
				// Gender is picked by position and stored with its display name the same way,
				// marking slot 2 dirty.
				final Gender gender = Gender.values()[callbackArg_0];
				viewModel.gender.set(gender);
				viewModel.genderName.set(gender.getHumanReadableName(context));
			}
		}
	}
	public static final class RouteSwitchListener implements CompoundButton.OnCheckedChangeListener {
		public AccountViewModel value;
		@Override
		public final void onCheckedChanged(final CompoundButton callbackArg_0, final boolean callbackArg_1) {
			// The checked state goes straight into routeNotificationsKey, which marks slot 7
			// dirty.
			value.routeNotificationsKey.set(callbackArg_1);
		}
	}
}
