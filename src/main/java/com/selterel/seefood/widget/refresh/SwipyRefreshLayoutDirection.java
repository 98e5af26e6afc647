/*
 * Maps the integer codes 0, 1 and 2 to TOP, BOTTOM and BOTH; getFromInt scans every constant for a
 * matching code and returns BOTH when none matches, e.g. for 5.
 */
package com.selterel.seefood.widget.refresh;

public enum SwipyRefreshLayoutDirection
{
	TOP(0),
	BOTTOM(1),
	BOTH(2);

	private int mValue;

	SwipyRefreshLayoutDirection(int value)
	{
		mValue = value;
	}

	public static SwipyRefreshLayoutDirection getFromInt(int value)
	{
		for (SwipyRefreshLayoutDirection refreshLayoutDirection: SwipyRefreshLayoutDirection.values())
		{
			if (refreshLayoutDirection.mValue == value)
			{
				return refreshLayoutDirection;
			}
		}

		return BOTH;
	}
}
