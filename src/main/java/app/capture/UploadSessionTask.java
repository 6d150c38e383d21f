package app.capture;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import pro.userx.ConfigFlags;

/**
 * Sends finished sessions (the archives under sessions/) to the recording server, one request
 * each; an archive the server has taken is deleted, one it refused stays for the next upload.
 */
public final class UploadSessionTask extends BaseTask {
    public UploadSessionTask(Context context) {
        super(context);
    }

    public final void uploadSession(String path) {
        List<File> archives = new ArrayList<>();
        if (path != null) {
            archives.add(new File(path));
        }
        File[] stored = new File(ConfigFlags.getStorageDir() + "/sessions").listFiles();
        if (stored != null) {
            for (File file : stored) {
                if (file.getName().endsWith(".zip") && !archives.contains(file)) {
                    archives.add(file);
                }
            }
        }
        for (int i = 0; i < archives.size(); i++) {
            if (i > 0 && !SessionUploader.shouldContinue.get()) {
                return;
            }
            File archive = archives.get(i);
            if (archive.exists() && send(archive)) {
                archive.delete();
            }
        }
    }

    private boolean send(File archive) {
        DebugLog.logInfo("Upload session " + archive.getName());
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(ConfigFlags.getBaseUrl(UserXPrefs.getApiKey()) + "api/uploadSession").openConnection();
            configureSsl(connection, this.cloudSslContext);
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setRequestProperty("Content-Type", "application/zip");
            connection.setRequestProperty("Api-Key", UserXPrefs.getApiKey());
            connection.setRequestProperty("Session-Name", archive.getName());
            connection.setDoOutput(true);
            connection.setFixedLengthStreamingMode(archive.length());
            try (OutputStream out = connection.getOutputStream(); InputStream in = new FileInputStream(archive)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            }
            int code = connection.getResponseCode();
            connection.disconnect();
            return code == 200;
        } catch (Exception e) {
            DebugLog.logThrowable("UploadSessionTask", e);
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
