/*
 * Declares the Dagger component contract that fills a ConfirmEmailFragment's injected fields.
 */
package com.qualarel.kingspay.view.intro.register.confirm_email;

import com.qualarel.kingspay.dagger.fragment.BaseFragmentComponent;

public interface ConfirmEmailComponent extends BaseFragmentComponent {
    void inject(ConfirmEmailFragment fragment);
}
