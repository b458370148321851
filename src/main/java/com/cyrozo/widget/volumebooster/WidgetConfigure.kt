/*
 * Lets the user pick a stored profile for a home-screen widget, then draws that widget and returns
 * its id to the host. Profiles load from the database on an io thread into a RecyclerView whose
 * adapter gets three callbacks: select, edit and delete. Selecting saves the widget id to profile
 * id mapping in shared preferences. It then sets the profile's title and icon on the widget and
 * attaches a broadcast carrying the profile id. Edit and add open EditProfileActivity for a
 * result, and both that result and a delete reload the same list in place.
 */
package com.cyrozo.widget.volumebooster

import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.support.v7.content.res.AppCompatResources
import android.support.v7.widget.LinearLayoutManager
import android.widget.RemoteViews
import com.veldevio.audio.call.record.default_.ioThread
import com.veldevio.audio.call.record.default_.mainThread
import com.veldevio.audio.call.record.default_.showAlertWithTwoButton
import com.rxdroider.adpps.ADpps
import com.cyrozo.widget.volumebooster.adapter.ProfileAdapter
import com.cyrozo.widget.volumebooster.db.AppDatabase
import com.cyrozo.widget.volumebooster.fragments.ProfilesFragment
import com.cyrozo.widget.volumebooster.pojo.Profile
import com.cyrozo.widget.volumebooster.widget.WidgetProfile
import dagger.android.support.DaggerAppCompatActivity
import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy
import kotlinx.android.synthetic.main.activity_widget_configue.*
import javax.inject.Inject

class WidgetConfigure : DaggerAppCompatActivity() {

    /**
     * The adapter holds this same list object, so every reload clears and refills it rather than
     * assigning a new list.
     */
    lateinit var profileList: ArrayList<Profile>

    @Inject
    lateinit var shared: SharedPreferences

    @Inject
    lateinit var aManager: AudioManager

    @Inject
    lateinit var database: AppDatabase

