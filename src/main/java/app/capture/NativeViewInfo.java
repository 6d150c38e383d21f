/*
 * Holds what capture records about one native view: its hierarchy path, class name, title, bounds,
 * index, and whether it is unresponsive or inside a dynamic list. These objects go with touch
 * events through SessionRecorder.enqueueTouch into the event queue, and toString prints every
 * field.
 */
package app.capture;

import pro.userx.Bounds;

public final class NativeViewInfo {
    // Path of the view in the view hierarchy
    public final String viewTreePath;
    // Class of the view
    public final String viewClassName;
    // Title of the view
    public String viewTitle;
    public final boolean unresponsive;
    // Whether the view is inside a dynamic list
    public final boolean insideDynamicList;
    // Bounds of the view
    public final Bounds bounds;
    public final int viewIndex;

    public NativeViewInfo(String viewTreePath, String viewClassName, String viewTitle, boolean unresponsive, boolean insideDynamicList, Bounds bounds, int viewIndex) {
        this.viewTreePath = viewTreePath;
        this.viewClassName = viewClassName;
        this.viewTitle = viewTitle;
        this.unresponsive = unresponsive;
        this.insideDynamicList = insideDynamicList;
        this.bounds = bounds;
        this.viewIndex = viewIndex;
    }

    @Override
    public final String toString() {
        return "NativeViewInfo{" +
                "viewTreePath='" + viewTreePath + '\'' +
                ", viewClassName='" + viewClassName + '\'' +
                ", viewTitle='" + viewTitle + '\'' +
                ", unresponsive=" + unresponsive +
                ", insideDynamicList=" + insideDynamicList +
                ", bounds=" + bounds +
                ", viewIndex=" + viewIndex +
                '}';
    }

    /**
     * Returns a new placeholder on each call, with empty strings, a default Bounds, index -1 and
     * unresponsive set to true.
     */
    public static NativeViewInfo empty() {
        return new NativeViewInfo("", "", "", true, false, new Bounds(), -1);
    }
}
