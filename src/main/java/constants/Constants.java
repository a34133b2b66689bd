/*
 * String keys under which PreferenceData saves values in the default shared preferences; renaming
 * one leaves data already saved under the old key unreachable.
 */
package constants;

public class Constants {
    public static final String Wid_temp = "Wid_temp";
    public static final String Wid_temp_min_max = "Wid_temp_min_max";
    public static final String Wid_Status = "Wid_Status";
    public static final String dialog_appearance = "dialog";
    public static final String PREF_TOGGLE_BTN = "togle";
    public static final String PREF_PAGE_NUMBER = "currentPageNumber";
    public static final String PREF_WIND_SPEED = "wind";
    public static final String PREF_FLAG = "flag";
}
