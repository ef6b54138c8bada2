/*
 * Activity-level component contract that also hands out the confirm-login presenter directly,
 * rather than injecting fields.
 */
package com.qualarel.kingspay.view.intro.confirm;

import com.qualarel.kingspay.dagger.activity.ActivityComponent;

public interface ConfirmLoginViaKingsChatComponent extends ActivityComponent {


    ConfirmLoginViaKingsChatPresenter getPresenter();

}
