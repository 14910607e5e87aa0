/*
 * Exercises the parsers and keyframe animations of the Lottie-based animation code against a small
 * loaded composition. The parsers read shape, rounded-corner and font JSON from an okio-backed
 * JsonReader. The animations are built from hand-made keyframes, moved to a progress and read
 * back, including with value callbacks that replace the computed value.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Color;
import android.graphics.PointF;
import android.view.animation.LinearInterpolator;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.DocumentData;
import com.airbnb.lottie.model.Font;
import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.model.content.RoundedCorners;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.GammaEvaluator;
import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;
import com.airbnb.lottie.value.ScaleXY;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.Collections;

import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class AnimationPiecesTest {
    /**
     * Opens the outermost object so that a content parser starts at its fields; a caller that
     * reads on must end the object itself.
     */
    private static JsonReader objectReader(String json) throws IOException {
        JsonReader reader = JsonReader.of(new Buffer().writeUtf8(json));
        reader.beginObject();
        return reader;
    }

    @Test
    public void readsAnimatedStarRoundedCornersAndFontAgainstALoadedComposition() throws IOException {
        // The composition runs at 30 fps over frames 0 to 10 at 100×100 with no layers, so
        // keyframe times 0 and 10 span all of it.
        LottieComposition composition = LottieCompositionFactory.fromJsonStringSync(
                "{\"v\":\"5.7.4\",\"fr\":30,\"ip\":0,\"op\":10,\"w\":100,\"h\":100,\"layers\":[]}", null).getValue();

        // Points go from 5 to 10 over the animation; x and y of the position are animated apart.
        JsonReader reader = objectReader("{\"nm\":\"Star\",\"sy\":1,\"unknown\":[1,2],"
                + "\"pt\":{\"a\":1,\"k\":[{\"t\":0,\"s\":[5],\"i\":{\"x\":[1],\"y\":[1]},\"o\":{\"x\":[0],\"y\":[0]}},{\"t\":10,\"s\":[10]}]},"
                + "\"p\":{\"x\":{\"a\":0,\"k\":30},\"y\":{\"a\":0,\"k\":70}},\"r\":{\"a\":0,\"k\":0},"
                + "\"or\":{\"a\":0,\"k\":40},\"os\":{\"a\":0,\"k\":0},\"ir\":{\"a\":0,\"k\":20},\"is\":{\"a\":0,\"k\":0},\"d\":3}");
        // sy 1 reads as the STAR type and d 3 as reversed; the unknown key is skipped without
        // failing the parse.
        PolystarShape star = ShapeParser.parse(reader, composition, 1);
        reader.endObject();

        assertEquals("Star", star.getName());
        assertEquals(PolystarShape.Type.STAR, star.getType());
        assertTrue(star.isReversed());
        assertEquals(40f, star.getOuterRadius().getKeyframes().get(0).startValue, 0.001f);
        BaseKeyframeAnimation<Float, Float> points = star.getPoints().createAnimation();
        // The pt easing has out tangent (0,0) and in tangent (1,1), a straight line, so halfway is
        // 5 + 0.5 × (10 − 5) = 7.5.
        points.setProgress(0.5f);
        assertEquals(7.5f, points.getValue(), 0.01f);
        BaseKeyframeAnimation<PointF, PointF> position = star.getPosition().createAnimation();
        // x and y are read as separate static values, 30 and 70, and combined into one point.
        assertEquals(new PointF(30f, 70f), position.getValue());

        reader = objectReader("{\"nm\":\"Round\",\"r\":{\"a\":0,\"k\":8}}");
        RoundedCorners corners = NamedContentParser.parse(reader, composition);
        assertEquals("Round", corners.getName());
        assertEquals(8f, corners.getCornerRadius().createAnimation().getValue(), 0.001f);
        // A hidden item reads to nothing.
        assertNull(NamedContentParser.parse(objectReader("{\"nm\":\"Hidden\",\"r\":{\"a\":0,\"k\":8},\"hd\":true}"), composition));

        // Unlike the shape readers, this reader is handed over unopened, so the font parser opens
        // the object itself; ascent and origin are present but not checked.
        Font font = FontJsonParser.parse(JsonReader.of(new Buffer().writeUtf8(
                "{\"fFamily\":\"Sans\",\"fName\":\"Sans-Bold\",\"fStyle\":\"Bold\",\"ascent\":71.5,\"origin\":0}")));
        assertEquals("Sans", font.getFamily());
        assertEquals("Sans-Bold", font.getName());
        assertEquals("Bold", font.getStyle());
    }

    @Test
    public void keyframeAnimationsGiveTheValueAtTheirProgress() {
        LottieComposition composition = LottieCompositionFactory.fromJsonStringSync(
                "{\"v\":\"5.7.4\",\"fr\":30,\"ip\":0,\"op\":10,\"w\":100,\"h\":100,\"layers\":[]}", null).getValue();
        LinearInterpolator linear = new LinearInterpolator();

        // One keyframe runs from red to blue over frames 0 to the end frame with a linear
        // interpolator, so progress 0.5 is the midpoint.
        IntegerKeyframeAnimation color = new IntegerKeyframeAnimation(Collections.singletonList(
                new Keyframe<>(composition, Color.RED, Color.BLUE, linear, 0f, composition.getEndFrame())));
        color.setProgress(0.5f);
        // The midpoint color is the gamma-space blend from GammaEvaluator, not a plain average of
        // the channel values.
        assertEquals(GammaEvaluator.evaluate(0.5f, Color.RED, Color.BLUE), color.getCurrentValue());
        // A value callback with a fixed green overrides the keyframe blend at any progress.
        color.setValueCallback(new LottieValueCallback<>(Color.GREEN));
        assertEquals(Color.GREEN, color.getCurrentValue());
        // A keyframe with no end value cannot be blended, so reading it must throw
        // IllegalStateException.
        try {
            new IntegerKeyframeAnimation(Collections.singletonList(
                    new Keyframe<>(composition, Color.RED, null, linear, 0f, composition.getEndFrame()))).getCurrentValue();
            fail("a keyframe without an end value was blended");
        } catch (IllegalStateException expected) {
        }

        ScaleValueAnimation scale = new ScaleValueAnimation(Collections.singletonList(
                new Keyframe<>(composition, new ScaleXY(1f, 1f), new ScaleXY(3f, 5f), linear, 0f, composition.getEndFrame())));
        // At 0.25, x goes 1 + 0.25 × (3 − 1) = 1.5 and y goes 1 + 0.25 × (5 − 1) = 2.
        scale.setProgress(0.25f);
        ScaleXY scaled = (ScaleXY) scale.getAnimatedValue();
        assertEquals(1.5f, scaled.getScaleX(), 0.001f);
        assertEquals(2f, scaled.getScaleY(), 0.001f);

        DocumentData score = new DocumentData("Score", "Sans", 24f, DocumentData.Justification.CENTER, 0, 30f, 0f,
                0xFF000000, 0, 0f, false, null, null);
        // A single-value keyframe holds the score document, and the string callback gets that
        // document's text as its start value.
        TextValueAnimation text = new TextValueAnimation(Collections.singletonList(new Keyframe<>(score)));
        text.setStringValueCallback(new LottieValueCallback<String>() {
            @Override
            public String getValue(LottieFrameInfo<String> frameInfo) {
                // The start value Score becomes Score: 42.
                return frameInfo.getStartValue() + ": 42";
            }
        });
        DocumentData shown = (DocumentData) text.getAnimatedValue();
        assertEquals("Score: 42", shown.text);
        // The rest of the document stays the keyframe's.
        assertEquals("Sans", shown.fontName);
        assertEquals(24f, shown.size, 0f);
        assertEquals(DocumentData.Justification.CENTER, shown.justification);
    }
}
