package Q2;

import android.content.DialogInterface;
import timber.log.Timber;

import com.privatix.taxiritm.network.models.cards.objects.Card;
import com.privatix.taxiritm.ui.main.personal.PersonalAreaMainFragment;

/**
 * The answer of the card dialog; kind 1 is "delete": the card is removed on the server, then the
 * list is loaded again.
 */
public final class CardDialogListener implements DialogInterface.OnClickListener {

    public final PersonalAreaMainFragment fragment;
    public final Card card;
    public final int kind;

    public CardDialogListener(PersonalAreaMainFragment fragment, Card card, int kind) {
        this.fragment = fragment;
        this.card = card;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (kind == 1) {
            fragment.addDisposable(fragment.cardsRepository.removeCard(card.id)
                    .doOnError(Timber::e)
                    .subscribe(fragment::loadCards, error -> fragment.binding.refreshLayout.setRefreshing(false)));
        }
    }
}
