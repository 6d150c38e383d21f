/*
 * Gives network tasks a shared base. The constructor builds up to two TLS contexts whose trust
 * comes only from keystores bundled as raw resources, one for the console endpoint and one for the
 * cloud endpoint, and then initialises the preference and config stores. Subclasses pass one of
 * these contexts to configureSsl on each connection before connecting. Past the cut-off, or when a
 * keystore fails to load, the matching context is left unset, and configureSsl then falls back to
 * the platform's default socket factory.
 */
package app.capture;

import android.content.Context;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.security.KeyStore;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

import app.parcel.ParcelUtils;
import pro.userx.ConfigFlags;
import pro.userx.R;

public class BaseTask {

    public final Context context;
    /**
     * Built from the api_console resource. It stays null when the constructor skips or fails that
     * step, and configureSsl treats null as "use the default factory".
     */
    public SSLContext consoleSslContext;
    /**
     * Built the same way from api_cloud but independently, so it can be null while
     * consoleSslContext is set, or the reverse.
     */
    public SSLContext cloudSslContext;

    /**
     * Only HTTPS connections get a socket factory; a plain HTTP connection is left as it is and
     * only logged. The callers in this document call it before connect(), when the factory takes
     * effect.
     */
    public static void configureSsl(HttpURLConnection httpURLConnection, SSLContext sslContext) {
        if (httpURLConnection instanceof HttpsURLConnection) {
            HttpsURLConnection httpsURLConnection = (HttpsURLConnection) httpURLConnection;
            SSLSocketFactory socketFactory;
            if (sslContext == null) {
                DebugLog.logDebugWarning("BaseTask", "SSLContext is null! Using default SSL socket factory!");
                socketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
            } else {
                DebugLog.logDebugWarning("BaseTask", "Initialized secured SSL socket factory");
                socketFactory = sslContext.getSocketFactory();
            }
            httpsURLConnection.setSSLSocketFactory(socketFactory);
            return;
        }
        DebugLog.logDebugWarning("BaseTask", "Using http connection!");
    }

    public BaseTask(Context context) {
        this.context = context;
        // Pinned certificates from the raw resources are only used up to this cut-off time.
        if (ParcelUtils.currentTimeSafe() <= 1639180800000L) {
            // Declared outside the try so that every exit path below can close it.
            InputStream openRawResource = null;
            try {
                openRawResource = context.getResources().openRawResource(R.raw.api_console);
                KeyStore instance = KeyStore.getInstance(KeyStore.getDefaultType());
                // A null password loads the keystore without checking its integrity.
                instance.load(openRawResource, null);
                TrustManagerFactory instance2 = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // Trust managers derived from this keystore accept only chains that end at the
                // certificates it holds.
                instance2.init(instance);
                this.consoleSslContext = SSLContext.getInstance("TLS");
                // Null key managers and a null random source fall back to the provider defaults;
                // only the trust side is customised.
                this.consoleSslContext.init(null, instance2.getTrustManagers(), null);
                if (openRawResource != null) {
                    try {
                        openRawResource.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e2) {
                Log.e("BaseTask", "Unable to init api_console ssl", e2);
                if (openRawResource != null) {
                    try {
                        openRawResource.close();
                    } catch (Exception e3) {
                        e3.printStackTrace();
                    }
                }
            } catch (Throwable th) {
                if (openRawResource != null) {
                    try {
                        openRawResource.close();
                    } catch (Exception e4) {
                        e4.printStackTrace();
                    }
                }
                throw th;
            }
        }
        // Runs independently of the console block, so a failure there does not stop this one.
        if (ParcelUtils.currentTimeSafe() <= 1639180800000L) {
            InputStream openRawResource2 = null;
            try {
                openRawResource2 = this.context.getResources().openRawResource(R.raw.api_cloud);
                KeyStore instance3 = KeyStore.getInstance(KeyStore.getDefaultType());
                instance3.load(openRawResource2, null);
                TrustManagerFactory instance4 = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                instance4.init(instance3);
                this.cloudSslContext = SSLContext.getInstance("TLS");
                this.cloudSslContext.init(null, instance4.getTrustManagers(), null);
                if (openRawResource2 != null) {
                    try {
                        openRawResource2.close();
                    } catch (Exception e5) {
                        e5.printStackTrace();
                    }
                }
            } catch (Exception e6) {
                Log.e("BaseTask", "Unable to init api_cloud ssl", e6);
                if (openRawResource2 != null) {
                    try {
                        openRawResource2.close();
                    } catch (Exception e7) {
                        e7.printStackTrace();
                    }
                }
            } catch (Throwable th2) {
                if (openRawResource2 != null) {
                    try {
                        openRawResource2.close();
                    } catch (Exception e8) {
                        e8.printStackTrace();
                    }
                }
                throw th2;
            }
        }
        // Both stores are initialised on every construction, after the TLS setup; subclasses read
        // from them right after the constructor returns.
        UserXPrefs.init(context);
        ConfigFlags.init(context);
    }
}
