package serialization;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Stand-in for the crash reporter's report JSON reader (not a dependency here): only its parser of
 * one JSON object, which app.callbacks2.MultiAdapter and FileContentsParser implement.
 */
public interface ReportJsonTransform {

    interface ConfigSource<T> {
        T parse(JsonReader reader) throws IOException;
    }
}
