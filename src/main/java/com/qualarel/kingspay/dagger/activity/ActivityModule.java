/*
 * Hands out objects tied to one AppCompatActivity: the activity itself as a Context, its support
 * FragmentManager and its Resources. It also hands out a FileHelper and the Amplitude client. The
 * factories in this package call these methods.
 */
package com.qualarel.kingspay.dagger.activity;

import android.content.Context;
import android.content.res.Resources;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.amplitude.api.Amplitude;
import com.amplitude.api.AmplitudeClient;
import com.qualarel.kingspay.util.helper.FileHelper;

import com.tbruyelle.rxpermissions2.RxPermissions;

public class ActivityModule {
    private final AppCompatActivity activity;

    public ActivityModule(AppCompatActivity _activity) {
        activity = _activity;
    }

    /**
     * Returns the library's default client from Amplitude.getInstance(), so the result does not
     * depend on the activity held here.
     */
    AmplitudeClient provideAmplitude() {
        return Amplitude.getInstance();
    }

    /**
     * Uses the Context argument, not the held activity, so the caller decides which Context the
     * helper gets.
     */
    public FileHelper provideFileHelper(Context context) {
        return new FileHelper(context);
    }

    public Context getContext() {
        return activity;
    }

    FragmentManager getFragmentManager() {
        return activity.getSupportFragmentManager();
    }

    public Resources getResources() {
        return activity.getResources();
    }

    /**
     * Builds a new RxPermissions on every call; nothing is cached.
     */
    public RxPermissions provideActivityHelper() {
        return new RxPermissions(activity);
    }
}
