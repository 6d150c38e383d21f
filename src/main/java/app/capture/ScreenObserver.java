/*
 * Tracks which screen the user is on, kept in the static currentScreen, and emits a screen event
 * each time that screen changes. detectScreen is the entry point: it gathers the activity's root
 * windows and lets detectPopup recognize popup menus and dialogs as modal screens over a
 * background screen. When no modal is open, it tries an open navigation drawer and then the
 * current fragment. setActivityScreen records a manually named screen, shouldReplace decides
 * whether a new record supersedes the previous one, and isIgnored filters fragments by simple
 * class name.
 */
package app.capture;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import app.callbacks2.TransportContextLoader;
import app.ui.CoreUtils;
import app.util.FieldAppender;
import pro.userx.server.model.request.DeviceScreenType;
import pro.userx.streaming.events.ScreenStreamEvent;

public final class ScreenObserver {
    /**
     * Simple class names whose fragments are never reported; checked by isIgnored.
     */
    public static final Set<String> ignoredClasses = Collections.synchronizedSet(new HashSet<>());
    /**
     * Wall-clock time a popup window was first seen, or null when no popup is pending; reset when
     * only one root window remains.
     */
    public static AtomicLong popupTime = null;
    /**
     * Turns on popup and dialog detection; while it is false, isModalOpen always reports false.
     */
    public static final AtomicBoolean enabled = new AtomicBoolean(false);
    /**
     * Turns on the drawer and fragment scans in detectScreen.
     */
    public static final AtomicBoolean scanEnabled = new AtomicBoolean(true);
    /**
     * Last ignored class name that was logged, so a class ignored on repeated passes is logged
     * once.
     */
    public static String ignoredClass = null;
    public static ScreenRecord currentScreen = null;
    public static String pendingName = null;
    public static ScreenInfo listener = null;

    /**
     * Installs record only if its identifier differs from the current one (a null current always
     * differs), so detecting the same screen again emits no event.
     */
    public static void setCurrentScreen(final ScreenRecord record) {
        final String prev = currentScreen != null ? currentScreen.identifier : null;
        if (!record.identifier.equals(prev)) {
            record.replaceWithPrevious = shouldReplace(currentScreen, record);
            currentScreen = record;
            notifyScreenChanged(currentScreen);
        }
    }


