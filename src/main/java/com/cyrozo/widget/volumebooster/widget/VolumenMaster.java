/*
 * Drives a home-screen widget with six volume bars: one each for the ring, music, alarm, system,
 * notification and voice-call streams. onUpdate builds the full layout for every widget id. It
 * fills each bar from AudioManager's current and maximum level and gives it a tap that opens
 * DialogWidget, with the stream constant and a localized title as extras. onReceive handles volume
 * and ringer-mode broadcasts: it re-reads the levels through actualizarVolumen and pushes only the
 * bars to all placed instances. Every action then goes on to the base class.
 */
package com.cyrozo.widget.volumebooster.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.cyrozo.widget.volumebooster.DialogWidget;
import com.cyrozo.widget.volumebooster.R;

public  class VolumenMaster extends AppWidgetProvider {


    /**
     * Compared with the received intent's action in onReceive; a match on either of these two
     * triggers the same redraw of the bars.
     */
    private static final String CHANGED_MODE = "android.media.RINGER_MODE_CHANGED";
    private static final String CHANGED_VOLUME = "android.media.VOLUME_CHANGED_ACTION";
    private static final String OPEN_FLOAT_WINDOW = "m3code.publiredes.controldevolumen.FLOAT";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager,
                         int[] appWidgetIds)
    {
        super.onUpdate(context, appWidgetManager, appWidgetIds);

        // Looked up once per call and read for every widget id in the loop, so all instances show
        // the same levels.
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // The number of widgets in the list
        final int N = appWidgetIds.length;

        // Loop over the widgets and update them
        for (int i = 0; i < N; i++)
        {
            // A separate RemoteViews is built for each id, though nothing placed in it depends on
            // the id itself.
            int appWidgetId = appWidgetIds[i];

            // Each slider opens the volume dialog for its own stream
            Intent intentMedia = new Intent(context , DialogWidget.class);
            Intent intentRing = new Intent(context , DialogWidget.class);
            Intent intentNotif = new Intent(context , DialogWidget.class);
            Intent intentCall = new Intent(context , DialogWidget.class);
            Intent intentAlarm = new Intent(context , DialogWidget.class);
            Intent intentSystem = new Intent(context , DialogWidget.class);
            Bundle bMedia = new Bundle();
            Bundle bRing = new Bundle();
            Bundle bNotif = new Bundle();
            Bundle bCall = new Bundle();
            Bundle bAlarm = new Bundle();
            Bundle bSystem = new Bundle();
            // Each "stream" value must match the bar its intent is attached to.
            bMedia.putInt("stream", AudioManager.STREAM_MUSIC);
            // The "stream" and "titulo" keys are what DialogWidget receives as extras; changing a
            // key here needs the same change wherever those extras are read.
            bMedia.putString("titulo" , context.getString(R.string.label_music));
            intentMedia.putExtras(bMedia);
            bRing.putInt("stream" , AudioManager.STREAM_RING);
            bRing.putString("titulo" , context.getString(R.string.label_ring));
            intentRing.putExtras(bRing);
            bNotif.putInt("stream" , AudioManager.STREAM_NOTIFICATION);
            bNotif.putString("titulo" , context.getString(R.string.label_notif));
            intentNotif.putExtras(bNotif);
            bCall.putInt("stream" , AudioManager.STREAM_VOICE_CALL);
            bCall.putString("titulo" , context.getString(R.string.label_voice));
            intentCall.putExtras(bCall);
            bAlarm.putInt("stream" , AudioManager.STREAM_ALARM);
            bAlarm.putString("titulo" , context.getString(R.string.label_alarm));
            intentAlarm.putExtras(bAlarm);
            bSystem.putInt("stream" , AudioManager.STREAM_SYSTEM);
            bSystem.putString("titulo" , context.getString(R.string.label_system));
            intentSystem.putExtras(bSystem);

            // Get the layout for the App Widget and attach an on-click listener
            // to each slider

            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_4_1);
            // setProgressBar takes max, then progress, then indeterminate: if a device reports a
            // ring maximum of 7 and a current level of 5, the bar is drawn 5/7 full. Maxima differ
            // per stream and per device, so they are read each time rather than fixed.
            views.setProgressBar(R.id.widget_sk_ring, am.getStreamMaxVolume(AudioManager.STREAM_RING), am.getStreamVolume(AudioManager.STREAM_RING), false);
            views.setProgressBar(R.id.widget_sk_media, am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), am.getStreamVolume(AudioManager.STREAM_MUSIC), false);
            views.setProgressBar(R.id.widget_sk_alarm, am.getStreamMaxVolume(AudioManager.STREAM_ALARM), am.getStreamVolume(AudioManager.STREAM_ALARM), false);
            views.setProgressBar(R.id.widget_sk_system, am.getStreamMaxVolume(AudioManager.STREAM_SYSTEM), am.getStreamVolume(AudioManager.STREAM_SYSTEM), false);
            views.setProgressBar(R.id.widget_sk_notification, am.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION), am.getStreamVolume(AudioManager.STREAM_NOTIFICATION), false);
            views.setProgressBar(R.id.widget_sk_call, am.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), am.getStreamVolume(AudioManager.STREAM_VOICE_CALL), false);
            // Request codes 0 to 5 keep the six PendingIntents apart. The intents differ only in
            // extras, which PendingIntent matching ignores, so with a shared code every bar would
            // reuse the first intent and open the same stream. FLAG_IMMUTABLE stops holders of the
            // PendingIntent from filling in or changing its extras.
            views.setOnClickPendingIntent(R.id.widget_sk_media , PendingIntent.getActivity(context , 0, intentMedia, PendingIntent.FLAG_IMMUTABLE));
            views.setOnClickPendingIntent(R.id.widget_sk_ring , PendingIntent.getActivity(context , 1, intentRing,PendingIntent.FLAG_IMMUTABLE));
            views.setOnClickPendingIntent(R.id.widget_sk_notification , PendingIntent.getActivity(context , 2, intentNotif,PendingIntent.FLAG_IMMUTABLE));
            views.setOnClickPendingIntent(R.id.widget_sk_call , PendingIntent.getActivity(context , 3, intentCall,PendingIntent.FLAG_IMMUTABLE));
            views.setOnClickPendingIntent(R.id.widget_sk_alarm , PendingIntent.getActivity(context , 4, intentAlarm,PendingIntent.FLAG_IMMUTABLE));
            views.setOnClickPendingIntent(R.id.widget_sk_system , PendingIntent.getActivity(context , 5, intentSystem,PendingIntent.FLAG_IMMUTABLE));
            // Tell the AppWidgetManager to perform an update on the current app widget
            appWidgetManager.updateAppWidget(appWidgetId, views);
        }
    }


    @Override
    public void onReceive(Context context, Intent intent) {

        AppWidgetManager appWidgetManager = AppWidgetManager
                .getInstance(context);
        ComponentName vmWidget = new ComponentName(context, VolumenMaster.class);
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Holds only the bar values that actualizarVolumen sets, with no click intents.
        RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_4_1);

        String accion = intent.getAction();



        // Volume and ringer-mode broadcasts both redraw the bars on every placed instance of this
        // widget, found by component name. The update is partial: views that set only the bars
        // would otherwise replace the layout and drop the taps that onUpdate set.
        if(accion.equals(CHANGED_VOLUME))
        {

            actualizarVolumen(views , am);
            appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(vmWidget), views);

        }else if(accion.equals(CHANGED_MODE))
        {
            // A ringer-mode change is handled the same way, since the levels are re-read from
            // AudioManager rather than taken from the broadcast's extras.
            actualizarVolumen(views , am);
            appWidgetManager.partiallyUpdateAppWidget(appWidgetManager.getAppWidgetIds(vmWidget), views);

        }


        // Runs for every action after the redraw. The base class is what turns widget-update
        // broadcasts into onUpdate calls, so dropping this line would leave new instances without
        // their bars and taps.
        super.onReceive(context, intent);
    }

    /**
     * Sets the six bars from the current levels using the same id-to-stream pairs as onUpdate,
     * which must stay in step with it. It leaves click handlers untouched, which is why the caller
     * sends a partial update.
     */
    private void actualizarVolumen(RemoteViews views, AudioManager am) {


        views.setProgressBar(R.id.widget_sk_ring, am.getStreamMaxVolume(AudioManager.STREAM_RING), am.getStreamVolume(AudioManager.STREAM_RING), false);
        views.setProgressBar(R.id.widget_sk_media, am.getStreamMaxVolume(AudioManager.STREAM_MUSIC), am.getStreamVolume(AudioManager.STREAM_MUSIC), false);
        views.setProgressBar(R.id.widget_sk_alarm, am.getStreamMaxVolume(AudioManager.STREAM_ALARM), am.getStreamVolume(AudioManager.STREAM_ALARM), false);
        views.setProgressBar(R.id.widget_sk_system, am.getStreamMaxVolume(AudioManager.STREAM_SYSTEM), am.getStreamVolume(AudioManager.STREAM_SYSTEM), false);
        views.setProgressBar(R.id.widget_sk_notification, am.getStreamMaxVolume(AudioManager.STREAM_NOTIFICATION), am.getStreamVolume(AudioManager.STREAM_NOTIFICATION), false);
        views.setProgressBar(R.id.widget_sk_call, am.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL), am.getStreamVolume(AudioManager.STREAM_VOICE_CALL), false);
    }

}
