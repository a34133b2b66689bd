/*
 * Keeps one row per saved city's weather snapshot in a local SQLite table, with every value stored
 * as TEXT under the column names declared below. The constructor opens a writable database through
 * the inner SQLiteOpenHelper, which creates the table on first open, and keeps the handle in db
 * for all later calls. saveWeatherConditions inserts a Structure as a new row, and
 * getAllWeatherUpdates reads every row back into Structure objects carrying their row id.
 * updateDataBase rewrites a row by that id, and deleteSelectedRow and deleteAllItems remove one
 * row or all rows.
 */
package com.bravevel.weather.forecast.extended;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

public class DataBaseHelper
{
	/**
	 * Passed to the open helper; raising it makes SQLiteOpenHelper call onUpgrade, which does
	 * nothing, so an existing table keeps its old columns.
	 */
	int DB_VERSION = 1;
	final String DB_NAME = "selected_cities.sqlite";
	final String TABLE_NAME = "table_cities";

	/**
	 * These strings are the on-disk column names, including spellings such as "temp_in_foriegn"
	 * that differ from the field names; renaming one means existing databases no longer have a
	 * matching column.
	 */
	final String cId = "id", 
	saveTemperatureInCelcius = "temp_in_celcius",
	saveTemperatureInFahrenheit = "temp_in_foriegn", 
	temp_max_TB_C = "temp_max_in_celcius",
	temp_min_TB_C = "temp_min_in_celcius",
	temp_max_TB_F = "temp_max_in_foriegn",
	temp_min_TB_F = "temp_min_in_foriegn",
	status_Tb = "status",
	wind_speed_TB_Mph = "wind_speed_mph",
			wind_speed_TB_Ms="wind_speed_ms",
			wind_speed_TB_Kmph="wind_speed_kmph",
	humidity_TB = "humidity", 
	precipitation_TB = "precipitation",
	pressure_TB = "pressure", 
	visibility_TB = "visibility",
	city_TB = "city",
	mainImage_TB = "currentDayImage",
	Image_URL = "first_day_url",
	Image_URL1 = "second_day_url",
	Image_URL2 = "third_day_url",
	Image_URL3 = "forth_day_url",
	min_max_tempInF = "first_temp_in_F",
	min_max_temp1InF = "Second_temp_in_F",
	min_max_temp2InF = "third_temp_in_F",
	min_max_temp3InF = "forth_temp_in_F",
	min_max_tempInC = "first_temp_in_C",
	min_max_temp1InC = "Second_temp_in_C",
	min_max_temp2InC = "third_temp_in_C",
	min_max_temp3InC = "forth_temp_in_C",
	time_TB = "time";

	/**
	 * Opened once in the constructor and shared by every insert, query, update and delete below.
	 */
	SQLiteDatabase db;
	Context context;
/**
 * "if not exists" lets the statement run against a file that already has the table without error.
 * This column order does not matter to reads, because getAllWeatherUpdates names its own
 * projection and reads by that order.
 */
final String CREATE_TABLE ="create table if not exists "
+TABLE_NAME+" ("+cId+" INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL UNIQUE , "+
saveTemperatureInCelcius+" TEXT , "+
saveTemperatureInFahrenheit+" TEXT , "
+temp_max_TB_C+" TEXT , "+
temp_min_TB_C+" TEXT , "+
temp_max_TB_F+" TEXT , "+
temp_min_TB_F+" TEXT , "+
status_Tb+" TEXT , "+wind_speed_TB_Mph+" TEXT , "
+wind_speed_TB_Ms+" TEXT , "+wind_speed_TB_Kmph+" TEXT , "+
humidity_TB+" TEXT , "+
precipitation_TB+" TEXT , "+
pressure_TB+" TEXT , "+

min_max_tempInF+" TEXT , "+
min_max_temp1InF+" TEXT , "+
min_max_temp2InF+" TEXT , "+
min_max_temp3InF+" TEXT , "+
min_max_tempInC+" TEXT , "+
min_max_temp1InC+" TEXT , "+
min_max_temp2InC+" TEXT , "+
min_max_temp3InC+" TEXT , "+
mainImage_TB+" TEXT , "+
Image_URL+" TEXT , "+
Image_URL1+" TEXT , "+
Image_URL2+" TEXT , "+
Image_URL3+" TEXT , "+
visibility_TB+" TEXT , "+
time_TB+" TEXT , "+
city_TB+" TEXT); ";

	public DataBaseHelper(Context c)
	{
		context = c;
		CustomSqliteOpenHelper customSQlite = new CustomSqliteOpenHelper(c);
		// The first call on a device creates the database file and runs onCreate; this happens
		// inside the constructor, so building a DataBaseHelper does disk I/O and throws
		// SQLiteException if the file cannot be opened.
		db = customSQlite.getWritableDatabase();
	}

	class CustomSqliteOpenHelper extends SQLiteOpenHelper
	{

