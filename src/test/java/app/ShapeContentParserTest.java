package app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Path;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.model.content.ShapeFill;
import com.airbnb.lottie.model.content.ShapeGroup;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.GammaEvaluator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class ShapeContentParserTest {
    private static JsonReader reader(String json) {
        return JsonReader.of(new Buffer().writeUtf8(json));
    }

    /** A group of a stroke, a fill, a star, a transform and items whose readers wait or that have no type. */
    @Test
    public void readsAShapeGroupWithAnimatedStrokeAndFill() throws IOException {
        LottieComposition composition = LottieCompositionFactory.fromJsonStringSync(
                "{\"v\":\"5.7.4\",\"fr\":30,\"ip\":0,\"op\":10,\"w\":100,\"h\":100,\"layers\":[]}", null).getValue();
        JsonReader reader = reader("[{\"ty\":\"gr\",\"nm\":\"Badge\",\"it\":["
                + "{\"ty\":\"st\",\"nm\":\"Edge\",\"c\":{\"a\":1,\"k\":[{\"t\":0,\"s\":[1,0,0,1]},{\"t\":10,\"s\":[0,0,1,1]}]},"
                + "\"w\":{\"a\":0,\"k\":3},\"lc\":2,\"lj\":1,\"ml\":4,\"d\":[{\"n\":\"d\",\"nm\":\"dash\",\"v\":{\"a\":0,\"k\":4}}]},"
                + "{\"ty\":\"sh\",\"nm\":\"Path\",\"ks\":{\"a\":0,\"k\":{}}},"
                + "{\"nm\":\"No type\"},"
                + "{\"nm\":\"Ink\",\"ty\":\"fl\",\"c\":{\"a\":0,\"k\":[0,1,0,1]},\"r\":2,\"x\":[1],"
                + "\"o\":{\"a\":1,\"k\":[{\"t\":0,\"s\":[20],\"o\":{\"x\":[0],\"y\":[0]},\"i\":{\"x\":[1],\"y\":[1]}},{\"t\":10,\"s\":[60]}]}},"
                + "{\"d\":3,\"ty\":\"sr\",\"nm\":\"Star\",\"sy\":1,\"pt\":{\"a\":0,\"k\":5}},"
                + "{\"ty\":\"tr\",\"o\":{\"a\":0,\"k\":50}}],\"hd\":false}]");
        reader.beginArray();
        ShapeGroup group = (ShapeGroup) ShapeContentParser.parse(reader, composition);
        reader.endArray();

        assertEquals("Badge", group.getName());
        assertEquals(4, group.getItems().size());
        ShapeStroke stroke = (ShapeStroke) group.getItems().get(0);
        assertEquals("Edge", stroke.getName());
        BaseKeyframeAnimation<Integer, Integer> color = stroke.getColor().createAnimation();
        color.setProgress(0.5f);
        int blend = GammaEvaluator.evaluate(0.5f, Color.RED, Color.BLUE);
        assertEquals(Color.red(blend), Color.red(color.getValue()), 1);
        assertEquals(Color.blue(blend), Color.blue(color.getValue()), 1);
        assertEquals(ShapeStroke.LineCapType.ROUND, stroke.getCapType());
        assertEquals(4f, stroke.getMiterLimit(), 0f);
        // One dash is on and off alike; the composition is told that it draws dashes.
        assertEquals(2, stroke.getLineDashPattern().size());
        assertTrue(composition.hasDashPattern());
        assertEquals(100, (int) stroke.getOpacity().createAnimation().getValue());

        ShapeFill fill = (ShapeFill) group.getItems().get(1);
        assertEquals(Path.FillType.EVEN_ODD, fill.getFillType());
        assertEquals(Color.GREEN, (int) fill.getColor().createAnimation().getValue());
        BaseKeyframeAnimation<Integer, Integer> opacity = fill.getOpacity().createAnimation();
        opacity.setProgress(0.5f);
        assertEquals(40, opacity.getValue(), 1);

        PolystarShape star = (PolystarShape) group.getItems().get(2);
        assertTrue(star.isReversed());
        assertTrue(group.getItems().get(3) instanceof AnimatableTransform);
    }
}
