/*
 * Saves and loads single values in the application's default SharedPreferences, with one static
 * setter and getter per key from Constants. Each setter opens a new editor, puts one value and
 * commits it synchronously, so a later getter sees the new value. Each getter returns a fixed
 * default when its key has never been written. The class holds no state of its own; the
 * preferences file is the only shared state.
 */
package quasator;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import static constants.Constants.PREF_FLAG;
import static constants.Constants.PREF_PAGE_NUMBER;
import static constants.Constants.PREF_TOGGLE_BTN;
import static constants.Constants.PREF_WIND_SPEED;
import static constants.Constants.Wid_Status;
import static constants.Constants.Wid_temp;
import static constants.Constants.Wid_temp_min_max;
import static constants.Constants.dialog_appearance;

public class PreferenceData {

    /**
     * Every accessor goes through this lookup, so all keys share the one default preferences file
     * tied to the context's package.
     */
    public static SharedPreferences getSharedPreferences(Context ctx) {
        return PreferenceManager.getDefaultSharedPreferences(ctx);
    }

    public static void setTempType(Context ctx, int number) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putInt(PREF_TOGGLE_BTN, number);
        // commit() blocks until the write finishes, and its boolean success result is ignored
        // here; apply() would return sooner but write in the background.
        editor.commit();
    }

    public static void setCurrentPage(Context ctx, int number) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putInt(PREF_PAGE_NUMBER, number);
        editor.commit();
    }

    public static void setWindType(Context ctx, int number) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putInt(PREF_WIND_SPEED, number);
        editor.commit();
    }

    public static void setFlag(Context ctx, int flag) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putInt(PREF_FLAG, flag);
        editor.commit();
    }

    public static int getFlag(Context ctx) {
        // Returns 0 both when 0 was stored and when nothing was ever stored, so callers cannot
        // tell the two cases apart.
        return getSharedPreferences(ctx).getInt(PREF_FLAG, 0);
    }



    public static void setWidgetTemp(Context ctx, String temp) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(Wid_temp, temp);
        editor.commit();
    }

    public static void setWidgetLoc(Context ctx, String tempLoc) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        // The location text goes under the Wid_temp_min_max key, and getWidgetloc reads it back
        // from that same key.
        editor.putString(Wid_temp_min_max, tempLoc);
        editor.commit();
    }

    public static void setWidStat(Context ctx, String status) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(Wid_Status, status);
        editor.commit();
    }

    public static void setDialogAppearance(Context ctx, String status) {
        SharedPreferences.Editor editor = getSharedPreferences(ctx).edit();
        editor.putString(dialog_appearance, status);
        editor.commit();
    }

    public static String getDialogAppearance(Context ctx) {
        // Returns "0" until something is stored, so comparing with "0" shows whether a value was
        // saved, unless "0" itself was saved.
        return getSharedPreferences(ctx).getString(dialog_appearance, "0");

    }

    public static String getWidStat(Context ctx) {

        return getSharedPreferences(ctx).getString(Wid_Status, "Sunny");
    }

    public static String getWidgetloc(Context ctx) {

        return getSharedPreferences(ctx).getString(Wid_temp_min_max, "No Address");
    }

    public static String getWidgetTemp(Context ctx) {
        return getSharedPreferences(ctx).getString(Wid_temp, "none");
    }


    public static int getTempType(Context ctx) {
        // Defaults to 0 like the wind and page getters, so index 0 is used until the matching
        // setter runs.
        return getSharedPreferences(ctx).getInt(PREF_TOGGLE_BTN, 0);
    }

    public static int getWindType(Context ctx) {
        return getSharedPreferences(ctx).getInt(PREF_WIND_SPEED, 0);
    }

    public static int getCurrentPage(Context ctx) {
        return getSharedPreferences(ctx).getInt(PREF_PAGE_NUMBER, 0);
    }
}
