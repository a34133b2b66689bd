/*
 * Starts ServiceBG from a background thread and then, back on the UI thread, dismisses the
 * progress dialog its caller passed in.
 */
package com.bravevel.weather.forecast.extended;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.util.Log;

import java.util.ArrayList;

public class BackgroundProcessing extends AsyncTask<String, String, String> {
	private final String SAMPLE_DB_NAME = "City";// Database Name

	private final String SAMPLE_TABLE_NAME = "WorldCity";// Table name

	SQLiteDatabase sampleDB = null;// Database
	Context context;
	ArrayList<String> results;

	private static final String CITY_DATA_CSV = "city_data.csv";// CSV file
																// with the
																// city data

	private static final String DATABASE_CREATE = "create table WorldCity (_id integer primary key, name text not null);";

	ProgressDialog progressDialog;

	/**
	 * Keeps the caller's dialog so onPostExecute can close it, whether or not it was shown.
	 */
	public BackgroundProcessing(Context context, ProgressDialog progressDialog) {
		this.progressDialog = progressDialog;
		this.context = context;

		results = new ArrayList<String>();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

	}

	/**
	 * Starts the service that loads the city data
	 * */

	@Override
	protected String doInBackground(String... args) {
		// startService returns once the request is queued, so the task finishes and the dialog
		// closes without waiting for the service's own work.
		Intent intent = new Intent(context, ServiceBG.class);
		context.startService(intent);

		Log.e("1", "before in reading excel");
		
		return null;
	}

	/**
	 * After completing background task Dismiss the progress dialog **
	 * */
	@Override
	protected void onPostExecute(String file_url) {
		super.onPostExecute(file_url);
		// Runs on the UI thread, where the dialog may be closed.
		progressDialog.dismiss();

	}

}
