/*
 * Holds a page of feed banners with its size, date window and total count, assembled through a
 * nested builder. The builder copies its fields into a new response through package-private static
 * setters. Only banners and size have chained builder methods; the dates and count are
 * package-visible builder fields that code in this package must assign directly, otherwise build
 * leaves both dates null and the count 0.
 */
package fonts;

import com.app.dream11.core.service.graphql.api.type.FeedBannerType;
import com.app.dream11.core.service.graphql.api.type.Size;

import java.util.Date;
import java.util.List;

public class FeedBannerResponse {
    private List<FeedBannerType> banners;
    private Date endDate;
    private Size size;
    private Date startDate;
    /**
     * Copied from the builder on its own, so it need not equal the size of the banner list.
     */
    private int totalCount;

    public List<FeedBannerType> getBanners() {
        return this.banners;
    }

    public Size getSize() {
        return this.size;
    }

    public Date getEndDate() {
        return this.endDate;
    }

    public Date getStartDate() {
        return this.startDate;
    }

    public int getTotalCount() {
        return this.totalCount;
    }

    public static final class Builder {
        List<FeedBannerType> banners;
        Date endDate;
        Date startDate;
        Size size;
        int totalCount;

        /**
         * Private, so instances come only from builder().
         */
        private Builder() {
        }

        public Builder banners(List<FeedBannerType> list) {
            this.banners = list;
            return this;
        }

        public Builder size(Size size) {
            this.size = size;
            return this;
        }

        /**
         * Each call creates a new response; the banner list reference is assigned as is, so later
         * changes to that list show through the built response.
         */
        public FeedBannerResponse build() {
            FeedBannerResponse feedBannerResponse = new FeedBannerResponse();
            FeedBannerResponse.setEndDate(feedBannerResponse, this.endDate);
            FeedBannerResponse.setStartDate(feedBannerResponse, this.startDate);
            FeedBannerResponse.setSize(feedBannerResponse, this.size);
            FeedBannerResponse.setBanners(feedBannerResponse, this.banners);
            FeedBannerResponse.setTotalCount(feedBannerResponse, this.totalCount);
            return feedBannerResponse;
        }
    }

    static void setSize(FeedBannerResponse feedBannerResponse, Size size) {
        feedBannerResponse.size = size;
    }

    static void setStartDate(FeedBannerResponse feedBannerResponse, Date date) {
        feedBannerResponse.startDate = date;
    }

    static void setTotalCount(FeedBannerResponse feedBannerResponse, int totalCount) {
        feedBannerResponse.totalCount = totalCount;
    }

    static void setEndDate(FeedBannerResponse feedBannerResponse, Date date) {
        feedBannerResponse.endDate = date;
    }

    static void setBanners(FeedBannerResponse feedBannerResponse, List list) {
        feedBannerResponse.banners = list;
    }

    public static Builder builder() {
        return new Builder();
    }
}