    public static void detectScreen(final Activity activity, final ArrayList<RootWindowInfo> roots) {
        if (!SessionRecorder.isRecordingAllowed()) {
            return;
        }
        // The activity's own root windows are kept apart from roots, which may already hold the
        // caller's windows; popups are searched in the combined list, drawers only in
        // currentRoots.
        final List<RootWindowInfo> currentRoots = ViewUtils.getRootWindows(activity);
        roots.addAll(currentRoots);
        // Modal state and the background screen are read before detectPopup, which may replace
        // currentScreen, so a dialog that just closed shows up when compared with the state after
        // it.
        final boolean modalOpen = isModalOpen();
        final ScreenRecord background = currentScreen == null ? null : currentScreen.backgroundScreen;
        if (enabled.get()) {
            try {
                detectPopup(roots);
            } catch (final Exception ignore) {
            }
        }
        final boolean nowModalOpen = isModalOpen();
        // A modal that closed during this pass restores its background as a fresh record with a
        // new tick and announces it, skipping the drawer and fragment scans.
        if (modalOpen && !nowModalOpen && background != null) {
            currentScreen = new ScreenRecord(background.identifier, background.title, background.className, background.type, SystemClock.elapsedRealtime());
            notifyScreenChanged(currentScreen);
            return;
        }
        // While a popup or dialog is shown, the screen underneath is not detected again.
        if (nowModalOpen) {
            return;
        }
        if (scanEnabled.get() && !currentRoots.isEmpty()) {
            final Class drawerLayoutClass;
            drawerLayoutClass = ReflectionUtil.findClass("androidx.drawerlayout.widget.DrawerLayout");
            if (drawerLayoutClass != null) {
                // Only the first root window is searched for a DrawerLayout.
                final View drawer = ViewUtils.findViewOfClass(currentRoots.get(0).view, drawerLayoutClass);
                if (drawer != null) {
                    final Object visible = ReflectionUtil.invokeMethod(drawer, "hasVisibleDrawer");
                    if (visible != null && ((boolean) visible)) {
                        final String name = drawerLayoutClass.getSimpleName();
                        // The id is built from the simple class name, "_" and the view's id, so
                        // each drawer view gets its own screen identifier.
                        final String id = FieldAppender.appendWithSeparator(name, "_").append(drawer.getId()).toString();
                        if (currentScreen == null) {
                            currentScreen = new ScreenRecord(id, null, name, DeviceScreenType.DRAWER_LAYOUT, SystemClock.elapsedRealtime());
                            notifyScreenChanged(currentScreen);
                        } else if (!currentScreen.identifier.equals(id)) {
                            final ScreenRecord record = new ScreenRecord(id, null, name, DeviceScreenType.DRAWER_LAYOUT, SystemClock.elapsedRealtime());
                            record.replaceWithPrevious = shouldReplace(currentScreen, record);
                            currentScreen = record;
                            notifyScreenChanged(currentScreen);
                        }
                        // An open drawer takes priority over fragments, even when its id already
                        // matches the current screen.
                        return;
                    }
                }
            }
        }
        if (scanEnabled.get() && CoreUtils.fragmentData != null) {
            // The fragment list is fetched by reflection; anything other than a non-empty list
            // leaves fragment null, and nothing is reported.
            final Object frags = ReflectionUtil.invokeMethod(CoreUtils.fragmentData, "getFragments");
            Object fragment = null;
            if (frags instanceof List && !((List) frags).isEmpty()) {
                final List fragments = (List) frags;
                fragment = TransportContextLoader.fromEnd(1, fragments);
                // A navigation host fragment reports its current destination rather than itself.
                final Object controller = ReflectionUtil.getFieldValue(fragment, "mNavController");
                if (controller != null) {
                    final Object navDest = ReflectionUtil.invokeMethod(controller, "getCurrentDestination");
                    if (navDest != null) {
                        final Object nameField = ReflectionUtil.getFieldValue(navDest, "mClassName");
                        if (nameField != null) {
                            final String className = (String) nameField;
                            final String simpleClassName;
                            // For example, "com.app.HomeFragment" becomes "HomeFragment", and a
                            // destination id of 42 then gives the identifier
                            // "NavHostFragment_HomeFragment42"; a missing id adds nothing.
                            if (className.contains(".")) {
                                simpleClassName = className.substring(className.lastIndexOf('.') + 1);
                            } else {
                                simpleClassName = className;
                            }
                            // An ignored destination does not end the search; the pager and
                            // visibility checks below still run.
                            if (!isIgnored(simpleClassName)) {
                                final Object id = ReflectionUtil.getFieldValue(navDest, "mId");
                                final Object title = ReflectionUtil.getFieldValue(navDest, "mLabel");
                                final String id2 = new StringBuilder("NavHostFragment_").append(simpleClassName).append(id == null ? "" : (int) id).toString();
                                setCurrentScreen(new ScreenRecord(id2, title == null ? null : (String) title, simpleClassName, DeviceScreenType.FRAGMENT, SystemClock.elapsedRealtime()));
                                return;
                            }
                        }
                    }
                }
                // Set when the fragment's container is a pager, which disables the visibility
                // search even if no page matches.
                boolean navControllerScreenDetected = false;
                final Object mContainer = ReflectionUtil.getFieldValue(fragment, "mContainer");
                if (mContainer != null) {
                    final Object mCurItem = ReflectionUtil.getFieldValue(mContainer, "mCurItem");
                    if (mCurItem != null) {
                        // pager container: use the item shown at the current position
                        navControllerScreenDetected = true;
                        // Cleared so that if no pager item has the current position, no fragment
                        // is reported.
                        fragment = null;
                        final int curItemPosition = (int) mCurItem;
                        final Object mItems = ReflectionUtil.getFieldValue(mContainer, "mItems");
                        if (mItems != null && mItems instanceof List) {
                            for (final Object o : ((List) mItems)) {
                                final Object pos = ReflectionUtil.getFieldValue(o, "position");
                                // The first item whose position equals the pager's current index
                                // supplies the fragment; with mCurItem 2, the item at position 2
                                // wins wherever it sits in the list.
                                if (pos != null && curItemPosition == (int) pos) {
                                    final Object fr = ReflectionUtil.getFieldValue(o, "object");
                                    if (fr != null) {
                                        fragment = fr;
                                    }
                                    break;
                                }
                            }
                        }
                    }
                }
                // Otherwise the first fragment reporting isVisible replaces the one picked from
                // the list's end; if none is visible, that pick is kept.
                if (!navControllerScreenDetected && fragments.size() > 0) {
                    for (Object f : fragments) {
                        final Object isVisible = ReflectionUtil.invokeMethod(f, "isVisible");
                        if (isVisible != null && ((boolean) isVisible)) {
                            fragment = f;
                            break;
                        }
                    }
                }
            }
            if (fragment != null && !isIgnored(fragment.getClass().getSimpleName())) {
                // Plain fragments use their toString as the identifier, so two instances of one
                // class count as different screens.
                setCurrentScreen(new ScreenRecord(fragment.toString(), null, fragment.getClass().getSimpleName(),
                        DeviceScreenType.FRAGMENT, SystemClock.elapsedRealtime()));
            }
        }
    }

