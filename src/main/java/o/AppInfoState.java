/*
 * Represents two states: AppInfo, which holds a non-null UpiApp and equals any other AppInfo whose
 * app is equal, and Empty, whose constructor is private so INSTANCE is its only object and
 * identity equality suffices. Both subclasses reach the private base constructor through the byte
 * one.
 */
package o;
import kotlin.jvm.internal.Intrinsics;

import com.alralin.commons.upi.UpiApp;

public abstract class AppInfoState {

    public static final class AppInfo extends AppInfoState {
        private final UpiApp appInfo;

        public AppInfo(UpiApp appInfo) {
            super((byte) 0);
            Intrinsics.checkNotNullParameter(appInfo, "appInfo");
            this.appInfo = appInfo;
        }

        public final UpiApp getAppInfo() {
            return this.appInfo;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AppInfo)) {
                return false;
            }
            return Intrinsics.areEqual(this.appInfo, ((AppInfo) obj).appInfo);
        }

        @Override
        public int hashCode() {
            return this.appInfo.hashCode();
        }

        @Override
        public String toString() {
            return "AppInfo(appInfo=" + this.appInfo + ')';
        }
    }

    public static final class Empty extends AppInfoState {
        public static final Empty INSTANCE = new Empty();

        private Empty() {
            super((byte) 0);
        }
    }

    private AppInfoState() {
    }

    /**
     * The byte argument is ignored and only chains to the private constructor; both subclasses
     * pass 0.
     */
    public AppInfoState(byte marker) {
        this();
    }
}
