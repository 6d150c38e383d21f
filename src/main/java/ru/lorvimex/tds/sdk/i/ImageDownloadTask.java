package ru.lorvimex.tds.sdk.i;

import C7.d_2;

import V9.E_2;
import V9.F_2;
import V9.z_2;

import android.os.AsyncTask;

import ia.B_2;
import ia.r_2;
import ia.t_2;

import java.io.File;
import java.io.FileOutputStream;

import ru.lorvimex.tds.sdk.e.HttpClient;
import ru.lorvimex.tds.sdk.log.LogLevel;
import ru.lorvimex.tds.sdk.log.Logger;

/**
 * Downloads params[0] to directory/fileName and returns the file path. It returns null on a
 * non-success response, an empty body or any exception, including a call with no parameters.
 */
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
            z_2.a_2 builder = new z_2.a_2();
            builder.f(params[0]);
            z_2 request = builder.b();
            String path = null;
            try (E_2 response = client.httpClient.a(request).e()) {
                // Nothing is written unless the response reports success.
                if (response.c()) {
                    F_2 body = response.g;
                    if (body != null) {
                        final File file = new File(directory, fileName);
                        // Opened with append set to false, so an existing file of the same name is
                        // overwritten.
                        try (t_2 buffer = d_2.e(new r_2(new FileOutputStream(file, false), new B_2()))) {
                            buffer.P(body.source());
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
