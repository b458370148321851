/*
 * Start screen: shows a banner and preloads ads. Its one click handler opens Instructions while
 * the README flag is true, including when the flag was never saved, and opens VolumeActivity once
 * the flag is false.
 */
package com.cyrozo.widget.volumebooster

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import com.rxdroider.adpps.ADpps
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : DaggerAppCompatActivity() , View.OnClickListener{

    @Inject lateinit var shared: SharedPreferences
    override fun onClick(v: View?) {
        if(shared.getBoolean(Instructions.README,true)) {
            val intent = Intent(this, Instructions::class.java)
            startActivity(intent)
            // Finishing here takes the start screen off the back stack, so later screens choose
            // their own back targets.
            finish()
        }
        else{
            val intent = Intent(this, VolumeActivity::class.java)
            startActivity(intent)
            finish()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        btn_start.setOnClickListener(this)
        ADpps.banner(this,banner)
        ADpps.preLoad(this)
    }

    override fun onDestroy() {
        // ADpps is released before super.onDestroy runs.
        ADpps.destroy(this)
        super.onDestroy()
    }

    override fun onBackPressed() {
       // Back does not call super; leaving the app is handed to ADpps.exitApp.
       ADpps.exitApp(this)
    }


}
