package state;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import app.usecases.ConnectivityUseCase;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Whether the network was reachable at the last request; available emits each change. The shared
 * instance also watches the device's connectivity for the screen in front (BaseActivity registers
 * in onResume and unregisters networkCallback in onPause).
 */
public final class NetworkMonitor {

    public static NetworkMonitor instance;

    public ConnectivityManager connectivityManager;

    public ConnectivityManager.NetworkCallback networkCallback;

    public final BehaviorSubject<Boolean> available = BehaviorSubject.createDefault(Boolean.TRUE);

    public boolean isAvailable() {
        return available.getValue();
    }

    public void setAvailable(Boolean value) {
        if (!value.equals(available.getValue())) {
            available.onNext(value);
        }
    }

    /** Pushes each gain or loss of a network with internet access into the use case's updates. */
    public void register(Context context, ConnectivityUseCase connectivityUseCase) {
        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                connectivityUseCase.updates.onNext(Boolean.TRUE);
            }

            @Override
            public void onLost(Network network) {
                connectivityUseCase.updates.onNext(Boolean.FALSE);
            }
        };
        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();
        connectivityManager.registerNetworkCallback(request, networkCallback);
    }
}
