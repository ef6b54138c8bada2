/*
 * Fragment for the details step of registration, reusing the shared fill-information layout and
 * behaviour from its base class. setup builds the password Dagger component from the fragment
 * module and the registration activity component, then injects this fragment.
 */
package com.qualarel.kingspay.view.intro.register.password

import android.os.Bundle
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.fragment.FragmentModule
import com.qualarel.kingspay.view.intro.base.BaseFillInformationFragment
import com.qualarel.kingspay.view.intro.register.RegisterProvisions

class DetailsFragment: BaseFillInformationFragment() {
    override fun setup(baseActivityComponent: ActivityComponent, fragmentModule: FragmentModule, bundle: Bundle?) {

        val builder = DaggerPasswordComponent.builder()
        builder.setBaseModule(fragmentModule)
        // The cast throws a ClassCastException unless the activity component implements
        // RegisterProvisions.
        builder.setParentComponent(baseActivityComponent as RegisterProvisions)
        builder.build().inject(this)

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        fun newInstance() = DetailsFragment()
    }
}
