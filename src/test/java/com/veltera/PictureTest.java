/*
 * End-to-end tests for drawing a styled quote over a picture and sharing it. shareOverPicture
 * styles the quote and then picks gallery or camera. The gallery path starts ViewImage, and the
 * camera path goes through cameraActivity and a captured JPEG to ViewImageAfterCamera. Both end
 * screens must draw the quote in its style over the picture and, on save, write an image-N.jpg to
 * external storage and share it as image/jpeg.
 */
package com.veltera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.TextView;

import com.veltera.stubs.MediaProvider;

import java.io.File;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PictureTest {

	/** Opens a quote, picks Bold, Red and size 20, then the given Email entry (1 gallery, 2 camera). */
	private static Intent shareOverPicture(int entry) {
		// MediaProvider is registered first so that the camera path can turn its file output into
		// a content Uri.
		Robolectric.setupContentProvider(MediaProvider.class, MediaStore.AUTHORITY);
		ThirdActprequotes quote = Screens.start(ThirdActprequotes.class,
				Screens.intent(ThirdActprequotes.class).putExtra("quote", ThirdActprequotesTest.QUOTE));
		// Style row 2 gives Bold and colour row 10 gives Red, the same rows ThirdActprequotesTest
		// uses.
		Screens.pick(quote, R.id.style, R.id.ListView01, 2);
		Screens.pick(quote, R.id.color, R.id.ListView01, 10);
		Screens.setSize(quote, 20);
		Screens.pick(quote, R.id.email, R.id.imageselect_listview, entry);
		return Screens.next(quote);
	}

	/** The quote's text view, drawn over the picture; returns the picture. */
	private static Bitmap textOverPicture(Activity screen) {
		// The text view is the first child of the content root, and the picture is set as its
		// background.
		TextView text = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(ThirdActprequotesTest.QUOTE, text.getText().toString());
		assertEquals(Color.RED, text.getCurrentTextColor());
		assertEquals(Typeface.BOLD, text.getTypeface().getStyle());
		// getTextSize reports pixels, and the test expects exactly the seek bar's 20.
		assertEquals(20f, text.getTextSize(), 0.01f);
		return ((BitmapDrawable) text.getBackground()).getBitmap();
	}

	private static void assertSavedAndShared(Activity screen) {
		// Moving the storage directory aside makes the first save fail, and the screen must then
		// share nothing. Once the directory is back, a second save must write the file and share
		// it.
		File storage = Environment.getExternalStorageDirectory(), away = new File(storage.getPath() + "-away");
		assertTrue(storage.renameTo(away));
		Screens.menu(screen, R.id.imagesave);
		assertNull("nothing to share when the save fails", Screens.next(screen));
		assertTrue(away.renameTo(storage));
		Screens.menu(screen, R.id.imagesave);
		Intent send = Screens.next(screen).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("image/jpeg", send.getType());
		File saved = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertEquals(Environment.getExternalStorageDirectory(), saved.getParentFile());
		// The name must be image- followed by digits and .jpg, and the file must be non-empty.
		assertTrue(saved.getName().matches("image-\\d+\\.jpg"));
		assertTrue(saved.length() > 0);
	}

	@Test
	public void quoteOverAGalleryPicture() {
		galleryview gallery = Screens.start(galleryview.class, shareOverPicture(1));
		Gallery pictures = (Gallery) gallery.findViewById(R.id.gallery1);
		assertEquals(4, pictures.getAdapter().getCount());
		// Position 1 is the second drawable, whose decoded bitmap is expected to be 320 pixels
		// wide.
		pictures.performItemClick(null, 1, 1);

		ViewImage view = Screens.start(ViewImage.class, Screens.next(gallery));
		Bitmap picture = textOverPicture(view);
		assertEquals(320, picture.getWidth());
		assertSavedAndShared(view);
	}

	@Test
	public void quoteOverACameraPhoto() throws Exception {
		cameraActivity camera = Screens.start(cameraActivity.class, shareOverPicture(2));
		Intent capture = Screens.next(camera);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
		Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		// Acts as the camera app: writes a 400 by 300 JPEG through the request's output Uri before
		// the result comes back.
		try (OutputStream photo = camera.getContentResolver().openOutputStream(output)) {
			Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, photo);
		}
		shadowOf(camera).receiveResult(capture, Activity.RESULT_OK, null);

		Intent started = Screens.next(camera);
		assertTrue(started.getStringExtra("filename").matches(".*/image-\\d+\\.jpg"));
		ViewImageAfterCamera view = Screens.start(ViewImageAfterCamera.class, started);
		// The 400-pixel-wide photo is expected at half width, 200.
		assertEquals(200, textOverPicture(view).getWidth());
		assertSavedAndShared(view);
	}

	@Test
	public void recreatedWhileTheCameraIsOpenKeepsItsFile() {
		// After setup the activity has already sent its capture request and chosen its output
		// file.
		ActivityController<cameraActivity> controller = Robolectric.buildActivity(cameraActivity.class, shareOverPicture(2)).setup();
		String photo = controller.get().file.getPath();
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, Screens.next(controller.get()).getAction());
		// recreate() replays a configuration change; the new instance must keep the same file and
		// not launch the camera again.
		cameraActivity camera = controller.recreate().get();
		assertNull("the camera is not asked again", Screens.next(camera));
		// Called directly because the pending request belonged to the old instance; request code 0
		// and null data must still lead on to the picture screen.
		camera.onActivityResult(0, Activity.RESULT_OK, null);
		assertEquals(photo, Screens.next(camera).getStringExtra("filename"));
	}

	@Test
	public void cancelledCameraOpensNothing() {
		cameraActivity camera = Screens.start(cameraActivity.class, shareOverPicture(2));
		// A cancelled capture must not open the picture screen.
		shadowOf(camera).receiveResult(Screens.next(camera), Activity.RESULT_CANCELED, null);
		assertNull(Screens.next(camera));
	}
}
