/*
 * Opens a PDF screen from a FlowState. onCreate inflates the activity layout into the base
 * activity's child content, then passes the intent's FlowState to performFlowOperation. The
 * handleFlowState override wraps a non-null state in a new PdfViewerFragment and shows it through
 * the fragment helper. The static getters, the Companion and Keys all expose the same three extra
 * names: "url", "source" and "title".
 */
package com.app.dream11.pdfviewer;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

import com.app.dream11.dream11.BaseActivity;
import com.app.dream11.dream11.BaseFragment;
import com.app.dream11.model.FlowState;
import com.app.dream11.utils.FlowStates;

import common.FragmentHelper;

public final class PDFViewerActivity extends BaseActivity {
  /**
   * Companion only forwards to the outer static getters, so both routes return the same strings.
   */
  public static final Companion Companion = new Companion((byte) 0);

  private static String urlKey = "url";

  private static String sourceKey = "source";

  private static String titleKey = "title";

  /** The flow state's extras that PdfViewerFragment reads: the PDF's URL, the source it was opened from and the screen's title. */
  public static final class Keys {
    public static final String pdfUrl = getUrlKey();

    /**
     * Keys.title holds the "source" key, while screenTitle holds "title".
     */
    public static final String title = getSourceKey();

    public static final String screenTitle = getTitleKey();
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(byte unused) {
      this();
    }

    public static String getUrlKey() {
      return PDFViewerActivity.getUrlKey();
    }

    public static String getTitleKey() {
      return PDFViewerActivity.getTitleKey();
    }

    public static String getSourceKey() {
      return PDFViewerActivity.getSourceKey();
    }
  }

  public static final String getUrlKey() {
    return urlKey;
  }

  public static final String getSourceKey() {
    return sourceKey;
  }

  public static final String getTitleKey() {
    return titleKey;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    LayoutInflater layoutInflater = getLayoutInflater();
    setChildsContent(layoutInflater.inflate(2131558439, null));
    // The flow state that opened this screen comes with its intent (getIntentForScreen's "Flow_State").
    performFlowOperation((FlowState) getIntent().getSerializableExtra("Flow_State"));
  }

  @Override
  public boolean handleFlowState(FlowState flowState) {
    // A null state goes to the base class, and no fragment is built.
    if (flowState == null)
      return super.handleFlowState(null);
    Fragment fragment = new PdfViewerFragment();
    ((BaseFragment)fragment).setFlowState(flowState);
    FragmentHelper fragmentHelper = getFragmentHelper();
    // Without a fragment helper nothing is shown, but the state is still reported as handled by
    // returning true.
    if (fragmentHelper != null) {
      FlowStates flowStates = flowState.getFlowState();
      // The fragment is tagged with the flow state's string name.
      fragmentHelper.showFragment((Fragment)fragment, flowStates.getString());
    }
    return true;
  }
}
