/*
 * A stream event of type TOUCH that records a gesture: its kind, the list of touch points, the
 * view touched, the screen orientation and two flags. toJson adds all of this to the base type and
 * tick fields.
 */
package pro.userx.streaming.events;

import app.capture.EventEntry;
import app.capture.EventType;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pro.userx.server.model.request.ScreenOrientation;

public class TouchStreamEvent extends BaseStreamEvent {
	
	private final EventType kind;
	private final List<EventEntry> points;
	private final ScreenOrientation screenOrientation;
	private final String viewClass;
	private final String viewTitle;
	private final boolean unresponsive;
	private final boolean insideDynamicList;

	public EventType getKind() {
		return kind;
	}

	public List<EventEntry> getPoints() {
		return points;
	}

	public ScreenOrientation getScreenOrientation() {
		return screenOrientation;
	}

	public String getViewClass() {
		return viewClass;
	}

	public String getViewTitle() {
		return viewTitle;
	}

	public boolean isInsideDynamicList() {
		return insideDynamicList;
	}

	public boolean isUnresponsive() {
		return unresponsive;
	}


	public TouchStreamEvent(long tick,
							EventType kind,
							List<EventEntry> points,
							String viewClass,
							String viewTitle,
							boolean unresponsive,
							boolean isInsideDynamicList,
							ScreenOrientation screenOrientation) {
		super(StreamEventType.TOUCH, tick);

		this.kind = kind;
		this.points = points;
		this.viewClass = viewClass;
		this.viewTitle = viewTitle;
		this.unresponsive = unresponsive;
		this.insideDynamicList = isInsideDynamicList;
		this.screenOrientation= screenOrientation;
	}

	public String toJson() throws JSONException {
		final JSONObject json = getJsonObject();
		// kind must be non-null, or name() throws.
		json.put("kind", kind.name());

		final JSONArray pointsArray = new JSONArray();
		// points must be non-null; an empty list gives an empty array. For example, a point x=10,
		// y=20, time=100 becomes {"x":10,"y":20,"tick":100}.
		for (EventEntry point : points) {
			final JSONObject pointJson = new JSONObject();
			pointJson.put("x", point.x);
			pointJson.put("y", point.y);
			pointJson.put("tick", point.time);
			pointsArray.put(pointJson);
		}
		json.put("points", pointsArray);

		// A null or empty viewClass or viewTitle is left out of the JSON.
		if (!TextUtils.isEmpty(viewClass)) {
			json.put("viewClass", viewClass);
		}
		if (!TextUtils.isEmpty(viewTitle)) {
			json.put("viewTitle", viewTitle);
		}

		// The two flags are always written, even when false.
		json.put("unresponsive", unresponsive);
		json.put("insideDynamicList", insideDynamicList);
		// screenOrientation must be non-null, or name() throws.
		json.put("screenOrientation", screenOrientation.name());
		
		return json.toString();
	}


}
