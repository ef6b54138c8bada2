/*
 * Fragment for the final registration step: it injects itself through the phone Dagger component
 * and, once its view exists, reshapes the shared fill-information layout. The email input and the
 * use-phone-number button are hidden, and the next button is relabelled as finish.
 */
package com.qualarel.kingspay.view.intro.register.phone

import android.os.Bundle
import android.view.View
import android.widget.Button
import com.qualarel.kingspay.dagger.activity.ActivityComponent
import com.qualarel.kingspay.dagger.fragment.FragmentModule
import com.qualarel.kingspay.view.intro.base.BaseFillInformationFragment
import com.qualarel.kingspay.view.intro.register.RegisterProvisions
import com.qualarel.kingspay.widget.KingsPayInputWidget
import com.kingschat.kingspay.R

class FinishFragment : BaseFillInformationFragment() {
    override fun setup(baseActivityComponent: ActivityComponent, fragmentModule: FragmentModule, bundle: Bundle?) {

        val builder = DaggerPhoneComponent.builder()
        builder.setBaseModule(fragmentModule)
        // Throws a ClassCastException when the activity component does not implement
        // RegisterProvisions.
        builder.setParentComponent(baseActivityComponent as RegisterProvisions)
        builder.build().inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after super.onViewCreated so the inflated view is in place; requireView throws if
        // no view exists.
        showFinishStep()
    }

    private fun showFinishStep() {
        // The !! throws a NullPointerException if the layout lacks this id, failing fast instead
        // of leaving the layout half changed.
        val container = requireView().findViewById<KingsPayInputWidget>(R.id.fragment_fill_information_email)!!
        container.visibility = View.GONE

        val phoneButton = requireView().findViewById<Button>(R.id.fragment_fill_information_button_use_phone_number)!!
        phoneButton.visibility = View.GONE

        val button = requireView().findViewById<com.google.android.material.button.MaterialButton>(R.id.fragment_fill_information_button_next)!!
        button.setText(R.string.finish)

    }

    companion object {
        fun newInstance() = FinishFragment()
    }
}
