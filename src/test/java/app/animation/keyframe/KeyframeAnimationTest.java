package app.animation.keyframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.LinearInterpolator;

import app.animation.Keyframe;
import app.animation.content.CompoundPathContent;
import app.animation.content.TrimPathContent;
import app.animation.layer.BaseLayer;
import app.animation.model.MergePathsData;
import app.animation.model.ShapeData;
import app.animation.model.TrimPathData;
import app.animation.value.ShapeAnimatable;
import graphics.CurveSegment;

import android.graphics.Path;
import android.graphics.RectF;

import com.airbnb.lottie.LottieDrawable;
import app.animation.value.FloatAnimatable;
import app.animation.value.PointAnimatable;
import app.animation.value.SplitDimensionAnimatable;
import composition.PinScreenState;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Keyframe values: the progress picks a keyframe and the value moves between its ends. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KeyframeAnimationTest {

    private final PinScreenState composition = new PinScreenState(0f, 100f);

    private <T> Keyframe<T> keyframe(T start, T end, float startFrame, float endFrame) {
        return new Keyframe<>(composition, start, end, null, startFrame, endFrame);
    }

    @Test
    public void floatValueInterpolatesWithinEachKeyframeAndTellsListeners() {
        List<Keyframe<Float>> keyframes = Arrays.asList(keyframe(0f, 10f, 0f, 50f), keyframe(10f, 30f, 50f, 100f));
        AnimatableKeyframeValue<Float, Float> animation = new FloatAnimatable(0, keyframes).createAnimatable();
        final int[] changes = {0};
        animation.addListener(() -> changes[0]++);

        animation.setProgress(0.25f);
        assertEquals(5f, animation.getValue(), 0.001f);
        animation.setProgress(0.75f);
        assertEquals(20f, animation.getValue(), 0.001f);
        animation.setProgress(0.75f);
        assertEquals(2, changes[0]);

        animation.setProgress(2f);
        assertEquals(1f, animation.getProgress(), 0f);
        assertEquals(30f, animation.getValue(), 0.001f);
    }

    @Test
    public void interpolatorShapesTheKeyframeProgress() {
        Keyframe<Float> eased = new Keyframe<>(composition, 0f, 100f, new AccelerateInterpolator(), 0f, 100f);
        FloatKeyframeAnimation animation = new FloatKeyframeAnimation(Arrays.asList(eased));
        animation.setProgress(0.5f);
        assertEquals(25f, animation.getValue(), 0.001f);
    }

    @Test
    public void colorsMoveChannelByChannel() {
        IntegerArrayKeyframeAnimation animation = new IntegerArrayKeyframeAnimation(
                Arrays.asList(keyframe(0xFF000000, 0x00FF8000, 0f, 100f)));
        animation.setProgress(0.5f);
        assertEquals(0x80804000, (int) animation.getValue());
    }

    @Test
    public void pointsAndSplitDimensionsFollowTheirKeyframes() {
        PointAnimatable points = new PointAnimatable(0, Arrays.asList(keyframe(new PointF(0f, 0f), new PointF(10f, 20f), 0f, 100f)));
        AnimatableKeyframeValue<PointF, PointF> point = points.createAnimatable();
        point.setProgress(0.5f);
        assertEquals(5f, point.getValue().x, 0.001f);
        assertEquals(10f, point.getValue().y, 0.001f);

        SplitDimensionAnimatable split = new SplitDimensionAnimatable(
                new FloatAnimatable(0, Arrays.asList(keyframe(0f, 100f, 0f, 100f))),
                new FloatAnimatable(1, 7f));
        AnimatableKeyframeValue<PointF, PointF> splitAnimation = split.createAnimatable();
        splitAnimation.setProgress(0.3f);
        assertEquals(30f, splitAnimation.getValue().x, 0.001f);
        assertEquals(7f, splitAnimation.getValue().y, 0.001f);
    }

    @Test
    public void singleFixedValueIsNotAnimatedAndHoldsItsValue() {
        FloatAnimatable fixed = new FloatAnimatable(1, 4f);
        assertFalse(fixed.isAnimated());
        assertTrue(new FloatAnimatable(0, Arrays.asList(keyframe(0f, 1f, 0f, 50f), keyframe(1f, 2f, 50f, 100f))).isAnimated());
        AnimatableKeyframeValue<Float, Float> animation = fixed.createAnimatable();
        animation.setProgress(0.6f);
        assertEquals(4f, animation.getValue(), 0f);

        TextKeyframeAnimation text = new TextKeyframeAnimation(Arrays.asList(keyframe((Object) "a", "b", 0f, 100f)));
        text.setProgress(0.99f);
        assertSame("a", text.getValue());
    }

    @Test
    public void layerProgressMovesTrimPathAndTellsItsListeners() {
        BaseLayer layer = new BaseLayer();
        TrimPathData data = new TrimPathData("trim", TrimPathData.TrimPathType.INDIVIDUALLY,
                new FloatAnimatable(0, Arrays.asList(new Keyframe<>(composition, 0f, 100f, new LinearInterpolator(), 0f, 100f))),
                new FloatAnimatable(0, Arrays.asList(new Keyframe<>(composition, 100f, 50f, new LinearInterpolator(), 0f, 100f))),
                new FloatAnimatable(1, 0f), false);
        TrimPathContent trim = new TrimPathContent(layer, data);
        final int[] changes = {0};
        trim.addListener(() -> changes[0]++);

        layer.setProgress(0.5f);
        // The offset holds one fixed value, so only start and end report a change.
        assertEquals(3, layer.animations.size());
        assertEquals(2, changes[0]);
        assertEquals(50f, trim.startAnimation.getValue(), 0.001f);
        assertEquals(75f, trim.endAnimation.getValue(), 0.001f);
    }

    private static ShapeData square(float size) {
        List<CurveSegment> curves = Arrays.asList(
                new CurveSegment(new PointF(size, 0f), new PointF(size, 0f), new PointF(size, 0f)),
                new CurveSegment(new PointF(size, size), new PointF(size, size), new PointF(size, size)),
                new CurveSegment(new PointF(0f, size), new PointF(0f, size), new PointF(0f, size)));
        return new ShapeData(new PointF(0f, 0f), true, curves);
    }

    @Test
    public void shapeOutlineGrowsBetweenKeyframesAndSimultaneousTrimCutsIt() {
        BaseLayer layer = new BaseLayer();
        ShapeAnimatable shapes = new ShapeAnimatable(0, Arrays.asList(
                new Keyframe<>(composition, square(10f), square(30f), new LinearInterpolator(), 0f, 100f)));
        CompoundPathContent content = new CompoundPathContent(new LottieDrawable(), layer,
                new MergePathsData("shape", shapes, false));
        layer.setProgress(0.5f);
        RectF bounds = new RectF();
        content.getPath().computeBounds(bounds, true);
        assertEquals(20f, bounds.width(), 0.01f);
        assertEquals(20f, bounds.height(), 0.01f);

        TrimPathContent trim = new TrimPathContent(new BaseLayer(), new TrimPathData("trim",
                TrimPathData.TrimPathType.SIMULTANEOUSLY, new FloatAnimatable(1, 0f), new FloatAnimatable(1, 25f),
                new FloatAnimatable(1, 0f), false));
        content.setContents(Arrays.asList(trim), Arrays.<app.animation.content.Content>asList());
        layer.setProgress(0.25f);
        Path trimmed = content.getPath();
        trimmed.computeBounds(bounds, true);
        // A quarter of a 15 x 15 square's outline: its top edge only.
        assertEquals(15f, bounds.width(), 0.01f);
        assertEquals(0f, bounds.height(), 0.01f);
    }

    @Test
    public void trimWithNegativeOffsetWrapsToThePathsEnd() {
        BaseLayer layer = new BaseLayer();
        CompoundPathContent content = new CompoundPathContent(new LottieDrawable(), layer, new MergePathsData("shape",
                new ShapeAnimatable(0, Arrays.asList(new Keyframe<>(composition, square(20f), square(20f),
                        new LinearInterpolator(), 0f, 100f))), false));
        TrimPathContent trim = new TrimPathContent(new BaseLayer(), new TrimPathData("trim",
                TrimPathData.TrimPathType.SIMULTANEOUSLY, new FloatAnimatable(1, 0f), new FloatAnimatable(1, 25f),
                new FloatAnimatable(1, -90f), false));
        content.setContents(Arrays.asList(trim), Arrays.<app.animation.content.Content>asList());
        layer.setProgress(0.5f);
        RectF bounds = new RectF();
        content.getPath().computeBounds(bounds, true);
        // A quarter turn back keeps the last quarter of the outline: its left edge.
        assertEquals(0f, bounds.width(), 0.01f);
        assertEquals(20f, bounds.height(), 0.01f);
    }
}
