/*
 * Shows a small dialog-style screen with one slider that sets the volume of the audio stream named
 * by the launching intent, plus a button that opens VolumeActivity. onCreate reads the stream and
 * heading from the intent's extras, then sizes and positions the slider from AudioManager. Each
 * slider move writes the new level to AudioManager and then shows the level that AudioManager
 * reports back. The screen finishes as soon as it is paused.
 */
package com.cyrozo.widget.volumebooster;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.gc.materialdesign.views.Slider;

public class DialogWidget extends Activity {


    private ImageView setting;
    private AudioManager am;
    private Slider vol;
    private TextView indicator, tv_titulo;
    private int stream;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView adds content, so
        // this call must stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.widget_dialog);

        //Set WidgetDialog window style
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        tv_titulo = findViewById(R.id.tv_titulo);
        // The launching intent must carry an int "stream", which is an AudioManager stream type,
        // and a String "titulo" for the heading.
        stream = getIntent().getExtras().getInt("stream");
        tv_titulo.setText(getIntent().getExtras().getString("titulo"));

        indicator = findViewById(R.id.tv_indicator);
        am = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        vol = findViewById(R.id.sk_media);
        setting = findViewById(R.id.btn_settings);

        // The slider's maximum is the stream's own maximum index, so one slider unit is one volume
        // step; for example, a stream with maximum 15 gives a slider that tops out at 15.
        vol.setMax(am.getStreamMaxVolume(stream));
        vol.setValue(am.getStreamVolume(stream));
        // Appending "" makes a String, because setText(int) would treat the number as a resource
        // id.
        indicator.setText(am.getStreamVolume(stream) + "");

        vol.setOnValueChangedListener(new Slider.OnValueChangedListener() {
            @Override
            public void onValueChanged(int value) {
                try {
                    // Flags 0 change the level without showing the system volume panel or playing
                    // a sound.
                    am.setStreamVolume(stream, value, 0);
                } catch (SecurityException e) {
                    // Android 7 and later refuse a ring level that would switch Do Not Disturb
                    // unless the app has that access; the slider goes back to the level kept.
                    vol.setValue(am.getStreamVolume(stream));
                }
                // The level is read back instead of using value, so the text shows what the system
                // actually kept after a refused or adjusted change.
                indicator.setText(am.getStreamVolume(stream) + "");
            }
        });

        setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Starting VolumeActivity pauses this screen, and onPause then finishes it.
                Intent i = new Intent(DialogWidget.this, VolumeActivity.class);
                startActivity(i);
            }
        });
    }

    // Close the dialog once it leaves the foreground
    @Override
    protected void onPause() {
        super.onPause();
        finish();
    }
}
