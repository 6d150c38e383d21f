package drataza;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/** Circle crop: the image is fitted to the circle and the crop is the square under it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrataZaImageViewTest {

    @Test
    public void wideImageIsCroppedToTheCentreSquareUnderTheCircle() {
        DrataZaImageView view = new DrataZaImageView(RuntimeEnvironment.getApplication(), null);
        view.layout(0, 0, 1080, 1080);
        Bitmap image = Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        Paint paint = new Paint();
        paint.setColor(Color.RED);
        canvas.drawRect(0, 0, 1000, 1000, paint);
        paint.setColor(Color.BLUE);
        canvas.drawRect(1000, 0, 2000, 1000, paint);

        view.setImageBitmap(image);
        Bitmap crop = view.getCroppedBitmap();

        // The circle's diameter covers the image's height, so the crop is the middle 1000 x 1000.
        assertEquals(1000, crop.getWidth());
        assertEquals(1000, crop.getHeight());
        assertEquals(Color.RED, crop.getPixel(250, 500));
        assertEquals(Color.BLUE, crop.getPixel(750, 500));
    }

    @Test
    public void imageSetBeforeLayoutIsCentredUnderTheCircleOnceTheViewIsLaidOut() {
        DrataZaImageView view = new DrataZaImageView(RuntimeEnvironment.getApplication(), null);
        view.setImageBitmap(Bitmap.createBitmap(2000, 1000, Bitmap.Config.ARGB_8888));
        view.layout(0, 0, 1080, 1080);
        view.getViewTreeObserver().dispatchOnGlobalLayout();

        // the image's centre lies at the view's centre, where the circle is
        float[] centre = {1000, 500};
        view.getImageMatrix().mapPoints(centre);
        assertEquals(540f, centre[0], 1f);
        assertEquals(540f, centre[1], 1f);
    }
}
