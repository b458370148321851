package com.cyrozo.widget.volumebooster.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Static helpers over the default SharedPreferences. Each call goes through the application
 * context, so no Activity reference is kept.
 */
public class PreferenciasCompartidas {


    public static boolean guardarString(Context ctx , String nombre , String contenido){
        boolean r = false;

        SharedPreferences pc = PreferenceManager.getDefaultSharedPreferences(ctx.getApplicationContext());
        SharedPreferences.Editor ed = pc.edit();
        ed.putString(nombre , contenido);
        // commit() writes synchronously and returns false if the write fails. That result is
        // passed back to the caller.
        r = ed.commit();

        return r;

    }

    public static boolean guardarBoolean(Context ctx , String nombre , boolean contenido){
        boolean r = false;

        SharedPreferences pc = PreferenceManager.getDefaultSharedPreferences(ctx.getApplicationContext());
        SharedPreferences.Editor ed = pc.edit();
        ed.putBoolean(nombre , contenido);
        r = ed.commit();

        return r;

    }

    public static boolean leerBoolean (Context ctx , String nombre){
        SharedPreferences pc = PreferenceManager.getDefaultSharedPreferences(ctx.getApplicationContext());
        // A missing key reads as false. A key stored under another type throws ClassCastException.
        Boolean r = pc.getBoolean(nombre,false);
        return r;

    }

    public static String leerString(Context ctx , String nombre){
        SharedPreferences pc = PreferenceManager.getDefaultSharedPreferences(ctx.getApplicationContext());
        // Returns null when the key is absent.
        String r = pc.getString(nombre,null);
        return r;

    }

    public static int leerInt(Context ctx , String tipo){
        SharedPreferences pc = PreferenceManager.getDefaultSharedPreferences(ctx.getApplicationContext());
        // A missing key reads as -1, so a stored -1 cannot be told apart from no value.
        int r = pc.getInt(tipo,-1);
        return r;

    }

    public static boolean guardarInt(Context ctx , String tipo , int contenido){
        boolean r = false;

        SharedPreferences pc = PreferenceManager.getDefaultSharedPreferences(ctx.getApplicationContext());
        SharedPreferences.Editor ed = pc.edit();
        ed.putInt( tipo , contenido);
        r = ed.commit();

        return r;

    }
}
