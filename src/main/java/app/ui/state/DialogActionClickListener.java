/*
 * One dialog click handler that serves two uses, chosen by an int kind and an untyped payload. It
 * either launches sign-in from MainActivity or passes the click to a CardScanner.
 */
package app.ui.state;

import android.content.DialogInterface;
import android.content.Intent;

import com.privatix.taxiritm.ui.auth.AuthActivity;
import com.privatix.taxiritm.ui.main.MainActivity;

import ru.tinkoff.acquiring.sdk.cardscanners.CardScanner;

public final class DialogActionClickListener implements android.content.DialogInterface.OnClickListener {

  /**
   * Kind 0 takes a MainActivity payload. Any other value takes a CardScanner payload. A payload of
   * the wrong type fails with ClassCastException in onClick.
   */
  public final int kind;

  public final Object payload;

  public DialogActionClickListener(int kind, Object payload) {
    this.kind = kind;
    this.payload = payload;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    Object target = payload;
    switch (kind) {
      // The sign-in intent goes out through addCardLauncher, so the activity's result callback for
      // that launcher handles the return.
      case 0:
        MainActivity act = (MainActivity) target;
        Intent intent = AuthActivity.createIntent(act);
        act.addCardLauncher.launch(intent);
        break;
      // The payload is cast, and the dialog and button index are passed on unchanged.
      default:
        CardScanner.onDialogAction((CardScanner) target, dialog, which);
    }
  }
}
