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

  public static final class styleable {
    public static final int[] CustomTabLayout = com.app.dream11Pro.R.styleable.CustomTabLayout;
  }

    public static final class id
    {
        public final static int action_container                            = 2131361880;
        public final static int action_divider                              = 2131361884;
        public final static int action_image                                = 2131361886;
        public final static int action_text                                 = 2131361899;
        public final static int actions                                     = 2131361901;
        public final static int async                                       = 2131362070;
        public static final int bindingcollectiondapter_list_id             = 2131362105;
        public final static int blocking                                    = 2131362106;
        public final static int bottom                                      = 2131362110;
        public final static int chronometer                                 = 2131362224;
        public final static int dataBinding                                 = 2131362330;
        public final static int end                                         = 2131362397;
        public final static int forever                                     = 2131362592;
        public final static int icon                                        = 2131362796;
        public final static int icon_group                                  = 2131362802;
        public final static int info                                        = 2131362858;
        public final static int italic                                      = 2131363034;
        public final static int item_touch_helper_previous_elevation        = 2131363035;
        public final static int left                                        = 2131363131;
        public final static int line1                                       = 2131363147;
        public final static int line3                                       = 2131363148;
        public final static int none                                        = 2131363308;
        public final static int normal                                      = 2131363309;
        public final static int notification_background                     = 2131363313;
        public final static int notification_main_column                    = 2131363316;
        public final static int notification_main_column_container          = 2131363317;
        public final static int onAttachStateChangeListener                 = 2131363323;
        public final static int onDateChanged                               = 2131363324;
        public final static int right                                       = 2131363452;
        public final static int right_icon                                  = 2131363464;
        public final static int right_side                                  = 2131363465;
        public final static int start                                       = 2131363670;
        public final static int tag_transition_group                        = 2131363742;
        public final static int tag_unhandled_key_event_manager             = 2131363743;
        public final static int tag_unhandled_key_listeners                 = 2131363744;
        public final static int text                                        = 2131363758;
        public final static int text2                                       = 2131363759;
        public final static int textWatcher                                 = 2131363789;
        public final static int time                                        = 2131363810;
        public final static int title                                       = 2131363816;
        public final static int top                                         = 2131363832;
        public final static int app_image_view                              = com.app.dream11Pro.R.id.app_image_view;
        public final static int app_text_view                               = com.app.dream11Pro.R.id.app_text_view;
        public final static int backgroundView                              = com.app.dream11Pro.R.id.backgroundView;
        public final static int btnNext                                     = com.app.dream11Pro.R.id.btnNext;
        public final static int btnPrimary                                  = com.app.dream11Pro.R.id.btnPrimary;
        public final static int btnSecondary                                = com.app.dream11Pro.R.id.btnSecondary;
        public final static int cbRememberUserId                            = com.app.dream11Pro.R.id.cbRememberUserId;
        public final static int groupNbUsername                             = com.app.dream11Pro.R.id.groupNbUsername;
        public final static int separator                                   = com.app.dream11Pro.R.id.separator;
        public final static int tvMessage                                   = com.app.dream11Pro.R.id.tvMessage;
        public final static int tvTitle                                     = com.app.dream11Pro.R.id.tvTitle;
        public final static int viewDisablePayment                          = com.app.dream11Pro.R.id.viewDisablePayment;
        public final static int viewHealth                                  = com.app.dream11Pro.R.id.viewHealth;
        public final static int captionsButton                              = com.app.dream11Pro.R.id.captionsButton;
        public final static int controls                                    = com.app.dream11Pro.R.id.controls;
        public final static int forwardIcon                                 = com.app.dream11Pro.R.id.forwardIcon;
        public final static int progressBar                                 = com.app.dream11Pro.R.id.progressBar;
        public final static int rewindIcon                                  = com.app.dream11Pro.R.id.rewindIcon;
        public final static int seekOverlay                                 = com.app.dream11Pro.R.id.seekOverlay;
        public final static int soundButton                                 = com.app.dream11Pro.R.id.soundButton;
        public final static int soundButtonOff                              = com.app.dream11Pro.R.id.soundButtonOff;
        public final static int topIcon                                     = com.app.dream11Pro.R.id.topIcon;
        public final static int tvLoadingMessage                            = com.app.dream11Pro.R.id.tvLoadingMessage;
    }

    public static final class layout
    {
        public final static int dialog_health_down_alert = com.app.dream11Pro.R.layout.dialog_health_down_alert;
        public final static int dialog_loading_bottomsheet = com.app.dream11Pro.R.layout.dialog_loading_bottomsheet;
    }
}
