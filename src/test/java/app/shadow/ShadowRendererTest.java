/*
 * Checks how ShadowRenderer derives its colours and that IdentityTransform returns the given
 * resource unchanged.
 */
package app.shadow;

import static org.junit.Assert.assertEquals;

import app.transform.IdentityTransform;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ShadowRendererTest {
    @Test
    public void baseColourGivesThreeAlphaLevels() {
        ShadowRenderer renderer = new ShadowRenderer();
        assertEquals(0x44000000, renderer.startColor);
        // The base colour keeps its RGB and takes a fixed alpha per level: 0xFF123456 gives
        // 0x44123456 at the start, 0x14123456 in the middle and 0x00123456 at the end. The paint
        // takes the start colour.
        renderer.setBaseColor(0xFF123456);
        assertEquals(0x44123456, renderer.startColor);
        assertEquals(0x14123456, renderer.midColor);
        assertEquals(0x00123456, renderer.endColor);
        assertEquals(0x44123456, renderer.shadowPaint.getColor());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void identityTransformReturnsTheGivenResource() {
        Resource<String> resource = () -> "resource";
        // IDENTITY is cast to a typed Transformation. With a null context and a 10x10 size, it
        // still hands back the same resource.
        assertEquals(resource, ((Transformation<String>) IdentityTransform.IDENTITY).transform(null, resource, 10, 10));
    }
}
