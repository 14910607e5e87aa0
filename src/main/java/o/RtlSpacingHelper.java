/*
 * Declares the three operations selectTab, clearTabs and setOnTabClickListener. EMPTY is a shared
 * placeholder whose every method throws UnsupportedOperationException, so it can be held but not
 * called.
 */
package o;

public interface RtlSpacingHelper
{

    public abstract TrackOutput selectTab(int i, int j);

    public abstract void clearTabs();

    public abstract void setOnTabClickListener(ExtractorSeekMap seekMap);

    public static final RtlSpacingHelper EMPTY = new RtlSpacingHelper() {


        public TrackOutput selectTab(int i, int j)
        {
            throw new UnsupportedOperationException();
        }

        public void clearTabs()
        {
            throw new UnsupportedOperationException();
        }

        public void setOnTabClickListener(ExtractorSeekMap seekMap)
        {
            throw new UnsupportedOperationException();
        }

    };

}
