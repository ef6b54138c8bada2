package com.qualarel.kingspay.dagger.activity;

import android.content.Context;

import com.amplitude.api.AmplitudeClient;
import com.qualarel.kingspay.dagger.DaoProvider;
import com.qualarel.kingspay.helpers.RequestCallback;
import com.qualarel.kingspay.tools.manager.ServerStatusManager;
import com.qualarel.kingspay.util.helper.FileHelper;
import com.qualarel.kingspay.worker.UploadScheduler;
import com.squareup.picasso.Picasso;
import com.stripe.android.Stripe;

import io.reactivex.Scheduler;

/**
 * Also exposes every DAO accessor declared by DaoProvider.
 */
public interface ActivityComponent extends DaoProvider {
    ServerStatusManager serverStatusManager();

    UploadScheduler workerManager();

    Context getContext();

    RequestCallback activityHelper();

    Picasso picasso();

    FileHelper fileHelper();

    Stripe stripe();

    AmplitudeClient amplitude();

    /**
     * Both scheduler getters return the same Scheduler type. Only the method name separates I/O
     * from main, so check each call site.
     */
    Scheduler ioScheduler();

    Scheduler mainScheduler();

    /*
     * The payment screens' components ask for some of these under other names; each one answers
     * with the same object as the accessor it calls.
     */
    default AmplitudeClient analytics() { return amplitude(); }

    default RequestCallback requestCallback() { return activityHelper(); }

    /**
     * The scheduler that the presenters deliver their UI streams on.
     */
    default Scheduler scheduler() { return mainScheduler(); }
}
