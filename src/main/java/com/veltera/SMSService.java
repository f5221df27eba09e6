/*
 * Sends a text message, read from the start intent's "msg" extra, to every number in its "no."
 * list through SmsManager. onStart cuts the message into parts of at most 140 characters and calls
 * sendSMS for each part, in order, for each number. sendSMS attaches sent and delivered pending
 * broadcasts, and on its first call registers one receiver for each, which turns status results
 * into toasts. Those receivers stay registered across starts and are released only in onDestroy.
 * Any exception in onStart, such as missing extras, ends in a "Message not sent" toast.
 */
package com.veltera;

import android.app.Activity;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.IBinder;
import android.telephony.SmsManager;
import android.widget.Toast;

import java.util.ArrayList;

public class SMSService extends Service 
{
	/**
	 * Pieces of the current message; each onStart overwrites them before sending.
	 */
	String substring1,substring2,substring3;
	// The two status receivers, registered with the first part sent and released at destroy.
	BroadcastReceiver sentReceiver,deliveredReceiver;

	@Override
	public IBinder onBind(Intent intent) 
	{
		// Returning null means clients cannot bind, so the service is driven only by startService.
		return null;
	}
	@Override
	public void onDestroy()
	{
		// Either receiver stays null when sendSMS never ran, and unregistering a receiver that was
		// never registered throws IllegalArgumentException.
		if (sentReceiver != null) unregisterReceiver(sentReceiver);
		if (deliveredReceiver != null) unregisterReceiver(deliveredReceiver);
		super.onDestroy();
	}
	public void onStart(Intent intent, int startid) 
	{
		try 
		{
			// Null extras or a missing key fail here or below, and the catch turns that into the
			// failure toast.
			Bundle b=intent.getExtras();
			String message=b.getString("msg");
			ArrayList<String> number=b.getStringArrayList("no.");
			// Over 280 characters makes three or more parts, e.g. 300 gives 140, 140 and 20; what
			// is past 280 goes on in parts of 140.
			if(message.length()>280)
			{
				substring1=message.substring(0, 140);
				substring2=message.substring(140, 280);
				substring3=message.substring(280);
				
				for(int i=0;i<number.size();i++)
				{
					sendSMS(number.get(i),substring1);
					sendSMS(number.get(i),substring2);
					// Steps through the remainder 140 characters at a time, e.g. a 580-character
					// message leaves a 300-character remainder sent as 0–140, 140–280 and 280–300.
					for(int j=0;j<substring3.length();j+=140)
					{
						sendSMS(number.get(i),substring3.substring(j, Math.min(j+140, substring3.length())));
					}
				}
			}
			else if(message.length()>140 && message.length()<=280)
			{
				// 141 to 280 characters gives two parts, e.g. 200 splits into 140 and 60.
				substring1=message.substring(0, 140);
				substring2=message.substring(140);
				
				for(int i=0;i<number.size();i++)
				{
					sendSMS(number.get(i),substring1);
					sendSMS(number.get(i),substring2);
				}
			}
			else
			{				
				// Up to 140 characters, the empty message included, goes out as one part.
				for(int i=0;i<number.size();i++)
				{
					sendSMS(number.get(i),message);
				}
			}
			
			// Shown once all parts are handed to SmsManager, before any status broadcast arrives.
			Toast.makeText(this, "Message Sending...", 500).show();	
		} 
		catch (Exception e) 
		{
			Toast.makeText(getBaseContext(),"Message not sent",	Toast.LENGTH_SHORT).show();
		}
	}
	
	private void sendSMS(String phoneNumber, String message) 
	{	      
		// These action strings tie the pending intents to the receivers' filters below.
		String SENT = "SMS_SENT";
		String DELIVERED = "SMS_DELIVERED";
		PendingIntent sentPI = PendingIntent.getBroadcast(getBaseContext(), 0,
				new Intent(SENT), 0);
		PendingIntent deliveredPI = PendingIntent.getBroadcast(getBaseContext(), 0,
				new Intent(DELIVERED), 0);
		// Registering only on the first call keeps one receiver however many parts are sent, so
		// each sent broadcast yields one toast.
		if (sentReceiver == null) registerReceiver(sentReceiver = new BroadcastReceiver(){
			@Override
			public void onReceive(Context arg0, Intent arg1) {
				// The result code is the one the SMS system set when firing sentPI; codes not
				// listed show nothing.
				switch (getResultCode())
				{
				case Activity.RESULT_OK:
					Toast.makeText(getBaseContext(), "Message sent", 500).show();
					break;
				case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
					Toast.makeText(getBaseContext(), "Messages not sent\nGeneric failure", 500).show();
					break;
				case SmsManager.RESULT_ERROR_NO_SERVICE:
					Toast.makeText(getBaseContext(), "Messages not sent\nNo service", 500).show();
					break;
				case SmsManager.RESULT_ERROR_NULL_PDU:
					Toast.makeText(getBaseContext(), "Messages not sent\nNull PDU", 500).show();
					break;
				case SmsManager.RESULT_ERROR_RADIO_OFF:
					Toast.makeText(getBaseContext(), "Messages not sent\nRadio off", 500).show();
					break;
				}
			}    	  
		}, new IntentFilter(SENT));
		if (deliveredReceiver == null) registerReceiver(deliveredReceiver = new BroadcastReceiver(){
			@Override
			public void onReceive(Context arg0, Intent arg1) {
				// Delivery reports other than OK or CANCELED are ignored.
				switch (getResultCode())
				{
				case Activity.RESULT_OK:
					Toast.makeText(getBaseContext(), "SMS delivered", Toast.LENGTH_SHORT).show();
					break;
				case Activity.RESULT_CANCELED:
					Toast.makeText(getBaseContext(), "SMS not delivered", Toast.LENGTH_SHORT).show();
					break;                        
				}
			}    	  
		}, new IntentFilter(DELIVERED));        

		SmsManager sms = SmsManager.getDefault();
		// A null service-centre address makes SmsManager use the default one.
		sms.sendTextMessage(phoneNumber, null, message, sentPI, deliveredPI);   
    }  
}
