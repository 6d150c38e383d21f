package ru.lorvimex.tds.sdk.h;

/**
 * Paths the root checks look at: the directories an su binary is put in, and system paths that
 * must never be mounted writable.
 */
public final class RootCheckPaths {

    static final String[] SU_DIRECTORIES = {
            "/data/local/",
            "/data/local/bin/",
            "/data/local/xbin/",
            "/sbin/",
            "/su/bin/",
            "/system/bin/",
            "/system/bin/.ext/",
            "/system/bin/failsafe/",
            "/system/sd/xbin/",
            "/system/usr/we-need-root/",
            "/system/xbin/",
            "/cache/",
            "/data/",
            "/dev/"
    };

    static final String[] PATHS_THAT_SHOULD_NOT_BE_WRITABLE = {
            "/system",
            "/system/bin",
            "/system/sbin",
            "/system/xbin",
            "/vendor/bin",
            "/sbin",
            "/etc"
    };

    private RootCheckPaths() {
    }

    /** The su directories, then each directory of PATH that is not among them, each ending in "/". */
    static String[] suDirectories() {
        java.util.LinkedHashSet<String> directories = new java.util.LinkedHashSet<>(java.util.Arrays.asList(SU_DIRECTORIES));
        String path = System.getenv("PATH");
        if (path != null) {
            for (String directory : path.split(":")) {
                if (!directory.isEmpty()) {
                    directories.add(directory.endsWith("/") ? directory : directory + "/");
                }
            }
        }
        return directories.toArray(new String[0]);
    }
}
