/*
 * Shows a quote passed in under the "quote" extra and lets the user restyle it and send it on.
 * Size, style and color are kept in static fields that onCreate resets. Each option dialog updates
 * one of them and applies it to the text view, and the share path reads all three back. Sharing
 * either sends the text with those settings set as spans, or hands the text and the three numbers
 * to a gallery or camera screen as extras under "Message", "Style", "Color" and "Size".
 */
package com.veltera;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.SeekBar.OnSeekBarChangeListener;
import android.widget.TextView;
import android.widget.Toast;

public class ThirdActprequotes extends Activity {
	TextView et;
	Button bt1;
	int quoteid;
	Bundle bundle;
	String text;
	/**
	 * Static, so every instance of this activity shares it, and onCreate resets it. It holds the
	 * text size in sp; it stays 0 until the slider is moved, because the slider never stores 0.
	 */
	static int size = 0;
	static int count = 0;
	/**
	 * Index into the style list: 0 Normal, 1 Italic, 2 Bold, 3 Bold-Italic, in the same order as
	 * the cases in sendEmail.
	 */
	static int style;
	/**
	 * Index into the sixteen-entry color list, from 0 White to 15 Black, in the same order as the
	 * cases in sendEmail.
	 */
	static int color;
	Setting setting;

	@Override
	public void onCreate(Bundle SavedInstance) {
		super.onCreate(SavedInstance);
		setContentView(R.layout.thirdactprequotes);
		bundle = getIntent().getExtras();
		// The "quote" extra is required: without the extras bundle or the key, this line or the
		// trim below throws.
		text = bundle.getString("quote");
		et = (TextView) findViewById(R.id.thirdact_textview);
		// Stored as spannable so the share path can cast getText() to Spannable and add spans to
		// it directly.
		et.setText(text.trim(), TextView.BufferType.SPANNABLE);
		setting = new Setting();
		size = 0;
		style = 0;
		// Starting values are no size chosen, Normal style, and 15, which is the last color entry
		// (Black).
		color = 15;
	}

	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.layout.smsmenu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// These are final because the anonymous listeners below capture them to close their own
		// dialog.
		final Dialog s_dialog, c_dialog, st_dialog, i_dialog;// create dialog
		
		switch (item.getItemId()) {

		// Only the plain text is passed; the chosen size, style and color do not go to the SMS
		// screen.
		case R.id.sms:
			Intent i = new Intent(getBaseContext(), SMS.class);
			Bundle bundle = new Bundle();
			bundle.putString("SMS",et.getText().toString()); 
			i.putExtras(bundle);
			startActivity(i);
			break;
	
		
		case R.id.style:
			st_dialog = new Dialog(this);
			// This must come before setContentView, because Android rejects window features that
			// are requested after content is set.
			st_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			st_dialog.setContentView(R.layout.style_list);
			ListView lv1 = (ListView) st_dialog.findViewById(R.id.ListView01);

			lv1.setAdapter(new ArrayAdapter<String>(
					this.getBaseContext(),
					android.R.layout.simple_list_item_1,
					new String[] { "Normal", "Italic", "Bold", "Bold-Italic" }));

			st_dialog.show();// show the dialog 

			lv1.setOnItemClickListener(new OnItemClickListener() {

				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					// The list position is the style index itself. It is kept for sharing, and the
					// view's look is left to Setting.
					style = arg2;
					setting.setNoteStyle(et, arg2); 
					 
					st_dialog.cancel();

				}

			});

			break;
			
