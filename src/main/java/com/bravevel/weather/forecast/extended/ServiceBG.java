/*
 * Copies city names from a bundled tab-separated asset into a private SQLite database when the
 * service is created, with one row per line and the row id chosen by SQLite. All the work runs in
 * onCreate, on the thread that creates the service. onStartCommand only asks to be restarted, and
 * binding is not offered.
 */
package com.bravevel.weather.forecast.extended;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.os.IBinder;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.regex.Pattern;

public class ServiceBG extends Service {

    private static final String CITY_DATA_CSV = "city_data.csv";
    /**
     * A plain create table fails with SQLiteException when the table already exists. The outer
     * catch logs that, so a second run skips the import and adds no rows again.
     */
    private static final String DATABASE_CREATE = "create table WorldCity (_id integer primary key, name text not null);";
    private final String SAMPLE_DB_NAME = "City";

    private final String SAMPLE_TABLE_NAME = "WorldCity";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {

        SQLiteDatabase sampleDB = null;

        try {
            // Create a Database.
            sampleDB = this.openOrCreateDatabase(SAMPLE_DB_NAME,
                    MODE_PRIVATE, null);

            // Create a Table in the Database.
            sampleDB.execSQL(DATABASE_CREATE);

            // The CSV file is tab separated; the second column holds the city name.
            String csvSeperator = "\t";
            Pattern pattern = Pattern.compile(csvSeperator);
            try {
                // Get all the city data and insert it to our database.
                final AssetManager am = getBaseContext().getAssets();
                InputStream fis = am.open(CITY_DATA_CSV,
                        AssetManager.ACCESS_BUFFER);
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(fis));
                String totalString = reader.readLine();
                int line = 1;

                while (totalString != null) {
                    // Limit -1 keeps trailing empty fields. A line with no tab gives a single
                    // part, and parts[1] then throws.
                    String[] parts = pattern.split(totalString, -1);
                    // Apostrophes are stripped because the name goes inside single quotes in the
                    // SQL text below; for example, O'Fallon is stored as OFallon.
                    String Name = parts[1].replace("'", "");

                    // NULL for the integer primary key makes SQLite assign the next rowid.
                    String query = "INSERT INTO " + SAMPLE_TABLE_NAME + " Values "
                            + "(" + "NULL," + "'" + Name + "'" + ");";
                    sampleDB.execSQL(query);
                    totalString = reader.readLine();
                    line++;

                }
                reader.close();

            } catch (IOException ioe) {
                Log.e("CityDatabase", ioe.getMessage(), ioe);
                // An unreadable asset becomes an unchecked exception, which the SQLiteException
                // catch does not handle; the finally block still closes the database as it
                // propagates.
                throw new RuntimeException(ioe.getMessage(), ioe);
            }
        } catch (SQLiteException se) {
            Log.e(getClass().getSimpleName(), "Could not create or Open the database");
        } finally {

            // The handle is null when the database could not be opened, and then there is nothing
            // to close.
            if (sampleDB != null)
            {
                sampleDB.close();

            }
        }
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startid) {
        // START_STICKY asks the system to recreate the service after it is killed, which runs
        // onCreate and its import attempt again.
        return START_STICKY;
    }

}
