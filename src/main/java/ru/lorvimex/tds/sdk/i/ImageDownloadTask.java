/*
 * Downloads one URL into a fixed file on an AsyncTask executor and yields the saved file's path,
 * or null when the download does not succeed. The URL is the first execute parameter. The
 * directory, the file name and the shared HTTP client come from the constructor.
 */
package ru.lorvimex.tds.sdk.i;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

import ru.lorvimex.tds.sdk.e.HttpClient;
import ru.lorvimex.tds.sdk.log.LogLevel;
import ru.lorvimex.tds.sdk.log.Logger;

public class ImageDownloadTask extends AsyncTask<String, Void, String> {

    public final String directory;
    public final String fileName;
    public final HttpClient client;

    public ImageDownloadTask(String directory, String fileName, HttpClient client) {
        this.directory = directory;
        this.fileName = fileName;
        this.client = client;
    }

    @Override
    public String doInBackground(String... params) {
        String result = null;
        try {
            Request.Builder builder = new Request.Builder();
            builder.url(params[0]);
            Request request = builder.build();
            String path = null;
            // A non-2xx response or a missing body leaves path null without logging anything, and
            // try-with-resources closes the response on every path.
            try (Response response = client.httpClient.newCall(request).execute()) {
                if (response.isSuccessful()) {
                    ResponseBody body = response.body();
                    if (body != null) {
                        final File file = new File(directory, fileName);
                        // Append is false, so an existing file with this name is overwritten, and
                        // the sink is closed before the path is recorded.
                        try (BufferedSink buffer = Okio.buffer(Okio.sink(new FileOutputStream(file, false)))) {
                            buffer.writeAll(body.source());
                        }
                        path = file.getPath();
                    }
                }
            }
            // the path is only reported once the response has been closed successfully
            result = path;
        } catch (Exception e) {
            Logger.log(LogLevel.ERROR, "Error downloading image", e);
        }
        return result;
    }

}
