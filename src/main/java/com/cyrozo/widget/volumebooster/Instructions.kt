/*
 * Shows an instructions screen that loads a readme asset into a web view and leads either back to
 * MainActivity or on to VolumeActivity. Pressing Next with the checkbox ticked writes the README
 * flag as false. MainActivity and VolumeActivity read that flag, with a default of true, to decide
 * whether this screen is shown and where back leads.
 */
package com.cyrozo.widget.volumebooster

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import com.rxdroider.adpps.ADpps
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_instructions.*

class Instructions : AppCompatActivity(){

    companion object {
        // Preference key: whether the instructions screen should still be shown
        val README = "readme.activation"
    }
    @Inject lateinit var shared: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super.onCreate so that shared is set before any listener can use it.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_instructions)
        setSupportActionBar(my_toolbar)
        supportActionBar?.title = ""
        my_toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        my_toolbar.setNavigationOnClickListener(object :View.OnClickListener{
            override fun onClick(it: View?) {
                val intent = Intent(this@Instructions, MainActivity::class.java)
                startActivity(intent)
                finish()
            }
        })
        // The asset file name comes from a string resource, so each resource set can point to its
        // own readme.
        readme.loadUrl("file:///android_asset/"+resources .getString(R.string.readme))
        btn_next.setOnClickListener(object :View.OnClickListener{
            override fun onClick(it: View?) {
                // The flag is written only when the box is checked. If it is unchecked, any
                // earlier value stays as it is. apply saves the change asynchronously.
                if(checkRemoveIcon.isChecked)shared.edit().putBoolean(Instructions.README,false).apply()
                val intent = Intent(this@Instructions, VolumeActivity::class.java)
                startActivity(intent)
                finish()
            }
        })
        ADpps.banner(this,banner)
        ADpps.interstitialWithCount(this)

    }


    override fun onBackPressed() {
        // Unlike the toolbar arrow, which starts MainActivity directly, back is handed to ADpps
        // with MainActivity as the target.
        ADpps.onBackActivity(this,MainActivity::class.java,null)
    }

}
