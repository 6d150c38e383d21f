/*
 * Binds one route card to a RouteItemViewModel with seventeen observable fields: nine
 * ObservableField values (seven strings and two RoutePointDTO) and eight ObservableInt values
 * (seven visibilities and an icon resource id). setItem() and the per-field change callbacks set
 * bits in dirtyFlags under the object's lock. executeBindings() takes and clears the flags, then
 * for each matching mask re-registers that field's listener and reads its value. It finally writes
 * only the values whose masks matched to the views. The constructor fills every view field from
 * the mapped array before invalidateAll(), so the first pass finds them set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import adapters.BindingAdapters;
import androidx.core.content.res.ResourcesCompat;
import order.RouteListViewModel;

import com.privatix.taxiritm.R;
import com.privatix.taxiritm.network.models.RoutePointDTO;

/**
 * Flag layout: slot n of onFieldChange() owns bit 1<<n for n from 0 to 16, 0x20000 means a new item, and
 * 0x40000 means a full rebind. Each view's mask is 0x60000 plus its own bit. For example, address
 * is slot 13, so its bit is 1<<13 = 0x2000 and its mask is 0x62000.
 */
public final class RouteItemBinding extends DetailCardBinding {

    public RouteItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root) {
        this(_bindingComponent, _root, ViewDataBinding.mapBindings(_bindingComponent, _root, 21, null,
                viewIds));
    }

    private RouteItemBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
            Object[] _bindings) {
        // Indices 0 to 14 are found through binding tags and are handed to the parent constructor
        // as typed views.
        super(_bindingComponent, _root, (Button) _bindings[14],
                (CardView) _bindings[0],
                (TextView) _bindings[13],
                (TextView) _bindings[5],
                (TextView) _bindings[7],
                (TextView) _bindings[8],
                (ImageView) _bindings[3], (TextView) _bindings[2],
                (TextView) _bindings[9],
                (TextView) _bindings[6],
                (TextView) _bindings[10],
                (TextView) _bindings[12],
                (TextView) _bindings[11]);
        ImageView addButton_ = (ImageView) _bindings[15];
        ConstraintLayout cardHead_ = (ConstraintLayout) _bindings[16];
        LinearLayout departureInfo_ = (LinearLayout) _bindings[17];
        ImageView descriptionView_ = (ImageView) _bindings[19];
        LinearLayout actionBar_ = (LinearLayout) _bindings[20];
        ConstraintLayout departureTime_ = (ConstraintLayout) _bindings[18];

        // Each bound view's mapping tag is cleared once the view is held in its field.
        this.bottomButton.setTag(null);
        this.cardView.setTag(null);
        this.priceView.setTag(null);
        this.dateNameView.setTag(null);
        // detailsLayout (index 1) and bodyLayout (index 4) are final fields of this class, so they
        // must be assigned here before their tags are cleared.
        this.detailsLayout = (LinearLayout) _bindings[1];
        this.detailsLayout.setTag(null);
        this.bodyLayout = (ConstraintLayout) _bindings[4];
        this.bodyLayout.setTag(null);
        this.sellerPhone.setTag(null);
        this.addressView.setTag(null);
        this.dateIcon.setTag(null);
        this.dateTextView.setTag(null);
        this.dateTitleView.setTag(null);
        this.descriptionView.setTag(null);
        this.nameView.setTag(null);
        this.timeView.setTag(null);
        this.timeTextView.setTag(null);
        // Runs after every view field is assigned, so the rebind requested by invalidateAll() finds them set.
        setRootTag(_root);
        invalidateAll();
    }

    /**
     * The -1 initializer is replaced by 0x40000 when the constructor calls invalidateAll().
     */
    public long dirtyFlags = -1L;

    /**
     * Bound to the item's detailsVisibility, slot 12, mask 0x61000.
     */
    public final LinearLayout detailsLayout;

    /**
     * Bound to the item's contentVisibility, slot 5, mask 0x60020.
     */
    public final ConstraintLayout bodyLayout;

    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        // Only indices 15 to 20 are listed; these views are located by id rather than by binding
        // tag.
        viewIds.put(R.id.addButton, 15);
        viewIds.put(R.id.cardHead, 16);
        viewIds.put(R.id.departureInfo, 17);
        viewIds.put(R.id.departureTime, 18);
        viewIds.put(R.id.descriptionView, 19);
        viewIds.put(R.id.actionBar, 20);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with the full-rebind bit only. Every mask in executeBindings() includes
            // 0x40000, so all views refresh.
            dirtyFlags = 0x40000L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the 0x20000 from setItem(), counts as pending until
            // executeBindings() clears the flags.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 2 is the item; any other id returns false without touching the flags.
        if (2 == variableId) {
            setItem((RouteListViewModel.RouteItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setItem(RouteListViewModel.RouteItemViewModel item) {
        // The item is stored before bit 0x20000 is set, so the next executeBindings() re-reads all 17 fields
        // from it.
        this.mItem = item;
        synchronized (this) {
            dirtyFlags |= 0x20000L;
        }
        d(2);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers must match the first argument of each A(...) call in executeBindings(). ObservableInt slots are
        // read as int values, and ObservableField slots are read as objects cast to String or RoutePointDTO.
        // Unknown slots return false.
        switch (localFieldId) {
        case 0:
            return onChangeItemTimeVisibility((androidx.databinding.ObservableInt) object,
                    fieldId);
        case 1:
            return onChangeItemTitle((androidx.databinding.ObservableField) object,
                    fieldId);
        case 2:
            return onChangeItemSubtitle(
                    (androidx.databinding.ObservableField) object, fieldId);
        case 3:
            return onChangeItemTime((androidx.databinding.ObservableField) object,
                    fieldId);
        case 4:
            return onChangeItemAddressVisibility(
                    (androidx.databinding.ObservableInt) object, fieldId);
        case 5:
            return onChangeItemContentVisibility(
                    (androidx.databinding.ObservableInt) object, fieldId);
        case 6:
            return onChangeItemToPoint(
                    (androidx.databinding.ObservableField) object,
                    fieldId);
        case 7:
            return onChangeItemButtonVisibility(
                    (androidx.databinding.ObservableInt) object, fieldId);
        case 8:
            return onChangeItemDescriptionVisibility(
                    (androidx.databinding.ObservableInt) object, fieldId);
        case 9:
            return onChangeItemName((androidx.databinding.ObservableField) object, fieldId);
        case 10:
            return onChangeItemFromPoint(
                    (androidx.databinding.ObservableField) object,
                    fieldId);
        case 11:
            return onChangeItemIconRes((androidx.databinding.ObservableInt) object, fieldId);
        case 12:
            return onChangeItemDetailsVisibility((androidx.databinding.ObservableInt) object,
                    fieldId);
        case 13:
            return onChangeItemAddress(
                    (androidx.databinding.ObservableField) object, fieldId);
        case 14:
            return onChangeItemDescription(
                    (androidx.databinding.ObservableField) object, fieldId);
        case 15:
            return onChangeItemStatusVisibility(
                    (androidx.databinding.ObservableInt) object, fieldId);
        case 16:
            return onChangeItemPhone((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    /**
     * Slot 0: only field id 0 sets bit 0x1, and mask 0x60001 then re-reads timeVisibility and
     * reapplies timeView's visibility; other ids return false and request nothing.
     */
    private boolean onChangeItemTimeVisibility(
            androidx.databinding.ObservableInt ItemTimeVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 1 sets 0x2; under mask 0x60002 the title text goes to dateTextView.
     */
    private boolean onChangeItemTitle(
            androidx.databinding.ObservableField ItemTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 2 sets 0x4; under mask 0x60004 the subtitle goes to dateTitleView.
     */
    private boolean onChangeItemSubtitle(
            androidx.databinding.ObservableField ItemSubtitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 3 sets 0x8, so only timeView's text is rebound; its visibility uses the separate bit
     * 0x1.
     */
    private boolean onChangeItemTime(
            androidx.databinding.ObservableField ItemTime, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 sets 0x10, which reapplies addressView's visibility without rewriting its text, which
     * uses bit 0x2000.
     */
    private boolean onChangeItemAddressVisibility(
            androidx.databinding.ObservableInt ItemAddressVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 5 sets 0x20 for bodyLayout's visibility.
     */
    private boolean onChangeItemContentVisibility(
            androidx.databinding.ObservableInt ItemContentVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 6 sets 0x40; the new route point is passed to RoutePointDTO.setText for timeTextView.
     */
    private boolean onChangeItemToPoint(
            androidx.databinding.ObservableField ItemToPoint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 7 sets 0x80, mask 0x60080, for the bottom button's visibility.
     */
    private boolean onChangeItemButtonVisibility(
            androidx.databinding.ObservableInt ItemButtonVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 8 sets 0x100 for descriptionView's visibility; its text uses bit 0x4000.
     */
    private boolean onChangeItemDescriptionVisibility(
            androidx.databinding.ObservableInt ItemDescriptionVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 9 sets 0x200, and the name is shown in dateNameView.
     */
    private boolean onChangeItemName(
            androidx.databinding.ObservableField ItemName, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 10 sets 0x400; the from point goes to nameView through RoutePointDTO.setText.
     */
    private boolean onChangeItemFromPoint(
            androidx.databinding.ObservableField ItemFromPoint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 11 sets 0x800, which reloads dateIcon's drawable from the new resource id unless that
     * id is 0.
     */
    private boolean onChangeItemIconRes(
            androidx.databinding.ObservableInt ItemIconRes, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 12 sets 0x1000 for detailsLayout's visibility.
     */
    private boolean onChangeItemDetailsVisibility(
            androidx.databinding.ObservableInt ItemDetailsVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 13 sets 0x2000 for addressView's text.
     */
    private boolean onChangeItemAddress(
            androidx.databinding.ObservableField ItemAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 14: 1<<14 = 16384 = 0x4000, tested with mask 0x64000 before descriptionView's text is
     * rewritten.
     */
    private boolean onChangeItemDescription(
            androidx.databinding.ObservableField ItemDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 15 sets 0x8000, and mask 0x68000 reapplies priceView's visibility from
     * statusVisibility.
     */
    private boolean onChangeItemStatusVisibility(
            androidx.databinding.ObservableInt ItemStatusVisibility, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 16 is the highest: 1<<16 = 0x10000, so its mask 0x60000 | 0x10000 = 0x70000 covers
     * sellerPhone's text.
     */
    private boolean onChangeItemPhone(
            androidx.databinding.ObservableField ItemPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // The flags are taken and zeroed under the lock; a field change that lands during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The item is read once, so every slot in this pass uses the same view model even if
        // setItem() runs meanwhile.
        RouteListViewModel.RouteItemViewModel item = mItem;
        // Defaults used when the item or a field is null: ints stay 0, which is View.VISIBLE for
        // the visibility slots and leaves the icon unchanged for iconRes, while text and points
        // stay null.
        int itemTimeVisibilityGet = 0;
        String itemTitleGet = null;
        String itemSubtitleGet = null;
        String itemTimeGet = null;
        int itemAddressVisibilityGet = 0;
        int itemContentVisibilityGet = 0;
        RoutePointDTO itemToPointGet = null;
        int itemButtonVisibilityGet = 0;
        int itemDescriptionVisibilityGet = 0;
        String itemNameGet = null;
        RoutePointDTO itemFromPointGet = null;
        int itemIconResGet = 0;
        int itemDetailsVisibilityGet = 0;
        String itemAddressGet = null;
        String itemDescriptionGet = null;
        int itemStatusVisibilityGet = 0;
        String itemPhoneGet = null;
        androidx.databinding.ObservableInt itemTimeVisibility = null;
        androidx.databinding.ObservableField itemTitle = null;
        androidx.databinding.ObservableField itemSubtitle = null;
        androidx.databinding.ObservableField itemTime = null;
        androidx.databinding.ObservableInt itemAddressVisibility = null;
        androidx.databinding.ObservableInt itemContentVisibility = null;
        androidx.databinding.ObservableField itemToPoint = null;
        androidx.databinding.ObservableInt itemButtonVisibility = null;
        androidx.databinding.ObservableInt itemDescriptionVisibility = null;
        androidx.databinding.ObservableField itemName = null;
        androidx.databinding.ObservableField itemFromPoint = null;
        androidx.databinding.ObservableInt itemIconRes = null;
        androidx.databinding.ObservableInt itemDetailsVisibility = null;
        androidx.databinding.ObservableField itemAddress = null;
        androidx.databinding.ObservableField itemDescription = null;
        androidx.databinding.ObservableInt itemStatusVisibility = null;
        androidx.databinding.ObservableField itemPhone = null;

        // 0x7ffff covers bits 0 to 18, every slot bit plus 0x20000 and 0x40000, so it is true
        // whenever any later mask can match.
        if ((dirtyFlags & 0x7ffffL) != 0) {

            // Each block fetches the observable from the item, registers slot n on it, then reads
            // its value; with a null item the slot is registered to null, which drops the listener
            // on the old item's field.
            if ((dirtyFlags & 0x60001L) != 0) {

                if (item != null) {
                    // read item.timeVisibility
                    itemTimeVisibility = item.timeVisibility;
                }
                updateRegistration(0, itemTimeVisibility);

                if (itemTimeVisibility != null) {
                    // read item.timeVisibility.get()
                    itemTimeVisibilityGet = itemTimeVisibility.get();
                }
            }
            // Title, slot 1: after setItem() the flags hold 0x20000, and 0x20000 & 0x60002 is
            // non-zero, so this block runs along with all the others.
            if ((dirtyFlags & 0x60002L) != 0) {

                if (item != null) {
                    // read item.title
                    itemTitle = item.title;
                }
                updateRegistration(1, itemTitle);

                if (itemTitle != null) {
                    // read item.title.get()
                    itemTitleGet = (String) itemTitle.get();
                }
            }
            // Subtitle, slot 2, read as a String cast from the ObservableField.
            if ((dirtyFlags & 0x60004L) != 0) {

                if (item != null) {
                    // read item.subtitle
                    itemSubtitle = item.subtitle;
                }
                updateRegistration(2, itemSubtitle);

                if (itemSubtitle != null) {
                    // read item.subtitle.get()
                    itemSubtitleGet = (String) itemSubtitle.get();
                }
            }
            // Time text, slot 3; a change to timeVisibility alone (0x1) does not enter here, since
            // 0x1 & 0x60008 is 0.
            if ((dirtyFlags & 0x60008L) != 0) {

                if (item != null) {
                    // read item.time
                    itemTime = item.time;
                }
                updateRegistration(3, itemTime);

                if (itemTime != null) {
                    // read item.time.get()
                    itemTimeGet = (String) itemTime.get();
                }
            }
            // Address visibility, slot 4, read as an int and passed unchanged to setVisibility.
            if ((dirtyFlags & 0x60010L) != 0) {

                if (item != null) {
                    // read item.addressVisibility
                    itemAddressVisibility = item.addressVisibility;
                }
                updateRegistration(4, itemAddressVisibility);

                if (itemAddressVisibility != null) {
                    // read item.addressVisibility.get()
                    itemAddressVisibilityGet = itemAddressVisibility.get();
                }
            }
            // Content visibility, slot 5, for bodyLayout.
            if ((dirtyFlags & 0x60020L) != 0) {

                if (item != null) {
                    // read item.contentVisibility
                    itemContentVisibility = item.contentVisibility;
                }
                updateRegistration(5, itemContentVisibility);

                if (itemContentVisibility != null) {
                    // read item.contentVisibility.get()
                    itemContentVisibilityGet = itemContentVisibility.get();
                }
            }
            // Slot 6 holds a RoutePointDTO rather than text, so the field must carry that type for
            // the cast below to succeed.
            if ((dirtyFlags & 0x60040L) != 0) {

                if (item != null) {
                    // read item.toPoint
                    itemToPoint = item.toPoint;
                }
                updateRegistration(6, itemToPoint);

                if (itemToPoint != null) {
                    // read item.toPoint.get()
                    itemToPointGet = (RoutePointDTO) itemToPoint.get();
                }
            }
            // Button visibility, slot 7, for bottomButton.
            if ((dirtyFlags & 0x60080L) != 0) {

                if (item != null) {
                    // read item.buttonVisibility
                    itemButtonVisibility = item.buttonVisibility;
                }
                updateRegistration(7, itemButtonVisibility);

                if (itemButtonVisibility != null) {
                    // read item.buttonVisibility.get()
                    itemButtonVisibilityGet = itemButtonVisibility.get();
                }
            }
            // Slot 8 controls whether descriptionView is shown; its text is read separately in
            // slot 14.
            if ((dirtyFlags & 0x60100L) != 0) {

                if (item != null) {
                    // read item.descriptionVisibility
                    itemDescriptionVisibility = item.descriptionVisibility;
                }
                updateRegistration(8, itemDescriptionVisibility);

                if (itemDescriptionVisibility != null) {
                    // read item.descriptionVisibility.get()
                    itemDescriptionVisibilityGet = itemDescriptionVisibility.get();
                }
            }
            // Name, slot 9, shown in dateNameView.
            if ((dirtyFlags & 0x60200L) != 0) {

                if (item != null) {
                    // read item.name
                    itemName = item.name;
                }
                updateRegistration(9, itemName);

                if (itemName != null) {
                    // read item.name.get()
                    itemNameGet = (String) itemName.get();
                }
            }
            // Slot 10, fromPoint, is also read with a RoutePointDTO cast.
            if ((dirtyFlags & 0x60400L) != 0) {

                if (item != null) {
                    // read item.fromPoint
                    itemFromPoint = item.fromPoint;
                }
                updateRegistration(10, itemFromPoint);

                if (itemFromPoint != null) {
                    // read item.fromPoint.get()
                    itemFromPointGet = (RoutePointDTO) itemFromPoint.get();
                }
            }
            // Icon resource id, slot 11; it stays 0 when the item or field is null, which the
            // apply step treats as no change.
            if ((dirtyFlags & 0x60800L) != 0) {

                if (item != null) {
                    // read item.iconRes
                    itemIconRes = item.iconRes;
                }
                updateRegistration(11, itemIconRes);

                if (itemIconRes != null) {
                    // read item.iconRes.get()
                    itemIconResGet = itemIconRes.get();
                }
            }
            // Details visibility, slot 12, for detailsLayout.
            if ((dirtyFlags & 0x61000L) != 0) {

                if (item != null) {
                    // read item.detailsVisibility
                    itemDetailsVisibility = item.detailsVisibility;
                }
                updateRegistration(12, itemDetailsVisibility);

                if (itemDetailsVisibility != null) {
                    // read item.detailsVisibility.get()
                    itemDetailsVisibilityGet = itemDetailsVisibility.get();
                }
            }
            // Address text, slot 13.
            if ((dirtyFlags & 0x62000L) != 0) {

                if (item != null) {
                    // read item.address
                    itemAddress = item.address;
                }
                updateRegistration(13, itemAddress);

                if (itemAddress != null) {
                    // read item.address.get()
                    itemAddressGet = (String) itemAddress.get();
                }
            }
            // Description text, slot 14.
            if ((dirtyFlags & 0x64000L) != 0) {

                if (item != null) {
                    // read item.description
                    itemDescription = item.description;
                }
                updateRegistration(14, itemDescription);

                if (itemDescription != null) {
                    // read item.description.get()
                    itemDescriptionGet = (String) itemDescription.get();
                }
            }
            // statusVisibility, slot 15, drives priceView's visibility.
            if ((dirtyFlags & 0x68000L) != 0) {

                if (item != null) {
                    // read item.statusVisibility
                    itemStatusVisibility = item.statusVisibility;
                }
                updateRegistration(15, itemStatusVisibility);

                if (itemStatusVisibility != null) {
                    // read item.statusVisibility.get()
                    itemStatusVisibilityGet = itemStatusVisibility.get();
                }
            }
            // Phone, slot 16, the last slot; like every other mask, 0x70000 includes the new-item
            // and full-rebind bits.
            if ((dirtyFlags & 0x70000L) != 0) {

                if (item != null) {
                    // read item.phone
                    itemPhone = item.phone;
                }
                updateRegistration(16, itemPhone);

                if (itemPhone != null) {
                    // read item.phone.get()
                    itemPhoneGet = (String) itemPhone.get();
                }
            }
        }
        // Each view update repeats its slot's mask, so a value is written only when it was also
        // read in this pass; otherwise the default local would overwrite the view.
        if ((dirtyFlags & 0x60080L) != 0) {
            this.bottomButton.setVisibility(itemButtonVisibilityGet);
        }
        if ((dirtyFlags & 0x68000L) != 0) {
            this.priceView.setVisibility(itemStatusVisibilityGet);
        }
        if ((dirtyFlags & 0x60200L) != 0) {
            BindingAdapters.setText(this.dateNameView, itemNameGet);
        }
        if ((dirtyFlags & 0x61000L) != 0) {
            this.detailsLayout.setVisibility(itemDetailsVisibilityGet);
        }
        if ((dirtyFlags & 0x60020L) != 0) {
            this.bodyLayout.setVisibility(itemContentVisibilityGet);
        }
        if ((dirtyFlags & 0x70000L) != 0) {
            BindingAdapters.setText(this.sellerPhone, itemPhoneGet);
        }
        // addressView takes its text from slot 13 and its visibility from slot 4, and each is
        // applied only under its own mask.
        if ((dirtyFlags & 0x62000L) != 0) {
            BindingAdapters.setText(this.addressView, itemAddressGet);
        }
        if ((dirtyFlags & 0x60010L) != 0) {
            this.addressView.setVisibility(itemAddressVisibilityGet);
        }
        // Example: iconRes 0 with flags 0x800 enters this block but skips setImageDrawable.
        if ((dirtyFlags & 0x60800L) != 0) {
            ImageView dateIcon = this.dateIcon;
            // a zero resource id leaves the current image in place
            if (itemIconResGet != 0) {
                // The drawable is resolved against the view's own resources and theme, so theme
                // attributes in it follow the card's context.
                dateIcon.setImageDrawable(ResourcesCompat.getDrawable(dateIcon.getResources(),
                        itemIconResGet, dateIcon.getContext().getTheme()));
            }
        }
        if ((dirtyFlags & 0x60002L) != 0) {
            BindingAdapters.setText(this.dateTextView, itemTitleGet);
        }
        if ((dirtyFlags & 0x60004L) != 0) {
            BindingAdapters.setText(this.dateTitleView, itemSubtitleGet);
        }
        if ((dirtyFlags & 0x64000L) != 0) {
            BindingAdapters.setText(this.descriptionView, itemDescriptionGet);
        }
        if ((dirtyFlags & 0x60100L) != 0) {
            this.descriptionView.setVisibility(itemDescriptionVisibilityGet);
        }
        if ((dirtyFlags & 0x60400L) != 0) {
            // Route points go through RoutePointDTO.setText rather than BindingAdapters, and
            // nameView and timeTextView receive null when the item or field is null.
            RoutePointDTO.setText(this.nameView, itemFromPointGet);
        }
        if ((dirtyFlags & 0x60008L) != 0) {
            BindingAdapters.setText(this.timeView, itemTimeGet);
        }
        // timeView's visibility is set after its text; the two are independent updates on the same
        // view.
        if ((dirtyFlags & 0x60001L) != 0) {
            this.timeView.setVisibility(itemTimeVisibilityGet);
        }
        if ((dirtyFlags & 0x60040L) != 0) {
            RoutePointDTO.setText(this.timeTextView, itemToPointGet);
        }
    }

}
