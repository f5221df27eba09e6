/*
 * Starts the system camera and asks it to write the photo to a new timestamped JPEG on external
 * storage. The path is saved in the instance state so it survives the activity being recreated
 * while the camera is in front. A successful result opens ViewImageAfterCamera with the incoming
 * extras plus "filename".
 */
package com.veltera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;

import java.io.File;

public class cameraActivity extends Activity {
	Bundle bundle1;
	File file;
	Uri outputFileUri;
	
	@Override 
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		// This is read before the early return below, so a recreated activity still has the extras
		// to forward.
		bundle1= getIntent().getExtras();
		// Recreated while the camera is open: its result is for the file chosen before.
		if (savedInstanceState != null) {
			file = new File(savedInstanceState.getString("file"));
			return;
		}
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE); 
		file = new File(Environment.getExternalStorageDirectory(), "image-" + System.currentTimeMillis() + ".jpg");
		outputFileUri = Uri.fromFile(file);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, outputFileUri);
		// Request code 0 is not checked later; onActivityResult looks only at the result code.
		startActivityForResult(intent, 0);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// This keeps the target path across recreation, because the camera writes to the file
		// chosen before.
		outState.putString("file", file.getPath());
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent intent)
	{
		Log.i("MakeMachine", "resultCode: " + resultCode); 
		// Other result codes do nothing.
		switch (resultCode)
		{
			case RESULT_CANCELED:
				Log.i("MakeMachine", "User cancelled"); 
				break;
			case RESULT_OK:
				onPhotoTaken();
				break;
		}
	}

	private void onPhotoTaken()
	{
			Intent intent = new Intent(getApplicationContext(), ViewImageAfterCamera.class);
			// Adds the path to the extras received from the caller and forwards them all, so the
			// preview gets the text settings and the image together.
			bundle1.putString("filename",file.getPath());
			intent.putExtras(bundle1); 
			startActivity(intent);
			
	}

}
