/*
 * Holds two untyped slots, value and key, whose meaning depends on the constructor used. Built
 * with a FrameInfo, it serves frame updates: setValues writes the frame data into that one
 * FrameInfo and getValue returns the key. Built with EventParams and a String, it implements b.
 */
package app.animation;

import android.graphics.PorterDuffColorFilter;

import com.google.android.gms.internal.measurement.A_2;
import com.google.android.gms.internal.measurement.o_2;

import java.util.HashMap;

import measurement.EventParams;

public class ValueCallback implements A_2 {
    public final Object value;

    public final Object key;


    public ValueCallback() {
        this.value = new FrameInfo<>();
        this.key = null;
    }

    // Returns a copy of the stored params with the entry set under the key and the key flagged.
    @Override
    public EventParams b(o_2 entry) {
        // Only valid on an instance from the EventParams constructor; on the others this cast
        // throws ClassCastException.
        EventParams copy = ((EventParams) this.value).copy();
        String key = (String) this.key;
        copy.put(key, entry);
        ((HashMap) copy.flags).put(key, Boolean.TRUE);
        return copy;
    }

    public ValueCallback(PorterDuffColorFilter porterDuffColorFilter) {
        this.value = new FrameInfo<>();
        this.key = porterDuffColorFilter;
    }

    /**
     * Ignores the frame data and returns whatever was passed as key, or null for the no-argument
     * constructor.
     */
    public Object getValue(FrameInfo frameInfo) {

        return this.key;
    }

    /**
     * The same FrameInfo is overwritten on every call, so its fields reflect only the latest
     * frame.
     */
    public final Object setValues(float startFrame, float endFrame, Object startValue, Object endValue, float startProgress, float endProgress, float overallProgress) {
        FrameInfo frameInfo = (FrameInfo) this.value;
        frameInfo.startFrame = startFrame;
        frameInfo.endFrame = endFrame;
        frameInfo.startValue = startValue;
        frameInfo.endValue = endValue;
        frameInfo.startProgress = startProgress;
        frameInfo.endProgress = endProgress;
        frameInfo.overallProgress = overallProgress;
        return getValue(frameInfo);
    }

    public ValueCallback(EventParams params, String key) {
        this.value = params;
        this.key = key;
    }
}
