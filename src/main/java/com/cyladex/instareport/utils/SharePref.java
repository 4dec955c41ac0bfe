/*
 * Keeps the app's settings in one SharedPreferences file named "SharedPrefs", behind static
 * getters and setters keyed by the string constants declared here, plus instance methods that
 * store cookie data as Gson JSON under fixed keys. The store is a static field set by
 * InitizeSharePref, so one call on any instance serves every caller, and the getters return "",
 * false, 0 or null while it is unset. Each setter opens its own editor and finishes with apply(),
 * so later reads in the process see the value at once while the disk write happens in the
 * background. Lists are saved as comma-joined strings and sets through putStringSet.
 */
package com.cyladex.instareport.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyladex.instareport.models.CookieModel;

import cz.msebera.android.httpclient.cookie.Cookie;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

public class SharePref {

    public static final String ACCESSTOKEN="access_token";
    public static final String ONE_TIME_UNTIL_FINISH_TRACKINGS="one_time_until_finish_trackings";


    /**
     * The string values, not the constant names, are the stored keys, so changing a value leaves
     * data saved under the old key unreachable.
     */
    public static final String PASSWORD="fjklfgsdfjklsdfjklsdfl";
    public static final String USERNAME="jklsdfjksdfjklsdfjkjk";
    public static final String FINAL_COOKIE ="klashdgojlbsdholhgolsduhflshudlgj";
    public static String LAST_FETCHED_TIME="kdjtsnfksdbgkjdf";
    public static final String LOADING_STATS_FOR_FIRST_TIME="loading_stats_for_first_time";
    public static final String NOTIFTY_TIME_TO_INVOKE_FOUR="notify_time_to_invoke_four";

    public static final String NOTIFY_UNFOLLOWERS="sdfsdfsdfsdfhgfuytdghf";
    public static final String NOTIFY_BLOCKERS="dfghtjxdfdtrfjdf";

    public static final String BLOCKERS_HASHSET="blockers_hashset";
    public static final String BLOCKEDS_HASHSET="blockeds_hashset";

    public static final String USER_PIC="asdasdagfhdfdxb";
    public static final String USER_EMAIL="active_user_email";
    public static final String USER_ID="l.sdlkjdfkldkjbasdlnlasdnjl";
    public static final String FULL_NAME="asdafhyrfkdgtujf";
    public static final String USER_ACTIVE_TIME="user_active_time";

    public static final String USER_MEDIA_COUNT="sgrfghsjlgnklsdhouhnulhgosd";


    public static final String USER_FOLLOWING_COUNT="sdgdfhazfgdfh";

    public static final String USER_FOLLOWER_COUNT="sfgdfhbfsdarweuhgdzhdh";


    public static final String USER_COVER_PIC="sfgdjndfzgfdjhsdfgh";

    public static final String IS_PREMIUM="ksdhgodlghsdjlghladjksghlsjdhngjlshlgjshdjlgnljkdsfhjlsd";

    public static final String PREMIUM_TYPE="ksdhgodlghsdjlghladjksghlsjdhngjlshlgjshdjlgnljkdsfhjlsdasdasdsa";

    public static final String YOU_ARE_FRIENDS="proUntil";

    public static final String LOGIN_DATE_TIME ="login_date_time";

    public static final String IS_LOGGED="k,ghlkglgjfaiskdgksfs";

    public static final String COOKIE_EXPIRY="ougijhsdkugshdulgholasuhgousdh";

    /**
     * Shared by every static method here; null until InitizeSharePref runs.
     */
    private static SharedPreferences sharedPreferences;
    private static SharedPreferences.Editor editor;
    /**
     * Created on the first getInstance call and returned on every later one.
     */
    private static SharePref sharePref;
    /**
     * Fallback for getCookies when nothing is stored; the same list object is returned on each
     * such call.
     */
    private List<CookieModel> cookies = new ArrayList<>();
    /**
     * Must run before any setter, deleteAllPreferences or ClearSharePref, since they call edit()
     * on this field without checking it; the getters only fall back to defaults.
     */
    public void InitizeSharePref(Context context){
        sharedPreferences = context.getSharedPreferences("SharedPrefs",Context.MODE_PRIVATE);
    }
    public static SharePref getInstance(){
        if (sharePref==null){
            sharePref = new SharePref();
        }
        return sharePref;
    }
    public static void setPreference(String key,String value){
        editor = sharedPreferences.edit();
        editor.putString(key,value);
        editor.apply();
    }

    public static void setFloatPreference(String key,float value){
        editor=sharedPreferences.edit();
        editor.putFloat(key,value);
        editor.apply();
    }
    public static void setBooleanPreference(String key,boolean value){
        editor=sharedPreferences.edit();
        editor.putBoolean(key,value);
        editor.apply();
    }
    /**
     * An unset store and a missing key both give "", so callers cannot tell the two apart.
     */
    public static String getPreference(String key){
        if (sharedPreferences==null){
            return "";
        }
        return sharedPreferences.getString(key,"");

    }
    public static boolean getBooleanPreference(String key){
        if (sharedPreferences == null) {
            return false;
        }else{
            return sharedPreferences.getBoolean(key,false);
        }
    }
    public static float getFloatPreference(String key){
        if (sharedPreferences == null) {
            return 0;
        }else{
            return sharedPreferences.getFloat(key,0);
        }
    }

