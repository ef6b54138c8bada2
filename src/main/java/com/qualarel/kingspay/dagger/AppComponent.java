package com.qualarel.kingspay.dagger;

import android.content.Context;

import com.qualarel.kingspay.App;
import com.qualarel.kingspay.dao.BanksDaos;
import com.qualarel.kingspay.dao.BvnDaos;
import com.qualarel.kingspay.dao.CalculationDao;
import com.qualarel.kingspay.dao.CardDaos;
import com.qualarel.kingspay.dao.CurrencyDaos;
import com.qualarel.kingspay.dao.HistoryDaos;
import com.qualarel.kingspay.dao.InterswitchRepository;
import com.qualarel.kingspay.dao.LoginDao;
import com.qualarel.kingspay.dao.OAuthIntentBuilder;
import com.qualarel.kingspay.dao.PaymentsDao;
import com.qualarel.kingspay.dao.ProfileDaos;
import com.qualarel.kingspay.dao.RecipientsDaos;
import com.qualarel.kingspay.dao.StripeRepository;
import com.qualarel.kingspay.dao.UnifiedPaymentsDao;
import com.qualarel.kingspay.dao.WalletDao;
import com.qualarel.kingspay.helpers.IntercomHelper;
import com.qualarel.kingspay.helpers.RequestCallback;
import com.qualarel.kingspay.tools.manager.ServerStatusManager;
import com.qualarel.kingspay.tools.preferences.UserPreferences;
import com.qualarel.kingspay.worker.MapWorkerFactory;
import com.qualarel.kingspay.worker.UploadScheduler;
import com.squareup.picasso.Picasso;
import com.stripe.android.Stripe;

import io.reactivex.Scheduler;

/**
 * The application-wide graph, built once in App from AppModule, NetworkModule, TimeLockModule and
 * WorkerModule (DaggerAppComponent). Screen components take it as their dependency and read the
 * shared objects through these methods; it also exposes every DAO accessor declared by DaoProvider.
 */
public interface AppComponent extends DaoProvider {
    /**
     * The StripeRepository that the graph builds is a WalletDao, and some screens need it as one.
     */
    @Override
    WalletDao settingsDao();

    UserPreferences getPreferences();

    Context getContext();

    RequestCallback getHelper();

    ServerStatusManager getServerStatusManager();

    Picasso getPicasso();

    /**
     * The WorkerFactory that WorkManager is configured with in App.
     */
    MapWorkerFactory getSyncWorker();

    UploadScheduler getWorkerFactory();

    IntercomHelper getIntercomHelper();

    Stripe getStripe();

    void inject(App application);

    Scheduler getIoScheduler();

    Scheduler getMainScheduler();

    /*
     * The screen components ask for the DAOs under these other names too; each one answers with
     * the same object as the DaoProvider accessor it calls.
     */
    default ProfileDaos getProfileDaos() { return profileDaos(); }

    default BanksDaos getBanksDaos() { return banksDaos(); }

    default BvnDaos getBvnDaos() { return bvnDaos(); }

    default CardDaos getCardDaos() { return cardDaos(); }

    default CurrencyDaos getCurrencyDaos() { return currencyDaos(); }

    default PaymentsDao getPaymentsDao() { return paymentsDao(); }

    default RecipientsDaos getRecipientsDaos() { return recipientsDaos(); }

    default UnifiedPaymentsDao getUnifiedPaymentsDao() { return unifiedPaymentsDao(); }

    default HistoryDaos getHistoryDaos() { return historyDaos(); }

    default LoginDao getLoginDao() { return loginDao(); }

    default CalculationDao getAccountDao() { return accountDao(); }

    default CalculationDao getCalculationDao() { return accountDao(); }

    default InterswitchRepository getNotificationDao() { return notificationDao(); }

    default InterswitchRepository getInterswitchRepository() { return notificationDao(); }

    default WalletDao getWalletDao() { return settingsDao(); }

    default StripeRepository getSettingsDao() { return settingsDao(); }

    default StripeRepository getStripeRepository() { return settingsDao(); }

    default OAuthIntentBuilder getOAuthIntentBuilder() { return sessionDao(); }
}
