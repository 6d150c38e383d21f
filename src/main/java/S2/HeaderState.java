package S2;

import android.view.View;

import com.privatix.taxiritm.data.domain.models.Account;
import com.privatix.taxiritm.network.models.cards.objects.Card;

/**
 * What the personal area's tabs ask of the screen that hosts them.
 */
public interface HeaderState {

    void bindAccount(Account account);

    void confirmCardDelete(View v, Card card);

    void shareApp();
}
