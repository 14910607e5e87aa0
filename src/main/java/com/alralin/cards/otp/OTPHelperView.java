/*
 * Compound view that takes a one-time code through three panels (waiting, not detected and
 * submit), chosen by integer codes passed to setState. Two CountDownTimers drive it: the wait
 * timer shows the seconds left and reports a timeout to the listener, and the auto-submit timer
 * counts down and then submits the stored code with source "auto". A host sets the listener, wait
 * seconds and resend limit, then calls setState(1). When a code arrives it calls setOtpValue,
 * which stops the wait timer, and then setState(2) or setState(3). Button taps go to the listener,
 * and resend taps are counted against the limit that state 5 checks.
 */
package com.alralin.cards.otp;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import shared.OTPHelperEventListener;
import shared.R;

public final class OTPHelperView extends ConstraintLayout {
    private Button cancelAutoSubmitButton;
    private TextView otpSubmitText;
    private CountDownTimer waitTimer;
    private CountDownTimer autoSubmitTimer;
    /**
     * Length of the auto-submit countdown in seconds, 5 unless setOtpSubmitSeconds changes it.
     */
    private int autoSubmitSeconds = 5;
    private Button resendButton;
    private Button secondManualButton;
    private Button submitButton;
    /**
     * Counts resend taps for the life of the view and is compared with resendLimit only when
     * setState(5) runs.
     */
    private int resendCount;
    private TextView otpText;
    private int otpWaitTimerSeconds;
    private int resendLimit;
    private TextView selectOneMessage;
    private String otpValue = "";
    private OTPHelperEventListener eventListener;
    private ConstraintLayout otpNotDetectedLayout;

    /**
     * Holds whatever code setState last received; only 0 to 5 have any effect.
     */
    private int state;

    private TextView timerText;

    private Button enterOtpManuallyButton;

    private ConstraintLayout waitingLayout;

    private ConstraintLayout submitLayout;

    public OTPHelperView(Context context) {
        super(context);
        initViews(context);
    }

    public OTPHelperView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public OTPHelperView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * public method to change the default otp submit seconds value
     */
    public final void setOtpSubmitSeconds(int seconds) {
        // Read only when setState(2) builds a new auto-submit timer, so a change does not affect a
        // countdown that is already running.
        this.autoSubmitSeconds = seconds;
    }

