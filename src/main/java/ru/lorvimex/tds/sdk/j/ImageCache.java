/*
 * Downloads logos into a cache directory on a shared pool of three threads, starting at most one
 * task per URL, and picks the logo URL that suits the screen density. loadImage goes through
 * ImageStore, which keeps each started task by URL so repeat requests share it. close on the store
 * deletes the files whose downloads had already finished.
 */
package ru.lorvimex.tds.sdk.j;

import android.util.DisplayMetrics;

import java.io.Closeable;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import ru.lorvimex.tds.sdk.e.HttpClient;
import ru.lorvimex.tds.sdk.g.LogoUrls;
import ru.lorvimex.tds.sdk.i.ImageDownloadTask;
import ru.lorvimex.tds.sdk.log.LogLevel;
import ru.lorvimex.tds.sdk.log.Logger;

public class ImageCache {

    public final String cacheDirectory;
    public final int density;
    public final HttpClient client;
    public final ImageStore store;
    public final ExecutorService executor;

    public ImageCache(String cacheDirectory, int displayDensity, HttpClient client) {
        this.executor = Executors.newFixedThreadPool(3);
        this.store = new ImageStore();
        this.cacheDirectory = cacheDirectory;
        this.density = displayDensity;
        this.client = client;
    }

    public final ImageDownloadTask loadImage(String url, String id, ImageType type) {
        if (url != null && id != null) {
            // The store is keyed by URL alone, so a second call with the same URL but a different
            // id or type gets the first task and its file name, e.g. "ISSUER_LOGO_42".
            return store.fetch(url, type.name() + '_' + id);
        } else {
            return null;
        }
    }

    /**
     * Falls back to a lower resolution when a higher one is null. At density 240 (DENSITY_HIGH) it
     * returns high, or medium if high is null. At 320 it tries extraHigh, then high, then medium.
     */
    public final String selectImageUrl(final LogoUrls urls) {
        if (density <= DisplayMetrics.DENSITY_MEDIUM) {
            return urls.medium;
        } else if (density <= DisplayMetrics.DENSITY_HIGH) {
            return urls.high != null ? urls.high : urls.medium;
        } else {
            return urls.extraHigh != null ? urls.extraHigh : urls.high != null ? urls.high : urls.medium;
        }
    }

    public enum ImageType {
        ISSUER_LOGO, PS_LOGO
    }

    public class ImageStore implements Closeable {

        public final Map<String, ImageDownloadTask> entries;

        public ImageStore() {
            entries = new HashMap<>();
        }

        public synchronized ImageDownloadTask fetch(String key, String name) {
            try {
                if (entries.containsKey(key)) {
                    return entries.get(key);
                }
                final ImageDownloadTask task = new ImageDownloadTask(cacheDirectory, name, client);
                entries.put(key, task);
                task.executeOnExecutor(executor, key);
                return task;
            } catch (Exception e) {
                Logger.log(LogLevel.ERROR, "Error downloading file", e);
                return null;
            }
        }

        @Override
        public void close() {
            for (Map.Entry<String, ImageDownloadTask> entry : entries.entrySet()) {
                try {
                    // A zero timeout never waits. An unfinished task throws TimeoutException and a
                    // null result makes new File throw; both are swallowed, so only files already
                    // saved get deleted.
                    new File(entry.getValue().get(0L, TimeUnit.SECONDS)).delete();
                } catch (Exception ignored) {
                }
            }
            entries.clear();
        }

    }

}
