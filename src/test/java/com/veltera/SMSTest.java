/*
 * Tests the SMS flow: picking recipients in ContactList, sending from the SMS screen through
 * SMSService, and splitting long messages into parts. Tapping the number field starts ContactList
 * for a result, and its NumList answer fills the field with each number followed by ';'. Send
 * starts SMSService with the text under msg and the numbers under no. The service sends every part
 * to one number before moving to the next. Tests clear the static log first because it outlives
 * each test.
 */
package com.veltera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ContentValues;
import android.content.Intent;
import android.provider.ContactsContract;
import android.telephony.SmsManager;
import android.widget.EditText;
import android.widget.ListView;

import com.veltera.stubs.ContactsProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSmsManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SMSTest {
	/** Robolectric's radio keeps only the last message; this one, set in robolectric.properties, keeps all. */
	@Implements(SmsManager.class)
	public static class RecordingSmsManager extends ShadowSmsManager {
		/**
		 * Static so that the shadow used by the service and the test read one log; each entry is
		 * the number, a colon and the part length.
		 */
		static final List<String> sent = new ArrayList<>();

		@Implementation
		@Override
		protected void sendTextMessage(String to, String sc, String text, PendingIntent sentIntent,
				PendingIntent deliveryIntent) {
			// Only the length is logged, which is enough to show where the text was cut.
			sent.add(to + ":" + text.length());
			super.sendTextMessage(to, sc, text, sentIntent, deliveryIntent);
		}
	}

	private final Application app = RuntimeEnvironment.getApplication();

	private SMS openSms(String message) {
		return Screens.start(SMS.class, Screens.intent(SMS.class).putExtra("SMS", message));
	}

	private ContactList openContacts(IntentForResult request) {
		Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
		// Rows go in out of name order, and the tests show ContactList sorting them to Alan,
		// Alice, Bob, so row 2 is Bob's 333.
		for (String[] contact : new String[][] { { "Bob", "333" }, { "Alice", "222" }, { "Alan", "111" } }) {
			ContentValues row = new ContentValues();
			row.put("display_name", contact[0]);
			row.put("data1", contact[1]);
			app.getContentResolver().insert(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, row);
		}
		// ContactList is started with the exact intent SMS asked for.
		return Screens.start(ContactList.class, request.intent);
	}

	private IntentForResult tapNumberField(SMS sms) {
		sms.findViewById(R.id.SMSEditText01).performClick();
		// The click must start an activity for a result; this returns that request.
		return shadowOf(sms).getNextStartedActivityForResult();
	}

	/** Returns the numbers as ContactList would after a tap on the number field. */
	private void returnPick(SMS sms, String... numbers) {
		// Builds the answer ContactList would send, without opening it.
		Intent picked = new Intent().putStringArrayListExtra("NumList", new ArrayList<>(Arrays.asList(numbers)));
		shadowOf(sms).receiveResult(tapNumberField(sms).intent, Activity.RESULT_OK, picked);
	}

	@Test
	public void picksRecipientsFromContacts() {
		SMS sms = openSms("Hi");
		IntentForResult request = tapNumberField(sms);
		assertEquals(ContactList.class.getName(), request.intent.getComponent().getClassName());
		ContactList contacts = openContacts(request);
		ListView list = (ListView) contacts.findViewById(R.id.ListView01);
		assertEquals(3, list.getAdapter().getCount());

		((EditText) contacts.findViewById(R.id.EditText01)).setText("Al");
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("Alan\n111", list.getAdapter().getItem(0));
		list.setItemChecked(0, true);
		list.setItemChecked(1, true);
		contacts.findViewById(R.id.Button01).performClick();

		assertEquals(Activity.RESULT_OK, shadowOf(contacts).getResultCode());
		Intent result = shadowOf(contacts).getResultIntent();
		// Ticked rows come back as their numbers, in list order.
		assertEquals(Arrays.asList("111", "222"), result.getStringArrayListExtra("NumList"));
		shadowOf(sms).receiveResult(request.intent, Activity.RESULT_OK, result);
		// Every number is followed by a semicolon, the last one included.
		assertEquals("111;222;", ((EditText) sms.findViewById(R.id.SMSEditText01)).getText().toString());
	}

	@Test
	public void withoutASearchTheTickedRowOfTheWholeListIsReturned() {
		ContactList contacts = openContacts(tapNumberField(openSms("Hi")));
		((ListView) contacts.findViewById(R.id.ListView01)).setItemChecked(2, true);
		contacts.findViewById(R.id.Button01).performClick();
		assertEquals(Arrays.asList("333"), shadowOf(contacts).getResultIntent().getStringArrayListExtra("NumList"));
	}

	@Test
	public void nothingTickedAsksForAContact() {
		ContactList contacts = openContacts(tapNumberField(openSms("Hi")));
		contacts.findViewById(R.id.Button01).performClick();
		assertEquals("Select a contact", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
		// No result is set while nothing is ticked.
		assertNull(shadowOf(contacts).getResultIntent());
	}

	@Test
	public void sendsEachNumberItsParts() {
		RecordingSmsManager.sent.clear();
		// 300 characters split as 140, 140 and 20, sent in full to 111 before 222.
		SMS sms = openSms("x".repeat(300));
		returnPick(sms, "111", "222");
		sms.findViewById(R.id.SMSButton01).performClick();

		Intent started = shadowOf(app).getNextStartedService();
		assertEquals(300, started.getStringExtra("msg").length());
		// startCommand calls the service's onStartCommand directly, so the log is complete by the
		// next line.
		Robolectric.buildService(SMSService.class, started).create().startCommand(0, 1);
		assertEquals(Arrays.asList("111:140", "111:140", "111:20", "222:140", "222:140", "222:20"),
				RecordingSmsManager.sent);

		int toasts = ShadowToast.shownToastCount();
		// Simulates one SMS_SENT report with RESULT_OK; idling the main looper delivers it before
		// the toasts are counted.
		app.sendOrderedBroadcast(new Intent("SMS_SENT"), null, null, null, Activity.RESULT_OK, null, null);
		shadowOf(android.os.Looper.getMainLooper()).idle();
		assertEquals("Message sent", ShadowToast.getTextOfLatestToast());
		assertEquals("one toast a status, however many parts went", toasts + 1, ShadowToast.shownToastCount());
	}

	private void startService(String message, ArrayList<String> numbers) {
		Intent intent = new Intent(app, SMSService.class).putExtra("msg", message).putExtra("no.", numbers);
		Robolectric.buildService(SMSService.class, intent).create().startCommand(0, 1);
	}

	@Test
	public void shorterMessagesGoInTwoPartsOrOne() {
		RecordingSmsManager.sent.clear();
		// 200 characters give 140 and 60, while exactly 140 fits one part with no empty second
		// part.
		startService("y".repeat(200), new ArrayList<>(Arrays.asList("111")));
		startService("y".repeat(140), new ArrayList<>(Arrays.asList("111")));
		assertEquals(Arrays.asList("111:140", "111:60", "111:140"), RecordingSmsManager.sent);
	}

	@Test
	public void longerMessagesGoOnInPartsOf140() {
		RecordingSmsManager.sent.clear();
		// 450 is three parts of 140 plus 30.
		startService("z".repeat(450), new ArrayList<>(Arrays.asList("111")));
		assertEquals(Arrays.asList("111:140", "111:140", "111:140", "111:30"), RecordingSmsManager.sent);
	}

	@Test
	public void typedNumberWithoutPickedContactsIsSent() {
		RecordingSmsManager.sent.clear();
		SMS sms = openSms("Hi");
		returnPick(sms, "111");
		// After the cancelled second pick, retyping the field as 555 must drop the earlier 111
		// entirely.
		shadowOf(sms).receiveResult(tapNumberField(sms).intent, Activity.RESULT_CANCELED, null);
		((EditText) sms.findViewById(R.id.SMSEditText01)).setText("555");
		sms.findViewById(R.id.SMSButton01).performClick();
		// Reruns the service with the number list the screen packed, since the message is the same
		// Hi.
		startService("Hi", shadowOf(app).getNextStartedService().getStringArrayListExtra("no."));
		assertEquals(Arrays.asList("555:2"), RecordingSmsManager.sent);
	}

	@Test
	public void emptyMessageStartsNothing() {
		SMS sms = openSms("");
		((EditText) sms.findViewById(R.id.SMSEditText01)).setText("111;");
		sms.findViewById(R.id.SMSButton01).performClick();
		// An empty message counts as a missing field even when a number is given.
		assertEquals("Kindly fill both the fields", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(app).getNextStartedService());
	}
}
