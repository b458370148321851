/*
 * Shows one slider for each of six audio streams (music, ring, system, alarm, notification and
 * voice call) and keeps each slider and its stream level matched in both directions. When the view
 * is created, the fragment gets its AudioManager through injection, registers a volume-change
 * receiver on the activity, and then fills the sliders. Each slider gets its stream's maximum,
 * then the stream's current level, then a listener that writes moves back to that stream. The
 * receiver stays registered on the activity until onDestroyView unregisters it.
 */
package com.cyrozo.widget.volumebooster.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cyrozo.widget.volumebooster.R
import com.gc.materialdesign.views.Slider

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

class VolumeFragment : Fragment() {
    /**
     * Injected in onViewCreated. Every AudioManager call here depends on that injection having run
     * first.
     */
    @Inject
    lateinit var aManager: AudioManager

    /**
     * Assigned and registered in initBroadCast. onDestroyView unregisters this same instance, so
     * that method must have run before the view is destroyed.
     */
    lateinit var broadCast: BroadcastReceiver

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Clears whatever the container held. The new layout is inflated with attachToRoot false,
        // so the framework adds the returned view itself.
        container?.removeAllViews()
        return LayoutInflater.from(activity).inflate(R.layout.volume_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Injection comes before initValues because aManager is lateinit, and reading it earlier
        // would throw UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)

        super.onViewCreated(view, savedInstanceState)
        initBroadCast()
        initValues()
    }

    private fun initBroadCast() {

        // Keeps the sliders in sync with volume changes made outside this screen
        broadCast = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                val action = intent.action
                // Both extras are read and cast to Int before the action is checked. The level
                // comes in stream steps, the same unit as the slider maximum. For example, music
                // at 7 of 15 puts the slider at 7.
                val volume = intent.extras!!.get("android.media.EXTRA_VOLUME_STREAM_VALUE") as Int
                val type = intent.extras!!.get("android.media.EXTRA_VOLUME_STREAM_TYPE") as Int
                if (action == "android.media.VOLUME_CHANGED_ACTION") {

                    // Stream types other than these six fall through and change nothing.
                    when (type) {
                        AudioManager.STREAM_MUSIC -> {
                            // The slider is looked up by id on the fragment's view each time a
                            // broadcast arrives, rather than being kept in a field.
                            val slider : Slider = view!!.findViewById(R.id.seek_volume_media)
                            slider.setValue(volume)
                        }

                        AudioManager.STREAM_RING -> {
                            val slider : Slider = view!!.findViewById(R.id.seek_volume_ring)
                            slider.setValue(volume)
                        }
                        AudioManager.STREAM_SYSTEM -> {
                            val slider : Slider = view!!.findViewById(R.id.seek_volume_system)
                            slider.setValue(volume)
                        }
                        AudioManager.STREAM_ALARM -> {
                            val slider : Slider = view!!.findViewById(R.id.seek_volume_alarm)
                            slider.setValue(volume)
                        }
                        AudioManager.STREAM_NOTIFICATION -> {
                            val slider : Slider = view!!.findViewById(R.id.seek_volume_notification)
                            slider.setValue(volume)
                        }
                        AudioManager.STREAM_VOICE_CALL -> {
                            val slider : Slider = view!!.findViewById(R.id.seek_volume_call)
                            slider.setValue(volume)
                        }
                    }

                }
            }
        }

        // Only the volume-change action reaches the receiver. The action check inside onReceive
        // repeats this filter.
        val filter = IntentFilter("android.media.VOLUME_CHANGED_ACTION")
        activity?.registerReceiver(broadCast, filter)

    }

    private fun initValues() {


        // Each slider's range is set to its stream's maximum step count before any current level
        // is applied below. This keeps the levels measured against the right range.
        view!!.findViewById<Slider>(R.id.seek_volume_alarm).setMax(aManager.getStreamMaxVolume(AudioManager.STREAM_ALARM))
        view!!.findViewById<Slider>(R.id.seek_volume_ring).setMax(aManager.getStreamMaxVolume(AudioManager.STREAM_RING))
        view!!.findViewById<Slider>(R.id.seek_volume_media).setMax(aManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC))
        view!!.findViewById<Slider>(R.id.seek_volume_notification).setMax(aManager.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION))
        view!!.findViewById<Slider>(R.id.seek_volume_system).setMax(aManager.getStreamMaxVolume(AudioManager.STREAM_SYSTEM))
        view!!.findViewById<Slider>(R.id.seek_volume_call).setMax(aManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL))


        // These are the current levels at the moment the view is built. Changes made after this
        // point arrive through the receiver.
        view!!.findViewById<Slider>(R.id.seek_volume_media).setValue(aManager.getStreamVolume(AudioManager.STREAM_MUSIC))
        view!!.findViewById<Slider>(R.id.seek_volume_notification).setValue(aManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION))
        view!!.findViewById<Slider>(R.id.seek_volume_call).setValue(aManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL))
        view!!.findViewById<Slider>(R.id.seek_volume_alarm).setValue(aManager.getStreamVolume(AudioManager.STREAM_ALARM))
        view!!.findViewById<Slider>(R.id.seek_volume_system).setValue(aManager.getStreamVolume(AudioManager.STREAM_SYSTEM))
        view!!.findViewById<Slider>(R.id.seek_volume_ring).setValue(aManager.getStreamVolume(AudioManager.STREAM_RING))




        val volumeAlarm = view!!.findViewById<Slider>(R.id.seek_volume_alarm)
        // The value from the slider is passed straight in as a stream step. Flags 0 mean no system
        // volume panel is shown and no feedback sound is played.
        volumeAlarm.setOnValueChangedListener { value ->
            aManager.setStreamVolume(AudioManager.STREAM_ALARM,
                    value, 0)
        }

        val volumeRing = view!!.findViewById<Slider>(R.id.seek_volume_ring)
        // Only the ring stream's write is wrapped for SecurityException. A throw from any other
        // stream's write is not caught here.
        volumeRing.setOnValueChangedListener { value ->
            try {
                aManager.setStreamVolume(AudioManager.STREAM_RING, value, 0)
            } catch (e: SecurityException) {
                // Android 7 and later refuse a ring level that would switch Do Not Disturb unless
                // the app has that access; the slider goes back to the level kept.
                volumeRing.setValue(aManager.getStreamVolume(AudioManager.STREAM_RING))
            }
        }

        val volumeMusic = view!!.findViewById<Slider>(R.id.seek_volume_media)
        volumeMusic.setOnValueChangedListener { value -> aManager.setStreamVolume(AudioManager.STREAM_MUSIC, value, 0) }

        val volumeNotification = view!!.findViewById<Slider>(R.id.seek_volume_notification)
        volumeNotification.setOnValueChangedListener {value -> aManager.setStreamVolume(AudioManager.STREAM_NOTIFICATION, value, 0) }

        val volumeSystem = view!!.findViewById<Slider>(R.id.seek_volume_system)
        volumeSystem.setOnValueChangedListener {value -> aManager.setStreamVolume(AudioManager.STREAM_SYSTEM, value, 0) }

        val volumeCall = view!!.findViewById<Slider>(R.id.seek_volume_call)

        volumeCall.setOnValueChangedListener {value -> aManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL,  value, 0) }



    }

    override fun onDestroyView() {
        // Unregisters from the same activity that registerReceiver used in initBroadCast. This
        // happens before the superclass tears down the view.
        activity?.unregisterReceiver(broadCast)
        super.onDestroyView()
    }
}
