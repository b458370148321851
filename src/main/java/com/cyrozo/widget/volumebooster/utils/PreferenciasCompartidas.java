/*
 * Static helpers that store and read string, boolean and int values in the app's default
 * SharedPreferences under a given key. Each call resolves the preferences through the application
 * context, so any Context can be passed. Writers commit and return its result; readers fall back
 * to fixed defaults when the key is missing: false, null or -1.
 */
package com.cyrozo.widget.volumebooster.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class PreferenciasCompartidas {


    public static boolean guardarString(Context ctx , String nombre , String contenido){
        SharedPreferences pc = PreferenceManager.getDefaultSharedPreferences(ctx.getApplicationContext());
        SharedPreferences.Editor ed = pc.edit();
        ed.putString(nombre , contenido);
        // commit writes to storage before returning and reports false if the write fails, so a
        // caller on the main thread waits for the disk.
        return ed.commit();

    }

    public static boolean guardarBoolean(Context ctx , String nombre , boolean contenido){
        SharedPreferences pc = PreferenceManager.getDefaultSharedPreferences(ctx.getApplicationContext());
        SharedPreferences.Editor ed = pc.edit();
        ed.putBoolean(nombre , contenido);
        return ed.commit();

    }

    public static boolean leerBoolean (Context ctx , String nombre){
        SharedPreferences pc = PreferenceManager.getDefaultSharedPreferences(ctx.getApplicationContext());
        return pc.getBoolean(nombre,false);

    }

    public static String leerString(Context ctx , String nombre){
        SharedPreferences pc = PreferenceManager.getDefaultSharedPreferences(ctx.getApplicationContext());
        return pc.getString(nombre,null);

    }

    public static int leerInt(Context ctx , String nombre){
        SharedPreferences pc = PreferenceManager.getDefaultSharedPreferences(ctx.getApplicationContext());
        // A stored -1 cannot be told apart from a missing key, and getInt throws
        // ClassCastException if the key holds a value of another type.
        return pc.getInt(nombre,-1);

    }

    public static boolean guardarInt(Context ctx , String nombre , int contenido){
        SharedPreferences pc = PreferenceManager.getDefaultSharedPreferences(ctx.getApplicationContext());
        SharedPreferences.Editor ed = pc.edit();
        ed.putInt( nombre , contenido);
        return ed.commit();

    }
}
