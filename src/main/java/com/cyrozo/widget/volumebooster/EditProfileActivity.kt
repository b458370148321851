/*
 * Creates a new volume profile or edits a stored one, holding a name, an icon and a volume for
 * each audio stream. The injected listVolume list feeds the RecyclerView adapter; in edit mode the
 * stored profile is loaded off the main thread and its volumes are written into that same list.
 * The icon view's tag holds the chosen drawable id, and the save handler reads it back. Saving
 * gathers the adapter items into a stream-to-volume map, then inserts or updates on ioThread.
 * After an edit it also broadcasts a widget update, then sets RESULT_OK and finishes; back and the
 * toolbar arrow return RESULT_CANCELED.
 */
package com.cyrozo.widget.volumebooster

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import com.veldevio.audio.call.record.default_.ioThread
import com.veldevio.audio.call.record.default_.mainThread
import com.rxdroider.adpps.ADpps
import com.cyrozo.widget.volumebooster.adapter.VolumeControlAdapter
import com.cyrozo.widget.volumebooster.db.AppDatabase
import com.cyrozo.widget.volumebooster.pojo.AudioDetail
import com.cyrozo.widget.volumebooster.pojo.Profile

import dagger.android.AndroidInjection

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy

import java.util.HashMap

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_edit_profile.*
import kotlinx.android.synthetic.main.dialog_detail.view.*

