/*
 * Lazily created singleton that parses timestamps written as date and time with no separator
 * between them, read in the America/Denver zone. It also formats dates as 12-hour clock times or
 * as a zone name. All formats are shared static SimpleDateFormat instances.
 */
package org.valnoria.mormonchannel.client.android;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateFormatter
{
	private static DateFormatter instance;
	
	private static final DateFormat MCWS_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-ddHH:mm:ss");
	/**
	 * hh with aaa gives a 12-hour time with a marker, such as 02:30:00 PM.
	 */
	private static final DateFormat PRETTY_DATE_FORMAT = new SimpleDateFormat("hh:mm:ss aaa");
	/**
	 * Yields only the zone's short name in parentheses, in the default time zone.
	 */
	private static final DateFormat TIME_ZONE_DATE_FORMAT = new SimpleDateFormat("(z)");
	
	private DateFormatter() {}
	
	public static DateFormatter getDateFormatter()
	{
		if(instance==null)
		{
			instance = new DateFormatter();
			MCWS_DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("GMT-7"));
			// The second setTimeZone replaces the first, so parsing uses America/Denver.
			MCWS_DATE_FORMAT.setTimeZone(TimeZone.getTimeZone("America/Denver"));
		}
		return instance;
	}
	
	public Date parseMcwsDate(String date) throws ParseException
	{
		Date mcwsDate = null;
		mcwsDate = MCWS_DATE_FORMAT.parse(date);
		return mcwsDate;
	}
	
	public String toPrettyDate(Date date)
	{
		return PRETTY_DATE_FORMAT.format(date);
	}
	
	public String convertMcwsToPrettyDate(String mcwsDate) throws ParseException
	{
		// Parses, then formats. The result keeps only the time of day and drops the date.
		return toPrettyDate(parseMcwsDate(mcwsDate));
	}
	
	public String getTimeZone(Date date)
	{
		return TIME_ZONE_DATE_FORMAT.format(date);
	}
	
}
