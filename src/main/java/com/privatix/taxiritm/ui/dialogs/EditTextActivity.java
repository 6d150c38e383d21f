/*
 * Shows a text editor under a toolbar whose title and hint come from EXTRA_TITLE and whose
 * starting text comes from EXTRA_TEXT. A clear button is shown only while the field holds text,
 * and the field takes focus on each resume.
 */
package com.privatix.taxiritm.ui.dialogs;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import ui.base.BaseActivity;
import ui.base.SafeClickListener;

import app.ui.binding2.SearchToolbarBinding;

import app.favorites.support.ClickRouter;

import com.privatix.taxiritm.R;

import app.profile.ActionRouter;

public class EditTextActivity extends BaseActivity {
   public SearchToolbarBinding binding;

   @Override
   public final void initViews() {
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      
      binding = (SearchToolbarBinding) DataBindingUtil.setContentView(this, R.layout.activity_edit_text);
      binding.toolbar.setNavigationOnClickListener(new ClickRouter(2, this));
      binding.toolbar.inflateMenu(R.menu.menu_edit_text);
      binding.toolbar.setOnMenuItemClickListener(new ActionRouter(5, this));
      binding.closeButton.setOnClickListener(new SafeClickListener() {
         @Override
         public void onSafeClick(View v) {
            // Setting empty text fires the watcher below, which then hides this button.
            binding.searchField.setText("");
         }
      });

       if (getIntent() != null) {
         String title = getIntent().getStringExtra("EXTRA_TITLE");
         binding.toolbar.setTitle(title);
         binding.searchField.setHint(title);
         String text = getIntent().getStringExtra("EXTRA_TEXT");
         binding.searchField.setText(text);
         // A missing EXTRA_TEXT gives null, which TextUtils.isEmpty treats as empty, so the button
         // starts hidden.
         binding.closeButton.setVisibility(!TextUtils.isEmpty(text) ? View.VISIBLE : View.GONE);
      }

      // The watcher is attached after the initial setText, so it never saw that text; the
      // visibility for the starting value is set by hand above.
      binding.searchField.addTextChangedListener(new TextWatcher() {
         @Override
         public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
         @Override
         public void onTextChanged(CharSequence s, int start, int before, int count) {}
         @Override
         public void afterTextChanged(Editable s) {
            binding.closeButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
         }
      });
   }

   @Override
   public final void onResume() {
      super.onResume();
      binding.searchField.requestFocus();
   }
}
