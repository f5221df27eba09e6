/*
 * Lets the user pick one of four bundled drawables as the background for the styled quote.
 * onCreate keeps the incoming extras and fills a Gallery through the inner ImageAdapter, whose
 * positions index mImageIds. A tap decodes the chosen resource into a Bitmap and starts ViewImage
 * with the extras and that bitmap.
 */
package com.veltera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

/**
 * Shows the pictures to write the quote over. A tap opens ViewImage with the received extras as a
 * Bundle under "bundle" and the tapped picture under "bitmap".
 */
public class galleryview extends Activity {
	Bundle bundle;

	/**
	 * The order sets the gallery positions: a tap on position n shows and sends entry n, so
	 * reordering changes which picture a tap delivers.
	 */
	private Integer[] mImageIds = { R.drawable.bluehills, R.drawable.sunset,
			R.drawable.waterlilies, R.drawable.winter };

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showgallery);

		// Message, Style, Color and Size from ThirdActprequotes
		bundle = getIntent().getExtras();

		Gallery gallery = (Gallery) findViewById(R.id.gallery1);
		gallery.setAdapter(new ImageAdapter(this));
		gallery.setOnItemClickListener(new OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				Intent i = new Intent(getBaseContext(), ViewImage.class);
				i.putExtra("bundle", bundle);
				// The picture travels as a decoded Bitmap extra at the resource's own size, not as
				// a resource id.
				i.putExtra("bitmap", BitmapFactory.decodeResource(getResources(), mImageIds[position]));
				startActivity(i);
			}
		});
	}

	public class ImageAdapter extends BaseAdapter {
		Context mcontext;

		public ImageAdapter(Context mc) {
			mcontext = mc;
		}

		public int getCount() {
			return mImageIds.length;
		}

		/**
		 * Item and id are both just the position; the click listener indexes mImageIds with the
		 * position directly.
		 */
		public Object getItem(int position) {
			return position;
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {
			// A new ImageView is built on every call and convertView is ignored, so no view is
			// reused.
			ImageView iv = new ImageView(mcontext);
			iv.setImageResource(mImageIds[position]);
			// Each thumbnail is forced to 160 by 120 pixels, and FIT_XY stretches the picture into
			// that box without keeping its aspect ratio.
			iv.setLayoutParams(new Gallery.LayoutParams(160, 120));
			iv.setScaleType(ImageView.ScaleType.FIT_XY);
			return iv;
		}
	}
}
