/*
 * An abstract activity that shows a web page with username and password panels and a progress
 * view. onCreate inflates one layout and binds both panels to its root. It sets the content view,
 * and shows the up button only when the subclass asks for a toolbar. It then colours the status
 * bar, sets the title, configures the web view with the subclass's clients, and hides both panels.
 * The subclass hooks are called only from onCreate. Views reached through the binding are usable
 * only after onCreate.
 */
package com.alralin.webview;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.alralin.commons.ErrorResult;
import com.alralin.commons.ExtensionsKt;

import o.ActivityWebViewBinding;
import o.JavaScriptEvaluator;
import o.PasswordBinding;
import com.lib.dreampay.R;
import o.UserNameBinding;

/**
 * Base screen that hosts a AlraLinWebView. Subclasses supply the title, the clients and the toolbar
 * choice, all read during onCreate. JavaScriptEvaluator calls run on this web view.
 */
public abstract class BaseWebViewActivity extends AppCompatActivity implements JavaScriptEvaluator {
    public abstract String pageTitle();

    public abstract WebViewClient createWebViewClient();

    public abstract WebChromeClient createWebChromeClient();

    /**
     * Read once, when the web view is set up in onCreate; subclasses return false to turn built-in
     * zoom off.
     */
    protected boolean isBuiltInZoomEnabled() {
        return true;
    }

    /**
     * The up button is enabled only when this returns true and a support action bar exists.
     */
    public abstract boolean isToolbarVisible();

    /**
     * Set in onCreate and null before it; setUserNameVisible and setPasswordVisible use both
     * bindings, so they need onCreate to have run.
     */
    protected PasswordBinding passwordBinding;

    protected UserNameBinding userNameBinding;


    public final UserNameBinding getUserNameBinding() {
        return userNameBinding;
    }

    public final PasswordBinding getPasswordBinding() {
        return passwordBinding;
    }

    /**
     * Null until onCreate, so getWebView, evaluate, showProgress and hideProgress fail if they are
     * called earlier.
     */
    private ActivityWebViewBinding binding;

    protected final void setUserNameBinding(UserNameBinding userNameBinding) {
        this.userNameBinding = userNameBinding;
    }

    protected final void setPasswordBinding(PasswordBinding passwordBinding) {
        this.passwordBinding = passwordBinding;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityWebViewBinding.inflate(getLayoutInflater());

        // Both panel bindings are taken from the same inflated root, so they point at views inside
        // this activity's layout.
        setUserNameBinding(UserNameBinding.bind(binding.getRoot()));
        setPasswordBinding(PasswordBinding.bind(binding.getRoot()));

        setContentView(binding.getRoot());
        ActionBar actionBar = getSupportActionBar();

        if (actionBar != null && isToolbarVisible()) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }
        Window window = getWindow();
        // The status bar colour set on the next line is only drawn while the window draws system
        // bar backgrounds.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.dpay_colorPrimaryDark));
        setTitle(pageTitle());
        // Runs after setContentView, because it reaches the web view through the binding.
        initWebView();
        // Both panels start hidden. A subclass shows one later.
        setUserNameVisible(false);
        setPasswordVisible(false);
    }

    private void initWebView() {
        binding.webView.getSettings().setBuiltInZoomControls(isBuiltInZoomEnabled());
        // JavaScript must be on for evaluate and the page's own scripts to run.
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.requestFocusFromTouch();
        binding.webView.setWebViewClient(createWebViewClient());
        binding.webView.setWebChromeClient(createWebChromeClient());
    }

    public void showProgress() {
        binding.progressView.setVisibility(View.VISIBLE);
    }

    public void hideProgress() {
        binding.progressView.setVisibility(View.GONE);
    }

    public final AlraLinWebView getWebView() {
        return binding.webView;
    }

    @Override
    public void evaluate(String javaScript) {
        // The null callback means the script's result is discarded.
        getWebView().evaluateJavascript(javaScript, null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The toolbar's up arrow acts exactly like the back button.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Showing the username panel also hides the password panel. Hiding it leaves the password
     * panel as it is.
     */
    public final void setUserNameVisible(boolean visible) {
        if (visible) {
            getUserNameBinding().userNameContainer.setVisibility(View.VISIBLE);
            getPasswordBinding().passwordContainer.setVisibility(View.GONE);
        } else {
            getUserNameBinding().userNameContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Mirrors setUserNameVisible: showing the password panel hides the username panel.
     */
    public final void setPasswordVisible(boolean visible) {
        if (visible) {
            getPasswordBinding().passwordContainer.setVisibility(View.VISIBLE);
            getUserNameBinding().userNameContainer.setVisibility(View.GONE);
        } else {
            getPasswordBinding().passwordContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the dialog without showing it; the caller must call show. "Yes" finishes the activity
     * with a user-cancelled error result, and "No" only dismisses the dialog. Both buttons do
     * nothing while the activity is already finishing.
     */
    protected final AlertDialog exitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setPositiveButton("Yes", (dialog, which) -> {
            if (!isFinishing()) {
                dialog.dismiss();
                Activity activity = BaseWebViewActivity.this;

                ExtensionsKt.finishWithErrorResult(activity, ErrorResult.Companion.userCancelled());
            }
        });
        builder.setNegativeButton("No", (dialog, which) -> {
            if (!isFinishing()) {
                dialog.dismiss();
            }
        });
        builder.setTitle("Are you sure?");
        builder.setMessage("Your transaction will be cancelled");
        return builder.create();
    }
}
