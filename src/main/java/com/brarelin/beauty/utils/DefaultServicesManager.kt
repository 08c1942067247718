/*
 * Parses two bundled JSON assets with Gson: the default services settings and the default services
 * list. Both methods read the whole asset into a byte buffer and decode it as UTF-8. On
 * IOException they log the file name and return an empty model. The two methods share no state and
 * can be called in any order.
 */
package com.brarelin.beauty.utils

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.brarelin.beauty.models.DefaultServices
import com.brarelin.beauty.models.DefaultServicesSettings
import java.io.IOException

class DefaultServicesManager {

    companion object {
        const val TAG = "TAG"
        private const val servicesSettingFileName = "default_services_settings.json"
        private const val servicesFileName = "default_services.json"
    }

    fun buildDefaultServicesSettings(context: Context): DefaultServicesSettings {
        // Both lists start empty, so a failed read returns a settings object with two empty lists.
        var defaultServicesSettings = DefaultServicesSettings(listOf(), listOf())
        try {
            val inputStream = context.assets.open(servicesSettingFileName)
            // The buffer is sized by available(), and one read is expected to fill it.
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            val jsonString = String(buffer, Charsets.UTF_8)
            defaultServicesSettings =
                Gson().fromJson(jsonString, DefaultServicesSettings::class.java)

        } catch (e: IOException) {
            e.printStackTrace()
            Log.e(TAG, "$servicesSettingFileName is not found")
        }
        return defaultServicesSettings
    }

    fun buildDefaultServices(context: Context): DefaultServices {
        // The settings and services assets are read on their own, so one can load while the other
        // falls back to empty.
        var defaultServices = DefaultServices(mutableListOf())
        try {
            val inputStream = context.assets.open(servicesFileName)
            val buffer = ByteArray(inputStream.available())
            inputStream.read(buffer)
            inputStream.close()
            val jsonString = String(buffer, Charsets.UTF_8)
            defaultServices =
                Gson().fromJson(jsonString, DefaultServices::class.java)

        } catch (e: IOException) {
            e.printStackTrace()
            Log.e(TAG, "$servicesFileName is not found")
        }
        return defaultServices
    }
}
