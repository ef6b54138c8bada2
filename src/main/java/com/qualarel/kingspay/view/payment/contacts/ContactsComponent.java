/*
 * Adds to ActivityComponent a String getter, a ManagersConsumer getter and field injection into a
 * ContactsActivity.
 */
package com.qualarel.kingspay.view.payment.contacts;

import com.qualarel.kingspay.dagger.activity.ActivityComponent;
import com.qualarel.kingspay.tools.rx.ManagersConsumer;

public interface ContactsComponent
        extends ActivityComponent {

    String getTitle();

    ManagersConsumer getScheduler();

    void inject(ContactsActivity contactsActivity);
}
