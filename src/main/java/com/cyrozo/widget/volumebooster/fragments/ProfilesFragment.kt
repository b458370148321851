/*
 * Lists the stored profiles and lets the user apply, edit, add or delete them. Profiles are read
 * from AppDatabase on ioThread and delivered on mainThread into profileList, the one list the
 * ProfileAdapter shows, so each later reload clears and refills that same list and then notifies
 * the adapter. Tapping a profile reads it again by id and sets each stream volume it holds through
 * AudioManager. Edit and add open EditProfileActivity with request code edit_result, and
 * onActivityResult reloads the list when that activity returns RESULT_OK; delete asks first,
 * removes the row, then reloads.
 */
package com.cyrozo.widget.volumebooster.fragments

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Bundle
import android.support.design.widget.Snackbar
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.veldevio.audio.call.record.default_.ioThread
import com.veldevio.audio.call.record.default_.mainThread
import com.veldevio.audio.call.record.default_.showAlertWithTwoButton
import com.cyrozo.widget.volumebooster.EditProfileActivity
import com.cyrozo.widget.volumebooster.R
import com.cyrozo.widget.volumebooster.adapter.ProfileAdapter
import com.cyrozo.widget.volumebooster.db.AppDatabase
import com.cyrozo.widget.volumebooster.pojo.Profile

import dagger.android.support.DaggerFragment

import io.reactivex.Completable
import io.reactivex.rxkotlin.subscribeBy

import kotlinx.android.synthetic.main.profiles_fragment.view.*

import javax.inject.Inject

class ProfilesFragment : DaggerFragment() {

    /**
     * Filled in by dagger.android when the fragment attaches, so it is ready by onViewCreated.
     */
    @Inject
    lateinit var database: AppDatabase

    @Inject
    lateinit var aManager: AudioManager

    @Inject
    lateinit var nManager: NotificationManager

    @Inject
    lateinit var appContext: Context

    /**
     * Created in onViewCreated and handed to the adapter as is; reloads change its contents in
     * place rather than replacing it, so the adapter keeps seeing the current rows.
     */
    lateinit var profileList: ArrayList<Profile>


    companion object {
        // Request code 1, shared by the edit and add launches and checked in onActivityResult;
        // private set keeps it read-only outside the companion.
        var edit_result = 1
            private set
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Clears whatever the container already holds before this layout is inflated.
        container?.removeAllViews()
        return LayoutInflater.from(activity).inflate(R.layout.profiles_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        profileList = ArrayList()

        // The RecyclerView gets its layout manager and adapter only once this first load succeeds,
        // so an empty list is shown until then.
        database.profilesDao().getAllProfiles()
            .subscribeOn(ioThread).observeOn(mainThread)
            .subscribeBy(onSuccess = {
                profileList.addAll(it)

                // The view this load was made for: the callbacks may run after the user has left it.
                view.rv_profiles.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                view.rv_profiles.setHasFixedSize(true)

                view.rv_profiles.adapter = ProfileAdapter(profileList, {
                    // Reads the row again by id instead of using the tapped object, so the volumes
                    // applied are the ones stored now.
                    database.profilesDao().getSingleProfileById(it._id)
                        .subscribeOn(ioThread)
                        .observeOn(mainThread)
                        .subscribeBy(onError = { _ ->
                            // The row is gone, for example deleted on the widget setup screen.
                            Snackbar.make(getView() ?: return@subscribeBy,
                                "Profile '${it.title}' couldn't be activated", Snackbar.LENGTH_LONG).show()
                        }) { profile ->
                            var refused = false
                            // Each entry maps a stream type to a volume index; flag 0 sets it
                            // without showing the system volume panel. A refused stream does not
                            // stop the loop: with two entries where one throws, the other is still
                            // set and refused ends true, giving the "partly activated" message.
                            for (entry in profile.settings) {
                                try {
                                    aManager.setStreamVolume(entry.key, entry.value, 0)
                                } catch (e: SecurityException) {
                                    // Android 7 and later refuse a ring level that would switch Do
                                    // Not Disturb unless the app has that access.
                                    refused = true
                                }
                            }

                            Snackbar.make(
                                // Shown only while the list is: a Snackbar needs a view on screen.
                                getView() ?: return@subscribeBy,
                                if (refused) "Profile '${profile.title}' was only partly activated"
                                else "Profile '${profile.title}' has been activated",
                                Snackbar.LENGTH_LONG
                            ).show()
                        }
                }, {
                    val bundle = Bundle()
                    // Only the edit path sends "_id"; the add button starts the same activity with
                    // no extras.
                    bundle.putLong("_id", it._id)

                    val i = Intent(activity, EditProfileActivity::class.java)
                    i.putExtras(bundle)
                    startActivityForResult(i, edit_result)

                }, {
                    // Only the yes handler acts; the no handler is empty, so dismissing leaves the
                    // list unchanged.
                    showAlertWithTwoButton(activity,
                        getString(R.string.title_delete),
                        getString(R.string.sure),
                        getString(R.string.yes),
                        getString(R.string.no),
                        { _, _ ->
                            // Delete the profile, then reload the whole list
                            Completable.create { s ->
                                database.profilesDao().deleteProfile(it)
                                // andThen subscribes to getAllProfiles only after this completes,
                                // so the reload reads the table after the delete.
                                s.onComplete()
                            }.subscribeOn(ioThread)
                                .andThen(database.profilesDao().getAllProfiles())
                                .observeOn(mainThread)
                                .subscribeBy(onSuccess = {

                                    profileList.removeAll(profileList)
                                    profileList.addAll(it)
                                    view.rv_profiles.adapter!!.notifyDataSetChanged()

                                })
                        }, { _, _ ->
                        })
                })
            })

        // Uses the same request code as editing, so saving a new profile triggers the same reload.
        getView()!!.btn_add.setOnClickListener {
            startActivityForResult(Intent(activity, EditProfileActivity::class.java), edit_result)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // A cancelled or failed edit returns another result code and leaves the list as it was.
        if (requestCode == edit_result && resultCode == Activity.RESULT_OK) {

            database.profilesDao().getAllProfiles()
                .subscribeOn(ioThread).observeOn(mainThread)
                .subscribeBy(onSuccess = {
                    profileList.removeAll(profileList)
                    profileList.addAll(it)
                    // The user may have left the list before the reload returns.
                    view?.rv_profiles?.adapter?.notifyDataSetChanged()
                })

        }
    }

}
