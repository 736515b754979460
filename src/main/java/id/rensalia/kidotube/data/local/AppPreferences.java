/*
 * Wraps one private SharedPreferences file, opened by name in the constructor, with typed reads
 * and writes for float, int and boolean values. Each put opens its own editor and saves with
 * apply, so the in-memory value changes at once while the disk write happens in the background.
 * The one-argument getters fall back to fixed defaults.
 */
package id.rensalia.kidotube.data.local;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppPreferences {

  private final String prefName = "kidotube_app_pref";
  private SharedPreferences preferences;

  public AppPreferences(Context context) {
    preferences = context.getSharedPreferences(prefName, Context.MODE_PRIVATE);
  }

  // Reads with the default used when the caller gives none.
  public final float getFloat(String key) {
    return getFloat(key, 0.0F);
  }

  public final int getInt(String key) {
    // A missing int key reads as 1, not 0 as getFloat gives.
    return getInt(key, 1);
  }

  public final void putFloat(String key, float value) {
    preferences.edit().putFloat(key, value).apply();
  }

  public final void putInt(String key, int value) {
    preferences.edit().putInt(key, value).apply();
  }

  public final void putBoolean(String key, boolean value) {
    preferences.edit().putBoolean(key, value).apply();
  }

  public final float getFloat(String key, float defaultValue) {
    return preferences.getFloat(key, defaultValue);
  }

  public final int getInt(String key, int defaultValue) {
    return preferences.getInt(key, defaultValue);
  }

  public final boolean getBoolean(String key, boolean defaultValue) {
    return preferences.getBoolean(key, defaultValue);
  }

}
