/*
 * Collects small callbacks chosen by kind: a b_2 item goes to one of two a_2 methods, a Cursor is
 * read for a single long, and a component request builds either a scheduled executor or a
 * VersionReporter. Errors are logged under one fixed label, and run() logs a completion or
 * disposal message. The VersionReporter branch pairs the set of registered LibraryVersion
 * components with one VersionRegistry held in a static field and created on first need.
 */
package app.callbacks2;

import android.database.Cursor;

import com.google.firebase.concurrent.ExecutorsRegistrar;

import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;

import app.tasks.ComponentKey;
import app.tasks.ComponentRegistrar;
import app.tasks.ComponentRequest;
import errorhandling.ErrorCallback;
import functional.Action;
import kotlin.KotlinNothingValueException;
import listeners.SuccessListener;
import logging.Logger2;
import org.bouncycastle.jcajce.provider.config.ConfigurableProvider;
import ru.lorvimex.tds.sdk.device.a_2;
import ru.lorvimex.tds.sdk.device.b_2;
import runtime.NullChecks;
import storage.EventStore;
import versions.LibraryVersion;
import versions.VersionRegistry;
import versions.VersionReporter;

public final class LocationSettingsHandler
        implements b_2.a_2, EventStore.QueryFunction, Action, ComponentRegistrar, SuccessListener, ErrorCallback {
    public final int kind;

    public LocationSettingsHandler(int kind) {
        this.kind = kind;
    }

    public static String concat(String first, String second) {
        return new StringBuilder(first).append(second).toString();
    }

    /**
     * Passes key and prefix plus suffix to provider.d, then returns prefix plus otherSuffix; for
     * example "A", "-1" and "-2" register "A-1" and return "A-2".
     */
    public static String registerAndConcat(String prefix, String suffix, ConfigurableProvider provider, String key,
            String otherSuffix) {
        provider.d(key, prefix.concat(suffix));
        return prefix.concat(otherSuffix);
    }

    /**
     * Throws if value is null; otherwise builds and returns the exception without throwing it,
     * leaving the throw to the caller.
     */
    public static KotlinNothingValueException nothingValue(Object value) {
        NullChecks.checkNotNull(value);
        return new KotlinNothingValueException();
    }

    private final void ignore() {}

    @Override
    public final void a(b_2 arg) {
        // Kind 0 uses a_2.e; every other kind uses a_2.D.
        switch (this.kind) {
            case 0: {
                a_2.e(arg);
                return;
            }
            default:
                a_2.D(arg);
        }
    }

    @Override
    public final Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        // Reads only the first column of the next row, so a fresh cursor yields row 0, and an
        // empty one returns null. The cursor is not closed here, so the caller still owns it.
        return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
    }

    @Override
    public final Object create(ComponentRequest componentRequest) {
        // Only kind 4 returns the scheduled executor; every other kind builds a VersionReporter.
        switch (this.kind) {
            case 4:
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            default: {
                Set set = componentRequest.setOf(ComponentKey.of(LibraryVersion.class));
                // lazily creates the shared registry
                VersionRegistry registry = VersionRegistry.instance;
                if (registry == null) {
                    // The second check inside the lock keeps two threads that both saw null from
                    // each creating a registry; only the first to enter stores one.
                    synchronized (VersionRegistry.class) {
                        registry = VersionRegistry.instance;
                        if (registry == null) {
                            registry = new VersionRegistry();
                            VersionRegistry.instance = registry;
                        }
                    }
                }
                return new VersionReporter(set, registry);
            }
        }
    }

    @Override
    public final void onError(Object obj) {
        Logger2.logError((Throwable) obj, "RxLocationSettings.ensure");
    }

    @Override
    public final void onSuccess(Object obj) {
    }

    @Override
    public final void run() {
        // Kind 3 does nothing, kind 5 logs completion, and every other kind logs the disposal
        // message.
        switch (this.kind) {
            case 3:
                break;
            case 5:
                Logger2.log("completed");
                break;
            default:
                Logger2.log("mapStopScrollEvent disposed");
        }
    }
}
