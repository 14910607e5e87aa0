package o;

import com.app.dream11.core.factory.ServiceFactory;
import com.app.dream11.core.service.graphql.api.MyPromotionsQuery;
import com.app.dream11.model.FlowState;

import io.reactivex.Observable;

/** Resolves the flow a promotion banner opens, through the app's deep-link handler. */
public final class RedirectionResolver {
    public Observable<FlowState> resolve(MyPromotionsQuery.PromotionFeedBanner banner) {
        return ServiceFactory.getInstance().getDeepLinkHandler().getPromotionFlowState(banner);
    }
}
