/*
 * Handles radio changes in MainActivity's navigation header, which switch between the personal and
 * corporate modes. A guest is sent to sign-in. A signed-in user who picks personal mode has
 * corporate mode turned off and saved, and the menu is shown. Picking corporate mode hides the
 * menu and either turns on corporate mode from a stored secret or opens the corporate connect
 * dialog, whose failure callback restores personal mode.
 */
package app.ui.state;

import android.content.Intent;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.privatix.taxiritm.data.domain.models.Account;
import com.privatix.taxiritm.ui.auth.AuthActivity;
import com.privatix.taxiritm.ui.main.MainActivity;

import androidx.core.content.res.ResourcesCompat;

public final class MainAuthChangeListener implements RadioGroup.OnCheckedChangeListener {

  public final MainActivity activity;

  /**
   * The last id handled, seeded from the group's selection at construction, so a repeat of the
   * same id is ignored.
   */
  public int checkedId;

  public MainAuthChangeListener(MainActivity activity) {
    this.activity = activity;
    checkedId = activity.navHeaderBinding.genderGroup.getCheckedRadioButtonId();
  }

  @Override
  public final void onCheckedChanged(RadioGroup group, int checkedId) {
    if (checkedId == this.checkedId) {
      return;
    }

    // The id is saved before the sign-in check, so after a guest's redirect the new selection
    // counts as already handled.
    this.checkedId = checkedId;
    MainActivity activity = this.activity;

    // The sign-in intent goes through addCardLauncher, the same launcher that
    // DialogActionClickListener uses.
    if (!activity.accountProvider.getAccount().isAuth()) {
      Intent authIntent = AuthActivity.createIntent(activity);
      activity.addCardLauncher.launch(authIntent);
    } else {
      // An id that this group doesn't hold ends the handling after checkedId has already been
      // updated.
      RadioButton radioButton = (RadioButton) group.findViewById(checkedId);
      if (radioButton == null) {
        return;
      }

      if (checkedId == 2131362784 && radioButton.isChecked()) {
        // Corporate mode is turned off only when it is on. The menu is shown and the fonts are
        // swapped either way.
        if (activity.accountProvider.getAccount().isCorporateActivated()) {
          Account account = activity.accountProvider.getAccount();
          account.setCorporateActivated(false);
          activity.accountProvider.setAccount(account);
          activity.dataProvider.saveAccount(account);
        }

        activity.setMenuVisible(true);
        // The two fonts are swapped between the buttons so that the selected mode shows in the
        // other font. The corporate branch below applies the reverse pairing.
        activity.navHeaderBinding.femaleButton.setTypeface(ResourcesCompat.getFont(activity.navHeaderBinding.getRoot().getContext(), 2131296259));
        activity.navHeaderBinding.maleButton.setTypeface(ResourcesCompat.getFont(activity.navHeaderBinding.getRoot().getContext(), 2131296263));
      } else if (checkedId == 2131362227 && radioButton.isChecked()) {
        activity.navHeaderBinding.femaleButton.setTypeface(ResourcesCompat.getFont(activity.navHeaderBinding.getRoot().getContext(), 2131296263));
        activity.navHeaderBinding.maleButton.setTypeface(ResourcesCompat.getFont(activity.navHeaderBinding.getRoot().getContext(), 2131296259));

        activity.setMenuVisible(false);

        // With a stored corporate secret the account is switched directly, else the connect dialog is shown.
        Account account = activity.accountProvider.getAccount();
        // A null or empty secret leads to the dialog. A non-empty secret turns corporate mode on
        // in both the provider and storage without asking.
        if (account.getCorporateData() != null && account.getCorporateData().getSecret() != null
            && !account.getCorporateData().getSecret().isEmpty()) {
          Account corporateAccount = activity.accountProvider.getAccount();
          corporateAccount.setCorporateActivated(true);
          activity.accountProvider.setAccount(corporateAccount);
          activity.dataProvider.saveAccount(corporateAccount);
        } else if (activity.navHeaderBinding != null) {
          MainActivity.checkCorporateData(activity.accountProvider.getAccount(), activity.getSupportFragmentManager(),
            new CorporateAuthResultCallback(activity));
        }
      }
    }
  }
}
