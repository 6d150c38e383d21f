/*
 * Application base that creates one AppComponent through Hilt's ApplicationComponentManager and
 * injects the App subclass in onCreate, before the framework's onCreate runs. The supplier builds
 * new module objects and hands over the application itself as the Context source.
 */
package app.di;

import android.app.Application;

import com.privatix.taxiritm.App;

import core.CoreModule;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManager;
import network.NetworkModule;
import service.ApiResponseParser;

public abstract class HiltApplicationBase extends Application implements GeneratedComponentManager<Object> {
    public boolean injected = false;
    public final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
            return new AppComponent(new StorageModule(), new ApplicationContextModule(HiltApplicationBase.this),
                    new CoreModule(), new ApiResponseParser(), new NetworkModule());
        }
    });

    @Override
    public final Object generatedComponent() {
        return componentManager.generatedComponent();
    }

    @Override
    public void onCreate() {
        // The flag stops a repeated onCreate from injecting twice. generatedComponent() builds the
        // component on its first call and returns that same component afterwards.
        if (!injected) {
            injected = true;
            ((Injector) componentManager.generatedComponent()).inject((App) this);
        }
        super.onCreate();
    }
}
