package com.privatix.taxiritm.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.privatix.taxiritm.R;

/**
 * Views of the extra options sheet (layout fragment_extra_options): the options and the close
 * button.
 */
public final class FragmentExtraOptionsBinding implements ViewBinding {

  public final LinearLayout root;

  public final ImageButton button;

  public final RecyclerView recycler;

  private FragmentExtraOptionsBinding(LinearLayout root, ImageButton button, RecyclerView recycler) {
    this.root = root;
    this.button = button;
    this.recycler = recycler;
  }

  @Override
  public LinearLayout getRoot() {
    return root;
  }

  /** Binds the inflated layout; a missing view is named in the exception. */
  public static FragmentExtraOptionsBinding bind(View root) {
    ImageButton button = ViewBindings.findChildViewById(root, R.id.extra_options_close);
    RecyclerView recycler = ViewBindings.findChildViewById(root, R.id.extra_options_list);
    if (button == null || recycler == null) {
      int missing = button == null ? R.id.extra_options_close : R.id.extra_options_list;
      throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(missing));
    }
    return new FragmentExtraOptionsBinding((LinearLayout) root, button, recycler);
  }
}
