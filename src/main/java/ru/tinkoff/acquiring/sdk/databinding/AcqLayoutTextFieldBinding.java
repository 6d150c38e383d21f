/*
 * Binds a text field whose views are inflated straight into a parent supplied by the caller, so
 * that parent itself serves as the binding's root. The only inflate overload requires a parent.
 * bind then finds the edit text, the symbol counter and the input layout under that parent and
 * builds the binding once all three exist. Unlike a root that is cast to a layout class, this root
 * is kept as a plain View.
 */
package ru.tinkoff.acquiring.sdk.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ru.tinkoff.acquiring.sdk.R;
import ru.tinkoff.acquiring.sdk.smartfield.AcqEditText;
import ru.tinkoff.acquiring.sdk.smartfield.AcqTextInputLayout;

public final class AcqLayoutTextFieldBinding implements ViewBinding {

  @NonNull
  private final View rootView;

  @NonNull
  public final AcqEditText editText;

  @NonNull
  public final TextView symbolCounter;

  @NonNull
  public final AcqTextInputLayout textInputLayout;

  private AcqLayoutTextFieldBinding(@NonNull View rootView, @NonNull AcqEditText editText,
      @NonNull TextView symbolCounter, @NonNull AcqTextInputLayout textInputLayout) {
    this.rootView = rootView;
    this.editText = editText;
    this.symbolCounter = symbolCounter;
    this.textInputLayout = textInputLayout;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static AcqLayoutTextFieldBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message "parent", before the inflater runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent. Its return value is ignored
    // because the lookups below run on parent.
    inflater.inflate(R.layout.acq_layout_text_field, parent);
    // Binding parent rather than a returned view means getRoot() later returns the caller's own
    // container.
    return bind(parent);
  }

  @NonNull
  public static AcqLayoutTextFieldBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.edit_text;
      AcqEditText editText = (AcqEditText) ViewBindings.findChildViewById(rootView, id);
      if (editText == null) {
        break missingId;
      }

      id = R.id.symbol_counter;
      TextView symbolCounter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (symbolCounter == null) {
        break missingId;
      }

      id = R.id.text_input_layout;
      AcqTextInputLayout textInputLayout = (AcqTextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (textInputLayout == null) {
        break missingId;
      }

      // rootView is stored uncast, so any View type is accepted as the root.
      return new AcqLayoutTextFieldBinding(rootView, editText, symbolCounter, textInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
