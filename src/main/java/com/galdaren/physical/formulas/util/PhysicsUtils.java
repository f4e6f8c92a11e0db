package com.galdaren.physical.formulas.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;

import com.example.encrypt.CryptoUtil;
import com.example.encrypt.JNIUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.security.GeneralSecurityException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Locale;

public class PhysicsUtils {

    public static String folderName = "Physical Formulas";
    public static String tempFileName = "Temp.png";


    /**
     * get Uri of the temp file, which will be shared
     */
    public static Uri saveTempBitmap(Bitmap bmp){
    	// The image goes into a folder named by folderName under external storage; mkdirs does
    	// nothing when the folder already exists.
    	String extStorageDirectory = Environment.getExternalStorageDirectory().toString();
    	File folder = new File(extStorageDirectory + "/"+ folderName +"/");
    	folder.mkdirs();
    	File file = new File(folder, tempFileName);
    	// Any earlier temp image is deleted first, so the shared file always holds the latest
    	// bitmap.
    	if(file.exists()){
    		file.delete();
    	}
    	try (FileOutputStream out = new FileOutputStream(file)) {
    		// PNG, as the file name says; PNG is lossless, so the quality 90 is ignored. After a
    		// successful write the bitmap is recycled, so the caller must not draw it again.
    		bmp.compress(Bitmap.CompressFormat.PNG, 90, out);
    		out.flush();
    		bmp.recycle();
    	} catch (Exception e) {
    		e.printStackTrace();
    		// No Uri to a missing or partial file.
    		return null;
    	}
    	return Uri.fromFile(file);
    }

    //clear .0 at the end of the number
    public static String formatNumber(double x){
    	String result = "";
    	// only whole numbers that fit into an int are printed without decimals
    	if(x%1 == 0 && Math.abs(x) <= Integer.MAX_VALUE){
    		result += (int)x;
    	}else{
    		String tempSplit[] = String.valueOf(x).split("\\.");
    		// More than five decimals are rounded to five, e.g. 0.1234567 gives "0.12346". Values
    		// in scientific notation such as 1.0E-7 keep the String.valueOf form. DecimalFormat
    		// follows the default locale, so the separator may be a comma.
    		if(tempSplit != null && tempSplit.length > 1 && tempSplit[1].length() > 5
    			&& !containsExponent(String.valueOf(x))){
    			DecimalFormat df = new DecimalFormat("#0.00000");
    			result = df.format(x);
    		}else{
    			result += x;
    		}
    	}
    	return result;
    }

	// returns null if the value cannot be decrypted
	public static String decrypt(Context context, String securedEncodedBase64) {
		// Null or empty input is returned unchanged; any other input yields null when decryption
		// throws.
		String result = securedEncodedBase64;
		if(securedEncodedBase64 != null && securedEncodedBase64.length()>0){
			String secret = JNIUtil.a(context);
			result = null;
			try {
				result = CryptoUtil.decrypt(secret, securedEncodedBase64);
			} catch (GeneralSecurityException e) {
				e.printStackTrace();
			}
		}

		return result;

	}

	//capitalize the first character, such as: english -> English
	public static String capitalize(String word){
	    // An empty word throws, because substring(0, 1) needs one character. The rest is
	    // lower-cased: "eNGLISH" becomes "English".
	    return word.substring(0, 1).toUpperCase() + word.substring(1).toLowerCase();
	}

	public static String languageKey = "Language";
	//this will be called to set the language
	public static void applySavedLanguage(Context context){
		// The preferences file is named after the package. With no saved language, the device
		// language is used, or "en" if it is not supported.
		SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
		String language = prefs.getString(languageKey, null);
		if(language == null){
			language = getCurrentLanguage();
		}
		Locale locale = new Locale(language);
	    // Setting the default locale makes later getCurrentLanguage calls return this language
	    // too.
	    Locale.setDefault(locale);
	    Configuration config = new Configuration();
	    config.locale = locale;
	    context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
	}
	public static boolean showQc = false;
	/**
	 * Because this app has not been translated to all languages, use this method to
	 * check the current locale
	 */
	public static boolean isSupportedLanguage(){
		String currentLanguage = Locale.getDefault().getLanguage();
		// "in" is the code Locale.getLanguage returns for Indonesian.
		return  currentLanguage.equals("ar") ||
			 	currentLanguage.equals("de") ||
			 	currentLanguage.equals("es") ||
		 		currentLanguage.equals("fa") ||
	 	 		currentLanguage.equals("fr") ||
 	 	 		currentLanguage.equals("hi") ||
 	 	 		currentLanguage.equals("in") ||
 	 	 		currentLanguage.equals("it") ||
			 	currentLanguage.equals("pt") ||
			 	currentLanguage.equals("ru") ||
			 	currentLanguage.equals("tr") ||
			 	currentLanguage.equals("vi") ||
			 	currentLanguage.equals("zh");
 	}
    public static boolean isNetworkConnected(Activity activity) {
    	final ConnectivityManager conMgr = (ConnectivityManager) activity.getSystemService(
    			Activity.CONNECTIVITY_SERVICE);

    	// A null active network means there is no connection.
    	return (conMgr.getActiveNetworkInfo() != null && conMgr.getActiveNetworkInfo().isConnected());
    }
    public static HashMap cache;
	public static String getCurrentLanguage(){
		String currentLanguage = Locale.getDefault().getLanguage();
		// Any language outside the supported list falls back to "en".
		if(!PhysicsUtils.isSupportedLanguage()){
			currentLanguage = "en";
		}
		return currentLanguage;
	}


	public static void openMarketPage(Context context){
		final String appPackageName = context.getPackageName(); // getPackageName() from Context or Activity object
		 Intent intent = new Intent(Intent.ACTION_VIEW);
		 // If no app handles the market: scheme, startActivity throws ActivityNotFoundException.
		 intent.setData(Uri.parse("market://details?id=" + appPackageName));
		 context.startActivity(intent);
	}

	//check whether the number is written in scientific notation
	public static boolean containsExponent(String value){
		// Only an upper-case E is checked, which is the form Double.toString produces.
		return value.contains("E");
	}

}
