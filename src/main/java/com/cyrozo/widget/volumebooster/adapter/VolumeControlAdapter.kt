/*
 * Lists audio streams as rows, each with an icon and a SeekBar, and reports each slider move to a
 * callback with the row's AudioDetail and its new progress. Binding sets the bar's range and
 * position from the item. It then attaches a listener that writes the progress back into that
 * AudioDetail before calling the callback, so the items list holds the latest slider values. All
 * holders share the one callback passed to the adapter.
 */
package com.cyrozo.widget.volumebooster.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import com.veldevio.audio.call.record.default_.inflate
import com.cyrozo.widget.volumebooster.R
import com.cyrozo.widget.volumebooster.pojo.AudioDetail

class VolumeControlAdapter(var items: ArrayList<AudioDetail>, private val seekBarListener: (AudioDetail, Int) -> Unit) : RecyclerView.Adapter<VolumeControlAdapter.ViewHolder>() {
    class ViewHolder(itemView: View, val seekBarListener: (AudioDetail, Int) -> Unit) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: AudioDetail) {
            val icon = itemView.findViewById<ImageView>(R.id.ico_volume_detail)
            val sb_volume = itemView.findViewById<SeekBar>(R.id.seek_volume_detail)

            icon.setImageResource(item.icon)
            // A recycled holder still has the previous row's listener; dropped here, so setting this
            // item's max and progress below does not write them into that row's item.
            sb_volume.setOnSeekBarChangeListener(null)

            // max is set before progress because SeekBar clamps progress to max; if a previous row
            // left max at 7 and this volume is 12, setting progress first would store 7.
            sb_volume.max = item.maxVolume
            sb_volume.progress = item.volume

            sb_volume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // fromUser is not checked, so programmatic progress changes also update
                    // item.volume and reach the callback.
                    item.volume = progress
                    seekBarListener(item, progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {}

                override fun onStopTrackingTouch(seekBar: SeekBar?) {}
            })

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Every holder receives the adapter's own listener, and viewType is ignored.
        return ViewHolder(parent.inflate(R.layout.volume_detail), seekBarListener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

}
