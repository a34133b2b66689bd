/*
 * Holds one stored weather snapshot for a place, with every value as display-ready text. It covers
 * current conditions, today's min and max, min/max pairs and icon URLs for later forecast days.
 * SplashActivity fills one from its parsed fields and passes it to
 * DataBaseHelper.saveWeatherConditions, and getAllWeatherUpdates returns these objects. getCity is
 * what SplashActivity compares to decide whether a place is already stored. The constructor sets
 * every field except id through its setter.
 */
package com.bravevel.weather.forecast.extended;

public class Structure {
	/**
	 * Never set by the constructor, so it stays 0 until setId is called.
	 */
	int id;
	/**
	 * Each temperature string carries its unit, for example "21 C" or "70 F", as SplashActivity
	 * builds it.
	 */
	String saveTemperatureInCelcius;
	String saveTemperatureInFahrenheit;
	String saveMaximumTempInC;
	String saveMinimumTempInC;
	String saveMaximumTempInF;
	String saveMinimumTempInF;
	/**
	 * saveValue is the description text. The wind strings carry units: "12 mph", "20 kmph" and a
	 * truncated "5 m/s".
	 */
	String saveValue, saveWindspeedInKmph, saveWindspeedInMph,
			saveWindspeedInMs;
	/**
	 * Humidity and visibility arrive as decimal text of whole numbers, for example "81".
	 */
	String saveHumidityy;
	String savePrecipMM, savePressuree;
	String saveVisibility;
	/**
	 * mainImage is the current-condition icon, and imageUrl to imageUrl3 are the icons of forecast
	 * days 0 to 3 in order.
	 */
	String saveTime, mainImage, imageUrl, imageUrl1, imageUrl2, imageUrl3;
	/**
	 * Place name from Geocoder, or "No Address" when the lookup gave none. It acts as the identity
	 * for duplicate checks.
	 */
	String city;
	/**
	 * Each pair reads "min max", for example "12 F 20 F". The unnumbered pair is forecast day 1,
	 * and 1, 2 and 3 are days 2, 3 and 4. A pair stays null when the forecast had too few days to
	 * reach it.
	 */
	String min_max_tempInF;
	String min_max_temp1InF;
	String min_max_temp2InF;
	String min_max_temp3InF;
	String min_max_tempInC;
	String min_max_temp1InC;
	String min_max_temp2InC;
	String min_max_temp3InC;

	/**
	 * Every parameter is a String, so swapping two arguments still compiles. Callers must follow
	 * this exact order, which differs from the field order above.
	 */
	public Structure(String saveTemperatureInCelcius,
			String saveTemperatureInFahrenheit, String city,
			String saveMaximumTempInC, String saveMaximumTempInF,
			String saveMinimumTempInC, String saveMinimumTempInF,
			String saveValue, String saveWindspeedInMph,
			String saveWindspeedInKmph, String saveWindspeedInMs,
			String saveHumidityy, String savePrecipMM, String savePressuree,
			String saveVisibility, String saveTime, String min_max_tempInF,
			String min_max_temp1InF, String min_max_temp2InF,
			String min_max_temp3InF, String min_max_tempInC,
			String min_max_temp1InC, String min_max_temp2InC,
			String min_max_temp3InC, String mainImage, String imageUrl,
			String imageUrl1, String imageUrl2, String imageUrl3) {
		super();
		// The setters only assign, with no checks, so null values are stored as given.
		setMainImage(mainImage);

		setImageUrl(imageUrl);
		setImageUrl1(imageUrl1);
		setImageUrl2(imageUrl2);
		setImageUrl3(imageUrl3);
		setCity(city);
		setMin_max_temp1InC(min_max_temp1InC);
		setMin_max_temp1InF(min_max_temp1InF);
		setMin_max_temp2InC(min_max_temp2InC);
		setMin_max_temp2InF(min_max_temp2InF);
		setMin_max_temp3InC(min_max_temp3InC);
		setMin_max_temp3InF(min_max_temp3InF);
		setMin_max_tempInC(min_max_tempInC);
		setMin_max_tempInF(min_max_tempInF);
		setSaveHumidityy(saveHumidityy);
		setSaveMaximumTempInC(saveMaximumTempInC);
		setSaveMaximumTempInF(saveMaximumTempInF);
		setSaveMinimumTempInC(saveMinimumTempInC);
		setSaveMinimumTempInF(saveMinimumTempInF);
		setSavePrecipMM(savePrecipMM);
		setSavePressuree(savePressuree);
		setSaveTemperatureInCelcius(saveTemperatureInCelcius);
		setSaveTemperatureInFahrenheit(saveTemperatureInFahrenheit);
		setSaveTime(saveTime);
		setSaveValue(saveValue);
		setSaveVisibility(saveVisibility);
		setSaveWindspeedInKmph(saveWindspeedInKmph);
		setSaveWindspeedInMph(saveWindspeedInMph);
		setSaveWindspeedInMs(saveWindspeedInMs);

	}

	public String getMainImage() {
		return mainImage;
	}

	public void setMainImage(String mainImage) {
		this.mainImage = mainImage;
	}

	public String getImageUrl1() {
		return imageUrl1;
	}

	public void setImageUrl1(String imageUrl1) {
		this.imageUrl1 = imageUrl1;
	}

	public String getImageUrl2() {
		return imageUrl2;
	}

	public void setImageUrl2(String imageUrl2) {
		this.imageUrl2 = imageUrl2;
	}

