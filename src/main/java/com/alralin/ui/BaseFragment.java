/*
 * Fragment base that gives subclasses a per-instance CompositeDisposable, disposed in onDestroy,
 * and forwards title requests to a hosting BaseActivity.
 */
package com.alralin.ui;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseFragment<VB extends ViewBinding> extends ViewBindingFragment<VB> {

    private CompositeDisposable disposables;

    protected final CompositeDisposable disposables() {
        return disposables;
    }

    public BaseFragment() {
        super();
        disposables = new CompositeDisposable();
    }

    /**
     * Yields null when the fragment is detached or its activity is not a BaseActivity.
     */
    private final BaseActivity<?> baseActivity() {
        FragmentActivity activity = getActivity();
        return activity instanceof BaseActivity ? (BaseActivity<?>) activity : null;
    }

    public final void showTitle(String title) {
        if (baseActivity() == null) return;
        if (baseActivity() != null) baseActivity().setupActionBar();
        if (baseActivity() != null) baseActivity().showTitle(title);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // dispose() is final: anything added to the container afterwards is disposed at once.
        disposables.dispose();
    }
}