		public CustomSqliteOpenHelper(Context context)
		{
			super(context, DB_NAME, null, DB_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db)
		{

			

			// Runs only when the database file is new, so later changes to CREATE_TABLE do not
			// reach installed databases.
			db.execSQL(CREATE_TABLE);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion,
				int newVersion)
		{
			// onUpgrade is for updating the currnet database

		}

	}

	/**
	 * Copies all 29 data columns from the bean, image columns included, and lets SQLite assign the
	 * id.
	 */
	public void saveWeatherConditions(Structure bean)
	{
		ContentValues values = new ContentValues();
		values.put(saveTemperatureInCelcius,
				bean.getSaveTemperatureInCelcius());
		values.put(saveTemperatureInFahrenheit,
				bean.getSaveTemperatureInFahrenheit());
		values.put(humidity_TB, bean.getSaveHumidityy());
		values.put(precipitation_TB, bean.getSavePrecipMM());
		values.put(pressure_TB, bean.getSavePressuree());
		values.put(status_Tb, bean.getSaveValue());

		values.put(temp_max_TB_C, bean.getSaveMaximumTempInC());
		values.put(temp_min_TB_C, bean.getSaveMinimumTempInC());
		values.put(temp_max_TB_F, bean.getSaveMaximumTempInF());
		values.put(temp_min_TB_F, bean.getSaveMinimumTempInF());

		values.put(visibility_TB, bean.getSaveVisibility());
		values.put(wind_speed_TB_Mph, bean.getSaveWindspeedInMph());
		values.put(wind_speed_TB_Ms, bean.getSaveWindspeedInMs());
		values.put(wind_speed_TB_Kmph, bean.getSaveWindspeedInKmph());
		values.put(min_max_tempInF, bean.getMin_max_tempInF());
		values.put(min_max_temp1InF, bean.getMin_max_temp1InF());
		values.put(min_max_temp2InF, bean.getMin_max_temp2InF());
		values.put(min_max_temp3InF, bean.getMin_max_temp3InF());
		values.put(min_max_tempInC, bean.getMin_max_tempInC());
		values.put(min_max_temp1InC, bean.getMin_max_temp1InC());
		values.put(min_max_temp2InC, bean.getMin_max_temp2InC());
		values.put(min_max_temp3InC, bean.getMin_max_temp3InC());
		values.put(city_TB, bean.getCity());
		values.put(time_TB, bean.getSaveTime());
		values.put(mainImage_TB, bean.getMainImage());
		values.put(Image_URL, bean.getImageUrl());
		values.put(Image_URL1, bean.getImageUrl1());
		values.put(Image_URL2, bean.getImageUrl2());
		values.put(Image_URL3, bean.getImageUrl3());

		// SQLiteDatabase.insert reports a failed insert by returning -1 rather than by throwing,
		// and that value is not passed back to the caller.
		db.insert(TABLE_NAME, null, values);

	}

