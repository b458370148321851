/*
 * Room type converters that store a HashMap<Int, Int> as a Gson JSON string and rebuild it on
 * read; JvmStatic exposes them as static methods for Room's generated code.
 */
package com.cyrozo.widget.volumebooster.db.converters

import android.arch.persistence.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlin.jvm.JvmStatic

class Converters {

    companion object {

        @TypeConverter
        @JvmStatic
        fun fromHashMap(map: HashMap<Int, Int>) : String {
            val gson = Gson()
            return gson.toJson(map)
        }

        @TypeConverter
        @JvmStatic
        fun fromJson(value: String): HashMap<Int, Int> {
            // The TypeToken keeps the generic type, so Gson parses keys back to Int; JSON keys are
            // strings, so {1=5} is written as {"1":5} and read back as key 1.
            val type = object : TypeToken<HashMap<Int, Int>>() {}.type
            return Gson().fromJson<HashMap<Int, Int>>(value, type)
        }

    }
}
