/*
 * Collects a recipient, subject and body and hands them to an email app through a send chooser.
 * The launching intent must carry extras: "CheckArg" 0 prefills the body from "Email" and sends
 * text only, while 1 attaches a file named by "ImageName" from external storage. The send button
 * acts only when all three trimmed fields are non-empty.
 */
package com.veltera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.io.File;

public class EMAIL extends Activity {

	EditText editTxtTo;
	EditText editTxtSubject;
	EditText editTxtBody;
	Button btnEmailSend;
	Bundle bundle;
	String ImageName;
	/**
	 * Mode read from "CheckArg"; values other than 0 or 1 make the send button do nothing after
	 * its field check.
	 */
	int check;

	@Override
	public void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		setContentView(R.layout.emailmain);

		bundle = getIntent().getExtras();
		editTxtTo = (EditText) findViewById(R.id.editTxtTo);
		editTxtSubject = (EditText) findViewById(R.id.editTxtSubject);
		editTxtBody = (EditText) findViewById(R.id.editTxtBody);
		check = bundle.getInt("CheckArg");

		if(check==0){

			String str = bundle.getString("Email");

			editTxtBody.setText(str);
		}

		btnEmailSend = (Button) findViewById(R.id.btnEmailSend);

		btnEmailSend.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				String str_to = editTxtTo.getText().toString().trim();
				String str_subject = editTxtSubject.getText().toString().trim();
				String str_body = editTxtBody.getText().toString().trim();
				// All three fields are required after trimming, so a body of only spaces counts as
				// empty.
				if (str_to.length() > 0 && str_subject.length() > 0
						&& str_body.length() > 0) {

					if(check==0){
						sendEmail(str_to, str_subject, str_body);
					}else if(check==1){

						ImageName = bundle.getString("ImageName");

						sendEmailwithImage(str_to, str_subject, str_body, ImageName);

					}
				} else {
					Toast.makeText(getBaseContext(), "Please fill all the fields",
							Toast.LENGTH_LONG).show();
				}
			}
		});

	}

	private void sendEmail(String str_to, String str_subject, String str_body) {

		// Sending emaail without any image attachment
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { str_to });
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, str_subject);
		sendIntent.putExtra(Intent.EXTRA_TEXT, str_body);
		sendIntent.setType("text/plain");
		startActivity(Intent.createChooser(sendIntent, "MySendMail"));
		// The toast appears once the chooser is started; it does not confirm that any app sent the
		// message.
		Toast.makeText(getBaseContext(), "Msg Sent", Toast.LENGTH_LONG).show();

	}

	// method for sending email with Image attachment
	private void sendEmailwithImage(String str_to, String str_subject,
			String str_body, String imageName) {
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[] { str_to });
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, str_subject);
		sendIntent.putExtra(Intent.EXTRA_TEXT, str_body);
		// The file is looked up at the root of external storage; an ImageName of "card.png"
		// resolves to that directory plus "/card.png".
		Uri uri = Uri.fromFile(new File(Environment.getExternalStorageDirectory(),
				imageName));
		sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
		startActivity(Intent.createChooser(sendIntent, "MySendMailwithImage"));
		Toast.makeText(getBaseContext(), "Msg Sent with Image", Toast.LENGTH_LONG)
				.show();

	}

}
