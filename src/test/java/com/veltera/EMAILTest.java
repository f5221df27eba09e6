/*
 * Robolectric tests of the EMAIL screen: each fills To, Subject and optionally Body, taps Send and
 * inspects the intent the screen started. CheckArg picks the mode: 0 sends the Email extra as
 * plain text, and 1 attaches the picture named by ImageName from external storage. A blank subject
 * must raise a toast and start nothing.
 */
package com.veltera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.EditText;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EMAILTest {

	/**
	 * A null body leaves that field untouched, so in text mode the sent text can only come from
	 * the Email extra.
	 */
	private static EMAIL send(Intent intent, String to, String subject, String body) {
		EMAIL mail = Screens.start(EMAIL.class, intent);
		((EditText) mail.findViewById(R.id.editTxtTo)).setText(to);
		((EditText) mail.findViewById(R.id.editTxtSubject)).setText(subject);
		if (body != null) {
			((EditText) mail.findViewById(R.id.editTxtBody)).setText(body);
		}
		mail.findViewById(R.id.btnEmailSend).performClick();
		return mail;
	}

	private static Intent sent(EMAIL mail) {
		// The screen starts a chooser, and the real send intent is its EXTRA_INTENT; the recipient
		// arrives as a one-element array.
		Intent chooser = Screens.next(mail);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertArrayEquals(new String[] { "friend@example.com" }, send.getStringArrayExtra(Intent.EXTRA_EMAIL));
		assertEquals("Hello", send.getStringExtra(Intent.EXTRA_SUBJECT));
		return send;
	}

	@Test
	public void sendsTheMailThroughTheChooser() {
		Intent send = sent(send(Screens.intent(EMAIL.class).putExtra("CheckArg", 0)
				.putExtra("Email", "A quote"), "friend@example.com", "Hello", null));
		assertEquals("A quote", send.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals("text/plain", send.getType());
	}

	@Test
	public void attachesTheSavedPicture() {
		Intent send = sent(send(Screens.intent(EMAIL.class).putExtra("CheckArg", 1)
				.putExtra("ImageName", "image-1.jpg"), "friend@example.com", "Hello", "Look"));
		// The attachment is a file Uri for ImageName directly inside external storage.
		assertEquals(Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "image-1.jpg")),
				send.getParcelableExtra(Intent.EXTRA_STREAM));
	}

	@Test
	public void emptyFieldSendsNothing() {
		EMAIL mail = send(Screens.intent(EMAIL.class).putExtra("CheckArg", 0)
				.putExtra("Email", "A quote"), "friend@example.com", " ", null);
		assertEquals("Please fill all the fields", ShadowToast.getTextOfLatestToast());
		// A null from next() means no activity was started.
		assertNull(Screens.next(mail));
	}
}
