package me.talvalio.sovs.base.application

import android.content.Context
import android.content.SharedPreferences
import androidx.preference.PreferenceManager

/**
 * A small wrapper over the default SharedPreferences of the context that contextProvider returns. The
 * preferences are looked up on every call, so a new application instance is always the one used.
 * Missing keys read as false, 0, 1f (a filter starts at full intensity) and null.
 */
class PreferenceStore(private val contextProvider: () -> Context) {

    private val preferences: SharedPreferences
        get() = PreferenceManager.getDefaultSharedPreferences(contextProvider())

    fun getBoolean(key: String): Boolean = preferences.getBoolean(key, false)

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun getInt(key: String): Int = preferences.getInt(key, 0)

    fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    fun getFloat(key: String): Float = preferences.getFloat(key, 1f)

    fun putFloat(key: String, value: Float) {
        preferences.edit().putFloat(key, value).apply()
    }

    fun getString(key: String): String? = preferences.getString(key, null)

    fun putString(key: String, value: String) {
        preferences.edit().putString(key, value).apply()
    }
}
