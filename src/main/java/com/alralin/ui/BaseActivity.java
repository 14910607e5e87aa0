/*
 * Base activity for view-binding screens. Before the superclass runs onCreate, it marks the window
 * secure, paints the status bar with the primary dark color and locks portrait orientation on
 * every release except API 26. Subclasses supply a TitleHolder, and the title methods reveal and
 * fill its title view. The up arrow in the action bar leads to back navigation. Each instance owns
 * a CompositeDisposable that is cleared in onDestroy.
 */
package com.alralin.ui;

import android.content.pm.ActivityInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.disposables.CompositeDisposable;
import com.lib.dreampay.R;
import o.TitleHolder;

public abstract class BaseActivity<VB extends ViewBinding> extends ViewBindingActivity<VB> {

    private CompositeDisposable disposables;

    public abstract TitleHolder titleHolder();

    public BaseActivity() {
        super();
        disposables = new CompositeDisposable();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);

        Window window = this.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(ContextCompat.getColor(this, R.color.dpay_colorPrimaryDark));

        // The portrait lock is skipped only on API 26 (O); every other release gets it.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        // The window flags and orientation are set before the superclass builds the activity, so
        // they are in place before any content is shown.
        super.onCreate(savedInstanceState);
    }

    public final void setupActionBar() {
        // Returns when the theme provides no support action bar, so the checkNotNull calls below
        // cannot fail.
        if (getSupportActionBar() == null) return;

        ActionBar actionBar = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar);
        actionBar.setDisplayHomeAsUpEnabled(true);
        ActionBar actionBar1 = getSupportActionBar();
        Intrinsics.checkNotNull(actionBar1);
        actionBar1.setDisplayShowHomeEnabled(true);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // The home item is the up arrow enabled by setupActionBar.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public final void showTitle(String title) {
        showTitleView();
        setTitleText(title);
    }

    /**
     * Also turns on the up arrow. It does nothing further when titleHolder() returns null or its
     * title view is null.
     */
    public void setTitleText(String title) {
        showTitleView();
        setupActionBar();

        TitleHolder titleHolder = titleHolder();
        TextView timeTitle = titleHolder==null?null:titleHolder.title;
        if (timeTitle == null) return;
        timeTitle.setText(title);
    }

    public void showTitleView() {
        TitleHolder titleHolder = titleHolder();
        View timeTitle = titleHolder==null?null:titleHolder.title;
        if (timeTitle == null) return;
        timeTitle.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // clear() disposes the current subscriptions but leaves the container reusable.
        if (disposables != null) disposables.clear();
    }
}
