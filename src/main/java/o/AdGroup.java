/*
 * Models one survey question and turns a JSON array into a list of them. parseList reads the
 * required fields of each entry, builds an AdGroup, then adds optional coloring and image data; an
 * entry missing any required field is skipped instead of failing the whole list. createSample
 * builds one fixed multiple-choice question with four options.
 */
package o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdGroup {
    public String buttonText;
    public String description;
    public String questionId;
    public String questionText;
    public String questionType;
    public JSONArray options;
    public JSONArray onAction;
    public String textPlaceholder;
    public Integer scaleRangeStart;
    public Integer scaleRangeEnd;
    public String lowLabel;
    public String highLabel;
    /**
     * The three color defaults stay in effect unless an entry turns coloring on and supplies a
     * value that ColorValidator accepts.
     */
    public Boolean isColored = false;
    public String promoterColor = "#008000";
    public String passiveColor = "#FFA500";
    public String detractorColor = "#FF0000";
    public String imageUrl;
    /**
     * Stays 0 when the entry has no readable image width.
     */
    public int imageWidth;


    /**
     * Only stores the given values; coloring and image fields are set afterwards by parseList.
     */
    public AdGroup(String questionId, String questionType, String questionText, String description, JSONArray options, JSONArray onAction,
                String buttonText, String textPlaceholder, Integer scaleRangeStart, Integer scaleRangeEnd, String lowLabel, String highLabel) {
        this.questionId = questionId;
        this.questionType = questionType;
        this.questionText = questionText;
        this.description = description;
        this.options = options;
        this.onAction = onAction;
        this.buttonText = buttonText;
        this.textPlaceholder = textPlaceholder;
        this.scaleRangeStart = scaleRangeStart;
        this.scaleRangeEnd = scaleRangeEnd;
        this.lowLabel = lowLabel;
        this.highLabel = highLabel;
    }

    public static List<AdGroup> parseList(JSONArray jsonArray) {
        List<AdGroup> adGroups = new ArrayList<>();
        // Each entry is parsed in its own try, so a bad entry at index 2 still lets indices 0, 1
        // and 3 through; an element that is not an object is skipped the same way.
        for (int i = 0; i < jsonArray.length(); i++) {
            try {
                JSONObject jsonObject = jsonArray.getJSONObject(i);
                String questionId = jsonObject.getString("questionId");
                String questionType = jsonObject.getString("questionType");
                String questionText = jsonObject.getString("questionText");
                String description = jsonObject.getString("description");
                JSONArray options = jsonObject.getJSONArray("options");
                JSONArray onAction = jsonObject.getJSONArray("onAction");
                String buttonText = jsonObject.getString("buttonText");
                String textPlaceholder = jsonObject.getString("textPlaceholder");
                // getInt throws when the value cannot be read as a number, which skips the entry
                // just like a missing key.
                Integer scaleRangeStart = jsonObject.getInt("scaleRangeStart");
                Integer scaleRangeEnd = jsonObject.getInt("scaleRangeEnd");
                String lowLabel = jsonObject.getString("lowLabel");
                String highLabel = jsonObject.getString("highLabel");
                // Required fields: a missing value skips this entry
                jsonObject.getBoolean("requestPermission");
                jsonObject.getInt("maxRecordingTime");

                AdGroup adGroup = new AdGroup(questionId, questionType, questionText, description, options, onAction, buttonText, textPlaceholder, scaleRangeStart, scaleRangeEnd, lowLabel, highLabel);
                // A missing or false isColored leaves all three colors at their defaults; each
                // color is replaced on its own, so an invalid promoterColor does not stop a valid
                // passiveColor from being used.
                if (jsonObject.has("isColored") && jsonObject.getBoolean("isColored")) {
                    adGroup.isColored = true;
                    if (jsonObject.has("promoterColor")) {
                        String promoterColor = jsonObject.getString("promoterColor");
                        if (ColorValidator.isValid(promoterColor)) {
                            adGroup.promoterColor = promoterColor;
                        }
                    }
                    if (jsonObject.has("passiveColor")) {
                        String passiveColor = jsonObject.getString("passiveColor");
                        if (ColorValidator.isValid(passiveColor)) {
                            adGroup.passiveColor = passiveColor;
                        }
                    }
                    if (jsonObject.has("detractorColor")) {
                        String detractorColor = jsonObject.getString("detractorColor");
                        if (ColorValidator.isValid(detractorColor)) {
                            adGroup.detractorColor = detractorColor;
                        }
                    }
                }
                // The image is parsed in a separate try so a malformed image block does not drop
                // the question; if url is read but width is missing, imageUrl stays set while
                // imageWidth stays 0.
                try {
                    if (jsonObject.has("image") && !jsonObject.isNull("image")) {
                        JSONObject imageObj = jsonObject.getJSONObject("image");
                        adGroup.imageUrl = imageObj.getString("url");
                        adGroup.imageWidth = imageObj.getInt("width");
                    }
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
                adGroups.add(adGroup);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return adGroups;
    }

    public static List<AdGroup> createSample() {
        List<AdGroup> sampleSurveys = new ArrayList<>();
        // If building the options throws, the exception is printed and the list comes back empty,
        // because the question is added only after its options are set.
        try {
            AdGroup survey1 = new AdGroup(
                    "question123",
                    "MCQ_SINGLE_CHOICE",
                    "What is the fastest way to get user inputs?",
                    "This will help us improve your experience",
                    new JSONArray(),
                    new JSONArray(),
                    "",
                    "",
                    0,
                    0,
                    "",
                    ""
            );

            JSONArray options = new JSONArray();
            JSONObject option1 = new JSONObject();
            option1.put("optionId", "option1");
            option1.put("optionText", "Product-Led User Research");
            options.put(option1);

            JSONObject option2 = new JSONObject();
            option2.put("optionId", "option2");
            option2.put("optionText", "Cold calling users");
            options.put(option2);

            JSONObject option3 = new JSONObject();
            option3.put("optionId", "option3");
            option3.put("optionText", "Email Surveys");
            options.put(option3);

            JSONObject option4 = new JSONObject();
            option4.put("optionId", "option4");
            option4.put("optionText", "Something Else");
            options.put(option4);

            // Replaces the empty options array that was given to the constructor.
            survey1.options = options;
            sampleSurveys.add(survey1);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return sampleSurveys;
    }
}