    /**
     * Returns whether record2 replaces record1 rather than following it. The manual checks reduce
     * to record1 not being manual; within 500 ticks, both must then be modal-like (drawer, menu or
     * modal) or both not. Otherwise the class names decide through AppInfo.isSame. For example, an
     * automatic activity at tick 1000 and a modal at tick 1300 give false, since only one is
     * modal-like. A null record1 gives false.
     */
    public static boolean shouldReplace(final ScreenRecord record1, final ScreenRecord record2) {
        if (record1 != null) {
            if ((!record1.manual || record2.manual)
                    && (record1.manual != record2.manual || !record1.manual && !record2.manual)
                    && Math.abs(record2.systemTick - record1.systemTick) <= 500) {
                final boolean modal1 = false | DeviceScreenType.DRAWER_LAYOUT == record1.type
                        | DeviceScreenType.MENU == record1.type
                        | DeviceScreenType.MODAL == record1.type;
                final boolean modal2 = false | DeviceScreenType.DRAWER_LAYOUT == record2.type
                        | DeviceScreenType.MENU == record2.type
                        | DeviceScreenType.MODAL == record2.type;
                return modal1 == modal2;
            }
            return AppInfo.isSame(record1.className, record2.className);
        }
        return false;
    }

    public static void notifyScreenChanged(final ScreenRecord record) {
        DebugLog.logDebugInfo("DeviceScreenObserverService", "screen changed: " + record.toString());
        // The event carries only class name, title, type and the manual flag; identifier and
        // replaceWithPrevious are not passed to it.
        EventStream.pushEvent(new ScreenStreamEvent(record.className, record.title, record.type, record.manual));
    }

