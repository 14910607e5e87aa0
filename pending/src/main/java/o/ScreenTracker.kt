/*
 * Sends "ScreenLoaded" analytics events to the IN_HOUSE tracker through one shared
 * AnalyticsManager. Each call runs inside doAnalyticEvent. It builds a NewEvents with the screen
 * name, and the selected tab for the second method. It copies every entry of the optional map in
 * as an extra property, then passes the event to trackEvent.
 */
package o

import com.app.dream11.integration.EventTracker
import com.app.dream11.model.EventCategory
import com.app.dream11.model.NewEvents
import java.io.Serializable

class ScreenTracker private constructor(){
  companion object {
      val instance : AnalyticsManager = AnalyticsManager()

      @JvmStatic
      fun trackScreen(screenName: String,map : Map<String,Any>?){
          doAnalyticEvent {
              val newEvent = NewEvents("ScreenLoaded", EventCategory.`$UNKNOWN`)
                  .addProperty("ScreenName",screenName)
              map?.let {
                   it.forEach{
                        // Each map value is cast to Serializable, so every value passed in the map
                        // has to be Serializable for this cast to succeed.
                        entry -> newEvent.addProperty(entry.key,entry.value as Serializable);
                   }
              }
              instance.trackEvent(newEvent,EventTracker.IN_HOUSE)
          }
      }

      fun trackScreenWithTab(screenName: String,tab : String?,map: Map<String,Any>?){
          doAnalyticEvent {
              val newEvent = NewEvents("ScreenLoaded", EventCategory.`$UNKNOWN`)
                  .addProperty("TabSelected",tab.toString())
                  .addProperty("ScreenName",screenName)
              map?.let {
                  it.forEach{
                      entry -> newEvent.addProperty(entry.key,entry.value as Serializable);
                  }
              }
              instance.trackEvent(newEvent,EventTracker.IN_HOUSE)
          }
      }

  }

}
