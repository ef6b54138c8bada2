/*
 * Base fragment that calls setup once its view exists, passing the host activity's component and a
 * FragmentModule for itself. It also offers subscription slots that are cleared on pause and on
 * view destruction, so view-bound work belongs in destroyDisposables.
 */
package com.qualarel.kingspay.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.fragment.FragmentModule
import io.reactivex.disposables.Disposables

abstract class BaseFragment : Fragment() {

    /**
     * Lazy, so the cast runs on first use while attached and is then cached; the host must be a
     * BaseActivity.
     */
    val activityComponent: ActivityComponent by lazy { (activity as BaseActivity).activityComponent }

    protected val pauseDisposables = io.reactivex.disposables.SerialDisposable()
    protected val destroyDisposables = io.reactivex.disposables.SerialDisposable()

    protected abstract fun setup(activityComponent: ActivityComponent, fragmentModule: FragmentModule, savedInstanceState: Bundle?)

    override fun onDestroyView() {
        destroyDisposables.set(Disposables.empty())

        super.onDestroyView()
    }

    override fun onPause() {
        pauseDisposables.set(Disposables.empty())

        super.onPause()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setup(activityComponent, FragmentModule(this), savedInstanceState)
    }
}
