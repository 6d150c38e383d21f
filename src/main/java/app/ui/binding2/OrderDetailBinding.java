/*
 * Binds an order detail screen by splitting the inflated layout into a 47-slot view array, giving
 * some slots to the superclass constructor and keeping the rest in final fields here. Two
 * variables drive it: a trip view model with observable fields and a home actions object, both set
 * through setVariable or the typed setters. Those setters, and every change of a registered
 * observable field, set bits in mDirtyFlags while holding the lock on this. executeBindings then
 * takes and clears the bits, re-reads only the affected fields, and derives text, visibility and
 * click listeners. It applies them to the views and finally flushes the included header binding.
 */
package app.ui.binding2;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import adapters.BindingAdapters;
import databinding.AvatarView;
import app.R;
import app.callbacks2.MultiAdapter;
import app.favorites.OrderStateViewActions;
import app.favorites.OrderStateViewModel;
import app.ui.state.OrderViewState;
import navigation.AddressNavigator;
import ui.base.SafeClickListener;

public final class OrderDetailBinding extends HomeScreenBinding {

  /**
   * The view in slot 5 hosts the one included layout, and that layout's binding is stored in slot
   * 27 of the 47-slot array.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Views that are found only by id, with no binding expressions, get slots 28 to 46 so
   * mapBindings can still place them in the array.
   */
  public static final SparseIntArray sViewsWithIds;
  /**
   * Listener instances are kept across passes, so executeBindings only swaps their model instead
   * of allocating new ones each time.
   */
  public OptionsClickListener mOptionsListener;
  public SecondaryClickListener mSecondaryListener;
  public AddressClickListener mAddressListener;
  // One bit per observable field or variable that still has to be bound
  public long mDirtyFlags = -1L;
  public final TextView statusText;
  public final View firstDivider;
  public final ConstraintLayout firstSection;
  public final TextView firstLabel;
  public final View secondDivider;
  public final ConstraintLayout secondSection;
  public final View thirdDivider;
  public final ConstraintLayout thirdSection;
  public final TextView thirdLabel;
  public final TextView primaryText;
  public final TextView secondaryText;
  public final TextView titleText;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(47);
    sIncludes
        .setIncludes(5, new String[]{"item_addressview_holder_order_options_address"},
            new int[]{27}, new int[]{R.layout.item_addressview_holder_order_options_address});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.labelTitleImages, 28);
    sViewsWithIds.put(R.id.backgroundImages, 29);
    sViewsWithIds.put(R.id.headerScrollView, 30);
    sViewsWithIds.put(R.id.titlePanelLayout, 31);
    sViewsWithIds.put(R.id.iconMap, 32);
    sViewsWithIds.put(R.id.counterLabel, 33);
    sViewsWithIds.put(R.id.dividerStatus, 34);
    sViewsWithIds.put(R.id.authorLayout, 35);
    sViewsWithIds.put(R.id.titleAuthor, 36);
    sViewsWithIds.put(R.id.carNumber, 37);
    sViewsWithIds.put(R.id.labelDate, 38);
    sViewsWithIds.put(R.id.layoutDate, 39);
    sViewsWithIds.put(R.id.labelTimer, 40);
    sViewsWithIds.put(R.id.titleRating, 41);
    sViewsWithIds.put(R.id.hintAuthor, 42);
    sViewsWithIds.put(R.id.orderView, 43);
    sViewsWithIds.put(R.id.titleOrder, 44);
    sViewsWithIds.put(R.id.orderStatus, 45);
    sViewsWithIds.put(R.id.orderHint, 46);
  }

  /**
   * mapBindings walks the root view once and fills a 47-element array, which the private
   * constructor then unpacks by index.
   */
  public OrderDetailBinding(DataBindingComponent component, View view) {
    this(component, view,
        mapBindings(component, view, 47, sIncludes, sViewsWithIds));
  }

  private OrderDetailBinding(DataBindingComponent bindingComponent,
                             View root, Object[] bindings) {
    // These slot indices must agree with sIncludes and sViewsWithIds; a wrong index yields a
    // ClassCastException or binds the wrong view.
    super(bindingComponent, root, (AvatarView) bindings[27],
        (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[2],
        (ImageView) bindings[34], (ConstraintLayout) bindings[12], (TextView) bindings[11],
        (LinearLayout) bindings[5], (FrameLayout) bindings[28], (TextView) bindings[29],
        (TextView) bindings[9], (ImageView) bindings[14], (FloatingActionButton) bindings[3],
        (TextView) bindings[10], (TextView) bindings[25], (TextView) bindings[24],
        (TextView) bindings[26], (TextView) bindings[20]);
    // Marks the included header binding as contained in this one before any binding pass touches
    // it.
    ViewDataBinding binding = headerView;
    if (binding != null) {
      setContainedBinding(binding);
    }

    // Clearing each tag after mapping removes the binding markers mapBindings used to locate the
    // view.
    this.tripLabel.setTag(null);
    this.mapButton.setTag(null);
    this.rateButton.setTag(null);
    this.contentLayout.setTag(null);
    this.subtitleText.setTag(null);
    this.addressContainer.setTag(null);
    ((CoordinatorLayout) bindings[0]).setTag(null);
    // Views exposed only by this class are cast from their slots and kept in final fields, each
    // with its tag cleared the same way.
    statusText = (TextView) bindings[13];
    this.statusText.setTag(null);
    firstDivider = (View) bindings[15];
    this.firstDivider.setTag(null);
    firstSection = (ConstraintLayout) bindings[16];
    this.firstSection.setTag(null);
    firstLabel = (TextView) bindings[17];
    this.firstLabel.setTag(null);
    secondDivider = (View) bindings[18];
    this.secondDivider.setTag(null);
    secondSection = (ConstraintLayout) bindings[19];
    this.secondSection.setTag(null);
    thirdDivider = (View) bindings[21];
    this.thirdDivider.setTag(null);
    thirdSection = (ConstraintLayout) bindings[22];
    this.thirdSection.setTag(null);
    thirdLabel = (TextView) bindings[23];
    this.thirdLabel.setTag(null);
    primaryText = (TextView) bindings[6];
    this.primaryText.setTag(null);
    secondaryText = (TextView) bindings[7];
    this.secondaryText.setTag(null);
    titleText = (TextView) bindings[8];
    this.titleText.setTag(null);
    this.orderCountText.setTag(null);
    this.actionIcon.setTag(null);
    this.addressButton.setTag(null);
    this.tariffText.setTag(null);
    this.addressText.setTag(null);
    this.captionText.setTag(null);
    this.dateText.setTag(null);
    this.secondInfoText.setTag(null);
    // setRootTag lets the root view be mapped back to this binding, and invalidateAll then queues
    // the first full bind.
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Stores the actions object, sets bit 0x20000 under the lock, notifies property id 1 and
   * schedules a rebind instead of binding at once, so several setter calls collapse into one pass.
   */
  @Override
  public final void setHomeViewModel(OrderStateViewActions vm) {
    this.homeViewModel = vm;
    synchronized (this) {
      mDirtyFlags |= 0x20000L;
    }
    notifyPropertyChanged(1);
    requestRebind();
  }

  /**
   * Same sequence with bit 0x10000 and property id 2; because every trip-dependent mask includes
   * 0x10000, a new model makes the next pass re-read and re-register all of its observable fields.
   */
  @Override
  public final void setTripViewModel(OrderStateViewModel vm) {
    this.tripViewModel = vm;
    synchronized (this) {
      mDirtyFlags |= 0x10000L;
    }
    notifyPropertyChanged(2);
    requestRebind();
  }

  /**
   * Works in two phases: it first computes each value whose mask hits the snapshot, then writes to
   * views under the very same masks, so defaults from an untaken else branch never reach a view.
   * Each mask is the section's field bits plus 0x10000 for the trip model and 0x40000 for
   * invalidateAll.
   */
  @Override
  public final void executeBindings() {
    long dirtyFlags;

    // Flags are read and cleared under the same lock the setters and onFieldChange() use. A change arriving
    // during this pass therefore sets a fresh bit for the next pass instead of being lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0L;
    }

    // Copied into locals once, so the whole pass works on one consistent pair even if a setter
    // runs meanwhile.
    OrderStateViewModel tripViewModel = this.tripViewModel;
    OrderStateViewActions homeViewModel = this.homeViewModel;
    int secondInfoVisibility;
    String dateValue;
    int firstInfoVisibility;
    boolean contentClickable;
    String tariffValue;
    int thirdInfoVisibility;
    String addressValue;
    AddressClickListener addressListener;
    String orderCountValue;
    String subtitleValue;
    String statusValue;
    String firstInfoValue;
    String titleValue;
    String tripLabelValue;
    int loadingVisibility;
    String secondInfoValue;
    String captionValue;
    String primaryValue;
    String thirdInfoValue;

    // 0x5dfff covers field bits 0 to 12, 14 and 15 plus the trip and invalidate bits; a pass
    // started only by the home actions bit skips to the defaults below.
    if ((dirtyFlags & 0x5dfffL) != 0L) {
      // Example: a title change sets bit 0x1, so only this block and the titleText write below
      // run, while all other blocks fall to their else branch.
      if ((dirtyFlags & 0x50001L) != 0L) {
        ObservableField titleField = tripViewModel != null ? tripViewModel.title : null;
        // Ties local id 0 to this field so its changes reach onFieldChange case 0; passing null
        // drops any earlier observation, so a cleared model stops feeding updates.
        updateRegistration(0, titleField);
        titleValue = titleField != null ? (String) titleField.get() : null;
      } else {
        titleValue = null;
      }
      long firstInfoFlags = dirtyFlags & 0x50002L;
      if (firstInfoFlags != 0L) {
        ObservableField firstInfoField = tripViewModel != null ? tripViewModel.firstInfo : null;
        updateRegistration(1, firstInfoField);
        firstInfoValue = firstInfoField != null ? (String) firstInfoField.get() : null;
        // Null or empty text hides the first divider and section; any other text shows them.
        boolean empty = TextUtils.isEmpty(firstInfoValue);
        if (firstInfoFlags != 0L) {
          dirtyFlags |= empty ? 67108864L : 33554432L;
        }
        firstInfoVisibility = empty ? View.GONE : View.VISIBLE;
      } else {
        firstInfoValue = null;
        firstInfoVisibility = View.VISIBLE;
      }
      long loadingFlags = dirtyFlags & 0x50004L;
      if (loadingFlags != 0L) {
        ObservableBoolean loadingField = tripViewModel != null ? tripViewModel.loading : null;
        updateRegistration(2, loadingField);
        // A missing model or field counts as not loading.
        boolean loading = loadingField != null ? loadingField.get() : false;
        if (loadingFlags != 0L) {
          dirtyFlags |= loading ? 4194304L : 2097152L;
        }
        // While loading, the content layout is not clickable and the primary text, secondary text
        // and action icon are GONE.
        contentClickable = !loading;
        loadingVisibility = loading ? View.GONE : View.VISIBLE;
      } else {
        contentClickable = false;
        loadingVisibility = View.VISIBLE;
      }
      if ((dirtyFlags & 0x50008L) != 0L) {
        ObservableField dateField = tripViewModel != null ? tripViewModel.date : null;
        updateRegistration(3, dateField);
        dateValue = dateField != null ? (String) dateField.get() : null;
      } else {
        dateValue = null;
      }
      // Reads through the nested tripState, so registration 15 watches the label of whichever
      // state object the model holds during this pass.
      if ((dirtyFlags & 0x58000L) != 0L) {
        OrderViewState tripState = tripViewModel != null ? tripViewModel.tripState : null;
        ObservableField labelField = tripState != null ? tripState.label : null;
        updateRegistration(15, labelField);
        tripLabelValue = labelField != null ? (String) labelField.get() : null;
      } else {
        tripLabelValue = null;
      }
      if ((dirtyFlags & 0x50010L) != 0L) {
        ObservableField primaryField = tripViewModel != null ? tripViewModel.primaryInfo : null;
        updateRegistration(4, primaryField);
        primaryValue = primaryField != null ? (String) primaryField.get() : null;
      } else {
        primaryValue = null;
      }
      long secondInfoFlags = dirtyFlags & 0x50020L;
      if (secondInfoFlags != 0L) {
        ObservableField secondInfoField = tripViewModel != null ? tripViewModel.secondInfo : null;
        updateRegistration(5, secondInfoField);
        secondInfoValue = secondInfoField != null ? (String) secondInfoField.get() : null;
        boolean empty = TextUtils.isEmpty(secondInfoValue);
        if (secondInfoFlags != 0L) {
          dirtyFlags |= empty ? 16777216L : 8388608L;
        }
        secondInfoVisibility = empty ? View.GONE : View.VISIBLE;
      } else {
        secondInfoValue = null;
        secondInfoVisibility = View.VISIBLE;
      }
      // The address listener is created once and reused with its model refreshed; with no trip
      // model a null listener is applied below, clearing the button's click handler.
      if ((dirtyFlags & 0x50000L) != 0L && tripViewModel != null) {
        addressListener = this.mAddressListener;
        if (addressListener == null) {
          addressListener = new AddressClickListener();
          this.mAddressListener = addressListener;
        }
        addressListener.model = tripViewModel;
      } else {
        addressListener = null;
      }
      if ((dirtyFlags & 0x50040L) != 0L) {
        ObservableField subtitleField = tripViewModel != null ? tripViewModel.subtitle : null;
        updateRegistration(6, subtitleField);
        subtitleValue = subtitleField != null ? (String) subtitleField.get() : null;
      } else {
        subtitleValue = null;
      }
      if ((dirtyFlags & 0x50080L) != 0L) {
        ObservableField captionField = tripViewModel != null ? tripViewModel.caption : null;
        updateRegistration(7, captionField);
        captionValue = captionField != null ? (String) captionField.get() : null;
      } else {
        captionValue = null;
      }
      long thirdInfoFlags = dirtyFlags & 0x50100L;
      if (thirdInfoFlags != 0L) {
        ObservableField thirdInfoField = tripViewModel != null ? tripViewModel.thirdInfo : null;
        // Starts as GONE and becomes VISIBLE only for non-empty text, the same rule the first and
        // second info blocks use.
        thirdInfoVisibility = View.GONE;
        updateRegistration(8, thirdInfoField);
        thirdInfoValue = thirdInfoField != null ? (String) thirdInfoField.get() : null;
        boolean empty = TextUtils.isEmpty(thirdInfoValue);
        if (thirdInfoFlags != 0L) {
          dirtyFlags |= empty ? 1048576L : 524288L;
        }
        if (!empty) {
          thirdInfoVisibility = View.VISIBLE;
        }
      } else {
        thirdInfoValue = null;
        thirdInfoVisibility = View.VISIBLE;
      }
      if ((dirtyFlags & 0x50200L) != 0L) {
        ObservableField tariffField = tripViewModel != null ? tripViewModel.tariff : null;
        updateRegistration(9, tariffField);
        tariffValue = tariffField != null ? (String) tariffField.get() : null;
      } else {
        tariffValue = null;
      }
      // 0x51400 holds both the city bit 0x400 and the address bit 0x1000, so a change to either
      // field recomputes the combined text.
      if ((dirtyFlags & 0x51400L) != 0L) {
        ObservableField cityField;
        ObservableField addressField;
        if (tripViewModel != null) {
          cityField = tripViewModel.city;
          addressField = tripViewModel.address;
        } else {
          addressField = null;
          cityField = null;
        }
        updateRegistration(10, cityField);
        updateRegistration(12, addressField);
        String city = cityField != null ? (String) cityField.get() : null;
        String address = addressField != null ? (String) addressField.get() : null;
        // Example: city "Lyon" and address "Main 1" call concatStrings with "Lyon, " and "Main 1";
        // a null city would build "null, " here, so that result is replaced by the address alone
        // below.
        String cityWithComma = city + ",";
        addressValue = MultiAdapter.concatStrings(cityWithComma + " ", address);
        if (city == null) {
          addressValue = address;
        }
      } else {
        addressValue = null;
      }
      if ((dirtyFlags & 0x50800L) != 0L) {
        ObservableInt orderCountField = tripViewModel != null ? tripViewModel.orderCount : null;
        updateRegistration(11, orderCountField);
        // A missing model or field yields 0, which is passed as the format argument of the string
        // resource.
        int orderCount = orderCountField != null ? orderCountField.get() : 0;
        orderCountValue = e.getContext().getString(2132017315, Integer.valueOf(orderCount));
      } else {
        orderCountValue = null;
      }
      if ((dirtyFlags & 0x54000L) != 0L) {
        ObservableField statusField = tripViewModel != null ? tripViewModel.status : null;
        updateRegistration(14, statusField);
        statusValue = statusField != null ? (String) statusField.get() : null;
      } else {
        statusValue = null;
      }
    } else {
      subtitleValue = null;
      thirdInfoValue = null;
      tripLabelValue = null;
      firstInfoValue = null;
      thirdInfoVisibility = View.VISIBLE;
      secondInfoVisibility = View.VISIBLE;
      statusValue = null;
      secondInfoValue = null;
      primaryValue = null;
      loadingVisibility = View.VISIBLE;
      contentClickable = false;
      firstInfoVisibility = View.VISIBLE;
      captionValue = null;
      addressValue = null;
      tariffValue = null;
      addressListener = null;
      orderCountValue = null;
      titleValue = null;
      dateValue = null;
    }

    // 0x60000 is the home actions bit plus the invalidate bit.
    long homeFlags = dirtyFlags & 0x60000L;
    SecondaryClickListener secondaryListener;
    OptionsClickListener optionsListener;
    // Both listeners are created lazily and reused; with no actions object null listeners are
    // applied, and the map and rate buttons lose their click handlers.
    if (homeFlags != 0L && homeViewModel != null) {
      optionsListener = this.mOptionsListener;
      if (optionsListener == null) {
        optionsListener = new OptionsClickListener();
        this.mOptionsListener = optionsListener;
      }
      optionsListener.model = homeViewModel;
      secondaryListener = this.mSecondaryListener;
      if (secondaryListener == null) {
        secondaryListener = new SecondaryClickListener();
        this.mSecondaryListener = secondaryListener;
      }
      secondaryListener.model = homeViewModel;
    } else {
      optionsListener = null;
      secondaryListener = null;
    }

    // The write phase starts here; each block repeats the mask that computed its value.
    if ((dirtyFlags & 0x58000L) != 0L) {
      BindingAdapters.setText(this.tripLabel, tripLabelValue);
    }
    if (homeFlags != 0L) {
      View mapView = this.mapButton;
      int none = SafeClickListener.NONE;
      mapView.setOnClickListener(optionsListener);
      this.rateButton.setOnClickListener(secondaryListener);
    }
    // Only the loading state drives these four writes.
    if ((dirtyFlags & 0x50004L) != 0L) {
      this.contentLayout.setClickable(contentClickable);
      this.primaryText.setVisibility(loadingVisibility);
      this.secondaryText.setVisibility(loadingVisibility);
      this.actionIcon.setVisibility(loadingVisibility);
    }
    if ((dirtyFlags & 0x50040L) != 0L) {
      BindingAdapters.setText(this.subtitleText, subtitleValue);
    }
    if ((dirtyFlags & 0x54000L) != 0L) {
      BindingAdapters.setText(this.statusText, statusValue);
    }
    // Divider and section share one visibility, so GONE removes both from layout together.
    if ((dirtyFlags & 0x50002L) != 0L) {
      this.firstDivider.setVisibility(firstInfoVisibility);
      this.firstSection.setVisibility(firstInfoVisibility);
      BindingAdapters.setText(this.firstLabel, firstInfoValue);
    }
    if ((dirtyFlags & 0x50020L) != 0L) {
      this.secondDivider.setVisibility(secondInfoVisibility);
      this.secondSection.setVisibility(secondInfoVisibility);
      BindingAdapters.setText(this.secondInfoText, secondInfoValue);
    }
    if ((dirtyFlags & 0x50100L) != 0L) {
      this.thirdDivider.setVisibility(thirdInfoVisibility);
      this.thirdSection.setVisibility(thirdInfoVisibility);
      BindingAdapters.setText(this.thirdLabel, thirdInfoValue);
    }
    if ((dirtyFlags & 0x50010L) != 0L) {
      BindingAdapters.setText(this.primaryText, primaryValue);
    }
    if ((dirtyFlags & 0x50001L) != 0L) {
      BindingAdapters.setText(this.titleText, titleValue);
    }
    if ((dirtyFlags & 0x50800L) != 0L) {
      BindingAdapters.setText(this.orderCountText, orderCountValue);
    }
    if ((dirtyFlags & 0x50000L) != 0L) {
      View addressView = this.addressButton;
      int none = SafeClickListener.NONE;
      addressView.setOnClickListener(addressListener);
    }
    if ((dirtyFlags & 0x50200L) != 0L) {
      BindingAdapters.setText(this.tariffText, tariffValue);
    }
    // Uses the combined city and address mask, so a change to either field rewrites this text.
    if ((dirtyFlags & 0x51400L) != 0L) {
      BindingAdapters.setText(this.addressText, addressValue);
    }
    if ((dirtyFlags & 0x50080L) != 0L) {
      BindingAdapters.setText(this.captionText, captionValue);
    }
    if ((dirtyFlags & 0x50008L) != 0L) {
      BindingAdapters.setText(this.dateText, dateValue);
    }
    // The included header binding is flushed after this binding's own views, so it is up to date
    // when this pass returns.
    this.headerView.executePendingBindings();
  }

  /**
   * Reports pending work if any own bit is set or the included header still has some; it reads the
   * flags under the same lock the writers take.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (headerView.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  /**
   * Assigns rather than ORs 0x40000; since every section mask contains that bit, the next pass
   * recomputes everything, making any other pending bits redundant. The header binding is
   * invalidated as well.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x40000L;
    }
    headerView.invalidateAll();
    requestRebind();
  }

  /**
   * Each local id passed to updateRegistration maps to bit 1 << id. Only fieldId 0, the
   * whole-object change that ObservableField, ObservableInt and ObservableBoolean send when set,
   * is accepted. Returning true makes the framework schedule a rebind.
   */
  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0: {
        ObservableField titleField = (ObservableField) object;
        if (fieldId != 0) {
          return false;
        }
        synchronized (this) {
          mDirtyFlags |= 1L;
        }
        return true;
      }
      case 1: {
        ObservableField firstInfoField = (ObservableField) object;
        if (fieldId != 0) {
          return false;
        }
        synchronized (this) {
          mDirtyFlags |= 0x2L;
        }
        return true;
      }
      case 2: {
        ObservableBoolean loadingField = (ObservableBoolean) object;
        if (fieldId != 0) {
          return false;
        }
        synchronized (this) {
          mDirtyFlags |= 0x4L;
        }
        return true;
      }
      case 3: {
        ObservableField dateField = (ObservableField) object;
        if (fieldId != 0) {
          return false;
        }
        synchronized (this) {
          mDirtyFlags |= 0x8L;
        }
        return true;
      }
      case 4: {
        ObservableField primaryField = (ObservableField) object;
        if (fieldId != 0) {
          return false;
        }
        synchronized (this) {
          mDirtyFlags |= 0x10L;
        }
        return true;
      }
      case 5: {
        ObservableField secondInfoField = (ObservableField) object;
        if (fieldId != 0) {
          return false;
        }
        synchronized (this) {
          mDirtyFlags |= 0x20L;
        }
        return true;
      }
      case 6: {
        ObservableField subtitleField = (ObservableField) object;
        if (fieldId != 0) {
          return false;
        }
        synchronized (this) {
          mDirtyFlags |= 0x40L;
        }
        return true;
      }
      case 7: {
        ObservableField captionField = (ObservableField) object;
        if (fieldId != 0) {
          return false;
        }
        synchronized (this) {
          mDirtyFlags |= 0x80L;
        }
        return true;
      }
      case 8: {
        ObservableField thirdInfoField = (ObservableField) object;
        if (fieldId != 0) {
          return false;
        }
        synchronized (this) {
          mDirtyFlags |= 0x100L;
        }
        return true;
      }
      case 9: {
        ObservableField tariffField = (ObservableField) object;
        if (fieldId != 0) {
          return false;
        }
        synchronized (this) {
          mDirtyFlags |= 0x200L;
        }
        return true;
      }
      case 10: {
        ObservableField cityField = (ObservableField) object;
        if (fieldId != 0) {
          return false;
        }
        synchronized (this) {
          mDirtyFlags |= 0x400L;
        }
        return true;
      }
      case 11: {
        ObservableInt orderCountField = (ObservableInt) object;
        if (fieldId != 0) {
          return false;
        }
        synchronized (this) {
          mDirtyFlags |= 0x800L;
        }
        return true;
      }
      case 12: {
        ObservableField addressField = (ObservableField) object;
        if (fieldId != 0) {
          return false;
        }
        synchronized (this) {
          mDirtyFlags |= 0x1000L;
        }
        return true;
      }
      case 13: {
        AvatarView includedBinding = (AvatarView) object;
        if (fieldId != 0) {
          return false;
        }
        synchronized (this) {
          mDirtyFlags |= 0x2000L;
        }
        return true;
      }
      case 14: {
        ObservableField statusField = (ObservableField) object;
        if (fieldId != 0) {
          return false;
        }
        synchronized (this) {
          mDirtyFlags |= 0x4000L;
        }
        return true;
      }
      case 15: {
        ObservableField labelField = (ObservableField) object;
        if (fieldId != 0) {
          return false;
        }
        synchronized (this) {
          mDirtyFlags |= 0x8000L;
        }
        return true;
      }
    }
    // Ids outside 0 to 15 are not handled and report no change.
    return false;
  }

  /**
   * Forwards the owner to the header binding so both observe under one lifecycle.
   */
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    this.headerView.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Id 2 routes to the trip model setter and id 1 to the actions setter; any other id returns
   * false so the caller knows the variable was not taken.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (2 == variableId) {
      setTripViewModel((OrderStateViewModel) variable);
    } else if (1 == variableId) {
      setHomeViewModel((OrderStateViewActions) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Bound to mapButton; a click calls onMapClick on the current actions object.
   */
  public static final class OptionsClickListener extends SafeClickListener {
    public OrderStateViewActions model;

    @Override
    public final void onSafeClick(View view) {
      this.model.onMapClick();
    }
  }

  /**
   * Bound to rateButton; a click calls onRateClick on the current actions object.
   */
  public static final class SecondaryClickListener extends SafeClickListener {
    public OrderStateViewActions model;

    @Override
    public final void onSafeClick(View view) {
      this.model.onRateClick();
    }
  }

  /**
   * Bound to addressButton; the stored trip model is not read on click, which only calls
   * AddressNavigator.open with the clicked view's context.
   */
  public static final class AddressClickListener extends SafeClickListener {
    public OrderStateViewModel model;

    @Override
    public final void onSafeClick(View view) {
      AddressNavigator.open(view.getContext());
    }
  }
}
