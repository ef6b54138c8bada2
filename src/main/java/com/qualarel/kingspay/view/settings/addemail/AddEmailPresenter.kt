/*
 * Turns email text and save-click streams into three outputs: validity, save success and save
 * errors. On each save click the latest text is sent through editEmail on the profile DAO, and
 * only the first result is kept. switchMap drops the result of a pending save when a new click
 * arrives. The response is shared, so saveSuccess and errorOptions split one result without
 * running the edit twice, and both deliver on uiScheduler.
 */
package com.qualarel.kingspay.view.settings.addemail

import com.qualarel.kingspay.dao.ProfileDaos
import com.qualarel.kingspay.tools.extensions.flatMapSingleRightWithEither
import com.qualarel.kingspay.tools.extensions.mapToLeftOption
import com.qualarel.kingspay.tools.extensions.onlyRight
import com.qualarel.kingspay.tools.extensions.switchMapToSingle
import com.qualarel.kingspay.tools.extensions.takeLatestFrom
import com.qualarel.kingspay.util.validation.EmailPatterns
import io.reactivex.Observable
import io.reactivex.Scheduler

class AddEmailPresenter(profileDaos: ProfileDaos,
                        uiScheduler: Scheduler,
                        emailTextObservable: Observable<String>,
                        saveClickedObservable: Observable<Unit>) {


    // input
    private val emailText = emailTextObservable
    private val saveClicks = saveClickedObservable

    // output

    val emailValid: Observable<Boolean> = emailText
            .map { EmailPatterns.pattern().matcher(it).matches() }

    private val emailChangeResponse = saveClicks
            .takeLatestFrom(emailText)
            .switchMap { newEmail ->
                profileDaos.profileDaoObservable
                        .flatMapSingleRightWithEither { it.editEmail(newEmail) }
                        .take(1)
            }
            .replay(1)
            .refCount()

    val saveSuccess = emailChangeResponse.onlyRight()
            .observeOn(uiScheduler)

    val errorOptions = emailChangeResponse.mapToLeftOption()
            .observeOn(uiScheduler)
}
