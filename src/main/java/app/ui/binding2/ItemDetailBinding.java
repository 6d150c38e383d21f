/*
 * Binds an order details model and an actions object to a card. The constructor maps the inflated
 * views into slots and schedules a full bind. Setters and observable callbacks set bits in
 * dirtyFlags, and executeBindings later reads and clears those bits under the object lock, then
 * updates only the views whose bits are set. Each observable the model exposes is registered under
 * its own local id 0 to 5, so a change to it comes back through onFieldChange and marks only its
 * bit. Three reusable click handlers forward taps on inherited views to the actions object.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import app.callbacks2.MultiAdapter;
import app.favorites.OrderStateViewActions;
import app.favorites.OrderStateViewModel;
import app.ui.state.OrderViewState;
import ui.base.SafeClickListener;
import widgets.TextViewAdapters;

public final class ItemDetailBinding extends PriceCardBinding {

  public static final SparseIntArray viewIdMap;

  static {
    // Views found by id rather than by binding tag: mapBindings puts the view with each id into
    // the slot given as the value, here slots 9 to 13.
    viewIdMap = new SparseIntArray();
    viewIdMap.put(2131362226, 9);
    viewIdMap.put(2131363131, 10);
    viewIdMap.put(2131362709, 11);
    viewIdMap.put(2131362638, 12);
    viewIdMap.put(2131362639, 13);
  }

  public final TextView dateView;

  public final TextView priceView;

  public final TextView subtitleView;

  public final TextView titleView;

  public ClickHandlerDelete deleteHandler;

  public ClickHandlerCall callHandler;

  public ClickHandlerCancel cancelHandler;

  // Bits 0-5: changed observables, bit 6: details, bit 7: summary, bit 8: full rebind
  public long dirtyFlags = -1L;

  public ItemDetailBinding(DataBindingComponent bindingComponent, View view) {
    // Walks the hierarchy into an array of 14 slots, with slots 9 to 13 filled from viewIdMap and
    // the others from the layout's binding tags, and hands the array to the private constructor.
    this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 14, null, viewIdMap));
  }

  private ItemDetailBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
    super(bindingComponent, view, (TextView) bindings[8], (TextView) bindings[5], (TextView) bindings[6],
        (FrameLayout) bindings[7], (FrameLayout) bindings[12], (TextView) bindings[13],
        (ImageView) bindings[11], (CardView) bindings[10]);
    CoordinatorLayout content = (CoordinatorLayout) bindings[9];
    // Clears the binding tags on the bound views so the markers mapBindings used do not stay on
    // them.
    this.cancelButton.setTag(null);
    this.footerText.setTag(null);
    this.titleText.setTag(null);
    this.wrapperPrivateFields.setTag(null);

    ((ConstraintLayout) bindings[0]).setTag(null);

    TextView textView3 = (TextView) bindings[1];
    this.titleView = textView3;
    textView3.setTag(null);

    TextView textView2 = (TextView) bindings[2];
    this.subtitleView = textView2;
    textView2.setTag(null);

    TextView textView4 = (TextView) bindings[3];
    this.priceView = textView4;
    textView4.setTag(null);

    TextView textView7 = (TextView) bindings[4];
    this.dateView = textView7;
    textView7.setTag(null);

    // Ties this binding to the root view so it can be looked up from that view later.
    setRootTag(view);
    // Overwrites the initial all-ones dirtyFlags with bit 8 alone and schedules the first full
    // bind.
    invalidateAll();
  }

  /**
   * True while any dirty bit is set; the flags are read under the same lock the writers use.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    // Sets only bit 8 instead of OR-ing it in. Every mask tested in executeBindings includes bit
    // 8, so this still refreshes every view and reregisters every observable.
    synchronized (this) {
      dirtyFlags = 256;
    }
    requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object observable, int fieldId) {
    // Routes a change callback to the handler that sets that observable's bit, using the local id
    // it was registered under with updateRegistration; an unknown id returns false, so no rebind
    // is requested.
    switch (localFieldId) {
        case 0: {
            return onChangeDetailsCreatedDate((ObservableField) observable, fieldId);
        }
        case 1: {
            return onChangeDetailsPriceLabel((ObservableField) observable, fieldId);
        }
        case 2: {
            return onChangeDetailsHintText((ObservableInt) observable, fieldId);
        }
        case 3: {
            return onChangeDetailsDriverName((ObservableField) observable, fieldId);
        }
        case 4: {
            return onChangeDetailsCarModel((ObservableField) observable, fieldId);
        }
        case 5: {
            return onChangeProfileSubtitle((ObservableField) observable, fieldId);
        }
    }
    return false;
  }

  /**
   * Field id 0 is the id data binding sends when the whole value changed. Only then is bit 0 set
   * and true returned, which makes the base class request a rebind. The five handlers below follow
   * the same pattern for bits 1 to 5.
   */
  private boolean onChangeDetailsCreatedDate(ObservableField DetailsCreatedDate, int fieldId) {
    if (fieldId == 0) {
        synchronized (this) {
                dirtyFlags |= 0x1L;
            return true;
        }
    }
    return false;
  }

  private boolean onChangeDetailsPriceLabel(ObservableField DetailsPriceLabel, int fieldId) {
    if (fieldId == 0) {
        synchronized (this) {
                dirtyFlags |= 0x2L;
            return true;
        }
    }
    return false;
  }

  private boolean onChangeDetailsHintText(ObservableInt DetailsHintText, int fieldId) {
    if (fieldId == 0) {
        synchronized (this) {
                dirtyFlags |= 0x4L;
            return true;
        }
    }
    return false;
  }

  private boolean onChangeDetailsDriverName(ObservableField DetailsDriverName, int fieldId) {
    if (fieldId == 0) {
        synchronized (this) {
                dirtyFlags |= 0x8L;
            return true;
        }
    }
    return false;
  }

  private boolean onChangeDetailsCarModel(ObservableField DetailsCarModel, int fieldId) {
    if (fieldId == 0) {
        synchronized (this) {
                dirtyFlags |= 0x10L;
            return true;
        }
    }
    return false;
  }

  private boolean onChangeProfileSubtitle(ObservableField ProfileSubtitle, int fieldId) {
    if (fieldId == 0) {
        synchronized (this) {
                dirtyFlags |= 0x20L;
            return true;
        }
    }
    return false;
  }

  @Override
  public final void setDetails(OrderStateViewModel Details) {
    // Stores the model, marks bit 6, notifies property 2 (the id setVariable maps to details) and
    // schedules a rebind; the observables inside the new model are registered during the next
    // executeBindings.
    this.details = Details;
    synchronized(this) {
      dirtyFlags |= 0x40L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  @Override
  public final void setSummary(OrderStateViewActions Summary) {
    // Same pattern as setDetails, using bit 7 and property id 1.
    this.summary = Summary;
    synchronized(this) {
      dirtyFlags |= 0x80L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Ids other than 2 and 1 return false, so the caller can tell the variable was not taken.
    boolean handled = true;
    if (2 == variableId) {
      setDetails((OrderStateViewModel) variable);
    } else if (1 == variableId) {
      setSummary((OrderStateViewActions) variable);
    } else {
      handled = false;
    }
    return handled;
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    // Copies and clears the bits in one locked step, so a change that arrives while the views are
    // being updated sets fresh bits and triggers another pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    OrderStateViewModel details = this.details;
    OrderStateViewActions summary = this.summary;
    String detailsCreatedDate;
    String javaLangStringSubtitle;
    String detailsDriverNameCarModel;
    String detailsPriceLabel;
    int detailsHintText;

    // 0x17f is bits 0 to 6 plus bit 8, which is every detail-related bit but not summary's bit 7.
    // If only setSummary ran, dirtyFlags is 0x80, this test fails and all five values stay null or
    // 0.
    if ((dirtyFlags & 0x17fL) != 0L) {
        // 0x141 is bits 0, 6 and 8, so the date is reread when its own observable, the model or
        // everything has changed.
        if ((dirtyFlags & 0x141L) != 0L) {
            ObservableField createdDate = details != null ? details.createdDate : null;
            // Registers the current field under local id 0 and replaces any earlier one; with a
            // null model it registers null, which drops the old listener.
            updateRegistration(0, createdDate);
            detailsCreatedDate = createdDate != null ? (String) createdDate.get() : null;
        } else {
            detailsCreatedDate = null;
        }
        if ((dirtyFlags & 0x142L) != 0L) {
            ObservableField priceLabel = details != null ? details.priceLabel : null;
            updateRegistration(1, priceLabel);
            detailsPriceLabel = priceLabel != null ? (String) priceLabel.get() : null;
        } else {
            detailsPriceLabel = null;
        }
        if ((dirtyFlags & 0x144L) != 0L) {
            ObservableInt hintText = details != null ? details.hintText : null;
            updateRegistration(2, hintText);
            // A missing model or field gives 0 for the int, while the text values fall back to
            // null.
            detailsHintText = hintText != null ? hintText.get() : 0;
        } else {
            detailsHintText = 0;
        }
        // 0x158 is bits 3, 4, 6 and 8, because the subtitle depends on both the driver name and
        // the car model observables. For example, driver name A and car model B are passed to
        // concatStrings as "A " and B.
        if ((dirtyFlags & 0x158L) != 0L) {
            ObservableField driverName;
            ObservableField carModel;
            if (details != null) {
                driverName = details.driverName;
                carModel = details.carModel;
            } else {
                driverName = null;
                carModel = null;
            }
            updateRegistration(3, driverName);
            updateRegistration(4, carModel);
            String driverNameText = driverName != null ? (String) driverName.get() : null;
            String carModelText = carModel != null ? (String) carModel.get() : null;
            detailsDriverNameCarModel = MultiAdapter.concatStrings(driverNameText + " ", carModelText);
        } else {
            detailsDriverNameCarModel = null;
        }
        // 0x160 is bits 5, 6 and 8. Only the inner subtitle field is registered, so a replaced
        // profileRepository is picked up only when bit 6 or bit 8 next brings execution into this
        // branch.
        if ((dirtyFlags & 0x160L) != 0L) {
            OrderViewState detailsProfileRepository = details != null ? details.profileRepository : null;
            ObservableField subtitle = detailsProfileRepository != null ? detailsProfileRepository.subtitle : null;
            updateRegistration(5, subtitle);
            javaLangStringSubtitle = subtitle != null ? (String) subtitle.get() : null;
        } else {
            javaLangStringSubtitle = null;
        }
    } else {
        javaLangStringSubtitle = null;
        detailsCreatedDate = null;
        detailsHintText = 0;
        detailsPriceLabel = null;
        detailsDriverNameCarModel = null;
    }

    // 0x180 is bit 7 or bit 8.
    long summaryDirty = dirtyFlags & 0x180L;
    ClickHandlerCancel cancel;
    ClickHandlerCall call;
    ClickHandlerDelete delete;
    // The handlers are created once and reused, and each is pointed at the current summary. With a
    // null summary all three stay null, and the listeners below are set to null.
    if (summaryDirty != 0L && summary != null) {
        cancel = cancelHandler;
        if (cancel == null) {
            cancel = new ClickHandlerCancel();
            cancelHandler = cancel;
        }
        cancel.actions = summary;
        call = callHandler;
        if (call == null) {
            call = new ClickHandlerCall();
            callHandler = call;
        }
        call.actions = summary;
        delete = deleteHandler;
        if (delete == null) {
            delete = new ClickHandlerDelete();
            deleteHandler = delete;
        }
        delete.actions = summary;
    } else {
        cancel = null;
        call = null;
        delete = null;
    }

    // The profile subtitle is written into the inherited cancelButton view.
    if ((dirtyFlags & 0x160L) != 0L) {
        BindingAdapters.setText(this.cancelButton, javaLangStringSubtitle);
    }
    // Bound under the summary bits: footerText forwards to onViewClicked, titleText to onChatClick
    // and wrapperPrivateFields to onMapClick.
    if (summaryDirty != 0L) {
        View view = this.footerText;
        int clickDelay = SafeClickListener.clickDelay;
        view.setOnClickListener(delete);
        this.titleText.setOnClickListener(call);
        this.wrapperPrivateFields.setOnClickListener(cancel);
    }
    // titleView receives the int hint through TextViewAdapters.setIntValue.
    if ((dirtyFlags & 0x144L) != 0L) {
        TextViewAdapters.setIntValue(this.titleView, detailsHintText);
    }
    if ((dirtyFlags & 0x158L) != 0L) {
        BindingAdapters.setText(this.subtitleView, detailsDriverNameCarModel);
    }
    if ((dirtyFlags & 0x142L) != 0L) {
        BindingAdapters.setText(this.priceView, detailsPriceLabel);
    }
    if ((dirtyFlags & 0x141L) != 0L) {
        BindingAdapters.setText(this.dateView, detailsCreatedDate);
    }
  }

  /**
   * As a SafeClickListener, it receives taps through onSafeClick; executeBindings assigns actions
   * before the handler is set on a view.
   */
  public static final class ClickHandlerDelete extends SafeClickListener {
    public OrderStateViewActions actions;

    @Override
    public final void onSafeClick(View view) {
        this.actions.onViewClicked(view);
    }
  }

  /**
   * Forwards a tap to onChatClick of the bound actions.
   */
  public static final class ClickHandlerCall extends SafeClickListener {
    public OrderStateViewActions actions;

    @Override
    public final void onSafeClick(View view) {
        this.actions.onChatClick();
    }
  }

  /**
   * Forwards a tap to onMapClick of the bound actions.
   */
  public static final class ClickHandlerCancel extends SafeClickListener {
    public OrderStateViewActions actions;

    @Override
    public final void onSafeClick(View view) {
        this.actions.onMapClick();
    }
  }
}
