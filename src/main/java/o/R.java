package o;

public final class R {

  public static final class Color {
    public static final int black = 2131099706;

    public static final int grey_black = 2131100104;

    public static final int grey_light = 2131100105;

    public static final int purple_200 = 2131100745;

    public static final int purple_500 = 2131100746;

    public static final int purple_700 = 2131100747;

    public static final int teal_200 = 2131100799;

    public static final int teal_700 = 2131100800;

    public static final int white = 2131100849;
  }

  public static final class Id {
    public static final int detail_container = 2131362347;

    public static final int dreamErrorText = 2131362373;

    public static final int genericErrorGroup = 2131362603;

    public static final int imageError = 2131362814;

    public static final int ivBack = 2131363037;

    public static final int loaderGroup = 2131363187;

    public static final int loaderText = 2131363188;

    public static final int progress_circular = 2131363410;

    public static final int retryGeneric = 2131363447;

    public static final int toolbar = 2131363827;

    public static final int toolbar_layout = 2131363830;

    public static final int tryAgainText = 2131363853;

    public static final int webView = 2131364122;

    public static final int webViewGroup = 2131364123;
  }

  public static final class Layout {
    public static final int auth_layout = 2131558525;

    public static final int toolbar_layout = 2131559014;
  }

  public static final class StringRes {
    public static final int go_back = 2131886731;

    public static final int internet_fail = 2131886984;

    public static final int logging_with_dream11 = 2131887053;

    public static final int login_facing_issues = 2131887160;

    public static final int login_try_again = 2131887161;

    public static final int login_with_dream11 = 2131887162;

    public static final int retry = 2131887479;

    public static final int snap = 2131887532;
  }
}
