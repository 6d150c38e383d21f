package json;

import android.content.Context;
import android.os.Build;

import app.account.AccountProvider;
import app.network.AuthInterceptor;
import app.network.LanguageInterceptor;
import app.network.TaxiApi;
import app.network.UserAgentInterceptor;
import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.google.gson.Gson;
import com.privatix.taxiritm.data.domain.models.Account;
import data.DataManager;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.concurrent.TimeUnit;
import network.ClientInterceptor;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import stubs.taxiserver.TaxiServer;

/**
 * The app's network: mirrors AppComponent cases 1 to 9 call for call (same interceptors, converters
 * and order) until the component joins the build; then the tests take the component's TaxiApi.
 * Two stand-ins until then: ErrorHandlingCallAdapterFactory is out of the build (its callbacks need
 * the screens), so the RxJava 3 call adapter it wraps takes its place; the logging interceptor
 * logs with OkHttp's default logger in place of ReasonMapper(10).
 */
public final class AppNetwork {

    public final Gson gson = AppGson.create();
    public final DataManager dataManager;
    public final AccountProvider accounts;
    public final TaxiApi api;

    /** The base URL comes from the system property taxi.server, as in AppComponent. */
    public AppNetwork(Context context) {
        dataManager = new DataManager(context.getSharedPreferences("taxi-ritm", 0), gson);
        accounts = new AccountProvider(dataManager);
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.retryOnConnectionFailure(true);
        TimeUnit unit = TimeUnit.SECONDS;
        builder.connectTimeout(60L, unit);
        builder.readTimeout(120L, unit);
        builder.writeTimeout(60L, unit);
        builder.addInterceptor(new ClientInterceptor());
        builder.addInterceptor(new AuthInterceptor(accounts));
        UserAgentInterceptor userAgentInterceptor = new UserAgentInterceptor();
        userAgentInterceptor.userAgent = context.getPackageName() + " (" + System.getProperty("os.name")
                + "; Android " + Build.VERSION.RELEASE + "; " + Build.BRAND + " " + Build.MODEL + ")";
        builder.addInterceptor(userAgentInterceptor);
        builder.addInterceptor(new LanguageInterceptor(context));
        builder.addInterceptor(logging);
        builder.addNetworkInterceptor(new StethoInterceptor());
        HttpUrl baseUrl = HttpUrl.get(System.getProperty("taxi.server", "https://application.rideco.example/"));
        Retrofit retrofit = new Retrofit.Builder()
                .client(builder.build())
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
        api = retrofit.create(TaxiApi.class);
    }

    /** Signs the phone in as the code screen does: a code by E2, its md5 to E1, kept on the account. */
    public Account signIn(TaxiServer server, String phone) throws Exception {
        api.register(phone, "1", "").blockingGet();
        String hash = String.format("%032x", new BigInteger(1,
                MessageDigest.getInstance("MD5").digest(server.lastSignInCode(phone).getBytes("UTF-8"))));
        api.authenticate(phone, "1", hash).blockingGet();
        Account account = accounts.getAccount();
        account.setNumber(phone);
        account.setHash(hash);
        accounts.setAccount(account);
        return account;
    }
}
