/*
 * Keeps per-user state in the private "user_state" preferences file: the subscription flag, ad
 * counters, and three lists stored as Gson JSON strings. Every setter writes with apply(), so a
 * later read in this process sees the new value at once, while the write to disk happens in the
 * background. Lists go through save and load, which pair each key with a type token so Gson
 * rebuilds the right element class.
 */
package helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import x3.CategoryModel;
import x3.ContentModel;

/**
 * The user's state: push token, ad counters, subscription, and the content lists the screens share
 * (as Gson JSON).
 */
public class AdPrefs {
    /**
     * An anonymous TypeToken subclass keeps the generic element type. With only ArrayList.class,
     * Gson would return maps instead of ContentModel or CategoryModel objects.
     */
    private static final Type CONTENT_LIST = new TypeToken<ArrayList<ContentModel>>() {}.getType();
    private static final Type CATEGORY_LIST = new TypeToken<ArrayList<CategoryModel>>() {}.getType();

    public final SharedPreferences preferences;
    private final Gson gson = new Gson();

    public AdPrefs(Context context) {
        preferences = context.getSharedPreferences("user_state", Context.MODE_PRIVATE);
    }

    public boolean isSubscribed() {
        return preferences.getBoolean("isSubscribed", false);
    }

    public void setSubscribed(boolean subscribed) {
        preferences.edit().putBoolean("isSubscribed", subscribed).apply();
    }

    public int getAdCounter() {
        return preferences.getInt("adCounter", 0);
    }

    public void setAdCounter(int counter) {
        preferences.edit().putInt("adCounter", counter).apply();
    }

    public void setUniversalCounterOne(int counter) {
        preferences.edit().putInt("universalCounterOne", counter).apply();
    }

    public ArrayList<ContentModel> getTrendingList(Context context) {
        return load("trendingList", CONTENT_LIST);
    }

    public void saveTrendingList(Context context, ArrayList<ContentModel> list) {
        save("trendingList", list);
    }

    public ArrayList<ContentModel> getFeaturedList(Context context) {
        return load("featuredList", CONTENT_LIST);
    }

    public void saveFeaturedList(Context context, ArrayList<ContentModel> list) {
        save("featuredList", list);
    }

    public ArrayList<CategoryModel> getCategories(Context context) {
        return load("categoryList", CATEGORY_LIST);
    }

    public void saveCategoryList(Context context, ArrayList<CategoryModel> list) {
        save("categoryList", list);
    }

    private void save(String key, Object list) {
        preferences.edit().putString(key, gson.toJson(list)).apply();
    }

    private <T> ArrayList<T> load(String key, Type type) {
        // A key that was never saved reads as "[]", which parses to an empty list. Malformed
        // stored text makes fromJson throw JsonSyntaxException.
        ArrayList<T> list = gson.fromJson(preferences.getString(key, "[]"), type);
        // Saving a null list stores the text "null", which fromJson reads back as null. This
        // fallback turns that into an empty list, so callers get a list back.
        return list != null ? list : new ArrayList<>();
    }
}
