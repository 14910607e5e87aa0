/*
 * Holds XY keyframes and, on request, builds an XYKeyframeAnimation over that same keyframe list.
 */
package o;

import java.util.List;

public class PositionKeyframeAnimation extends AnimatableKeyframes<XYValue, XYValue> {
    public PositionKeyframeAnimation(List<AnimationKeyframe<XYValue>> list) {
        super(list);
    }

    @Override
    public BaseAnimation<XYValue, XYValue> createAnimation() {
        return new XYKeyframeAnimation(keyframes);
    }
}
