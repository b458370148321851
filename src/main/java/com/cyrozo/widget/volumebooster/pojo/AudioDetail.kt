/*
 * Groups a stream's icon, maximum volume and changeable current volume.
 */
package com.cyrozo.widget.volumebooster.pojo

data class AudioDetail(val icon: Int, val maxVolume: Int, var volume: Int, val stream: Int)