		case R.id.size:
			s_dialog = new Dialog(this);
			s_dialog.getWindow();
			s_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			s_dialog.setContentView(R.layout.seek_bar);
			SeekBar sb = (SeekBar) s_dialog.findViewById(R.id.SeekBar01);
			// This is set before the listener is attached, so restoring the position does not fire
			// onProgressChanged. While size is still 0, the bar starts at 0.
			sb.setProgress(size);
			s_dialog.show();
			sb.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {

				public void onStopTrackingTouch(SeekBar seekBar) {
					// The dialog closes when the finger lifts, so each opening allows one drag.
					s_dialog.cancel();
				}

				public void onStartTrackingTouch(SeekBar seekBar) {
				}

				public void onProgressChanged(SeekBar seekBar, int progress,
						boolean fromUser) {
					// Progress 0 is raised to 1 so the text never drops to zero size. For example,
					// progress 0 gives 1 sp and progress 24 gives 24 sp.
					if (progress == 0) {
						size = 1;
					} else {
						size = progress;
					}

					et.setTextSize(size);
				}
			});
			
			break;

		case R.id.color:
			c_dialog = new Dialog(this);
			c_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			c_dialog.setContentView(R.layout.color_list);

			ListView lv = (ListView) c_dialog.findViewById(R.id.ListView01);

			// The position picked here is the color index that the switch in sendEmail maps back
			// to a color, so reordering these names changes which color is shared.
			lv.setAdapter(new ArrayAdapter<String>(this.getBaseContext(),
					android.R.layout.simple_list_item_1, new String[] { "White",
							"Gray", "Cyan", "Blue", "Purple", "Sweet Pink", "Magenta", "Brinjal",
							"Yellow", "Orange", "Red", "Green", "Dark Green", "Copper", "Brown", "Black" }));
			c_dialog.show();

			lv.setOnItemClickListener(new OnItemClickListener() {

				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					color = arg2;
					setting.setNoteColor(et, arg2);
					c_dialog.cancel();

				}

			});
			break;
			
		case R.id.email:
			i_dialog = new Dialog(this);
			i_dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			i_dialog.setContentView(R.layout.imageselection_list);

			ListView lv2 = (ListView) i_dialog.findViewById(R.id.imageselect_listview);

			lv2.setAdapter(new ArrayAdapter<String>(this.getBaseContext(),
					android.R.layout.simple_list_item_1, 
					new String[] { "None", "Image from Gallery" , "Capture through Camera"}));
			i_dialog.show();

			lv2.setOnItemClickListener(new OnItemClickListener() {

				public void onItemClick(AdapterView<?> arg0, View arg1,
						int arg2, long arg3) {
					// Position 0 shares the text at once. Positions 1 and 2 open an image screen
					// with the text and the three current settings, so that screen can draw the
					// text with the same look.
					if(arg2 == 0){
						i_dialog.dismiss();
						// This cast works because onCreate set the text with BufferType.SPANNABLE.
						Spannable str_span = (Spannable) et.getText();
						sendEmail(str_span, style, color, size);
					}else if(arg2 == 1){
						i_dialog.dismiss();
						Intent ii = new Intent(getBaseContext(), galleryview.class);
						Bundle bundle1 = new Bundle();
						bundle1.putString("Message",et.getText().toString()); 
						bundle1.putInt("Style",style);
						bundle1.putInt("Color", color);
						bundle1.putInt("Size", size);
						ii.putExtras(bundle1);
						startActivity(ii);
					}
					else if(arg2 == 2){
						i_dialog.dismiss();
						Intent ii = new Intent(getBaseContext(), cameraActivity.class);
						Bundle bundle1 = new Bundle();
						bundle1.putString("Message",et.getText().toString()); 
						bundle1.putInt("Style",style);
						bundle1.putInt("Color", color);
						bundle1.putInt("Size", size);
						ii.putExtras(bundle1);
						startActivity(ii);
					}
				}

			});
			
		}

		return true;
	}
	
	// Applies the chosen size, color and style as spans over the whole text before sharing it
	private void sendEmail(Spannable str,int style,int color,int size)
	{
		// The null family and null colors leave those unset, so this span only supplies the chosen
		// size and a normal typeface style.
		TextAppearanceSpan textAppearanceSpan = new TextAppearanceSpan(null, Typeface.NORMAL, size, null,null );
		// The span covers the whole text, from 0 to its length. The spans go onto the view's own
		// buffer, so they also apply to the text on screen, and each share adds another set.
		str.setSpan(textAppearanceSpan, 0, str.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); 
		
		// The cases follow the color list order, and an index outside 0 to 15 adds no color span.
		// For example, index 9 (Orange) becomes rgb(238, 135, 32).
		switch (color) {

		case 0:
			ForegroundColorSpan fcsw = new ForegroundColorSpan(Color.WHITE);
			str.setSpan(fcsw, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			break;
		case 1:
			ForegroundColorSpan fcsGray = new ForegroundColorSpan(Color.GRAY);
			str.setSpan(fcsGray, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			break;
		case 2:
			ForegroundColorSpan fcsCyan = new ForegroundColorSpan(Color.CYAN);
			str.setSpan(fcsCyan, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			break;
		case 3:
			ForegroundColorSpan fcsBlue = new ForegroundColorSpan(Color.BLUE);
			str.setSpan(fcsBlue, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			break;
		
		case 4:
			ForegroundColorSpan fcsPurple = new ForegroundColorSpan(Color.rgb(102, 0, 102));
			str.setSpan(fcsPurple, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			break;
		case 5:
			ForegroundColorSpan fcspink = new ForegroundColorSpan(Color.rgb(192, 16, 145));
			str.setSpan(fcspink, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			break;
		case 6:
			ForegroundColorSpan fcsma = new ForegroundColorSpan(Color.MAGENTA);
			str.setSpan(fcsma, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			break;
		case 7:
			ForegroundColorSpan fcsbri = new ForegroundColorSpan(Color.rgb(124, 0, 166));
			str.setSpan(fcsbri, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			break;
		case 8:
			ForegroundColorSpan fcsy = new ForegroundColorSpan(Color.YELLOW);
			str.setSpan(fcsy, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			break;
		case 9:
			ForegroundColorSpan fcso = new ForegroundColorSpan(Color.rgb(238, 135, 32));
			str.setSpan(fcso, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			break;
		case 10:
			ForegroundColorSpan fcsr = new ForegroundColorSpan(Color.RED);
			str.setSpan(fcsr, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			break;
		case 11:
			ForegroundColorSpan fcsgre = new ForegroundColorSpan(Color.GREEN);
			str.setSpan(fcsgre, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			break;
		case 12:
			ForegroundColorSpan fcsdgre = new ForegroundColorSpan(Color.rgb(0, 102, 0));
			str.setSpan(fcsdgre, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			break;
		case 13:
			ForegroundColorSpan fcsc = new ForegroundColorSpan(Color.rgb(155, 120, 85));
			str.setSpan(fcsc, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			break;
		case 14:
			ForegroundColorSpan fcsbro = new ForegroundColorSpan(Color.rgb(131, 86, 41));
			str.setSpan(fcsbro, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			break;
		case 15:
			ForegroundColorSpan fcsb = new ForegroundColorSpan(Color.BLACK);
			str.setSpan(fcsb, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				break;
		}

		// The cases follow the style list order, and any other index adds no style span.
		switch (style) {

		case 0:
			StyleSpan spNormal = new StyleSpan(Typeface.NORMAL);
			str.setSpan(spNormal, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			break;

		case 1:
			StyleSpan spItalic = new StyleSpan(Typeface.ITALIC);
			str.setSpan(spItalic, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			break;

		case 2:
			StyleSpan spBold = new StyleSpan(Typeface.BOLD);
			str.setSpan(spBold, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			break;

		case 3:
			StyleSpan spBold_Italic = new StyleSpan(Typeface.BOLD_ITALIC);
			str.setSpan(spBold_Italic, 0, str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		}
		Intent sendIntent = new Intent(Intent.ACTION_SEND);
		// The Spannable itself goes in as the text extra, so a receiver that reads styled text
		// keeps the spans. The declared type is still plain text.
		sendIntent.putExtra(Intent.EXTRA_TEXT, str);
		sendIntent.setType("text/plain");
		startActivity(Intent.createChooser(sendIntent, "MySendMail"));
		// The toast appears as soon as the chooser opens, before the user picks a target or sends
		// anything.
		Toast.makeText(getBaseContext(), "Msg Sent", Toast.LENGTH_LONG).show(); 
	}
}
