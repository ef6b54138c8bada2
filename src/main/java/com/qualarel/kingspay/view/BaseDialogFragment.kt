/*
 * Base dialog fragment that passes subclasses the host activity's component and a FragmentModule
 * for itself through setup in onCreate. The host must be a BaseActivity, or the cast throws.
 */
package com.qualarel.kingspay.view

import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.fragment.FragmentModule

abstract class BaseDialogFragment : DialogFragment() {

    protected abstract fun setup(activityComponent: ActivityComponent, fragmentModule: FragmentModule, savedInstanceState: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setup((activity as BaseActivity).activityComponent, FragmentModule(this), savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