    /**
     * Looks for a popup menu or dialog among several root windows and, if one is found, makes it
     * the current screen over a background. With a single root, it instead clears popupTime and
     * silently restores the background screen, which detectScreen then announces.
     */
    public static void detectPopup(final ArrayList<RootWindowInfo> roots) {
        DeviceScreenType deviceScreenType = null;
        String title = null;
        AtomicInteger num = null;
        if (roots.size() > 1) {
            for (final RootWindowInfo current : roots) {
                // Only windows offset from the top-left corner count as popups or dialogs; roots
                // at the corner are skipped.
                if (current.bounds.left > 0 && current.bounds.top > 0) {
                    // A window whose class name contains "popupwindow" in any case is a popup; the
                    // first one ends the scan, whether or not it has been up long enough.
                    if (current.view.getClass().getName().toLowerCase().contains("PopupWindow".toLowerCase())) {
                        // a popup is reported as a menu only once it has been seen for more than 100 ms
                        final long currentTime = System.currentTimeMillis();
                        // For example, a popup first seen at time T is only timed; a pass at T
                        // plus 150 ms reports it as a menu titled "PopupMenu".
                        if (popupTime == null) {
                            popupTime = new AtomicLong(currentTime);
                        } else if (currentTime - popupTime.get() > 100) {
                            deviceScreenType = DeviceScreenType.MENU;
                            num = new AtomicInteger(0);
                            ViewUtils.accumulateTextHash(current.view, num);
                            title = "PopupMenu";
                        }
                        break;
                    }
                    // Other offset windows are treated as dialogs when their window's decor view
                    // holds a TextView, whose text becomes the title.
                    final Object mWindow = ReflectionUtil.getFieldValue(current.view, "mWindow");
                    if (mWindow == null) {
                        continue;
                    }
                    final View decorView = ((Window) mWindow).getDecorView();
                    if (decorView == null) {
                        continue;
                    }
                    final View textView = ViewUtils.findViewOfClass(decorView, TextView.class);
                    if (textView == null) {
                        continue;
                    }
                    title = ((TextView) textView).getText().toString();
                    deviceScreenType = DeviceScreenType.MODAL;
                    num = new AtomicInteger(0);
                    ViewUtils.accumulateTextHash(decorView, num);
                    break;
                }
            }
            // A hash left at zero by accumulateTextHash reports no screen.
            if (num != null && num.get() == 0) return;
            if (title != null) {
                // For example, a dialog whose hash is 1234 gets "AlertDialog_1234" as both
                // identifier and class name; a menu would get "Popup_1234".
                final String id = (DeviceScreenType.MODAL == deviceScreenType ? "AlertDialog" : "Popup") + "_" + num.get();
                if (currentScreen == null) {
                    currentScreen = new ScreenRecord(id, title, id, deviceScreenType, SystemClock.elapsedRealtime());
                } else {
                    // The same dialog seen again emits nothing.
                    if (currentScreen.identifier.equals(id)) return;
                    // Nested modals keep the original background, so closing them returns to the
                    // underlying screen rather than to an earlier modal.
                    final ScreenRecord background = currentScreen.backgroundScreen == null ? currentScreen : currentScreen.backgroundScreen;
                    final ScreenRecord record = new ScreenRecord(id, title, id, deviceScreenType, background, SystemClock.elapsedRealtime());
                    record.replaceWithPrevious = shouldReplace(currentScreen, record);
                    currentScreen = record;
                }
                notifyScreenChanged(currentScreen);
            }
        } else {
            popupTime = null;
            if (currentScreen != null && currentScreen.backgroundScreen != null) {
                // The restored record keeps the background's identity with a fresh tick and no
                // background of its own; an untyped background becomes ACTIVITY. No event is sent
                // here.
                currentScreen = new ScreenRecord(currentScreen.backgroundScreen.identifier, currentScreen.backgroundScreen.title, currentScreen.backgroundScreen.className, currentScreen.backgroundScreen.type == null ? DeviceScreenType.ACTIVITY : currentScreen.backgroundScreen.type, SystemClock.elapsedRealtime());
            }
        }
    }

    public static boolean isIgnored(final String className) {
        final boolean ignore = ignoredClasses.contains(className);
        // Logs only when the ignored class differs from the last one logged, so repeated passes
        // over the same class stay quiet.
        if (ignore && !AppInfo.isSame(ignoredClass, className)) {
            ignoredClass = className;
            DebugLog.logDebugInfo("DeviceScreenObserverService", "Ignore screen with class: " + className);
        }
        return ignore;
    }

    public static void setActivityScreen(final String name) {
        if (!SessionRecorder.isRecordingAllowed()) {
            return;
        }
        final ScreenRecord record;
        if (currentScreen == null) {
            record = new ScreenRecord(name, name, name, DeviceScreenType.ACTIVITY, SystemClock.elapsedRealtime());
        } else {
            // A manual name keeps the current screen's type and background, so a name set while a
            // dialog is shown still gives a modal-type record.
            record = new ScreenRecord(name, name, name, currentScreen.type, currentScreen.backgroundScreen, SystemClock.elapsedRealtime());
        }
        // Marked manual before shouldReplace runs; a later record replaces this one only through
        // the class-name comparison, since the time window needs the earlier record to be
        // automatic.
        record.manual = true;
        record.replaceWithPrevious = shouldReplace(currentScreen, record);
        currentScreen = record;
        notifyScreenChanged(currentScreen);
    }

    public static boolean isModalOpen() {
        if (!enabled.get()) return false;
        // Drawers count as modal-like in shouldReplace but not here, so an open drawer does not
        // suspend screen detection.
        return currentScreen != null && (DeviceScreenType.MODAL == currentScreen.type || DeviceScreenType.MENU == currentScreen.type);
    }
}
