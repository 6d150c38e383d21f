/*
 * Wraps the card-list-item layout, a LinearLayout root, and exposes its choose, delete and logo
 * images and its masked-name text as typed fields. Both inflate overloads end in bind, which looks
 * up each child by id in a fixed order and fails on the first one absent, so an instance only
 * exists when every field is non-null. The fields are final and set once in the private
 * constructor, so the only way to get an instance is through inflate or bind.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ru.tinkoff.acquiring.sdk.R;

public final class AcqCardListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView acqCardListItemChoose;

  @NonNull
  public final ImageView acqCardListItemDelete;

  @NonNull
  public final ImageView acqCardListItemLogo;

  @NonNull
  public final TextView acqCardListItemMaskedName;

  private AcqCardListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView acqCardListItemChoose, @NonNull ImageView acqCardListItemDelete,
      @NonNull ImageView acqCardListItemLogo, @NonNull TextView acqCardListItemMaskedName) {
    this.rootView = rootView;
    this.acqCardListItemChoose = acqCardListItemChoose;
    this.acqCardListItemDelete = acqCardListItemDelete;
    this.acqCardListItemLogo = acqCardListItemLogo;
    this.acqCardListItemMaskedName = acqCardListItemMaskedName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqCardListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false even when a parent is given, so the parent only supplies
   * layout params. Attaching is a separate addView step that runs only when attachToParent is
   * true, and that step needs a non-null parent.
   */
  @NonNull
  public static AcqCardListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.acq_card_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the four children in declaration order. The root is cast to LinearLayout only at the
   * end, so a root of another type fails with ClassCastException rather than with the missing-view
   * error.
   */
  @NonNull
  public static AcqCardListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id left in "id".
    int id;
    missingId: {
      id = R.id.acq_card_list_item_choose;
      ImageView acqCardListItemChoose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (acqCardListItemChoose == null) {
        break missingId;
      }

      id = R.id.acq_card_list_item_delete;
      ImageView acqCardListItemDelete = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (acqCardListItemDelete == null) {
        break missingId;
      }

      id = R.id.acq_card_list_item_logo;
      ImageView acqCardListItemLogo = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (acqCardListItemLogo == null) {
        break missingId;
      }

      id = R.id.acq_card_list_item_masked_name;
      TextView acqCardListItemMaskedName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (acqCardListItemMaskedName == null) {
        break missingId;
      }

      return new AcqCardListItemBinding((LinearLayout) rootView, acqCardListItemChoose,
          acqCardListItemDelete, acqCardListItemLogo, acqCardListItemMaskedName);
    }
    // Reached only through a break. For example, if choose, delete and logo are found but the
    // masked name is not, id still holds R.id.acq_card_list_item_masked_name, and the message ends
    // with that resource's full name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