    /**
     * inflates the layout, binds the views and sets click listeners
     */
    private final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.layout_otp_helper_dp, this);
        this.waitingLayout = findViewById(R.id.waiting_for_otp_state);
        this.otpNotDetectedLayout = findViewById(R.id.otp_not_detected_state);
        this.submitLayout = findViewById(R.id.otp_submit_state);
        this.otpSubmitText = findViewById(R.id.tv_otp_submit);
        this.timerText = findViewById(R.id.otp_timer_value);
        findViewById(R.id.otp_helper_pbar);
        this.enterOtpManuallyButton = findViewById(R.id.enter_otp_manually);
        this.secondManualButton = findViewById(R.id.enter_otp_manually1);
        this.cancelAutoSubmitButton = findViewById(R.id.btn_cancel_auto_submit);
        this.resendButton = findViewById(R.id.resend_otp);
        this.submitButton = findViewById(R.id.submit_otp);
        this.otpText = findViewById(R.id.tv_otp);
        this.selectOneMessage = findViewById(R.id.select_one_msg);

        // Listeners are attached only to buttons the layout provides; a missing id leaves its
        // field null, and every later use checks for null.
        View view = this.enterOtpManuallyButton;
        if (view != null) {
            view.setOnClickListener(v -> handleEnterOtpManually(this));
        }
        View view123 = this.secondManualButton;
        if (view123 != null) {
            view123.setOnClickListener(v -> handleManualEntry(this));
        }
        View view1235 = this.resendButton;
        if (view1235 != null) {
            view1235.setOnClickListener(v -> onResendOtp(this));
        }
        View view1232 = this.submitButton;
        if (view1232 != null) {
            view1232.setOnClickListener(v -> handleSubmitOtp(this));
        }
        View view12345 = this.cancelAutoSubmitButton;
        if (view12345 != null) {
            // Cancelling takes a long press; the handler returns true to consume the gesture, so
            // no ordinary click follows.
            view12345.setOnLongClickListener(v -> handleCancelAutoSubmit(this));
        }
    }

    private static void handleEnterOtpManually(OTPHelperView view) {
        OTPHelperEventListener listener = view.eventListener;
        if (listener != null) {
            listener.onEnterOtpManually();
        }
    }

    private static void onResendOtp(OTPHelperView view) {
        // Incremented on every tap, even when no listener is set.
        view.resendCount += 1;
        OTPHelperEventListener listener = view.eventListener;
        if (listener != null) {
            listener.onResendOtp();
        }
    }

    private static void handleManualEntry(OTPHelperView view) {
        OTPHelperEventListener listener = view.eventListener;
        if (listener != null) {
            listener.onManualEntry();
        }
    }

    private static void handleSubmitOtp(OTPHelperView view) {
        OTPHelperEventListener listener = view.eventListener;
        if (listener != null) {
            // Submits whatever setOtpValue last stored, tagged "manual" so it can be told apart
            // from the timer's "auto" submit.
            listener.onSubmitOtp(view.otpValue, "manual");
        }
    }

    private static boolean handleCancelAutoSubmit(OTPHelperView view) {
        CountDownTimer countDownTimer = view.autoSubmitTimer;
        if (countDownTimer != null) {
            // Cancelled first so onFinish cannot submit the code while the panel switches to
            // manual submit.
            countDownTimer.cancel();
        }
        // Leaves the state field unchanged, so getState still reports the value setState last
        // stored.
        view.showOtpReceived();
        OTPHelperEventListener listener = view.eventListener;
        if (listener != null) {
            listener.onCancelAutoSubmit();
        }
        return true;
    }

    /**
     * public method to initialize the view with an event listener
     */
    public final void setOTPHelperEventListener(OTPHelperEventListener eventListener) {
        // May be null; every callback checks it before use, so events that arrive while no
        // listener is set are dropped.
        this.eventListener = eventListener;
    }

    /**
     * public method to make the view for [otpValue] received
     */
    public final void setOtpValue(String otpValue) {
        // Cancels the wait timer so onOtpWaitTimeout cannot fire once a code is in, but changes no
        // panel, so callers follow with setState(2) or setState(3).
        this.otpValue = otpValue;
        TextView textView = this.otpText;
        if (textView != null) {
            textView.setText(otpValue);
        }
        CountDownTimer countDownTimer = this.waitTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * public method to set internal state of the view
     */
    public final void setState(int state) {
        // Codes 0 and 4 leave every panel as it is; codes outside 0 to 5 only change what getState
        // returns.
        this.state = state;
        if (state == 0 || state == 4) {
            // only stops waiting for the OTP
            CountDownTimer countDownTimer = this.waitTimer;
            if (countDownTimer != null) {
                countDownTimer.cancel();
            }
        } else if (state == 1) {
            // waiting for the OTP to be detected
            ConstraintLayout constraintLayout = this.otpNotDetectedLayout;
            if (constraintLayout != null) {
                constraintLayout.setVisibility(GONE);
            }
            ConstraintLayout constraintLayout2 = this.submitLayout;
            if (constraintLayout2 != null) {
                constraintLayout2.setVisibility(GONE);
            }
            ConstraintLayout constraintLayout3 = this.waitingLayout;
            if (constraintLayout3 != null) {
                constraintLayout3.setVisibility(VISIBLE);
            }
            // Starts a new wait timer every time state 1 is set, using the seconds given to
            // setOtpWaitTimerValue.
            startWaitTimer();
        } else if (state == 2) {
            // OTP detected, counting down to auto submit
            ConstraintLayout constraintLayout4 = this.otpNotDetectedLayout;
            if (constraintLayout4 != null) {
                constraintLayout4.setVisibility(GONE);
            }
            ConstraintLayout constraintLayout5 = this.waitingLayout;
            if (constraintLayout5 != null) {
                constraintLayout5.setVisibility(GONE);
            }
            ConstraintLayout constraintLayout6 = this.submitLayout;
            if (constraintLayout6 != null) {
                constraintLayout6.setVisibility(VISIBLE);
            }
            // When the countdown ends, this calls onSubmitOtp with source "auto", unless a long
            // press, state 3, state 5 or detachment cancels it first.
            startAutoSubmitTimer();
        } else if (state == 3) {
            // OTP received, waiting for manual submit
            ConstraintLayout constraintLayout7 = this.otpNotDetectedLayout;
            if (constraintLayout7 != null) {
                constraintLayout7.setVisibility(GONE);
            }
            ConstraintLayout constraintLayout8 = this.waitingLayout;
            if (constraintLayout8 != null) {
                constraintLayout8.setVisibility(GONE);
            }
            ConstraintLayout constraintLayout9 = this.submitLayout;
            if (constraintLayout9 != null) {
                constraintLayout9.setVisibility(VISIBLE);
            }
            // Stops a countdown started in state 2 from submitting after the view has switched to
            // manual submit.
            cancelAutoSubmitTimer();
            showOtpReceived();
        } else if (state == 5) {
            // no OTP detected
            cancelAutoSubmitTimer();
            ConstraintLayout constraintLayout10 = this.otpNotDetectedLayout;
            if (constraintLayout10 != null) {
                constraintLayout10.setVisibility(VISIBLE);
            }
            ConstraintLayout constraintLayout11 = this.submitLayout;
            if (constraintLayout11 != null) {
                constraintLayout11.setVisibility(GONE);
            }
            ConstraintLayout constraintLayout12 = this.waitingLayout;
            if (constraintLayout12 != null) {
                constraintLayout12.setVisibility(GONE);
            }
            // Example: with a limit of 3 and three resend taps, 3 <= 3, so the button is disabled
            // and the limit message is shown; after two taps it stays enabled.
            if (resendLimit <= resendCount) {
                Button button = this.resendButton;
                if (button != null) {
                    button.setEnabled(false);
                }
                TextView textView = this.selectOneMessage;
                if (textView != null) {
                    textView.setText(R.string.dpay_resend_limit_reached);
                }
            }
        }
    }

    /**
     * private method to make the view for [otpValue] received
     */
    private final void showOtpReceived() {
        // Used by state 3 and by a cancelled auto-submit: it swaps the cancel button for the
        // submit button and replaces the countdown text.
        Button button = this.submitButton;
        if (button != null) {
            button.setVisibility(VISIBLE);
        }
        Button button2 = this.cancelAutoSubmitButton;
        if (button2 != null) {
            button2.setVisibility(GONE);
        }
        TextView textView = this.otpSubmitText;
        if (textView != null) {
            textView.setText(R.string.dpay_otp_received);
        }
    }

    /**
     * public method to change otp wait seconds
     */
    public final void setOtpWaitTimerValue(int otpWaitTimerSeconds) {
        // Read when setState(1) creates the wait timer; with the default of 0 the CountDownTimer
        // finishes at once and onOtpWaitTimeout fires without a tick.
        this.otpWaitTimerSeconds = otpWaitTimerSeconds;
    }

    /**
     * public method to set resend limit to a value
     */
    public final void setResendLimit(int resendLimit) {
        // With the default of 0, the first entry into state 5 already disables resend, because 0
        // <= resendCount always holds.
        this.resendLimit = resendLimit;
    }

    /**
     * public method to get the internal state value
     */
    public final int getState() {
        return this.state;
    }

    /**
     * private method to start the auto submit countdown timer
     */
    private final void startAutoSubmitTimer() {
        // Total time is autoSubmitSeconds times 1000 ms, with one tick per second; the default 5
        // gives 5,000 ms.
        autoSubmitTimer = new CountDownTimer(autoSubmitSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, truncated by integer division: 4,300 ms remaining shows as
                // 4.
                long completed = millisUntilFinished / 1000;
                TextView textView = otpSubmitText;
                if (textView != null) {
                    // The seconds are passed as the format argument of the string resource.
                    textView.setText(getResources().getString(R.string.dpay_otp_auto_submitting, completed));
                }
            }

            @Override
            public void onFinish() {
                OTPHelperEventListener eventListener = OTPHelperView.this.eventListener;
                if (eventListener != null) {
                    eventListener.onSubmitOtp(otpValue, "auto");
                }
            }
        }.start();
    }

    /**
     * private method to start the countdown timer that waits for the OTP
     */
    private final void startWaitTimer() {
        waitTimer = new CountDownTimer(otpWaitTimerSeconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long completed = millisUntilFinished / 1000;
                TextView textView = timerText;
                if (textView != null) {
                    // Builds text such as "(12s)" when 12 seconds are left.
                    textView.setText(new StringBuilder("(").append(completed).append("s)").toString());
                }
            }

            @Override
            public void onFinish() {
                OTPHelperEventListener eventListener = OTPHelperView.this.eventListener;
                if (eventListener != null) {
                    // Reached only when the full wait elapses; setOtpValue, states 0 and 4,
                    // cancelWaitTimer and detachment each cancel the timer before that.
                    eventListener.onOtpWaitTimeout();
                }
            }
        }.start();
    }

    /**
     * public method to cancel the countDownTimer to wait for OTP fetching
     */
    public final void cancelWaitTimer() {
        CountDownTimer countDownTimer = this.waitTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops both timers so neither calls the listener after the view has left the window.
        cancelWaitTimer();
        cancelAutoSubmitTimer();
    }

    private void cancelAutoSubmitTimer() {
        CountDownTimer submitTimer = this.autoSubmitTimer;
        if (submitTimer != null) {
            submitTimer.cancel();
        }
    }
}
