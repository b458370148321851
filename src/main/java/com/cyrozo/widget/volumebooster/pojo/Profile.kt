package com.cyrozo.widget.volumebooster.pojo

import android.arch.persistence.room.Entity
import android.arch.persistence.room.PrimaryKey

/**
 * settings maps an audio stream to a volume level, which WidgetProfile passes to setStreamVolume.
 */
@Entity(tableName = "Profiles")
data class Profile(@PrimaryKey(autoGenerate = true)
                   val _id: Long,
                   var icon: Int,
                   var title: String,
                   var settings: HashMap<Int, Int>)
