/*
 * Plain holder of date and time fields.
 */
package com.galnovex.OmokHD;

public class DateStruct {
	public int nYear;
	public int nMonth;
	public int nDate;
	public int nHour;
	public int nMinute;
	public int nSecond;
}
