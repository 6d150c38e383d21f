package app.account;

import com.privatix.taxiritm.data.domain.models.Account;

import data.DataManager;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * The signed-in account (a guest account until sign-in), kept in DataManager; updates emits it on
 * each change.
 */
public final class AccountProvider {

    public final DataManager dataManager;
    public final BehaviorSubject<Account> updates;

    public AccountProvider(DataManager dataManager) {
        this.dataManager = dataManager;
        this.updates = BehaviorSubject.createDefault(dataManager.getAccount());
    }

    public Account getAccount() {
        return updates.getValue();
    }

    public void setAccount(Account account) {
        dataManager.setAccount(account);
        updates.onNext(account);
    }
}
