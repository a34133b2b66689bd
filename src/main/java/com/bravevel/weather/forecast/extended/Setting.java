/*
 * Settings screen for choosing the temperature unit and the wind speed unit, stored through
 * PreferenceData. onCreate sets up a full-screen window, an ad banner and a custom font, then
 * reads the stored types and sets each spinner to match. Only after that does it attach listeners
 * that write each new choice straight back to the preferences. The background follows the time of
 * day, and Back returns to ViewPagerMainActivity.
 */
package com.bravevel.weather.forecast.extended;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.startapp.android.publish.StartAppAd;

import java.util.Calendar;

import quasator.PreferenceData;

public class Setting extends Activity {

    ArrayAdapter<String> arrayAdapter;

    RelativeLayout rel_main;
    Spinner selectTempType, selectWindType;
    /**
     * Index 0 is fahrenheit and 1 is centigrade; the chosen spinner position is stored as the
     * temperature type.
     */
    String[] tempTypeOptions = {"fahrenheit", "centigrade"};
    /**
     * kmph is 0, mph is 1, m/s is 2, matching the stored wind type as the main screen, share and
     * widget read it.
     */
    String[] windTypeOptions = {"kmph", "mph", "m/s"};
    TextView tv_temp, tv_wind, settingTextView;
    /**
     * Stored unit types read in onCreate, used only to pick the initial spinner positions.
     */
    int temptype, windtype;
    ImageView share;
    private StartAppAd startAppAd = new StartAppAd(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        StartAppAd.init(this, "YOUR_STARTAPP_DEVELOPER_ID", "YOUR_STARTAPP_APP_ID");
        // The no-title feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow()
                .setFlags(
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN);
        
        setContentView(R.layout.setting);
        

        // The banner is built in code and added to the lay_admob_banner container, so the layout
        // itself holds no ad attributes.
        LinearLayout layout = (LinearLayout) findViewById(R.id.lay_admob_banner);
        final AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId("YOUR_ADMOB_AD_UNIT_ID");
        layout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // font.ttf is read from the assets folder; createFromAsset throws if it cannot be loaded.
        Typeface tf = Typeface.createFromAsset(Setting.this.getAssets(),
                "font.ttf");

        selectTempType = (Spinner) findViewById(R.id.selectTempType);
        selectWindType = (Spinner) findViewById(R.id.selectWindType);
        tv_temp = (TextView) findViewById(R.id.tv_temp);
        tv_wind = (TextView) findViewById(R.id.tv_wind);
        settingTextView = (TextView) findViewById(R.id.settingTextView);
        tv_temp.setTypeface(tf);
        tv_wind.setTypeface(tf);
        settingTextView.setTypeface(tf);
        

        rel_main = (RelativeLayout) findViewById(R.id.rel_main);



        share = (ImageView) findViewById(R.id.shareApp);
        share.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });

        
        ArrayAdapter<String> windTypeAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item,
                windTypeOptions);

        windTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        selectWindType.setAdapter(windTypeAdapter);
        
        ArrayAdapter<String> tempTypeAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_dropdown_item,
                tempTypeOptions);

        tempTypeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        selectTempType.setAdapter(tempTypeAdapter);
        
        
    temptype = PreferenceData.getTempType(getBaseContext());
    windtype = PreferenceData.getWindType(getBaseContext());
    // Runs after the lookup of rel_main above, which it needs.
    bg();
    // Any stored temperature type other than 1 shows fahrenheit. Any wind type other than 1 or 2
    // shows kmph.
    if (temptype == 1) {
        selectTempType.setSelection(1);
    } else {
        selectTempType.setSelection(0);
    }
    if (windtype == 1) {
        selectWindType.setSelection(1);
    } else if (windtype == 2) {
        selectWindType.setSelection(2);
    } else {
        selectWindType.setSelection(0);
    }
    // The position is written as the stored type: picking centigrade (position 1) stores 1, and
    // picking fahrenheit stores 0.
    selectTempType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            switch (pos) {
                case 0:
                    PreferenceData.setTempType(getBaseContext(), 0);
                    break;
                case 1:
                    PreferenceData.setTempType(getBaseContext(), 1);
                    break;
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {


        }
    });

    // Positions 0, 1 and 2 store wind types 0, 1 and 2; for example, picking m/s stores 2.
    selectWindType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            switch (pos) {
                case 0:
                    PreferenceData.setWindType(getBaseContext(), 0);
                    break;
                case 1:
                    PreferenceData.setWindType(getBaseContext(), 1);
                    break;
                case 2:
                    PreferenceData.setWindType(getBaseContext(), 2);
                    break;
            }

        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {


        }
    });

}

    private void bg() {
        // Calendar.PM covers 12:00 to 23:59 local time and shows the day image; for example, 15:00
        // shows day and 09:00 shows night.
        if (Calendar.getInstance().get(Calendar.AM_PM) == Calendar.PM) {
            rel_main.setBackgroundResource(R.drawable.day);
        } else {
            rel_main.setBackgroundResource(R.drawable.night);

        }
    }

    public void Show_Toast(String msg) {

        // Shows msg for the long toast duration, using the application context.
        Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG)
                .show();

    }

    @Override
    public void onBackPressed() {
        // The ad SDK sees Back first. The activity then opens the main pager itself and finishes,
        // so this screen is not left on the back stack.
        startAppAd.onBackPressed();

        Intent i = new Intent(Setting.this, ViewPagerMainActivity.class);
        startActivity(i);
        finish();
        // Called right after finish so the fade animations replace the default exit transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    public void onPause() {
        // The ad object gets each pause and resume call before the superclass does.
        this.startAppAd.onPause();
        super.onPause();
    }
    public void onResume() {
        this.startAppAd.onResume();
        super.onResume();
    }
}
