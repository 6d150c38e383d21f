package storage;

import app.account.AccountProvider;
import com.privatix.taxiritm.data.domain.models.Account;
import core.CommonUtils;

/**
 * The signed-in account's stored credentials: the phone number and the hash of the confirmed
 * code, kept on the account that AccountProvider stores.
 */
public final class Storage {
    public final AccountProvider accountProvider;
    public final StoredValue authPhone;
    public final StoredValue accessCode;

    public Storage(AccountProvider accountProvider) {
        this.accountProvider = accountProvider;
        authPhone = value -> {
            Account account = getAccount();
            account.setNumber(value);
            accountProvider.setAccount(account);
        };
        // Only the hash of the code is kept.
        accessCode = value -> {
            Account account = getAccount();
            account.setHash(CommonUtils.hash(value));
            accountProvider.setAccount(account);
        };
    }

    public Account getAccount() {
        return accountProvider.getAccount();
    }

    public interface StoredValue {
        void saveValue(String value);
    }
}
