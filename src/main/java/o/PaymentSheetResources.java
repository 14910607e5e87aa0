/*
 * Copies a few of the app module's R.id and R.layout values into static int fields of the same
 * names, grouped by resource kind, with no other state or behaviour.
 */
package o;

/**
 * The resources of the payment sheets' retry and action bottom sheets (o.FragmentRetryBottomSheetBinding, o.LayoutActionBottomSheetBinding), as those bindings
 * name them; the values are the app's.
 */
public final class PaymentSheetResources {

    /**
     * Ten view ids, each equal to the R.id field of the same name, so renaming an id in the
     * layouts requires renaming the matching field here.
     */
    public static final class Id {
        public static final int btn_action_cancel = com.app.dream11Pro.R.id.btn_action_cancel;
        public static final int btn_action_done = com.app.dream11Pro.R.id.btn_action_done;
        public static final int btn_action_later = com.app.dream11Pro.R.id.btn_action_later;
        public static final int btn_action_retry = com.app.dream11Pro.R.id.btn_action_retry;
        public static final int iv_action_image = com.app.dream11Pro.R.id.iv_action_image;
        public static final int rv_description_pointers = com.app.dream11Pro.R.id.rv_description_pointers;
        public static final int tv_action_header = com.app.dream11Pro.R.id.tv_action_header;
        public static final int tv_description = com.app.dream11Pro.R.id.tv_description;
        public static final int tv_hyperlink = com.app.dream11Pro.R.id.tv_hyperlink;
        public static final int tv_title = com.app.dream11Pro.R.id.tv_title;
    }

    /**
     * Two layout ids, each equal to the R.layout field of the same name.
     */
    public static final class Layout {
        public static final int fragment_retry_bottom_sheet = com.app.dream11Pro.R.layout.fragment_retry_bottom_sheet;
        public static final int layout_action_bottom_sheet = com.app.dream11Pro.R.layout.layout_action_bottom_sheet;
    }
}
