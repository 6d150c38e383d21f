package app.di;

import com.privatix.taxiritm.data.domain.models.Account;
import core.CommonUtils;
import org.robolectric.RuntimeEnvironment;
import stubs.taxiserver.TaxiServer;

/** The running app's own AppComponent, and a sign-in through its TaxiApi as the code screen does it. */
public final class TestComponent {

    private TestComponent() {
    }

    /** The component of this test's App; set taxi.server before its first TaxiApi get(). */
    public static AppComponent get() {
        return (AppComponent) ((HiltApplicationBase) RuntimeEnvironment.getApplication()).generatedComponent();
    }

    /** A code by E2, its hash to E1, then number and hash kept on the account (SaveAccountFunction). */
    public static Account signIn(TaxiServer server, String phone) {
        AppComponent component = get();
        component.taxiApi.get().register(phone, "1", "").blockingGet();
        String hash = CommonUtils.hash(server.lastSignInCode(phone));
        component.taxiApi.get().authenticate(phone, "1", hash).blockingGet();
        Account account = component.accountProvider.get().getAccount();
        account.setNumber(phone);
        account.setHash(hash);
        component.accountProvider.get().setAccount(account);
        return account;
    }
}
