/*
 * Bottom-sheet dialog that steps the user through a list of AdGroup screens, showing one
 * ScreenRenderer view at a time. create builds the dialog, and setup stores the study data and
 * renders screen 0 through showCurrentScreen. handleAction applies the answered screen's onAction
 * rules, saves the response, and then shows the next screen, shows a ThankYouView or dismisses.
 * The dismiss listener set in the constructor resets the SDK's showing flag however the sheet
 * closes.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.transition.Fade;
import android.transition.TransitionManager;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.FileHelper;
import common.ModalQuestionInterface;
import common.ThemeHelper;
import internal.PlotlineSdk;
import so.plotline.insights.Modal.ThankYouView;

public class PlotlineModalDialog extends BottomSheetDialog {
   public List<AdGroup> screens;
   public String studyId;
   /**
    * Renderer whose view is currently in the layout; handleAction removes this view before adding
    * the next one.
    */
   public ScreenRenderer currentView;
   public ModalQuestionInterface callback;
   /**
    * When true, moving past the last screen shows a ThankYouView instead of closing the sheet.
    */
   public Boolean dismissOnEnd;
   public String variantId;
   public Boolean enabled;

   public PlotlineModalDialog(Context context) {
      super(context, PlotlineResourceIds.Styles.plotline_modal);
      this.setContentView(LayoutInflater.from(context).inflate(PlotlineResourceIds.Layouts.plotline_dialog_layout, null));
      // Runs on every dismissal, including those made through dismissSafely.
      this.setOnDismissListener(dialog -> clearState());
   }

   public static void clearState() {
      PlotlineSdk.getInstance().setShowing(false);
   }

   public void showCurrentScreen() {
      androidx.core.widget.NestedScrollView scrollView = (androidx.core.widget.NestedScrollView)this.findViewById(PlotlineResourceIds.Ids.plotline_scrollview);
      final LinearLayout layout = (LinearLayout)this.findViewById(PlotlineResourceIds.Ids.ll_dialog_layout);
      layout.setBackgroundColor(ThemeHelper.getColor(this.getContext(), ThemeHelper.backgroundColor, PlotlineResourceIds.Colors.plotline_background));
      this.currentView = new ScreenRenderer();
      // The binder gets this dialog together with the layout and scroll view, the same pair
      // handleAction uses to swap screens.
      this.callback = new ActionSheetBinder(this, layout, scrollView);
      List screenList = this.screens;
      // A missing or empty screen list, or a first screen that renders no view, dismisses at once
      // instead of showing an empty sheet.
      if (screenList != null && screenList.size() != 0) {
         this.currentView = new ScreenRenderer(this.getContext(), 0, this.screens, this.callback, this.enabled);
         if (this.currentView.getView() != null) {
            layout.addView(this.currentView.getView());

            try {
               // State 3 is the bottom sheet's expanded state.
               this.getBehavior().setState(3);
               // orientation 2 is landscape
               if (PlotlineSdk.getInstance().getSheetHeight() != -1 && this.getContext().getResources().getConfiguration().orientation == 2) {
                  // A sheet height in dp, where -1 means unset, caps the sheet only in landscape.
                  int height = (int)FileHelper.dpToPx((float)PlotlineSdk.getInstance().getSheetHeight());
                  this.getBehavior().setMaxHeight(height);
               }
            } catch (Exception e) {
               e.printStackTrace();
            }
         } else {
            this.dismissSafely();
         }
      } else {
         this.dismissSafely();
      }

   }

   /**
    * Collects each screen's non-empty imageUrl and each option's icon url, in screen order. A JSON
    * error stops the scan, but the urls found up to that point are still returned.
    */
   public static List<String> extractIconUrls(List<AdGroup> screens) {
      ArrayList urls = new ArrayList();

      try {
         Iterator iterator = screens.iterator();

         while(iterator.hasNext()) {
            AdGroup screen = (AdGroup)iterator.next();
            if (screen.imageUrl != null && !screen.imageUrl.isEmpty()) {
               urls.add(screen.imageUrl);
            }

            for(int i = 0; i < screen.options.length(); ++i) {
               JSONObject option = screen.options.getJSONObject(i);
               if (option.has("icon") && !option.isNull("icon")) {
                  urls.add(option.getJSONObject("icon").getString("url"));
               }
            }
         }

         return urls;
      } catch (JSONException e) {
         e.printStackTrace();
         return urls;
      }
   }

   /**
    * Stores the fields that showCurrentScreen and handleAction read, then renders the first
    * screen.
    */
   public void setup(String studyId, List<AdGroup> screens, Boolean dismissOnEnd, String variantId, Boolean enabled) {
      this.studyId = studyId;
      this.screens = screens;
      this.dismissOnEnd = dismissOnEnd;
      this.variantId = variantId;
      this.enabled = enabled;
      this.showCurrentScreen();
   }

   public static PlotlineModalDialog create(Context context, String studyId, List<AdGroup> screens, Boolean dismissOnEnd, String variantId, Boolean enabled) {
      PlotlineModalDialog dialog = new PlotlineModalDialog(context);
      dialog.setup(studyId, screens, dismissOnEnd, variantId, enabled);
      return dialog;
   }

   public void dismissSafely() {
      try {
         this.dismiss();
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   /**
    * Handles the answer to screen index. If close is set, the sheet is dismissed and nothing else
    * runs. Otherwise the onAction array chooses an effect and a target, and the effect may move
    * nextIndex or call the SDK. The response is then saved, and the dialog advances to nextIndex,
    * to a thank-you view or to dismissal.
    */
   private void handleAction(LinearLayout layout, androidx.core.widget.NestedScrollView scrollView, Integer index, Boolean close, List<String> selectedOptions) {
      if (close) {
         this.dismissSafely();
      } else {
         JSONArray actions = this.screens.get(index).onAction;
         int nextIndex = index + 1;
         String effect = null;
         String target = null;

         try {
            for(int position = 0; position < actions.length(); ++position) {
               JSONObject action = actions.getJSONObject(position);
               String actionName = action.getString("action");
               String actionEffect = action.getString("effect");
               String platform = action.getString("platform");
               // The && binds only to REDIRECT. SKIP, TRACK_EVENT and IDENTIFY_USER match on any
               // platform, while REDIRECT needs platform ANDROID.
               boolean usesTarget = actionEffect.equals("SKIP") || actionEffect.equals("TRACK_EVENT") || actionEffect.equals("IDENTIFY_USER") || actionEffect.equals("REDIRECT") && platform.equals("ANDROID");
               // SUBMIT actions apply whatever was selected. When several actions match, the last
               // one in the array wins because effect and target are overwritten.
               if (actionName.equals("SUBMIT")) {
                  if (usesTarget) {
                     // A target-bearing action without a target is ignored and leaves any earlier
                     // effect in place.
                     if (action.has("target")) {
                        effect = actionEffect;
                        target = action.getString("target");
                     }
                  } else if (actionEffect.equals("END")) {
                     effect = actionEffect;
                  }
               } else {
                  // Other actions apply only when their name matches a selected option
                  for(String selected : selectedOptions) {
                     if (!actionName.equals(selected)) {
                        continue;
                     }

                     if (usesTarget) {
                        if (action.has("target")) {
                           effect = actionEffect;
                           target = action.getString("target");
                        }
                     } else if (actionEffect.equals("END")) {
                        effect = actionEffect;
                     }
                  }
               }
            }
         } catch (JSONException e) {
            e.printStackTrace();
         }

         if (effect != null) {
            // Maps the effect string to a case number by its hashCode, and equals confirms each
            // match. An unknown effect stays at -1 and changes nothing.
            byte effectType = -1;
            switch(effect.hashCode()) {
            case -126761698:
               if (effect.equals("IDENTIFY_USER")) {
                  effectType = 0;
               }
               break;
            case 68795:
               if (effect.equals("END")) {
                  effectType = 1;
               }
               break;
            case 2547071:
               if (effect.equals("SKIP")) {
                  effectType = 2;
               }
               break;
            case 6481884:
               if (effect.equals("REDIRECT")) {
                  effectType = 3;
               }
               break;
            case 358877798:
               if (effect.equals("TRACK_EVENT")) {
                  effectType = 4;
               }
            }

            switch(effectType) {
            case 0:
               if (target != null) {
                  try {
                     PlotlineSdk.identifyUser(new JSONObject(target));
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }
               break;
            // END jumps past the last screen, which the code below counts as completion.
            case 1:
               nextIndex = this.screens.size();
               break;
            case 2:
               // SKIP moves to the screen whose questionId equals the target. With duplicate ids
               // the last match wins, and with no match the flow goes to index + 1.
               if (target != null) {
                  Iterator screenIterator = this.screens.iterator();

                  while(screenIterator.hasNext()) {
                     AdGroup screen = (AdGroup)screenIterator.next();
                     if (screen.questionId.equals(target)) {
                        nextIndex = this.screens.indexOf(screen);
                     }
                  }
               }
               break;
            case 3:
               // REDIRECT also ends the flow; the VIEW intent for the target is started further
               // down.
               if (target != null) {
                  nextIndex = this.screens.size();
               }
               break;
            case 4:
               if (target != null) {
                  try {
                     JSONObject event = new JSONObject(target);
                     String eventName = event.getString("eventName");
                     JSONObject properties = new JSONObject();
                     if (event.has("properties")) {
                        properties = event.getJSONObject("properties");
                     }

                     PlotlineSdk.trackEvent(eventName, properties);
                  } catch (Exception e) {
                     e.printStackTrace();
                  }
               }
            }
         }

         if (!close) {
            Boolean completed;
            // Completion means nextIndex equals the screen count. For example, answering screen 2
            // of three screens with no effect gives nextIndex 3, which equals size.
            if (nextIndex == this.screens.size()) {
               completed = true;
            } else {
               completed = false;
            }

            JSONArray responses = new JSONArray();
            Iterator optionIterator = selectedOptions.iterator();

            while(optionIterator.hasNext()) {
               responses.put((String)optionIterator.next());
            }

            // Saves the selected option strings as a JSON array under this screen's questionId,
            // together with the completion flag.
            PlotlineRequests.saveResponse(this.studyId, this.screens.get(index).questionId, responses, completed);
            // Completion also tracks a "Plotline Study Completed" event with the studyId. It
            // passes the study's raw JSON when the registry knows the study, and null otherwise.
            if (completed) {
               try {
                  CampaignRegistry store = PlotlineSdk.getInstance().getCampaignRegistry();
                  Study study = (Study)store.studies.get(this.studyId);
                  JSONObject studyJson;
                  if (study != null) {
                     studyJson = study.rawJson;
                  } else {
                     studyJson = null;
                  }

                  JSONObject properties = new JSONObject();
                  properties.put("studyId", this.studyId);
                  PlotlineSdk.track("Plotline Study Completed", properties, studyJson);
               } catch (Exception e) {
                  e.printStackTrace();
               }
            }
         }

         // A REDIRECT dismisses the sheet and opens the target, then returns so no further view is
         // added. If starting the activity throws, control falls through to the end-of-flow
         // handling below.
         if (effect != null && effect.equals("REDIRECT") && target != null) {
            try {
               this.dismissSafely();
               Intent intent = new Intent("android.intent.action.VIEW");
               intent.setData(Uri.parse(target));
               this.getContext().startActivity(intent);
               return;
            } catch (Exception e) {
               e.printStackTrace();
            }
         }

         // Past the last screen: fade in a ThankYouView when dismissOnEnd is set, otherwise close
         // the sheet.
         if (nextIndex >= this.screens.size()) {
            if (this.dismissOnEnd) {
               layout.removeView(this.currentView.getView());
               // The thank-you view is given the index of the last screen.
               ThankYouView thankYouView = new ThankYouView(this.getContext(), this.screens.size() - 1, this.variantId, this.callback, this.enabled);
               TransitionManager.beginDelayedTransition(layout, new Fade(1));
               layout.addView(thankYouView);
            } else {
               this.dismissSafely();
            }
         } else {
            layout.removeView(this.currentView.getView());
            this.currentView = new ScreenRenderer(this.getContext(), nextIndex, this.screens, this.callback, this.enabled);
            // The transition begins after the old view is removed and before addView, so the
            // incoming screen fades in.
            TransitionManager.beginDelayedTransition(layout, new Fade(1));
            if (this.currentView.getView() != null) {
               layout.addView(this.currentView.getView());

               try {
                  // Scrolls back to the top so the new screen is not shown at the old scroll
                  // offset.
                  scrollView.scrollTo(0, 0);
               } catch (Exception e) {
                  e.printStackTrace();
               }
            } else {
               // A screen that renders no view ends the dialog instead of leaving the sheet empty.
               this.dismissSafely();
            }
         }

      }
   }

   /**
    * Takes the dialog as a parameter so callers outside the class can reach the private handler.
    */
   public static void handleAction(PlotlineModalDialog dialog, LinearLayout layout, androidx.core.widget.NestedScrollView scrollView, Integer index, Boolean close, List selectedOptions) {
      dialog.handleAction(layout, scrollView, index, close, selectedOptions);
   }
}
