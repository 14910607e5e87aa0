package o;

import com.app.dream11.core.service.graphql.api.FetchMatchInfoFromTourIdQuery;
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.core.service.graphql.api.type.BannerUtmParams;
import com.app.dream11.core.service.graphql.api.type.FeedBannerType;
import com.apollographql.apollo.api.Response;

import io.reactivex.Observable;

/** The GraphQL requests o.PlayerController makes on a site: a tour's match info and the promotion banners of a type. */
public interface RequestManager {
    Observable<FetchMatchInfoFromTourIdQuery.Data> fetchMatchInfo(String site, int tourId);

    Observable<Response<MyPromotionsQuery.Data>> fetchPromotions(String site, FeedBannerType bannerType, BannerUtmParams utmParams);
}
