/*
 * Tests the quote screen. Its style, colour and size dialogs change the text view, SMS passes the
 * quote on, and the text-share entry sends the quote with spans for the same size, colour and
 * style. The quote arrives padded with spaces, and every test expects it trimmed.
 */
package com.veltera;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThirdActprequotesTest {
	/**
	 * Package-visible so that PictureTest checks the same text.
	 */
	static final String QUOTE = "Every sunrise is an invitation to begin again.";
	/**
	 * Row of the colour list that holds red.
	 */
	private static final int RED = 10;

	private ThirdActprequotes activity;
	private TextView text;

	@Before
	public void open() {
		activity = Screens.start(ThirdActprequotes.class,
				Screens.intent(ThirdActprequotes.class).putExtra("quote", "  " + QUOTE + " "));
		text = (TextView) activity.findViewById(R.id.thirdact_textview);
	}

	@Test
	public void styleMakesTheTextBold() {
		Screens.pick(activity, R.id.style, R.id.ListView01, 2);
		assertEquals(Typeface.BOLD, text.getTypeface().getStyle());
	}

	@Test
	public void sizeSetsTheTextSizeAndNeverZero() {
		Screens.setSize(activity, 24);
		assertEquals(24f, text.getTextSize(), 0.01f);
		// Progress 0 is raised to 1, both in the static size and on the view, so the text never
		// shrinks to nothing.
		Screens.setSize(activity, 0);
		assertEquals(1, ThirdActprequotes.size);
		assertEquals(1f, text.getTextSize(), 0.01f);
	}

	@Test
	public void colourPaintsTheText() {
		Screens.pick(activity, R.id.color, R.id.ListView01, RED);
		assertEquals(Color.RED, text.getCurrentTextColor());
	}

	@Test
	public void smsCarriesTheQuoteIntoTheMessageField() {
		Screens.menu(activity, R.id.sms);
		Intent started = Screens.next(activity);
		assertEquals(QUOTE, started.getStringExtra("SMS"));
		SMS sms = Screens.start(SMS.class, started);
		assertEquals(QUOTE, ((TextView) sms.findViewById(R.id.SMSEditText02)).getText().toString());
	}

	@Test
	public void sharedTextCarriesSizeColourAndStyle() {
		// Style row 3 gives bold italic, as the span check below confirms.
		Screens.pick(activity, R.id.style, R.id.ListView01, 3);
		Screens.pick(activity, R.id.color, R.id.ListView01, RED);
		Screens.setSize(activity, 30);
		// Row 0 of the email dialog shares plain text; in PictureTest, rows 1 and 2 lead to the
		// gallery and the camera.
		Screens.pick(activity, R.id.email, R.id.imageselect_listview, 0);

		Intent chooser = Screens.next(activity);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		// The extra is a Spanned, so the styling travels with the text.
		Spanned shared = (Spanned) send.getCharSequenceExtra(Intent.EXTRA_TEXT);
		assertEquals(QUOTE, shared.toString());
		// The size span carries the seek bar's 30 unchanged.
		assertEquals(30, shared.getSpans(0, shared.length(), TextAppearanceSpan.class)[0].getTextSize());
		assertEquals(Color.RED, shared.getSpans(0, shared.length(), ForegroundColorSpan.class)[0].getForegroundColor());
		assertEquals(Typeface.BOLD_ITALIC, shared.getSpans(0, shared.length(), StyleSpan.class)[0].getStyle());
	}
}