    /**
     * Stays 0 until a profile is selected and the launch intent has extras. After that it is the
     * preference key, the PendingIntent request code and the widget to update. Using it as the
     * request code gives each widget its own PendingIntent, and FLAG_UPDATE_CURRENT replaces the
     * extras of an existing one.
     */
    var mAppWidgetId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        // DaggerAppCompatActivity injects inside its onCreate, so shared, aManager and database
        // can only be used after this call.
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_widget_configue)

        setSupportActionBar(my_toolbar)
        // An empty title keeps the toolbar from showing the default label.
        supportActionBar?.title = ""
        my_toolbar.setNavigationIcon(R.drawable.ic_close_black_24dp)
        my_toolbar.setNavigationOnClickListener {
            finish()
        }
        // Created before the async load so the adapter and every later reload share one instance.
        profileList = ArrayList()
        // The adapter is set only in onSuccess, so rv_profiles has no adapter until this first
        // load completes.
        database.profilesDao().getAllProfiles()
                .subscribeOn(ioThread)
                .observeOn(mainThread)
                .subscribeBy(
                onSuccess = {
                    profileList.addAll(it)
                    rv_profiles.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
                    rv_profiles.setHasFixedSize(true)
                    rv_profiles.adapter = ProfileAdapter(profileList, { profile ->
                        database.profilesDao().getSingleProfileById(profile._id).subscribeOn(ioThread).observeOn(mainThread)
                                .subscribeBy(
                                onSuccess = {
                                    val extras = intent.extras
                                    if (extras != null) {
                                        // If the extras lack the id, INVALID_APPWIDGET_ID is
                                        // stored and used for every later step.
                                        mAppWidgetId = extras.getInt(
                                                AppWidgetManager.EXTRA_APPWIDGET_ID,
                                                AppWidgetManager.INVALID_APPWIDGET_ID)
                                    }
                                    shared.edit().putLong(mAppWidgetId.toString(), it._id).apply()

                                    val appWidgetManager = AppWidgetManager.getInstance(this)
                                    val views = RemoteViews(packageName, R.layout.widget_1_1)

                                    views.setTextViewText(R.id.tv_widget_profile, it.title)
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                        // From Lollipop on, the ImageView takes the icon resource
                                        // id directly.
                                        views.setImageViewResource(R.id.img_icon_widget, it.icon)
                                    } else {
                                        // Below Lollipop the icon is loaded through
                                        // AppCompatResources and painted into a bitmap, which the
                                        // widget takes instead of a resource id. The !! throws if
                                        // the drawable cannot be resolved.
                                        val d = AppCompatResources.getDrawable(this, it.icon)!!
                                        val b = Bitmap.createBitmap(d.intrinsicWidth, d.intrinsicHeight, Bitmap.Config.ARGB_8888)
                                        val c = Canvas(b)
                                        // The bounds match the canvas, so the drawable fills the
                                        // whole bitmap at its intrinsic size.
                                        d.setBounds(0, 0, c.width, c.height)
                                        d.draw(c)
                                        views.setImageViewBitmap(R.id.img_icon_widget, b)
                                    }

                                    val intentActivateProfile = Intent()

                                    intentActivateProfile.putExtra("_id", it._id)
                                    intentActivateProfile.action = WidgetProfile.APP_WIDGET_RECEIVE

                                    views.setOnClickPendingIntent(R.id.ll_widget_profile, PendingIntent.getBroadcast(this, mAppWidgetId, intentActivateProfile, PendingIntent.FLAG_UPDATE_CURRENT))

                                    appWidgetManager.updateAppWidget(mAppWidgetId, views)
                                    val resultValue = Intent()
                                    resultValue.putExtra(
                                            AppWidgetManager.EXTRA_APPWIDGET_ID, mAppWidgetId)
                                    setResult(RESULT_OK, resultValue)
                                    finish()
                                }
                        )

                    }, {
                        // The edit callback passes the profile's id under "_id". The reply comes
                        // back to onActivityResult with the edit_result request code.
                        val bundle = Bundle()
                        bundle.putLong("_id", it._id)
                        val intent = Intent(this, EditProfileActivity::class.java)
                        intent.putExtras(bundle)
                        startActivityForResult(intent, ProfilesFragment.edit_result)
                    }, {
                        // The delete callback asks for confirmation first, and the negative button
                        // does nothing. On yes, the profile is deleted on the io thread, then all
                        // profiles are reloaded and the shared list is refilled.
                        showAlertWithTwoButton(context = this,
                                title = getString(R.string.title_delete),
                                message = getString(R.string.sure),
                                positive = getString(R.string.yes),
                                negative = getString(R.string.no),
                                actionPositive = { dialog: DialogInterface, whichButton: Int ->
                                    Completable.create { s ->
                                        database.profilesDao().deleteProfile(it)
                                        // Completing here lets andThen start the reload only after
                                        // deleteProfile has returned.
                                        s.onComplete()
                                    }.subscribeOn(ioThread)
                                            .andThen(database.profilesDao().getAllProfiles())
                                            .observeOn(mainThread)
                                            .subscribeBy(
                                            onSuccess = { jList ->
                                                profileList.removeAll(profileList)
                                                profileList.addAll(jList)
                                                rv_profiles.adapter!!.notifyDataSetChanged()
                                            }
                                    )
                                },
                                actionNegative = { dialog: DialogInterface, whichButton: Int ->
                                }
                        )

                    })
                }
        )

        // Adding a profile uses the same request code as editing, so one branch in
        // onActivityResult reloads after either.
        btn_add.setOnClickListener {
            startActivityForResult(Intent(this, EditProfileActivity::class.java), ProfilesFragment.edit_result)
        }
        ADpps.banner(this, banner)
        ADpps.interstitialWithCount(this);
    }

    /**
     * Only edit_result with RESULT_OK triggers a reload, so a cancelled edit leaves the list
     * unchanged. The !! on the adapter depends on the first load in onCreate having already set
     * it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        //Result after edit profile in edit profile activity
        if (requestCode == ProfilesFragment.edit_result && resultCode == Activity.RESULT_OK) {
            // Clearing and refilling profileList, rather than replacing it, keeps the adapter's
            // reference valid before notifyDataSetChanged.
            database.profilesDao().getAllProfiles()
                    .subscribeOn(ioThread)
                    .observeOn(mainThread)
                    .subscribeBy(
                    onSuccess = {
                        profileList.removeAll(profileList)
                        profileList.addAll(it)
                        rv_profiles.adapter!!.notifyDataSetChanged()
                    }
            )
        }
    }
}
