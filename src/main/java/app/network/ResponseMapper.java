/*
 * Works as an RxJava map step that fails a call whose ServerResponse code is not 1, and as a
 * Firebase component factory that builds a library-version entry. owner and source hold different
 * objects in each role.
 */
package app.network;

import android.content.Context;

import io.reactivex.rxjava3.functions.Function;

import retrofit2.Call;

import com.privatix.taxiritm.data.dto.ServerResponse;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;

import java.lang.reflect.Method;

public final class ResponseMapper implements Function, ComponentFactory {
    public final Object owner;
    public final Object source;

    public ResponseMapper(Object owner, Object source) {
        this.owner = owner;
        this.source = source;
    }

    @Override
    public final Object apply(Object source) {
        ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter adapter = (ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter) owner;
        // Raw Response objects and other values pass through; only a deserialized ServerResponse
        // body is checked.
        if (!(source instanceof ServerResponse)) {
            return source;
        }
        ServerResponse resp = (ServerResponse) source;
        if (resp.code != 1) {
            throw adapter.wrapApiError(resp, ((Call) this.source).request().url().toString());
        }
        return source;
    }

    @Override
    public final Object create(ComponentContainer componentRequest) {
        Context context = (Context)componentRequest.get(Context.class);
        // Here owner holds the library name, and source is the extractor that reads the version
        // from the container's Context.
        return newLibraryVersion(((String) owner), ((LibraryVersionComponent.VersionExtractor)this.source).extract(context));
    }

    /** firebase-common's LibraryVersion and its create(name, version) are package-private. */
    private static Object newLibraryVersion(String name, String version) {
        try {
            Method create = Class.forName("com.google.firebase.platforminfo.LibraryVersion")
                    .getDeclaredMethod("create", String.class, String.class);
            // setAccessible is needed because the method is not public; the lookup is repeated on
            // each call, and any reflective failure surfaces as IllegalStateException.
            create.setAccessible(true);
            return create.invoke(null, name, version);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
