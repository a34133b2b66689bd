package com.bravevel.weather.forecast.extended;

public final class R {
    public static final class anim {
        /**  Animation for fade in 
         */
        public static final int fade_in=0x7f040000;
        /**  Animation for fade out 
         */
        public static final int fade_out=0x7f040001;
    }
    public static final class attr {
        /**  Size for adView 
         */
        public static final int adSize = 0x7f010000;
        /**  Sizes for adView 

         */
        public static final int adSizes = 0x7f010001;
        /**  adUnitId for adView 

         */
        public static final int adUnitId = 0x7f010002;
        /**  Bearing of the camera, in degrees. 
    */
        public static final int cameraBearing = 0x7f010004;
        /**  Latitude target of the camera. 
    */
        public static final int cameraTargetLat = 0x7f010005;
        /**  Longitude target of the camera. 
    */
        public static final int cameraTargetLng = 0x7f010006;
        /**  Angle, in degrees, of the camera angle from the nadir. 
    */
        public static final int cameraTilt = 0x7f010007;
        /**  Zoom level of the camera. 
    */
        public static final int cameraZoom = 0x7f010008;
        /**  Type of the map. 
    */
        public static final int mapType = 0x7f010003;
        /**  Enables the compass in the Google Maps API v2. 
    */
        public static final int uiCompass = 0x7f010009;
        /**  Enables rotate gestures for Google Maps API v2. 
    */
        public static final int uiRotateGestures = 0x7f01000a;
        /**  Enables scroll gestures for Google Maps API v2. 
    */
        public static final int uiScrollGestures = 0x7f01000b;
        /**  Enables tilt gestures for Google Maps API v2. 
    */
        public static final int uiTiltGestures = 0x7f01000c;
        /**  Enables zoom controls in the Google Maps API v2. 
    */
        public static final int uiZoomControls = 0x7f01000d;
        /**  Enables zoom gestures for Google Maps API v2. 
    */
        public static final int uiZoomGestures = 0x7f01000e;
        /**  Uses ViewLifecycle for Map Fragment for Google Maps API v2. 
    */
        public static final int useViewLifecycle = 0x7f01000f;
        /**  Puts map overlay on top of the surface for Google Maps API v2. 
    */
        public static final int zOrderOnTop = 0x7f010010;
    }
    public static final class color {
        /**  Action bar splitter 
         */
        public static final int common_action_bar_splitter=0x7f060009;
        public static final int common_signin_btn_dark_text_default=0x7f060000;
        public static final int common_signin_btn_dark_text_disabled=0x7f060002;
        public static final int common_signin_btn_dark_text_focused=0x7f060003;
        public static final int common_signin_btn_dark_text_pressed=0x7f060001;
        /**  Sign-in button colors 
         */
        public static final int common_signin_btn_default_background=0x7f060008;
        public static final int common_signin_btn_light_text_default=0x7f060004;
        public static final int common_signin_btn_light_text_disabled=0x7f060006;
        public static final int common_signin_btn_light_text_focused=0x7f060007;
        public static final int common_signin_btn_light_text_pressed=0x7f060005;
        public static final int common_signin_btn_text_dark=0x7f06000d;
        public static final int common_signin_btn_text_light=0x7f06000e;
        public static final int blue=0x7f06000c;
        public static final int green=0x7f06000b;
        public static final int red=0x7f06000a;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f0a0000;
        public static final int activity_vertical_margin=0x7f0a0001;
    }
    public static final class drawable {
        public static final int app_icon=0x7f020000;
        public static final int auto_complete_shape=0x7f020001;
        public static final int background=0x7f020002;
        public static final int background_texture=0x7f020003;
        /**  Sign-In button drawables 
         */
        public static final int common_signin_btn_icon_dark=0x7f020004;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020005;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020006;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020007;
        public static final int common_signin_btn_icon_disabled_light=0x7f020008;
        public static final int common_signin_btn_icon_focus_dark=0x7f020009;
        public static final int common_signin_btn_icon_focus_light=0x7f02000a;
        public static final int common_signin_btn_icon_light=0x7f02000b;
        public static final int common_signin_btn_icon_normal_dark=0x7f02000c;
        public static final int common_signin_btn_icon_normal_light=0x7f02000d;
        public static final int common_signin_btn_icon_pressed_dark=0x7f02000e;
        public static final int common_signin_btn_icon_pressed_light=0x7f02000f;
        public static final int common_signin_btn_text_dark=0x7f020010;
        public static final int common_signin_btn_text_disabled_dark=0x7f020011;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f020012;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f020013;
        public static final int common_signin_btn_text_disabled_light=0x7f020014;
        public static final int common_signin_btn_text_focus_dark=0x7f020015;
        public static final int common_signin_btn_text_focus_light=0x7f020016;
        public static final int common_signin_btn_text_light=0x7f020017;
        public static final int common_signin_btn_text_normal_dark=0x7f020018;
        public static final int common_signin_btn_text_normal_light=0x7f020019;
        public static final int common_signin_btn_text_pressed_dark=0x7f02001a;
        public static final int common_signin_btn_text_pressed_light=0x7f02001b;
        public static final int dashed_line=0x7f02001c;
        public static final int day=0x7f02001d;
        public static final int delete=0x7f02001e;
        public static final int footer=0x7f02001f;
        public static final int header_image=0x7f020020;
        public static final int ic_launcher=0x7f020021;
        /**  Inactive drawables 
         */
        public static final int ic_plusone_medium_off_client=0x7f020022;
        public static final int ic_plusone_small_off_client=0x7f020023;
        public static final int ic_plusone_standard_off_client=0x7f020024;
        public static final int ic_plusone_tall_off_client=0x7f020025;
        public static final int next_day_background=0x7f020026;
        public static final int night=0x7f020027;
        public static final int search=0x7f020028;
        public static final int selected=0x7f020029;
        public static final int setting=0x7f02002a;
        public static final int share=0x7f02002b;
        public static final int splitter=0x7f02002c;
        public static final int trans=0x7f02002d;
        public static final int transparent=0x7f02002e;
        public static final int unselected=0x7f02002f;
        public static final int update=0x7f020030;
        public static final int update_widget=0x7f020031;
        public static final int w_splash=0x7f020032;
        public static final int widget=0x7f020033;
        public static final int widget_bg=0x7f020034;
    }
    public static final class id {
        public static final int action_settings=0x7f070049;
        public static final int appName=0x7f070041;
        public static final int appNameTextView=0x7f070014;
        public static final int autoCompleteTextView=0x7f070007;
        public static final int blabla=0x7f070012;
        public static final int bottomLayout=0x7f07000e;
        public static final int button1=0x7f070048;
        public static final int cityName=0x7f070018;
        public static final int country1=0x7f070029;
        public static final int dashedLine=0x7f070026;
        public static final int dashedLine2=0x7f070028;
        public static final int date=0x7f070044;
        public static final int date1=0x7f070025;
        public static final int dayy=0x7f07002f;
        public static final int dayy1=0x7f070032;
        public static final int dayy2=0x7f070035;
        public static final int dayy3=0x7f070038;
        public static final int deleteBtn=0x7f070019;
        public static final int dummy=0x7f07003c;
        public static final int firstImage=0x7f07002e;
        public static final int firstImage1=0x7f070031;
        public static final int firstImage2=0x7f070034;
        public static final int firstImage3=0x7f070037;
        public static final int header=0x7f07001b;
        public static final int headerLayout=0x7f07000c;
        public static final int head=0x7f070006;
        public static final int humidity1=0x7f07002a;
        public static final int hybrid=0x7f070004;
        public static final int icon=0x7f070013;
        public static final int lay_admob_banner=0x7f070008;
        public static final int layout=0x7f07000a;
        public static final int layout1=0x7f07001c;
        public static final int layout2=0x7f07001e;
        public static final int layout3=0x7f070021;
        public static final int linear=0x7f070046;
        public static final int listView=0x7f070009;
        public static final int mainImage=0x7f07003a;
        public static final int mainLayout=0x7f07000b;
        public static final int mainlayout=0x7f070005;
        public static final int none=0x7f070000;
        public static final int normal=0x7f070001;
        public static final int precipitation1=0x7f07002b;
        public static final int pressure1=0x7f07002d;
        public static final int rel_main=0x7f07001a;
        public static final int satellite=0x7f070002;
        public static final int searchApp=0x7f070010;
        public static final int selectTempType=0x7f070020;
        public static final int selectWindType=0x7f070023;
        public static final int selectedRow=0x7f070017;
        public static final int settingTextView=0x7f07001d;
        public static final int settingsApp=0x7f07000f;
        public static final int shareApp=0x7f070016;
        public static final int split=0x7f070015;
        public static final int stat_img=0x7f070045;
        public static final int status1=0x7f07003b;
        public static final int temp1=0x7f070027;
        public static final int temp_max1=0x7f07003e;
        public static final int temp_min1=0x7f07003d;
        public static final int temp_min_maxx=0x7f070030;
        public static final int temp_min_maxx1=0x7f070033;
        public static final int temp_min_maxx2=0x7f070036;
        public static final int temp_min_maxx3=0x7f070039;
        public static final int terrain=0x7f070003;
        public static final int topLayout=0x7f070024;
        public static final int tv_City=0x7f070047;
        public static final int tv_temp=0x7f07001f;
        public static final int tv_widget_time=0x7f070043;
        public static final int tv_wind=0x7f070022;
        public static final int updateApp=0x7f070011;
        public static final int updateTime=0x7f070042;
        public static final int viewPager=0x7f07000d;
        public static final int visibility1=0x7f07002c;
        public static final int widgetLayout=0x7f070040;
        public static final int wind_speed1=0x7f07003f;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f090000;
    }
    public static final class layout {
        public static final int activity_added_cities=0x7f030000;
        public static final int activity_splash=0x7f030001;
        public static final int activity_view_pager_main=0x7f030002;
        public static final int new_header=0x7f030003;
        public static final int row=0x7f030004;
        public static final int setting=0x7f030005;
        public static final int weather_detail=0x7f030006;
        public static final int widget=0x7f030007;
    }
    public static final class menu {
        public static final int added_cities=0x7f0c0000;
        public static final int main=0x7f0c0001;
        public static final int search=0x7f0c0002;
        public static final int setting=0x7f0c0003;
        public static final int view_pager_main=0x7f0c0004;
    }
    public static final class string {
        public static final int GPSAlertDialogMessage=0x7f080022;
        public static final int GPSAlertDialogTitle=0x7f080021;
        public static final int action_settings=0x7f08001c;
        public static final int app_name=0x7f08001b;
        public static final int auth_client_needs_enabling_title=0x7f080015;
        public static final int auth_client_needs_installation_title=0x7f080016;
        public static final int auth_client_needs_update_title=0x7f080017;
        public static final int auth_client_play_services_err_notification_msg=0x7f080018;
        public static final int auth_client_requested_by_msg=0x7f080019;
        public static final int auth_client_using_bad_version_title=0x7f080014;
        public static final int cancel=0x7f08001f;
        public static final int common_google_play_services_enable_button=0x7f080006;
        public static final int common_google_play_services_enable_text=0x7f080005;
        public static final int common_google_play_services_enable_title=0x7f080004;
        public static final int common_google_play_services_install_button=0x7f080003;
        public static final int common_google_play_services_install_text_phone=0x7f080001;
        public static final int common_google_play_services_install_text_tablet=0x7f080002;
        public static final int common_google_play_services_install_title=0x7f080000;
        public static final int common_google_play_services_invalid_account_text=0x7f08000c;
        public static final int common_google_play_services_invalid_account_title=0x7f08000b;
        public static final int common_google_play_services_network_error_text=0x7f08000a;
        public static final int common_google_play_services_network_error_title=0x7f080009;
        public static final int common_google_play_services_unknown_issue=0x7f08000d;
        public static final int common_google_play_services_unsupported_date_text=0x7f080010;
        public static final int common_google_play_services_unsupported_text=0x7f08000f;
        public static final int common_google_play_services_unsupported_title=0x7f08000e;
        public static final int common_google_play_services_update_button=0x7f080011;
        public static final int common_google_play_services_update_text=0x7f080008;
        public static final int common_google_play_services_update_title=0x7f080007;
        /**  Strings used for buttons in common sign-in buttons 
         */
        public static final int common_signin_button_text=0x7f080012;
        public static final int common_signin_button_text_long=0x7f080013;
        public static final int hello_world=0x7f08001d;
        public static final int humdity=0x7f080028;
        public static final int location_client_powered_by_google=0x7f08001a;
        public static final int precipitation=0x7f080029;
        public static final int pressure=0x7f08002a;
        public static final int settings=0x7f08001e;
        public static final int title_activity_added_cities=0x7f080025;
        public static final int title_activity_alarm=0x7f080020;
        public static final int title_activity_search=0x7f080024;
        public static final int title_activity_setting=0x7f080023;
        public static final int title_activity_view_pager_main=0x7f080026;
        public static final int upadteTime=0x7f08002c;
        public static final int visisbility=0x7f08002b;
        public static final int windSpeed=0x7f080027;
    }
    public static final class style {
        /**  Base application theme. 
         */
        public static final int AppBaseTheme=0x7f0b0000;
        /** Application theme.
         */
        public static final int AppTheme=0x7f0b0001;
    }
    public static final class styleable {
        /**  Attributes for AdView. 
         */
        public static final int[] AdsAttrs = { 0x7f010000, 0x7f010001, 0x7f010002 };
        /**  The size of the ad's AdView.
         */
        public static final int AdsAttrs_adSize = 0;
        /**  The different possible sizes of the ad requested. 
         */
        public static final int AdsAttrs_adSizes = 1;
        /**  The unique ad unit ID of the AdView. 
         */
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] MapAttrs = { 0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e, 0x7f01000f, 0x7f010010 };
        /**  Bearing of the camera, in degrees.
         */
        public static final int MapAttrs_cameraBearing = 1;
        /**  Latitude target of the camera. 
         */
        public static final int MapAttrs_cameraTargetLat = 2;
        /**  Longitude target of the camera. 
         */
        public static final int MapAttrs_cameraTargetLng = 3;
        /**  Angle, in degrees, of the camera angle from the nadir. 
         */
        public static final int MapAttrs_cameraTilt = 4;
        /**  Zoom level of the camera. 
         */
        public static final int MapAttrs_cameraZoom = 5;
        /**  Type of the map. 
         */
        public static final int MapAttrs_mapType = 0;
        /**  Enables the compass in the Google Maps API v2. 
         */
        public static final int MapAttrs_uiCompass = 6;
        /**  Enables rotate gestures for Google Maps API v2. 
         */
        public static final int MapAttrs_uiRotateGestures = 7;
        /**  Enables scroll gestures for Google Maps API v2. 
         */
        public static final int MapAttrs_uiScrollGestures = 8;
        /**  Enables tilt gestures for Google Maps API v2. 
         */
        public static final int MapAttrs_uiTiltGestures = 9;
        /**  Enables zoom controls in the Google Maps API v2. 
         */
        public static final int MapAttrs_uiZoomControls = 10;
        /**  Enables zoom gestures for Google Maps API v2. 
         */
        public static final int MapAttrs_uiZoomGestures = 11;
        /**  Uses ViewLifecycle for Map Fragment for Google Maps API v2. 
         */
        public static final int MapAttrs_useViewLifecycle = 12;
        /**  Puts map overlay on top of the surface for Google Maps API v2. 
         */
        public static final int MapAttrs_zOrderOnTop = 13;
    };
    public static final class xml {
        public static final int mywidget=0x7f050000;
    }
}
