package o

import com.alralin.commons.PaymentResult
import com.alralin.commons.wallets.WalletDetails
import shared.Destination

// The in-house wallet onboarding's steps, events and listeners, as WalletOnboardingActivity and its screens use them.

/** What the onboarding host (WalletOnboardingActivity) does next. */
sealed class OnboardingStep {
    /** The KYC opened the wallet: its order (or, with JIT, the success screen) comes next. */
    data class ShowWalletDetails(val details: WalletDetails) : OnboardingStep()

    data class WalletCreated(val details: WalletDetails, val result: PaymentResult) : OnboardingStep()

    /** The user closed the success screen: the flow ends with the wallet's details. */
    data class UserAcknowledged(val result: WalletDetails) : OnboardingStep()

    data class Completed(val result: PaymentResult) : OnboardingStep()

    data class Loading(val title: String?, val message: String?, val isShowing: Boolean) : OnboardingStep()

    object Unknown : OnboardingStep()

    object UserCancelled : OnboardingStep()

    object Reload : OnboardingStep()
}

/** What an onboarding screen reports. */
sealed class OnboardingEvent {
    /** The wallet's order went through; details are null when they couldn't be fetched after it. */
    data class WalletCreated(val result: PaymentResult, val details: WalletDetails?) : OnboardingEvent()

    object Retry : OnboardingEvent()
}

/** The onboarding host: its screens' events and the success screen's destinations become its steps. */
interface OnboardingListener {
    fun onOnboardingStep(onboardingStep: OnboardingStep)

    /** A created wallet without details ends the flow with its order's result; a retry starts again. */
    fun onEvent(event: OnboardingEvent) = onOnboardingStep(
        when (event) {
            is OnboardingEvent.WalletCreated ->
                event.details?.let { OnboardingStep.WalletCreated(it, event.result) } ?: OnboardingStep.Completed(event.result)
            OnboardingEvent.Retry -> OnboardingStep.Reload
        }
    )

    fun onDestinationSelected(destination: Destination) = onOnboardingStep(
        when (destination) {
            is Destination.Details -> OnboardingStep.UserAcknowledged(destination.details)
            is Destination.Payment -> OnboardingStep.Completed(destination.result)
        }
    )
}

/** A screen that hosts RetryBottomSheet: the user asked to try again. */
interface RetryListener {
    fun onRetry()
}
