/*
 * Pairs a string list, stored as passed, with a mutable timestamp.
 */
package app.capture;

import java.util.ArrayList;
import java.util.List;

public final class TimestampedList
{
	public final List<String> items;
	public long timestamp;
	
	public TimestampedList(ArrayList items,long timestamp)
	{
		this.items = items;
		this.timestamp = timestamp;
	}
}
