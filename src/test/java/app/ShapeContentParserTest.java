/*
 * Feeds Lottie JSON fragments through ShapeContentParser.parse, using Lottie's own JsonReader and
 * a minimal composition, and checks the Lottie model objects it returns. The "ty" code picks the
 * kind of each item. Items with no type or an unknown type are left out of the group, so five
 * entries give four items and nine give eight. Animated values are checked by building the
 * keyframe animation and setting its progress. The parser also marks the composition when a stroke
 * has dashes, and a trim with an unknown mode throws IllegalArgumentException.
 */
package app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.animatable.AnimatableTransform;
import com.airbnb.lottie.model.content.CircleShape;
import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.model.content.GradientFill;
import com.airbnb.lottie.model.content.GradientStroke;
import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.model.content.MergePaths;
import com.airbnb.lottie.model.content.PolystarShape;
import com.airbnb.lottie.model.content.RectangleShape;
import com.airbnb.lottie.model.content.Repeater;
import com.airbnb.lottie.model.content.ShapeFill;
import com.airbnb.lottie.model.content.ShapeGroup;
import com.airbnb.lottie.model.content.ShapePath;
import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.GammaEvaluator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

import okio.Buffer;

/**
 * Robolectric supplies the android.graphics classes, such as Color, Path, PointF and RectF, that
 * the parsed values use.
 */
@RunWith(RobolectricTestRunner.class)
public class ShapeContentParserTest {
    private static JsonReader reader(String json) {
        // Lottie's reader reads from an okio source, so the JSON is written into a Buffer as
        // UTF-8.
        return JsonReader.of(new Buffer().writeUtf8(json));
    }

    private static LottieComposition composition() {
        // Frames 0 to 10 on a 100 by 100 canvas with no layers; keyframes at t 0 and t 10 span the
        // whole range, so progress 0.5 lands midway between them.
        return LottieCompositionFactory.fromJsonStringSync(
                "{\"v\":\"5.7.4\",\"fr\":30,\"ip\":0,\"op\":10,\"w\":100,\"h\":100,\"layers\":[]}", null).getValue();
    }

    /** A group of a stroke, a fill, a star, a transform and an item that has no type. */
    @Test
    public void readsAShapeGroupWithAnimatedStrokeAndFill() throws IOException {
        LottieComposition composition = composition();
        JsonReader reader = reader("[{\"ty\":\"gr\",\"nm\":\"Badge\",\"it\":["
                + "{\"ty\":\"st\",\"nm\":\"Edge\",\"c\":{\"a\":1,\"k\":[{\"t\":0,\"s\":[1,0,0,1]},{\"t\":10,\"s\":[0,0,1,1]}]},"
                + "\"w\":{\"a\":0,\"k\":3},\"lc\":2,\"lj\":1,\"ml\":4,\"d\":[{\"n\":\"d\",\"nm\":\"dash\",\"v\":{\"a\":0,\"k\":4}}]},"
                + "{\"nm\":\"No type\"},"
                + "{\"nm\":\"Ink\",\"ty\":\"fl\",\"c\":{\"a\":0,\"k\":[0,1,0,1]},\"r\":2,\"x\":[1],"
                + "\"o\":{\"a\":1,\"k\":[{\"t\":0,\"s\":[20],\"o\":{\"x\":[0],\"y\":[0]},\"i\":{\"x\":[1],\"y\":[1]}},{\"t\":10,\"s\":[60]}]}},"
                + "{\"d\":3,\"ty\":\"sr\",\"nm\":\"Star\",\"sy\":1,\"pt\":{\"a\":0,\"k\":5}},"
                + "{\"ty\":\"tr\",\"o\":{\"a\":0,\"k\":50}}],\"hd\":false}]");
        // The top level is a JSON array, so the reader enters it before parse and leaves it after,
        // with parse reading one object.
        reader.beginArray();
        ShapeGroup group = (ShapeGroup) ShapeContentParser.parse(reader, composition);
        reader.endArray();

        assertEquals("Badge", group.getName());
        assertEquals(4, group.getItems().size());
        ShapeStroke stroke = (ShapeStroke) group.getItems().get(0);
        assertEquals("Edge", stroke.getName());
        // Lottie blends colours through GammaEvaluator, so the midpoint of red and blue is
        // compared with that result, within one per channel, rather than with a plain average.
        BaseKeyframeAnimation<Integer, Integer> color = stroke.getColor().createAnimation();
        color.setProgress(0.5f);
        int blend = GammaEvaluator.evaluate(0.5f, Color.RED, Color.BLUE);
        assertEquals(Color.red(blend), Color.red(color.getValue()), 1);
        assertEquals(Color.blue(blend), Color.blue(color.getValue()), 1);
        // "lc": 2 maps to ROUND.
        assertEquals(ShapeStroke.LineCapType.ROUND, stroke.getCapType());
        assertEquals(4f, stroke.getMiterLimit(), 0f);
        // One dash is on and off alike; the composition is told that it draws dashes.
        assertEquals(2, stroke.getLineDashPattern().size());
        assertTrue(composition.hasDashPattern());
        // The stroke has no "o", so its opacity defaults to 100.
        assertEquals(100, (int) stroke.getOpacity().createAnimation().getValue());

        ShapeFill fill = (ShapeFill) group.getItems().get(1);
        // "r": 2 selects the even-odd fill rule.
        assertEquals(Path.FillType.EVEN_ODD, fill.getFillType());
        // [0,1,0,1] is red, green, blue and alpha on a 0 to 1 scale, giving opaque green.
        assertEquals(Color.GREEN, (int) fill.getColor().createAnimation().getValue());
        BaseKeyframeAnimation<Integer, Integer> opacity = fill.getOpacity().createAnimation();
        opacity.setProgress(0.5f);
        // Opacity 20 to 60 with linear easing handles gives 40 halfway.
        assertEquals(40, opacity.getValue(), 1);

        PolystarShape star = (PolystarShape) group.getItems().get(2);
        // "d": 3 marks the star as reversed.
        assertTrue(star.isReversed());
        // The "tr" entry is kept as the group's last item, an AnimatableTransform.
        assertTrue(group.getItems().get(3) instanceof AnimatableTransform);
    }

