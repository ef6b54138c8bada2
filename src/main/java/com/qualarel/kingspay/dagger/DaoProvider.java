/*
 * Declares one accessor per data-access type, plus OAuthIntentBuilder from sessionDao(). The three
 * default methods only forward to accountDao(), settingsDao() and notificationDao(), so an
 * implementer supplies the abstract methods and gets the type-named aliases for free. Here,
 * settingsDao() returns StripeRepository.
 */
package com.qualarel.kingspay.dagger;

import com.qualarel.kingspay.dao.BanksDaos;
import com.qualarel.kingspay.dao.BvnDaos;
import com.qualarel.kingspay.dao.CalculationDao;
import com.qualarel.kingspay.dao.CardDaos;
import com.qualarel.kingspay.dao.CurrencyDaos;
import com.qualarel.kingspay.dao.CustomerDao;
import com.qualarel.kingspay.dao.FileDaos;
import com.qualarel.kingspay.dao.HistoryDaos;
import com.qualarel.kingspay.dao.InterswitchRepository;
import com.qualarel.kingspay.dao.LoginDao;
import com.qualarel.kingspay.dao.OAuthIntentBuilder;
import com.qualarel.kingspay.dao.PaymentsDao;
import com.qualarel.kingspay.dao.ProfileDaos;
import com.qualarel.kingspay.dao.QrCodeDaos;
import com.qualarel.kingspay.dao.RecipientsDaos;
import com.qualarel.kingspay.dao.StripeRepository;
import com.qualarel.kingspay.dao.TimeLockDao;
import com.qualarel.kingspay.dao.UnifiedPaymentsDao;

public interface DaoProvider {
    InterswitchRepository notificationDao();

    HistoryDaos historyDaos();

    FileDaos fileDaos();

    BvnDaos bvnDaos();

    CalculationDao accountDao();

    QrCodeDaos qrCodeDaos();

    /**
     * stripeRepository() forwards here, so whatever this returns on each call is what the alias
     * returns too.
     */
    StripeRepository settingsDao();

    CurrencyDaos currencyDaos();

    ProfileDaos profileDaos();

    CardDaos cardDaos();

    PaymentsDao paymentsDao();

    RecipientsDaos recipientsDaos();

    CustomerDao customerDao();

    TimeLockDao timeLockDao();

    UnifiedPaymentsDao unifiedPaymentsDao();

    LoginDao loginDao();

    BanksDaos banksDaos();

    OAuthIntentBuilder sessionDao();

    /*
     * The same accessors under the names of the types they return.
     */
    default CalculationDao calculationDao() { return accountDao(); }

    /**
     * Overriding only this alias, and not settingsDao(), would let the two names return different
     * objects.
     */
    default StripeRepository stripeRepository() { return settingsDao(); }

    default InterswitchRepository interswitchRepository() { return notificationDao(); }
}