    public static void setLongPreference(String key,long value){
        editor=sharedPreferences.edit();
        editor.putLong(key,value);
        editor.apply();
    }
    public static long getLongPreference(String key){
        if (sharedPreferences == null) {
            return 0;
        }else{
            return sharedPreferences.getLong(key,0);
        }
    }
    public static void deleteAllPreferences() {
        sharedPreferences.edit().clear().apply();
    }

    // Clears everything but keeps the premium flag
    public static void ClearSharePref() {
        // Read before the clear, since clear() removes this key too; clear and the put are applied
        // in call order, so the flag is restored afterwards.
        boolean isPremium=getBooleanPreference(IS_PREMIUM);
        sharedPreferences.edit().clear().apply();
        setBooleanPreference(IS_PREMIUM,isPremium);

    }

    /**
     * Each element is followed by a comma, so ["a","b"] is stored as "a,b,"; elements must not
     * contain commas, because reading splits on them.
     */
    public static void setStringArrayPreferences(String key,ArrayList<String> strArray){
        editor=sharedPreferences.edit();
        StringBuilder stringBuilder = new StringBuilder();
        for(int i =0 ; i< strArray.size();i++){
            stringBuilder.append(strArray.get(i)).append(",");
        }
        editor.putString(key,stringBuilder.toString());
        editor.apply();
    }

    public static ArrayList<String> getStringArrayPreferences(String key) {
        if (sharedPreferences == null) {
            return null;
        } else {
            String str=sharedPreferences.getString(key, "");
            StringTokenizer stringTokenizer=new StringTokenizer(str,",");
            ArrayList<String> arrayList=new ArrayList<>();
            // StringTokenizer skips empty tokens, so the trailing comma adds nothing; at most ten
            // items come back, e.g. twelve stored values give the first ten.
            for(int i=0;i<10 && stringTokenizer.hasMoreTokens();i++){
                arrayList.add(stringTokenizer.nextToken());
            }
            return arrayList;
        }
    }

    public static ArrayList<Integer> getIntArrayPreferences(String key) {
        if (sharedPreferences == null) {
            return null;
        } else {
            String str=sharedPreferences.getString(key, "");
            StringTokenizer stringTokenizer=new StringTokenizer(str,",");
            ArrayList<Integer> arrayList=new ArrayList<>();
            for(int i=0;i<10 && stringTokenizer.hasMoreTokens();i++){
                // A token that is not a whole number makes parseInt throw NumberFormatException.
                arrayList.add(Integer.parseInt(stringTokenizer.nextToken()));
            }
            return arrayList;
        }
    }


    public String getCookie() {
        return getPreference("cookie");
    }

    public void setCookie(String cookie) {
        setPreference("cookie", cookie);
    }

    public List<CookieModel> getCookies() {
        Type type = new TypeToken<List<CookieModel>>(){}.getType();
        Gson gson = new Gson();
        String cookies = getPreference("cookies");
        // When the key holds no JSON, Gson yields null and the instance's fallback list is used.
        List<CookieModel> cookieList = gson.fromJson(cookies, type);
        return cookieList == null ? this.cookies : cookieList;
    }

    /**
     * Cookie objects are serialized by reflection, while getCookies reads them back as
     * CookieModel, so values carry over only where the field names of the two types match.
     */
    public void setCookies(List<Cookie> cookies) {
        Gson gson = new Gson();
        setPreference("cookies", gson.toJson(cookies));
    }

    /**
     * The cookie of the account requests are sent for, stored as JSON; null until one is set.
     */
    public CookieModel getSelectedUserCookie() {
        Gson gson = new Gson();
        // An empty stored value makes Gson return null, which is how the "null until one is set"
        // case arises.
        return gson.fromJson(getPreference("selected_user_cookie"), CookieModel.class);
    }

    public void setSelectedUserCookie(CookieModel cookieModel) {
        Gson gson = new Gson();
        setPreference("selected_user_cookie", gson.toJson(cookieModel));
    }

    /**
     * The cookies of every logged-in account, one per userId. A missing value gives a new empty
     * list, which callers may change and store back.
     */
    public List<CookieModel> getAllCookies() {
        Type type = new TypeToken<List<CookieModel>>(){}.getType();
        Gson gson = new Gson();
        List<CookieModel> cookieList = gson.fromJson(getPreference("all_cookies"), type);
        // A new list on each call, so changes a caller makes are not kept unless passed back to
        // setAllCookies.
        return cookieList == null ? new ArrayList<CookieModel>() : cookieList;
    }

    public void setAllCookies(List<CookieModel> allCookies) {
        Gson gson = new Gson();
        setPreference("all_cookies", gson.toJson(allCookies));
    }

    /**
     * The given set is stored as it is, so duplicates are impossible and element order is not
     * kept.
     */
    public static void setStringHashSetPreferences(String key,Set<String> strHashSet){
        editor=sharedPreferences.edit();
        editor.putStringSet(key,strHashSet);
        editor.apply();

    }

    public static Set<String> getStringHashSetPreferences(String key) {
        if (sharedPreferences == null) {
            return null;
        } else {
            // Returns the set held by SharedPreferences, or a new empty set when the key is
            // missing; callers should copy it before changing it.
            return sharedPreferences.getStringSet(key, new HashSet<String>());
        }
    }

}
