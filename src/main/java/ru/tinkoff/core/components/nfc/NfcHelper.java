/*
 * Reads cards over NFC while an activity is in the foreground. Foreground dispatch sends each
 * discovered tag through a package-scoped broadcast PendingIntent to an internal receiver, which
 * posts the Tag to a background HandlerThread. There Connectivity runs the card-parse strategy,
 * and the resulting Bundle or exception is posted to a main-looper handler that calls the
 * Callback. startListening and stopListening bracket this pipeline and may be driven by the
 * lifecycle observer; destroy detaches the activity and callback so later results are dropped.
 */
package ru.tinkoff.core.components.nfc;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

/**
 * This class helps to discover cards
 */
public class NfcHelper {

    private static final String ACTION = "NEW_TAG";

    public static final String CARD_NUMBER = "card_number";
    public static final String EXPIRY_DATE = "expiry_date";
    public static final String REPORT = "report";

    private NfcAdapter adapter;

    private final IStrategy<Bundle> strategy = new CardParseStrategy();

    private final Connectivity connectivity = new Connectivity();

    /**
     * This is non-null only between startListening and stopListening; sendTag ignores tags that
     * arrive outside that window.
     */
    private Handler workerHandler;

    private static final int KILL_MSG = 0;
    private static final int TAG_MSG = 1;

    /**
     * Prevents registering the receiver and foreground dispatch twice, and makes stopListening do
     * nothing when startListening returned early.
     */
    private boolean isRegistered = false;
    private boolean isObservingLifecycle = false;

    private PendingIntent pendingIntent;

    private ComponentActivity activity;

    public interface Callback {
        void onResult(Bundle bundle);

        void onException(Exception e);

        void onNfcNotSupported();

        void onNfcDisabled();
    }

    private static final int SUCCESS = 1, EXCEPTION = 2;

    private Callback callback;
    private UiHandler uiHandler;

    private final LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void resume() {
            startListening();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
        public void pause() {
            stopListening();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        public void destroy() {
            NfcHelper.this.destroy();
        }
    };

    public static class UiHandler extends Handler {
        public UiHandler(NfcHelper.Callback callback) {
            super(Looper.getMainLooper());
            this.callback = callback;
        }

        NfcHelper.Callback callback;

        @Override
        public void handleMessage(Message msg) {
            // The callback is null after destroy, so results that finish later are discarded.
            if (callback == null)
                return;

            switch (msg.what) {
                case SUCCESS:
                    callback.onResult((Bundle) msg.obj);
                    break;
                case EXCEPTION:
                    callback.onException((Exception) msg.obj);
                    break;
            }
        }
    }

    private final BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            sendTag(tag);
        }
    };

    private NfcHelper() {

    }

    public static NfcHelper create(ComponentActivity activity, Callback callback) {
        NfcHelper nfcHelper = new NfcHelper();
        nfcHelper.activity = activity;
        nfcHelper.callback = callback;
        nfcHelper.uiHandler = new UiHandler(callback);

        // From API 31 a PendingIntent must declare its mutability; it is mutable here because the
        // NFC system fills the tag extras into the intent it delivers.
        int flag = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_MUTABLE;
        }

        // setPackage restricts delivery of the broadcast to receivers in this app.
        Intent intent = new Intent(ACTION).setPackage(activity.getPackageName());
        nfcHelper.pendingIntent = PendingIntent.getBroadcast(activity, 0, intent, flag);

        return nfcHelper;
    }

    public static NfcHelper createAndRegisterObserver(ComponentActivity activity, Callback callback) {
        NfcHelper nfcHelper = create(activity, callback);
        nfcHelper.isObservingLifecycle = true;
        activity.getLifecycle().addObserver(nfcHelper.lifecycleObserver);
        return nfcHelper;
    }

    private void request(Tag tag) {
        try {
            // Runs on the worker thread, off the main looper; any Exception from execute is sent
            // as an EXCEPTION message instead of propagating.
            Bundle report = connectivity.execute(tag, strategy);
            uiHandler.obtainMessage(SUCCESS, report).sendToTarget();
        } catch (Exception exception) {
            uiHandler.obtainMessage(EXCEPTION, exception).sendToTarget();
        }
    }

    private void sendTag(Tag tag) {
        if (workerHandler != null) {
            workerHandler.obtainMessage(TAG_MSG, tag).sendToTarget();
        }
    }

    public void destroy() {
        if (isObservingLifecycle) {
            activity.getLifecycle().removeObserver(lifecycleObserver);
        }
        activity = null;
        callback = null;
        // Clearing the handler's own reference matters because a result already queued on the main
        // looper would otherwise still reach the old callback.
        uiHandler.callback = null;
    }

    public void startListening() {

        if (isRegistered)
            return;

        adapter = NfcAdapter.getDefaultAdapter(activity);

        // Both failure cases return before isRegistered is set, so each later call, for example on
        // every resume, checks again and reports to the callback again.
        if (adapter == null) {
            if (callback != null)
                callback.onNfcNotSupported();
            return;
        }

        if (!adapter.isEnabled()) {
            if (callback != null)
                callback.onNfcDisabled();
            return;
        }

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ACTION);

        // On API 33 and later the receiver is registered as not exported, so only broadcasts from
        // this app, such as the pending intent, reach it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(broadcastReceiver, intentFilter);
        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(NfcAdapter.ACTION_TAG_DISCOVERED);
        IntentFilter[] filters = new IntentFilter[]{filter};

        // Each inner array is a tech list that a tag must fully match, so a tag offering NfcA,
        // NfcB or IsoDep is accepted.
        adapter.enableForegroundDispatch(this.activity, pendingIntent, filters,
                new String[][]{
                        new String[]{"android.nfc.tech.NfcA"},
                        new String[]{"android.nfc.tech.NfcB"},
                        new String[]{"android.nfc.tech.IsoDep"}
                }
        );

        // Each start creates a fresh thread, because stopListening makes the previous looper quit.
        HandlerThread handlerThread = new HandlerThread("nfc-thread");
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        workerHandler = new Handler(looper, message -> {
            switch (message.what) {
                case TAG_MSG:
                    request((Tag) message.obj);
                    return true;
                case KILL_MSG:
                    looper.quit();
                    return true;
            }
            return false;
        });

        isRegistered = true;
    }

    public void stopListening() {
        if (isRegistered) {
            adapter.disableForegroundDispatch(this.activity);
            activity.unregisterReceiver(broadcastReceiver);

            // KILL_MSG is queued behind any pending TAG_MSG, so tags already received are parsed
            // before the looper quits; setting the field to null stops sendTag from queueing more.
            workerHandler.obtainMessage(KILL_MSG).sendToTarget();
            workerHandler = null;

            isRegistered = false;
        }
    }
}
