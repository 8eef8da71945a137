package com.teltalia.business;

/**
 * Run from YxApplication.initModules only when isNewVersion() returns true.
 */
public class AppDataInitHelper {

    private final static String TAG = "AppDataInitHelper";

    public static void init() {

    }

}
