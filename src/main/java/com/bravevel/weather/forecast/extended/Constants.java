/*
 * Holds string keys for a table named "clocks" and its columns: clock fields such as area, city,
 * time zone and widget order, plus weather fields such as position, wind, humidity, condition and
 * temperature.
 */
package com.bravevel.weather.forecast.extended;

public class Constants {
	/**
	 * Package-private, unlike the column keys, so only classes in this package can read the table
	 * name.
	 */
	static final String TABLE_NAME = "clocks";
	public static final String _ID = "_id";
	public static final String AREA = "area";
	public static final String CITY = "city";
	public static final String TIMEZONE_ID = "timezone_id";
	public static final String TIME_DIFF = "time_diff";
	public static final String USE_IN_WIDGET = "use_in_widget";
	public static final String ORDER_KEY = "order_key";
	public static final String LATITUDE ="latitude";
	public static final String LONGITUDE ="longitude";
	public static final String WIND_SPEED ="wind_speed";
	public static final String WIND_DIRECTION="wind_direction";
	public static final String HUMIDITY="humidity";
	public static final String LAST_UPDATE="last_update";
	public static final String WEATHER_CONDITION="weather_condition";
	public static final String CONDITION_CODE="condition_code";
	public static final String TEMPERATURE="temperature";
}
