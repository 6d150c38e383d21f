/*
 * One decline handler for two uses, chosen by kind. It either records that the sign-in reminder
 * was declined or passes the click to a CardScannerWrapper.
 */
package app.ui.state;

import android.content.DialogInterface;

import com.privatix.taxiritm.ui.main.MainActivity;

import ru.tinkoff.acquiring.sdk.cardscanners.delegate.CardScannerWrapper;

public final class DialogDeclineClickListener
    implements android.content.DialogInterface.OnClickListener {

  /**
   * Kind 0 expects a MainActivity payload, and every other value expects a CardScannerWrapper. The
   * cast in onClick fails on a mismatch.
   */
  public final int kind;

  public final Object payload;

  public DialogDeclineClickListener(int kind, Object payload) {
    this.kind = kind;
    this.payload = payload;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    switch (kind) {
      case 0:
        MainActivity act = (MainActivity) payload;
        // commit writes the flag synchronously on the calling thread, so a read that follows sees
        // true at once.
        act
            .preferences
            .sharedPreferences
            .edit()
            .putBoolean("AUTH_REMINDER_DECLINED", true)
            .commit();
        break;
      // The dialog and the which index are passed on unchanged.
      default:
        CardScannerWrapper.onDialogDecline((CardScannerWrapper) payload, dialog, which);
    }
  }
}
