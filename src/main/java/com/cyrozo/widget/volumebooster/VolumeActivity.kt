/*
 * Hosts the volume and profiles screens in one fragment container that the bottom navigation
 * switches. It shows a banner and asks for a counted interstitial when created. Both the toolbar
 * arrow and the system back button go through ADpps: toward Instructions while the README flag is
 * true, and toward MainActivity otherwise.
 */
package com.cyrozo.widget.volumebooster

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.support.design.widget.BottomNavigationView
import android.view.MenuItem
import android.view.View
import com.rxdroider.adpps.ADpps
import com.cyrozo.widget.volumebooster.fragments.ProfilesFragment
import com.cyrozo.widget.volumebooster.fragments.VolumeFragment
import dagger.android.support.DaggerAppCompatActivity
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_volume.*

class VolumeActivity : DaggerAppCompatActivity() ,BottomNavigationView.OnNavigationItemSelectedListener{

    @Inject lateinit var shared: SharedPreferences

    // Each selection creates a new fragment and replaces what is in main_fragment. Any id other
    // than action_profiles falls through to VolumeFragment.
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        val fm  = supportFragmentManager
        val transaction = fm.beginTransaction()
        when(item.itemId){
            R.id.action_profiles->{
                transaction.replace(R.id.main_fragment, ProfilesFragment())
                toolbar_title.setText(R.string.title_profiles)
            }
            else ->{
                transaction.replace(R.id.main_fragment, VolumeFragment())
                toolbar_title.setText(R.string.volumebooster)
            }
        }
        transaction.commit()
        // Returning true lets the navigation view mark the tapped item as selected.
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only calls super, which passes results on to this activity's fragments.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_volume)
        setSupportActionBar(my_toolbar)
        supportActionBar?.title = ""
        my_toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        my_toolbar.setNavigationOnClickListener(object : View.OnClickListener{
            override fun onClick(it: View?) {
                // Uses the same true default as MainActivity, so an unset flag points back to
                // Instructions.
                if(shared.getBoolean(Instructions.README,true))ADpps.onBackActivity(this@VolumeActivity,Instructions::class.java,null)
                else ADpps.onBackActivity(this@VolumeActivity,MainActivity::class.java,null)
            }
        })
        navigator.setOnNavigationItemSelectedListener(this)
        ADpps.banner(this, banner)
        ADpps.interstitialWithCount(this)
    }


    override fun onBackPressed() {
        // Makes the same choice as the toolbar arrow; keep the two branches in step when changing
        // either.
        if(shared.getBoolean(Instructions.README,true))ADpps.onBackActivity(this,Instructions::class.java,null)
        else ADpps.onBackActivity(this,MainActivity::class.java,null)
    }

}