class EditProfileActivity : AppCompatActivity() {
    // Set to true in onCreate whenever the intent carries extras. It then chooses the toolbar
    // title, update versus insert, and whether the widget broadcast is sent.
    var isUpdate: Boolean = false
    @Inject
    lateinit var listVolume: ArrayList<AudioDetail>
    @Inject
    lateinit var database: AppDatabase
    // Assigned only when an existing profile loads successfully; the save handler builds its own
    // Profile instead of reading this.
    lateinit var profileToSave: Profile

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so listVolume and database are set before any use
        // below.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_edit_profile)
        setSupportActionBar(my_toolbar)
        supportActionBar?.apply {
            title = ""
        }
        // Gives the tag a default drawable id, so `icon.tag as Int` in the save handler works even
        // if no icon is ever picked.
        icon.tag = R.drawable.ic_person_black_24dp
        my_toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        my_toolbar.setNavigationOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        rv_volume.layoutManager = LinearLayoutManager(this@EditProfileActivity, LinearLayoutManager.VERTICAL, false)
        rv_volume.setHasFixedSize(true)
        // The adapter gets an empty callback; volume edits reach the save handler through the
        // adapter's items.
        rv_volume.adapter = VolumeControlAdapter(listVolume, { _, _ ->
        })
        intent?.also { intent ->
            intent.extras?.also { extras ->
                isUpdate = true
                // Any extras at all switch the screen to edit mode. A missing "_id" reads as 0.
                // The profile loads on ioThread and is applied on mainThread; with no such row the
                // screen closes.
                database.profilesDao().getSingleProfileById(extras.getLong("_id"))
                        .subscribeOn(ioThread)
                        .observeOn(mainThread)
                        .subscribeBy(onError = {
                            Toast.makeText(this@EditProfileActivity, "Profile not found", Toast.LENGTH_SHORT).show()
                            finish()
                        }, onSuccess = {
                            profileToSave = it
                            icon.setImageResource(it.icon)
                            icon.tag = it.icon
                            ed_name.setText(it.title)
                            icon.setImageResource(it.icon)
                            // Copy the stored volume of each stream into the list
                            it.settings.forEach{entry->
                                val index = entry.key
                                // Each stored entry maps a stream to a volume, e.g. {3→7} sets
                                // volume 7 on every list item whose stream is 3. Streams missing
                                // from the map keep their injected values.
                                val vol = entry.value
                                // The Observable runs synchronously with no scheduler, so the list
                                // is fully updated before the adapter is rebuilt below.
                                Observable.fromIterable(listVolume)
                                        .filter { it.stream==index }
                                        .doOnNext {
                                            it.volume = vol
                                        }
                                        .subscribe()
                            }
                            rv_volume.adapter = VolumeControlAdapter(listVolume, { _, _ ->
                            })
                            rv_volume.adapter.notifyDataSetChanged()
                        })
            }
        }
        // The extras check above runs synchronously, so isUpdate is already final here even though
        // the profile itself may still be loading.
        toolbar_title.text = if (isUpdate) getString(R.string.editprofile) else getString(R.string.newprofile)
        fab.setOnClickListener {
            // The map is keyed by stream, so if two items share a stream, the later item's volume
            // wins.
            val settings = HashMap<Int, Int>()
            // Only a zero-length name is rejected; a name of spaces passes.
            if (ed_name.text.isEmpty()) {
                Toast.makeText(this@EditProfileActivity, "Mustn't be empty", Toast.LENGTH_SHORT).show()
            } else {
                // Reads items from the adapter currently attached, which after a load is the one
                // rebuilt in onSuccess.
                Observable.fromIterable((rv_volume.adapter as VolumeControlAdapter).items)
                        .subscribeBy(onNext = {
                            settings[it.stream] = it.volume
                        }, onComplete = {
                            // The id comes from the intent, so a save made before the profile loads
                            // still updates that row.
                            val profiletoSave = Profile(_id = if (isUpdate) intent.getLongExtra("_id", 0) else 0,
                                    icon = icon.tag as Int, title = ed_name.text.toString(),
                                    settings = settings)
                            Completable.create {
                                // In edit mode the row is updated by id; otherwise insert is
                                // called with _id 0.
                                when (isUpdate) {
                                    true -> database.profilesDao().updateProfile(profiletoSave)
                                    false -> database.profilesDao().insertProfile(profiletoSave)
                                }
                                // Completes only after the DAO call returns, so the finish below
                                // runs after the write.
                                it.onComplete()
                            }
                                    .subscribeOn(ioThread).observeOn(mainThread).subscribe {
                                        // The broadcast uses only the ACTION_APPWIDGET_UPDATE
                                        // action, with no ids, and is sent only after an edit, not
                                        // after a new profile.
                                        if (isUpdate) {
                                            val intent = Intent()
                                            intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
                                            sendBroadcast(intent)
                                        }
                                        setResult(Activity.RESULT_OK)
                                        finish()
                                    }
                        })
            }
        }
        icon.setOnClickListener {
            // The picker view and dialog are built fresh on each tap of the icon.
            val view = LayoutInflater.from(this).inflate(R.layout.dialog_detail, null, false)
            val builder = AlertDialog.Builder(this)
            builder.setView(view)
            val dialog = builder.create()
            // Sets both the image and the tag, so what is shown and what is saved stay the same,
            // then closes the dialog.
            val icoSelect: (view: View,icon:Int)->Unit={
                view,icon->
                this@EditProfileActivity.icon.setImageResource(icon)
                this@EditProfileActivity.icon.tag = icon
                dialog.dismiss()
            }
            // There are nine fixed choices; each passes its drawable id to icoSelect.
            view.ic_1.setOnClickListener {
                icoSelect(it,R.drawable.ic_star_black_24dp)
            }
            view.ic_2.setOnClickListener {
                icoSelect(it,R.drawable.ic_reloj_max)
            }
            view.ic_3.setOnClickListener {
                icoSelect(it,R.drawable.ic_insert_emoticon_black_24dp)
            }
            view.ic_4.setOnClickListener {
                icoSelect(it,R.drawable.ic_volume_mute_black_24dp)
            }
            view.ic_5.setOnClickListener {
                icoSelect(it,R.drawable.ic_notifications_active_black_24dp)
            }
            view.ic_6.setOnClickListener {
                icoSelect(it,R.drawable.ic_ring_volume_black_24dp)
            }
            view.ic_7.setOnClickListener {
                icoSelect(it,R.drawable.ic_phonelink_erase_black_24dp)
            }
            view.ic_8.setOnClickListener {
                icoSelect(it,R.drawable.ic_phone_black_24dp)
            }
            view.ic_9.setOnClickListener {
                icoSelect(it,R.drawable.ic_volume_up_black_24dp)
            }
            dialog.show()
        }
        // Loads the banner into the layout's banner view, then calls the counted interstitial.
        ADpps.banner(this@EditProfileActivity, banner)
        ADpps.interstitialWithCount(this)
    }

    // Back does the same as the toolbar arrow, so leaving without saving always reports
    // RESULT_CANCELED.
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
