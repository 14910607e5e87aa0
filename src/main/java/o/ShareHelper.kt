package o

import com.app.dream11.core.factory.ServiceFactory

/** Shares a link from a web page (o.WebBridge) through the app's platform service's share sheet. */
class ShareHelper {
    fun share(link: String) {
        ServiceFactory.getInstance().serviceProvider.platformService.share("", link)
    }
}