    /** A group of a path, an ellipse, a rectangle, a trim, a merge, a repeater and the two gradients. */
    @Test
    public void readsPathsShapesTrimsAndGradients() throws IOException {
        LottieComposition composition = composition();
        JsonReader reader = reader("{\"ty\":\"gr\",\"nm\":\"Card\",\"it\":["
                + "{\"ty\":\"sh\",\"nm\":\"Line\",\"ind\":2,\"ks\":{\"a\":0,\"k\":{\"c\":false,"
                + "\"v\":[[0,0],[40,30]],\"i\":[[0,0],[0,0]],\"o\":[[0,0],[0,0]]}}},"
                + "{\"ty\":\"el\",\"d\":3,\"nm\":\"Dot\",\"p\":{\"a\":0,\"k\":[5,6]},\"s\":{\"a\":0,\"k\":[10,20]}},"
                + "{\"ty\":\"rc\",\"nm\":\"Box\",\"p\":{\"a\":0,\"k\":[0,0]},\"s\":{\"a\":1,\"k\":["
                + "{\"t\":0,\"s\":[10,10]},{\"t\":10,\"s\":[30,50]}]},\"r\":{\"a\":0,\"k\":4}},"
                + "{\"ty\":\"tm\",\"s\":{\"a\":0,\"k\":25},\"e\":{\"a\":0,\"k\":75},\"o\":{\"a\":0,\"k\":0},\"m\":2},"
                + "{\"ty\":\"mm\",\"mm\":4},"
                + "{\"ty\":\"rp\",\"c\":{\"a\":0,\"k\":3},\"o\":{\"a\":0,\"k\":1},\"tr\":{\"so\":{\"a\":0,\"k\":100}}},"
                + "{\"ty\":\"gf\",\"t\":2,\"r\":2,\"g\":{\"p\":2,\"k\":{\"a\":0,\"k\":[0,1,0,0,1,0,0,1]}},"
                + "\"s\":{\"a\":0,\"k\":[0,0]},\"e\":{\"a\":0,\"k\":[100,0]}},"
                + "{\"ty\":\"gs\",\"t\":1,\"w\":{\"a\":0,\"k\":2},\"lc\":1,\"lj\":3,\"o\":{\"a\":0,\"k\":80},"
                + "\"g\":{\"p\":2,\"k\":{\"a\":0,\"k\":[0,0,0,0,1,1,1,1]}},\"d\":[{\"n\":\"d\",\"v\":{\"a\":0,\"k\":5}},"
                + "{\"n\":\"g\",\"v\":{\"a\":0,\"k\":2}},{\"n\":\"o\",\"v\":{\"a\":0,\"k\":1}}]},"
                + "{\"ty\":\"zz\",\"nm\":\"Unknown\"}]}");
        // The top level here is an object, so no array needs entering.
        ShapeGroup group = (ShapeGroup) ShapeContentParser.parse(reader, composition);

        // Nine entries minus the unknown "zz" leave eight.
        assertEquals(8, group.getItems().size());
        Path line = ((ShapePath) group.getItems().get(0)).getShapePath().createAnimation().getValue();
        RectF bounds = new RectF();
        line.computeBounds(bounds, true);
        // With zero tangents the path is a straight segment from (0,0) to (40,30), so its bounds
        // span exactly those two points.
        assertEquals(new RectF(0, 0, 40, 30), bounds);
        CircleShape dot = (CircleShape) group.getItems().get(1);
        assertTrue(dot.isReversed());
        assertEquals(new PointF(10, 20), dot.getSize().createAnimation().getValue());
        RectangleShape box = (RectangleShape) group.getItems().get(2);
        BaseKeyframeAnimation<PointF, PointF> size = box.getSize().createAnimation();
        size.setProgress(0.5f);
        // The size goes from 10×10 to 30×50, so halfway it is 20×30.
        assertEquals(20f, size.getValue().x, 0.1f);
        assertEquals(30f, size.getValue().y, 0.1f);
        assertEquals(4f, box.getCornerRadius().createAnimation().getValue(), 0f);
        ShapeTrimPath trim = (ShapeTrimPath) group.getItems().get(3);
        // "m": 2 gives INDIVIDUALLY.
        assertEquals(ShapeTrimPath.Type.INDIVIDUALLY, trim.getType());
        assertEquals(75f, trim.getEnd().createAnimation().getValue(), 0f);
        // "mm": 4 gives INTERSECT.
        assertEquals(MergePaths.MergePathsMode.INTERSECT, ((MergePaths) group.getItems().get(4)).getMode());
        assertEquals(3f, ((Repeater) group.getItems().get(5)).getCopies().createAnimation().getValue(), 0f);

        GradientFill fill = (GradientFill) group.getItems().get(6);
        // "t": 2 gives RADIAL here, and "t": 1 gives LINEAR for the stroke below.
        assertEquals(GradientType.RADIAL, fill.getGradientType());
        assertEquals(Path.FillType.EVEN_ODD, fill.getFillType());
        GradientColor colors = fill.getGradientColor().createAnimation().getValue();
        // "p": 2 splits the eight numbers into two stops of position, red, green and blue:
        // [0,1,0,0] is red at 0 and [1,0,0,1] is blue at 1.
        assertArrayEquals(new int[] {Color.RED, Color.BLUE}, colors.getColors());
        assertEquals(new PointF(100, 0), fill.getEndPoint().createAnimation().getValue());
        // The gradient fill has no "o", so its opacity defaults to 100.
        assertEquals(100, (int) fill.getOpacity().createAnimation().getValue());
        GradientStroke stroke = (GradientStroke) group.getItems().get(7);
        assertEquals(GradientType.LINEAR, stroke.getGradientType());
        // "lj": 3 gives BEVEL.
        assertEquals(ShapeStroke.LineJoinType.BEVEL, stroke.getJoinType());
        assertEquals(80, (int) stroke.getOpacity().createAnimation().getValue());
        // The "d" 5 and "g" 2 entries form the two-entry pattern, while the "o" entry becomes the
        // dash offset of 1 instead.
        assertEquals(2, stroke.getLineDashPattern().size());
        assertEquals(1f, stroke.getDashOffset().createAnimation().getValue(), 0f);
    }

    /** A trim of neither mode is refused, as Lottie refuses it. */
    @Test(expected = IllegalArgumentException.class)
    public void refusesATrimOfAnUnknownMode() throws IOException {
        // "m": 3 matches neither known trim mode.
        ShapeContentParser.parse(reader("{\"ty\":\"tm\",\"m\":3}"), composition());
    }
}
