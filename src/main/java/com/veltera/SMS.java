package com.veltera;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Collects recipients and message text, then hands both to SMSService, which does the sending.
 */
public class SMS extends Activity {
	Bundle bundle;
	EditText numberText,messageText;
	int i=0;
	Button btn;
	ArrayList arr_nums;
	String nums="";

	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.smsmain);

		bundle = getIntent().getExtras();
		numberText=(EditText)findViewById(R.id.SMSEditText01);
		messageText=(EditText)findViewById(R.id.SMSEditText02);
		// The message field starts with the text passed in the "SMS" extra of the starting intent.
		String temp = bundle.getString("SMS");
		messageText.setText(temp);
		
		numberText.setOnClickListener(new Button.OnClickListener(){
			@Override
			public void onClick(View v) {
				// A tap clears the field and the earlier pick, and opens ContactList; the picked
				// numbers return in onActivityResult under request code 0.
				numberText.setText("");
				arr_nums = null;
				Intent intent = new Intent(getBaseContext(), ContactList.class);
				startActivityForResult(intent, 0);
			}
		});
		
		btn=(Button)findViewById(R.id.SMSButton01);
		btn.setOnClickListener(new Button.OnClickListener(){
			@Override
			public void onClick(View v) {
				String phoneNo =numberText.getText().toString().trim();
				String sms = messageText.getText().toString().trim();
				if (phoneNo.length()>0 && sms.length()>0) {
					Bundle bd=new Bundle();
					bd.putString("msg", sms);
					// Recipients are the list picked from ContactList; with no pick, the typed
					// numbers, separated by ";" as the field shows picked ones.
					bd.putStringArrayList("no.", arr_nums != null ? arr_nums
							: new ArrayList<String>(Arrays.asList(phoneNo.split(";"))));

					Intent in=new Intent(getBaseContext(),SMSService.class);
					in.putExtras(bd);
					startService(in);
					// After one start the button stays disabled, so this screen hands the message
					// to the service once.
					btn.setEnabled(false);
				}
				else
				{
					Toast.makeText(getBaseContext(),"Kindly fill both the fields", Toast.LENGTH_LONG).show();
				}
			}
		});
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		// The display string is rebuilt on every result, each number followed by ";", e.g. two
		// numbers give "111;222;".
		nums="";
		switch (requestCode) 
		{
		case 0: {
			if (resultCode == Activity.RESULT_OK) 
			{
				arr_nums= data.getStringArrayListExtra("NumList");
				for(int i=0;i<arr_nums.size();i++)
				{
					nums+=arr_nums.get(i)+";";
				}
				numberText.setText(nums);
			}
			break;
		}
		default:
			break;
		}
	}
}
