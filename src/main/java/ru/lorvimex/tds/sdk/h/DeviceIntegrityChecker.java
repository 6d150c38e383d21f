/*
 * Runs root, emulator and debugger checks on the device and records each finding as a
 * SecurityIssue in detectedIssues. checkDevice drives everything. The root checks run in a fixed
 * order and stop at the first positive. The emulator heuristics and the debugger check then each
 * add their own issue independently. The private helpers read shell output from getprop, mount and
 * which, or call the RootBeer native library, and report any failure as not rooted instead of
 * throwing, so callers only need to read detectedIssues after checkDevice returns.
 */
package ru.lorvimex.tds.sdk.h;

import app.threeds.sdk.Warning;

import android.content.Context;
import android.os.Build;
import android.os.Debug;

import com.scottyab.rootbeer.RootBeer;
import com.scottyab.rootbeer.RootBeerNative;
import com.scottyab.rootbeer.util.QLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Scanner;

public class DeviceIntegrityChecker {

    /**
     * Accumulates issues across calls and nothing here clears it, so running checkDevice twice can
     * list the same issue twice.
     */
    public final List<SecurityIssue> detectedIssues;

    public DeviceIntegrityChecker() {
        detectedIssues = new ArrayList<>();
    }

    /**
     * Root is decided by a short-circuit chain in which each check runs only while every earlier
     * one was negative, so at most one DEVICE_JAILBROKEN issue is added per call. The emulator and
     * debugger checks run afterwards regardless of the root result, so one call adds up to three
     * issues.
     */
    public void checkDevice(Context context) {
        boolean jailbroken = false;

        RootBeer detector = new RootBeer(context);
        if (detector.detectRootManagementApps()) {
            jailbroken = true;
        } else {
            if (detector.detectPotentiallyDangerousApps()) {
                jailbroken = true;
            } else if (detector.checkForBinary("su")) {
                jailbroken = true;
            } else {
                // add suspicious properties here that indicate the device may be rooted
                final Map<String, String> suspiciousProperties = new HashMap<>();
                // suspicious property1
                final String roDebuggable = "ro.debuggable";
                final String roDebuggableValue = "1";
                suspiciousProperties.put(roDebuggable, roDebuggableValue);
                // suspicious property2
                final String roSecure = "ro.secure";
                final String roSecureValue = "0";
                suspiciousProperties.put(roSecure, roSecureValue);
                // jailbroken is still false here because every earlier branch that sets it skips
                // this block, so the result depends only on the getprop scan.
                jailbroken = hasSuspiciousProperty(jailbroken, suspiciousProperties);
                if (!jailbroken) {
                    // Each remaining check runs only while jailbroken is still false, so shell and
                    // native calls are skipped once root has been found.
                    jailbroken = hasMountPointWithRWPermissions();
                }
                if (!jailbroken) {
                    // The null guard keeps contains from throwing when TAGS is unset, and
                    // "test-keys" anywhere in the tag string counts as rooted.
                    jailbroken = android.os.Build.TAGS != null && android.os.Build.TAGS.contains("test-keys");
                }
                if (!jailbroken) {
                    jailbroken = isExistSuBinaryInPATH();
                }
                if (!jailbroken) {
                    jailbroken = isNativeCodeRooted();
                }
                if (!jailbroken) {
                    jailbroken = detector.checkForBinary("magisk");
                }
            }
        }

        if (jailbroken) {
            detectedIssues.add(new SecurityIssue(SecurityIssue.IssueType.DEVICE_JAILBROKEN, "The device is jailbroken", Warning.Severity.HIGH));
        }

        // && binds tighter than ||, so the first six conditions form one group that must all hold,
        // while any single later condition is enough on its own. For example, a FINGERPRINT
        // starting with "generic" marks an emulator, but the QC_Reference_Phone board is cancelled
        // by the one manufacturer the code excludes, compared case-insensitively.
        boolean isEmulator = Build.FINGERPRINT.startsWith("google/sdk_gphone_")
                && Build.FINGERPRINT.endsWith(":user/release-keys")
                && Build.MANUFACTURER.equals("Google") && Build.PRODUCT.startsWith("sdk_gphone_")
                && Build.BRAND.equals("google") && Build.MODEL.startsWith("sdk_gphone_")
                || Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || ("QC_Reference_Phone".equals(Build.BOARD) && !"Xiaomi".equalsIgnoreCase(Build.MANUFACTURER))
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.HOST.startsWith("Build")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || Build.PRODUCT.equals("google_sdk")
                || System.getProperty("ro.kernel.qemu") != null && "1".equals(System.getProperty("ro.kernel.qemu"));

        if (isEmulator) {
            detectedIssues.add(new SecurityIssue(SecurityIssue.IssueType.RUNNING_IN_EMULATOR, "An emulator has been used to run the application", Warning.Severity.HIGH));
        }

        // Only sees a debugger attached at the moment of the call; one attached later goes
        // unreported until checkDevice runs again.
        if (Debug.isDebuggerConnected()) {
            detectedIssues.add(new SecurityIssue(SecurityIssue.IssueType.DEBUGGER_ATTACHED, "The debugger is attached to the application", Warning.Severity.MEDIUM));
        }
    }

