/*
 * Displays a message over a bitmap and lets the user save and share the combined picture. onCreate
 * reads the bitmap from the "bitmap" extra and the text settings from a Bundle nested under the
 * "bundle" extra. It then builds a scrollable TextView in code with that bitmap as background and
 * passes the color and style to Setting. The save menu item turns the view into a JPEG on external
 * storage and then offers it through a share chooser.
 */
package com.veltera;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

public class ViewImage extends Activity {
	Bitmap bitmap;
	TextView tv;
	BitmapDrawable bm;
	String message;
	int style;
	int color;
	int size;
	Setting setting ;
	Bundle bundle;
	
	public void onCreate(Bundle savedInstance) {
		super.onCreate(savedInstance);
		System.gc(); 
		setting = new Setting();
		// The settings arrive in a Bundle nested inside the intent, not as top-level extras, and
		// it must be present or the reads below throw.
		bundle = getIntent().getParcelableExtra("bundle");
		bitmap = getIntent().getParcelableExtra("bitmap");  
		
		message = bundle.getString("Message");
		style=bundle.getInt("Style");
		color=bundle.getInt("Color");
		size=bundle.getInt("Size"); 
		
		bm=new BitmapDrawable(bitmap) ;
		tv = new TextView(getBaseContext());
		tv.setMovementMethod(ScrollingMovementMethod.getInstance());
		tv.setText(message); 
		setting.setNoteColor(tv, color);
		setting.setNoteStyle(tv, style);
		tv.setTextSize(size);
		tv.setBackgroundDrawable(bm);  
		
		setContentView(tv);
	}
	
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.layout.imageselectmenu, menu);
		return true;
	}
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.imagesave:
				// The drawing cache gives a bitmap of the view as drawn, with the text over the
				// background, and that bitmap is what gets saved.
				tv.setDrawingCacheEnabled(true);
				Bitmap b = tv.getDrawingCache() ;
				
				File sdcard = Environment.getExternalStorageDirectory();
				
				// The millisecond timestamp in the name gives each save its own file.
				String ImageName="image-" + System.currentTimeMillis() + ".jpg"; 
				
				File file = new File(sdcard,ImageName);
				try{
				FileOutputStream fos = new FileOutputStream(file);
				try{
				// The image is written as JPEG at quality 95. The finally block closes the stream
				// even when compressing or flushing throws.
				b.compress(Bitmap.CompressFormat.JPEG, 95, fos);
				fos.flush();
				}finally{
				fos.close(); 
				}
				// Shared only once the file is written and closed.
				sendEmailwithImage(ImageName);
				}catch( Exception e)
				{
					// Any failure, including a null snapshot or storage that cannot be written, is
					// only logged, and nothing is shared.
					Log.i("Exception",e.toString());
				}
				
			break;
		}
		
		
		return true;
	}
	private synchronized void sendEmailwithImage(String ImageName)
	{
		
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		// This rebuilds the save path from the external storage root plus the same file name.
		Uri uri=Uri.fromFile(new File(Environment.getExternalStorageDirectory(), ImageName));
		sendIntent.putExtra(Intent.EXTRA_STREAM,uri );
		sendIntent.setType("image/jpeg");
		startActivity(Intent.createChooser(sendIntent, "MySendMailwithImage"));
		
	}
}
