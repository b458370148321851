/*
 * Shows Profile rows, each with an icon and a title, in a RecyclerView, and forwards row taps,
 * edit taps and delete taps to three callbacks supplied by the caller. The adapter passes those
 * callbacks to every holder it creates. bind then attaches listeners that capture the current
 * item, so a recycled holder reports the profile it now shows. items is a public var, and after
 * swapping it the caller must notify the adapter to redraw.
 */
package com.cyrozo.widget.volumebooster.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.veldevio.audio.call.record.default_.inflate
import com.cyrozo.widget.volumebooster.R
import com.cyrozo.widget.volumebooster.pojo.Profile

class ProfileAdapter(var items: ArrayList<Profile>, private val onClick: (Profile) -> Unit, private val onEdit: (Profile) -> Unit, private val onDelete: (Profile) -> Unit) : RecyclerView.Adapter<ProfileAdapter.ViewHolder>() {

    class ViewHolder(itemView: View, val onClick: (Profile) -> Unit, val onEdit: (Profile) -> Unit, val onDelete: (Profile) -> Unit) : RecyclerView.ViewHolder(itemView) {
        /**
         * Runs on every bind, including for recycled holders; each setOnClickListener replaces the
         * earlier listener, so the callbacks get this item rather than the one shown before.
         */
        fun bind(item: Profile) {
            val ico = itemView.findViewById<ImageView>(R.id.ico_profile)
            val title = itemView.findViewById<TextView>(R.id.tv_profile)
            val btn_edit = itemView.findViewById<ImageView>(R.id.btn_edit)
            val btn_remove = itemView.findViewById<ImageView>(R.id.btn_delete)

            ico.setImageResource(item.icon)
            title.text = item.title

            btn_edit.setOnClickListener { onEdit(item) }
            btn_remove.setOnClickListener { onDelete(item) }
            itemView.setOnClickListener { onClick(item) }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // viewType is ignored, so every row uses the profile_detail layout.
        return ViewHolder(parent.inflate(R.layout.profile_detail), onClick, onEdit, onDelete)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position comes from RecyclerView and stays within the range set by getItemCount, which
        // is items.size.
        val item = items[position]
        holder.bind(item)
    }
}