    /**
     * Runs getprop once and scans every output line against every key. A line counts when it
     * contains both the key and the bracketed expected value, so "[ro.debuggable]: [1]" matches
     * while "[ro.debuggable]: [0]" does not. Matching is by substring, so a key found inside a
     * longer property name is also tested. The incoming flag comes back unchanged when nothing
     * matches or getprop fails.
     */
    private boolean hasSuspiciousProperty(boolean jailbroken, Map<String, String> suspiciousProperties) {
        String[] propertiesArray = null;
        try {
            Process prop = Runtime.getRuntime().exec("getprop");
            try {
                InputStream is = prop.getInputStream();
                if (is != null) {
                    // The \A delimiter matches only at the start of input, so next() returns the
                    // whole output as one token; empty output throws NoSuchElementException, which
                    // is caught below.
                    Scanner sc = new Scanner(is).useDelimiter("\\A");
                    String result = sc.next();
                    propertiesArray = result.split("\n");
                }
            } finally {
                // destroy also closes the process's streams.
                prop.destroy();
            }
        } catch (IOException | NoSuchElementException e) {
            e.printStackTrace();
        }
        if (propertiesArray != null) {
            String[] properties = propertiesArray;
            int propertyCount = propertiesArray.length;

            for (int i = 0; i < propertyCount; ++i) {
                String property = properties[i];
                for (String key : suspiciousProperties.keySet()) {
                    if (property.contains(key)) {
                        String value = suspiciousProperties.get(key);
                        String result = "[" + value + "]";
                        if (property.contains(result)) {
                            // There is no break, so later lines and keys are still scanned and
                            // every match gets logged.
                            jailbroken = true;
                            QLog.v(key + " = " + result + " detected!");
                        }
                    }
                }
            }
        }
        return jailbroken;
    }

    /**
     * Splits each mount line on single spaces and takes the mount path from index 2 and the
     * options from index 5. For example, "/dev/block/dm-0 on /system type ext4 (ro,seclabel)"
     * gives "/system" and "(ro,seclabel)". When the path equals a listed path, ignoring case, the
     * parentheses are stripped and the options split on commas, giving "ro" and "seclabel" here.
     * Lines with fewer than six fields are logged and skipped.
     */
    private boolean hasMountPointWithRWPermissions() {
        boolean rootExists = false;
        String[] mountOutputArr = null;
        try {
            Process process = Runtime.getRuntime().exec("mount");
            try {
                InputStream is = process.getInputStream();
                if (is != null) {
                    // Same whole-stream read as in hasSuspiciousProperty.
                    Scanner sc = new Scanner(is).useDelimiter("\\A");
                    String mountOutput = sc.next();
                    mountOutputArr = mountOutput.split("\n");
                }
            } finally {
                process.destroy();
            }
        } catch (IOException | NoSuchElementException e) {
            e.printStackTrace();
        }
        if (mountOutputArr != null) {
            String[] mountLines = mountOutputArr;
            int lineCount = mountOutputArr.length;

            for (int i = 0; i < lineCount; ++i) {
                String mountLine = mountLines[i];
                String[] mountPoint = mountLine.split(" ");
                if (mountPoint.length < 6) {
                    QLog.e("Error formatting mount line: " + mountLine);
                } else {
                    String mountPath = mountPoint[2];
                    String mountPermission = mountPoint[5];
                    String[] paths = RootCheckPaths.PATHS_THAT_SHOULD_NOT_BE_WRITABLE;
                    int pathCount = paths.length;

                    for (int j = 0; j < pathCount; ++j) {
                        String path = paths[j];
                        if (mountPath.equalsIgnoreCase(path)) {
                            mountPermission = mountPermission.replace("(", "");
                            mountPermission = mountPermission.replace(")", "");
                            String[] permissionArr = mountPermission.split(",");
                            String[] permissions = permissionArr;
                            int permissionCount = permissionArr.length;

                            for (int k = 0; k < permissionCount; ++k) {
                                String permission = permissions[k];
                                // Only an exact "rw" option counts. The break leaves just the
                                // options loop, so the path and line loops carry on.
                                if (permission.equalsIgnoreCase("rw")) {
                                    rootExists = true;
                                    QLog.v(path + " path is mounted with rw permissions! " + mountLine);
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
        return rootExists;
    }

    /**
     * Treats any line printed by which su as a hit, because which prints nothing when the command
     * is not on the PATH. Any Throwable, including failure to start the process, yields false, and
     * the finally block still destroys the process after that early return.
     */
    private boolean isExistSuBinaryInPATH() {
        boolean rootExists = false;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(new String[]{"which", "su"});
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            if (in.readLine() != null) {
                rootExists = true;
            }
        } catch (Throwable e) {
            return false;
        } finally {
            if (process != null) {
                process.destroy();
            }
        }
        return rootExists;
    }

    /**
     * Returns true when the native check reports a count above zero for the candidate su paths. A
     * library that failed to load, or an UnsatisfiedLinkError from the call, yields false instead
     * of throwing.
     */
    private boolean isNativeCodeRooted() {
        // creating the instance makes sure the native library load has been attempted before asking
        if (!new RootBeerNative().wasNativeLibraryLoaded()) {
            QLog.e("We could not load the native library to test for root");
            return false;
        }
        String[] paths = RootCheckPaths.suDirectories();
        int length = paths.length;
        String[] checkPaths = new String[length];
        for (int i = 0; i < length; i++) {
            // "su" is appended directly, so each entry from suDirectories() must end with a path
            // separator, e.g. "/system/bin/" gives "/system/bin/su".
            checkPaths[i] = paths[i] + "su";
        }
        RootBeerNative rootBeerNative = new RootBeerNative();
        try {
            rootBeerNative.setLogDebugMessages(true);
            return rootBeerNative.checkForRoot(checkPaths) > 0;
        } catch (UnsatisfiedLinkError e) {
            return false;
        }
    }
}
