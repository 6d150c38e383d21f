/*
 * File helpers for recorded streams: appending one line to the current session's meta file,
 * summing the bytes under a directory tree, and deleting a tree children-first.
 */
package app.capture;

import java.io.File;
import java.io.FileWriter;
import java.util.LinkedList;

import pro.userx.ConfigFlags;

public final class FileUtils {
    /**
     * Returns true only if the write, flush and close all complete; any I/O failure is logged and
     * gives false.
     */
    public static boolean appendStreamMeta(String str) {
        String sessionName = EventsService.sessionName;
        boolean written = false;
        // With no session yet, the current time in milliseconds becomes the session name and the
        // event counter restarts at 0, so later calls write into the same directory.
        if (sessionName == null) {
            EventsService.sessionName = String.valueOf(System.currentTimeMillis());
            EventsService.eventCount.set(0);
        }
        String dir = ConfigFlags.getRootDir() + "/streams/" + EventsService.sessionName;
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();
        }
        try {
            // The true argument opens the file in append mode, so each call adds one line after
            // the earlier ones.
            FileWriter fileWriter = new FileWriter(new File(dir, "meta.stream"), true);
            try {
                fileWriter.write(str);
                fileWriter.write("\n");
                fileWriter.flush();
            } finally {
                fileWriter.close();
            }
            written = true;
        } catch (Exception e) {
            DebugLog.logErrorThrowable("FileUtils", e.getMessage(), e);
        }
        return written;
    }

    /**
     * Walks the tree breadth-first with a queue rather than recursion. Only regular files add to
     * the total, and a directory whose listing is null is skipped. A missing path gives 0 and a
     * plain file gives its own length.
     */
    public static long directorySize(File file) {
        if (!file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        LinkedList linkedList = new LinkedList();
        linkedList.add(file);
        long size = 0;
        while (!linkedList.isEmpty()) {
            File file2 = (File) linkedList.remove(0);
            if (file2.exists()) {
                File[] listFiles = file2.listFiles();
                if (listFiles != null && listFiles.length != 0) {
                    for (File file3 : listFiles) {
                        if (file3.isDirectory()) {
                            linkedList.add(file3);
                        } else {
                            size += file3.length();
                        }
                    }
                }
            }
        }
        return size;
    }

    public static void deleteRecursive(String str) {
        File file = new File(str);
        if (file.exists()) {
            if (file.isDirectory()) {
                // Children go first because File.delete fails on a directory that is not empty.
                for (File child : file.listFiles()) {
                    deleteRecursive(child.getPath());
                }
            }
            file.delete();
        }
    }
}
