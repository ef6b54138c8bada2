/*
 * Tracks the active registration flow and the current step within it, and restores both from a
 * saved Bundle. The flow selects an ordered step list, two steps for email and three for phone
 * number. Next and previous are neighbouring positions in that list relative to currentStep.
 */
package com.qualarel.kingspay.view.intro.register

import android.os.Bundle
import com.qualarel.kingspay.view.intro.login.VerificationType

class RegistrationFlowState(savedInstanceState: Bundle?) {
    private val emailSteps = listOf(RegistrationStep.USE_EMAIL, RegistrationStep.CONFIRM_EMAIL)
    private val phoneNumberSteps = listOf(
        RegistrationStep.USE_PHONE_NUMBER,
        RegistrationStep.CONFIRM_WITH_SMS,
        RegistrationStep.FILL_REMAINING_INFORMATION
    )

    private var verificationType: VerificationType
    private var steps: List<RegistrationStep>
    var currentStep: RegistrationStep

    init {
        // A missing Bundle or key falls back to the email flow. The step then falls back to that
        // flow's first step, so a fresh start begins at USE_EMAIL.
        verificationType = savedInstanceState?.getSerializable(KEY_CURRENT_FLOW) as? VerificationType ?: VerificationType.EMAIL
        steps = getStepsFor(verificationType)
        currentStep = savedInstanceState?.getSerializable(KEY_CURRENT_STEP) as? RegistrationStep ?: steps[0]
    }

    fun getStepsFor(type: VerificationType): List<RegistrationStep> = when (type) {
        VerificationType.EMAIL -> emailSteps
        VerificationType.PHONE_NUMBER -> phoneNumberSteps
    }

    /**
     * At USE_EMAIL (index 0) the next step is CONFIRM_EMAIL. At CONFIRM_EMAIL the next index, 2,
     * equals the list size, so the result is empty. A step not in the list gives an index of -1,
     * so the result is the first step.
     */
    fun getNextStep(): org.funktionale.option.Option<RegistrationStep> {
        val nextIndex = steps.indexOf(currentStep) + 1
        return if (nextIndex < steps.size) org.funktionale.option.Option.Some(steps[nextIndex]) else org.funktionale.option.Option.empty()
    }

    // Switches to the step list of the chosen flow and restarts it from its first step
    fun setVerificationType(value: VerificationType) {
        verificationType = value
        steps = getStepsFor(value)
        currentStep = steps.first()
    }

    /**
     * Returns empty at index 0 and for a step not in the list (index -1).
     */
    fun getPreviousStep(): org.funktionale.option.Option<RegistrationStep> {
        val index = steps.indexOf(currentStep)
        return if (index > 0) org.funktionale.option.Option.Some(steps[index - 1]) else org.funktionale.option.Option.empty()
    }

    /**
     * Writes both keys that init reads back when the state is recreated.
     */
    fun saveState(outState: Bundle) {
        outState.putSerializable(KEY_CURRENT_STEP, currentStep)
        outState.putSerializable(KEY_CURRENT_FLOW, verificationType)
    }

    companion object {
        private const val KEY_CURRENT_STEP = "current_step"
        private const val KEY_CURRENT_FLOW = "current_flow"
    }
}
