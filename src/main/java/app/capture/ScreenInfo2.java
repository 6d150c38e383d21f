/*
 * Identifies a window entry by windowId: equals and hashCode use only that id, so entries with the
 * same id match regardless of children or excluded flag.
 */
package app.capture;

import java.util.ArrayList;
import java.util.List;

public final class ScreenInfo2
{
	public int windowId;
	public List<EventEntry> children;
	public boolean excluded = false;
	
	/**
	 * Leaves children null, which captureScreen's null check covers.
	 */
	public ScreenInfo2()
	{
		excluded = false;
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (this == obj)
		{
			return true;
		}
		
		if (null != obj && ScreenInfo2.class == obj.getClass())
		{
			return windowId == ((ScreenInfo2)obj).windowId;
		}
		
		return false;
	}
	
	@Override
	public int hashCode()
	{
		return windowId;
	}
	
	// ctor
	public ScreenInfo2(int aWindowId)
	{
		excluded = false;
		windowId = aWindowId;
		children = new ArrayList<EventEntry>();
	}
	
	// leaves all fields at their defaults
	public ScreenInfo2(int aFirst, int aSecond)
	{
	}
}
