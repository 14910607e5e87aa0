/*
 * Declares a session-manager contract plus a default instance, `$values`. The default instance
 * reports 1 for windows whose `fetchChannelConnectionInfo` is set and 0 otherwise. It ignores the
 * looper setup and always hands out the shared `values` handle. For windows with that field set it
 * returns a failed session built from an `UnsupportedDrmException`, and otherwise returns no
 * session. Its two no-argument methods forward to `setDefaultNavigationIcon`, whose matching
 * methods are empty.
 */
package o;

import android.os.Looper;

import com.fentavio.storyly.exoplayer2.core.drm.DrmSession;
import com.fentavio.storyly.exoplayer2.core.drm.UnsupportedDrmException;

public interface setDefaultNavigationContentDescription {
    public static final setDefaultNavigationContentDescription $values = new setDefaultNavigationContentDescription() {
        @Override
        public int valueOf(getListPopupWindow window) {
            // The result depends only on whether the window carries `fetchChannelConnectionInfo`,
            // not on the content of that field.
            return window.fetchChannelConnectionInfo != null ? 1 : 0;
        }

        @Override
        public void $values(Looper looper, getTextViewMethod method) {
        }

        @Override
        public setDefaultNavigationContentDescription.values valueOf(getDropdownItemCount.Instrument instrument, getListPopupWindow window) {
            return setDefaultNavigationIcon.Instrument();
        }

        @Override
        public DrmSession InstrumentAction(getDropdownItemCount.Instrument instrument, getListPopupWindow window) {
            // A null return means no session is needed, so callers must accept null here.
            if (window.fetchChannelConnectionInfo == null) {
                return null;
            }
            // DRM-protected content is not supported by this implementation.
            return new DrawableUtils(new DrmSession.DrmSessionException(new UnsupportedDrmException(1), 6001));
        }

        @Override
        public void InstrumentAction() {
            setDefaultNavigationIcon.valueOf();
        }

        @Override
        public void valueOf() {
            setDefaultNavigationIcon.$values();
        }
    };

    int valueOf(getListPopupWindow window);

    void $values(Looper looper, getTextViewMethod method);

    DrmSession InstrumentAction(getDropdownItemCount.Instrument instrument, getListPopupWindow window);

    void InstrumentAction();

    values valueOf(getDropdownItemCount.Instrument instrument, getListPopupWindow window);

    void valueOf();

    public interface values {
        /**
         * The handle's single method is bound to `setDropdownParams.values`. Every caller of the
         * default instance shares this one handle.
         */
        public static final values $values = setDropdownParams::values;

        void InstrumentAction();
    }
}
