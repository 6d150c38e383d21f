/*
 * Lifecycle of the 3DS SDK: initialize it with a context, config parameters, locale and callback,
 * then create transactions by directory server and message version, and finally clean up.
 */
package app.threeds.sdk;

import android.content.Context;

import java.util.List;

public interface ThreeDSService {
    void initialize(Context applicationContext, RequestParams configParameters,String locale, InitializationCallback callback);
    List<Warning> getWarnings();
    String getSDKVersion();
    Transaction createTransaction(String directoryServerID, String messageVersion);
    void cleanup(Context applicationContext);
}