	public String getImageUrl3() {
		return imageUrl3;
	}

	public void setImageUrl3(String imageUrl3) {
		this.imageUrl3 = imageUrl3;
	}

	public String getImageUrl() {
		return imageUrl;
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	/**
	 * 0 for any object built here and not yet given an id through setId.
	 */
	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getSaveTemperatureInCelcius() {
		return saveTemperatureInCelcius;
	}

	public void setSaveTemperatureInCelcius(String saveTemperatureInCelcius) {
		this.saveTemperatureInCelcius = saveTemperatureInCelcius;
	}

	public String getSaveTemperatureInFahrenheit() {
		return saveTemperatureInFahrenheit;
	}

	public void setSaveTemperatureInFahrenheit(
			String saveTemperatureInFahrenheit) {
		this.saveTemperatureInFahrenheit = saveTemperatureInFahrenheit;
	}

	/**
	 * SplashActivity compares this with equals, so "Paris" and "paris" count as different places.
	 */
	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getSaveMaximumTempInC() {
		return saveMaximumTempInC;
	}

	public void setSaveMaximumTempInC(String saveMaximumTempInC) {
		this.saveMaximumTempInC = saveMaximumTempInC;
	}

	public String getSaveMaximumTempInF() {
		return saveMaximumTempInF;
	}

	public void setSaveMaximumTempInF(String saveMaximumTempInF) {
		this.saveMaximumTempInF = saveMaximumTempInF;
	}

	public String getSaveMinimumTempInC() {
		return saveMinimumTempInC;
	}

	public void setSaveMinimumTempInC(String saveMinimumTempInC) {
		this.saveMinimumTempInC = saveMinimumTempInC;
	}

	public String getSaveMinimumTempInF() {
		return saveMinimumTempInF;
	}

	public void setSaveMinimumTempInF(String saveMinimumTempInF) {
		this.saveMinimumTempInF = saveMinimumTempInF;
	}

	public String getSaveValue() {
		return saveValue;
	}

	public void setSaveValue(String saveValue) {
		this.saveValue = saveValue;
	}

	public String getSaveWindspeedInMph() {
		return saveWindspeedInMph;
	}

	public void setSaveWindspeedInMph(String saveWindspeedInMph) {
		this.saveWindspeedInMph = saveWindspeedInMph;
	}

	public String getSaveWindspeedInKmph() {
		return saveWindspeedInKmph;
	}

	public void setSaveWindspeedInKmph(String saveWindspeedInKmph) {
		this.saveWindspeedInKmph = saveWindspeedInKmph;
	}

	public String getSaveWindspeedInMs() {
		return saveWindspeedInMs;
	}

	public void setSaveWindspeedInMs(String saveWindspeedInMs) {
		this.saveWindspeedInMs = saveWindspeedInMs;
	}

	public String getSaveHumidityy() {
		return saveHumidityy;
	}

	public void setSaveHumidityy(String saveHumidityy) {
		this.saveHumidityy = saveHumidityy;
	}

	public String getSavePrecipMM() {
		return savePrecipMM;
	}

	public void setSavePrecipMM(String savePrecipMM) {
		this.savePrecipMM = savePrecipMM;
	}

	public String getSavePressuree() {
		return savePressuree;
	}

	public void setSavePressuree(String savePressuree) {
		this.savePressuree = savePressuree;
	}

	public String getSaveVisibility() {
		return saveVisibility;
	}

	public void setSaveVisibility(String saveVisibility) {
		this.saveVisibility = saveVisibility;
	}

	public String getSaveTime() {
		return saveTime;
	}

	public void setSaveTime(String saveTime) {
		this.saveTime = saveTime;
	}

	/**
	 * Null when the forecast had fewer than two days, since SplashActivity fills this pair only
	 * from the second day.
	 */
	public String getMin_max_tempInF() {
		return min_max_tempInF;
	}

	public void setMin_max_tempInF(String min_max_tempInF) {
		this.min_max_tempInF = min_max_tempInF;
	}

	public String getMin_max_temp1InF() {
		return min_max_temp1InF;
	}

	public void setMin_max_temp1InF(String min_max_temp1InF) {
		this.min_max_temp1InF = min_max_temp1InF;
	}

	public String getMin_max_temp2InF() {
		return min_max_temp2InF;
	}

	public void setMin_max_temp2InF(String min_max_temp2InF) {
		this.min_max_temp2InF = min_max_temp2InF;
	}

	public String getMin_max_temp3InF() {
		return min_max_temp3InF;
	}

	public void setMin_max_temp3InF(String min_max_temp3InF) {
		this.min_max_temp3InF = min_max_temp3InF;
	}

	public String getMin_max_tempInC() {
		return min_max_tempInC;
	}

	public void setMin_max_tempInC(String min_max_tempInC) {
		this.min_max_tempInC = min_max_tempInC;
	}

	public String getMin_max_temp1InC() {
		return min_max_temp1InC;
	}

	public void setMin_max_temp1InC(String min_max_temp1InC) {
		this.min_max_temp1InC = min_max_temp1InC;
	}

	public String getMin_max_temp2InC() {
		return min_max_temp2InC;
	}

	public void setMin_max_temp2InC(String min_max_temp2InC) {
		this.min_max_temp2InC = min_max_temp2InC;
	}

	public String getMin_max_temp3InC() {
		return min_max_temp3InC;
	}

	public void setMin_max_temp3InC(String min_max_temp3InC) {
		this.min_max_temp3InC = min_max_temp3InC;
	}
}