	public ArrayList<Structure> getAllWeatherUpdates()
	{
		ArrayList<Structure> getAllPages = new ArrayList<Structure>();

		// The position of each name in this projection is the index read below, for example index
		// 9 is wind_speed_ms and 10 is wind_speed_kmph; inserting or moving a name here means
		// shifting every getString index after it.
		Cursor cursor = db.query(TABLE_NAME, new String[]
		// getting values from table
		{ cId, saveTemperatureInCelcius,
				saveTemperatureInFahrenheit, temp_max_TB_C,
				temp_min_TB_C, temp_max_TB_F, temp_min_TB_F, status_Tb,
				wind_speed_TB_Mph,wind_speed_TB_Ms,wind_speed_TB_Kmph, humidity_TB, precipitation_TB, pressure_TB,
				min_max_tempInF, min_max_temp1InF, min_max_temp2InF,
				min_max_temp3InF, min_max_tempInC, min_max_temp1InC,
				min_max_temp2InC, min_max_temp3InC, visibility_TB,
				time_TB, city_TB, mainImage_TB, Image_URL, Image_URL1,
				Image_URL2, Image_URL3 }, null, null, null, null,
				null, null);
		
		// On an empty table moveToFirst leaves the cursor after the last row, so the loop is
		// skipped and an empty list is returned.
		cursor.moveToFirst(); // move the cursor to first Row

		while (cursor.isAfterLast() == false) // if is not at last Row from
												// table (it moves until End of
												// table)
		{

			int id = cursor.getInt(0); // get 0 column value

			String saveTemperatureInCelcius = cursor.getString(1);
			String saveTemperatureInFahrenheit = cursor.getString(2);

			String saveMaximumTempInC = cursor.getString(3);
			String saveMinimumTempInC = cursor.getString(4);
			String saveMaximumTempInF = cursor.getString(5);
			String saveMinimumTempInF = cursor.getString(6);

			String saveValue = cursor.getString(7);

			String saveWindspeedInMph = cursor.getString(8);
			String saveWindspeedInMs = cursor.getString(9);
			String saveWindspeedInKmph = cursor.getString(10);

			String saveHumidityy = cursor.getString(11);
			String savePrecipMM = cursor.getString(12);
			String savePressuree = cursor.getString(13);
			String min_max_tempInF = cursor.getString(14);
			String min_max_temp1InF = cursor.getString(15);
			String min_max_temp2InF = cursor.getString(16);
			String min_max_temp3InF = cursor.getString(17);
			String min_max_tempInC = cursor.getString(18);
			String min_max_temp1InC = cursor.getString(19);
			String min_max_temp2InC = cursor.getString(20);
			String min_max_temp3InC = cursor.getString(21);

			String saveVisibility = cursor.getString(22);
			String saveTime = cursor.getString(23);
			String city = cursor.getString(24);

			String mainImage = cursor.getString(25);
			String imageUrl = cursor.getString(26);
			String imageUrl1 = cursor.getString(27);
			String image_Url2 = cursor.getString(28);
			String image_Url3 = cursor.getString(29);

			// Arguments are not in cursor order (city comes third, maxima before minima, kmph
			// before m/s), so each must be matched by name against the constructor parameters when
			// either side changes.
			Structure bean = new Structure(
					saveTemperatureInCelcius,
					saveTemperatureInFahrenheit,
					city,
					saveMaximumTempInC,
					saveMaximumTempInF,
					saveMinimumTempInC,
					saveMinimumTempInF,
					saveValue,
					saveWindspeedInMph,saveWindspeedInKmph,saveWindspeedInMs,
					saveHumidityy,
					savePrecipMM,
					savePressuree,
					saveVisibility,
					saveTime,
					min_max_tempInF,
					min_max_temp1InF,
					min_max_temp2InF,
					min_max_temp3InF,
					min_max_tempInC,
					min_max_temp1InC,
					min_max_temp2InC,
					min_max_temp3InC,

					mainImage, imageUrl, imageUrl1, image_Url2,
					image_Url3);

			// The id is not a constructor argument; setting it here is what lets callers pass it
			// back to deleteSelectedRow or updateDataBase.
			bean.setId(id);

			getAllPages.add(bean); // add all values in array list
			cursor.moveToNext(); // move cursor to next Row
		}

		cursor.close();

		return getAllPages;// return arraylist
	}

	public void deleteSelectedRow(long id) // delete row from table
	{
		// The id is a long, so the concatenated clause holds only digits; an id that matches no
		// row deletes nothing.
		db.delete(TABLE_NAME, "id=" + id, null);
	}

	public void deleteAllItems() // delete all rows from table
	{
		// A null where clause removes every row; with AUTOINCREMENT SQLite still remembers the
		// highest id used, so later inserts get ids above the deleted ones.
		db.delete(TABLE_NAME, null, null);
	}

	/**
	 * Writes the weather and city columns only; mainImage and the four image URL columns are not
	 * put, so they keep whatever the row already holds.
	 */
	public void updateDataBase(Structure bean, long id) // updating
	// selected
	// rows/city
	// data
	{
		ContentValues values = new ContentValues();
		values.put(saveTemperatureInCelcius,
				bean.getSaveTemperatureInCelcius());
		values.put(saveTemperatureInFahrenheit,
				bean.getSaveTemperatureInFahrenheit());
		values.put(humidity_TB, bean.getSaveHumidityy());
		values.put(precipitation_TB, bean.getSavePrecipMM());
		values.put(pressure_TB, bean.getSavePressuree());
		values.put(status_Tb, bean.getSaveValue());

		values.put(temp_max_TB_C, bean.getSaveMaximumTempInC());
		values.put(temp_min_TB_C, bean.getSaveMinimumTempInC());
		values.put(temp_max_TB_F, bean.getSaveMaximumTempInF());
		values.put(temp_min_TB_F, bean.getSaveMinimumTempInF());

		values.put(visibility_TB, bean.getSaveVisibility());
		values.put(wind_speed_TB_Mph, bean.getSaveWindspeedInMph());
		values.put(wind_speed_TB_Ms, bean.getSaveWindspeedInMs());
		values.put(wind_speed_TB_Kmph, bean.getSaveWindspeedInKmph());
		values.put(min_max_tempInF, bean.getMin_max_tempInF());
		values.put(min_max_temp1InF, bean.getMin_max_temp1InF());
		values.put(min_max_temp2InF, bean.getMin_max_temp2InF());
		values.put(min_max_temp3InF, bean.getMin_max_temp3InF());
		values.put(min_max_tempInC, bean.getMin_max_tempInC());
		values.put(min_max_temp1InC, bean.getMin_max_temp1InC());
		values.put(min_max_temp2InC, bean.getMin_max_temp2InC());
		values.put(min_max_temp3InC, bean.getMin_max_temp3InC());
		values.put(city_TB, bean.getCity());
		values.put(time_TB, bean.getSaveTime());

		// An id that matches no row changes nothing and does not add a row.
		db.update(TABLE_NAME, values, "id=" + id, null);

	}

}
