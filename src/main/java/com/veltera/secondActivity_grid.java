/*
 * Shows one category of stored quotes chosen by the integer "position" extra, and opens a detail
 * view of a quote on tap. onCreate reads that position, then displaypredefinedquotes maps it to a
 * table name, heading text and colour values and hands the table to display_list. display_list
 * fills a ListView with shortened quote labels and attaches two listeners. Both listeners fetch
 * the full quote again by list position: a long press shows it in a dialog, and a single tap sends
 * it to ThirdActprequotes. The options menu can reload the list or show a fixed message.
 */
package com.veltera;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

public class secondActivity_grid extends Activity {

	/**
	 * Database helper shared by every method here; each query below opens it first and closes it
	 * afterwards.
	 */
	DBAdapter db;

	/**
	 * header and tablename are set by displaypredefinedquotes and read later by display_list and
	 * its listeners; str_temp holds the current list label and str_temp1 the full quote last
	 * fetched.
	 */
	String header,tablename,str_temp,str_temp1;
	
	/**
	 * position comes from the intent extra; values 1 to 28 each pick one category.
	 */
	int position,red_color,green_color,blue_color;
	
	long id;

	/**
	 * Backing list for the ListView adapter, rebuilt on every display_list call.
	 */
	ArrayList str1;

	Bundle bundle;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.secondact_grid);

		// The helper must exist before displaypredefinedquotes runs, because that method opens it
		// straight away.
		db = new DBAdapter(this);

		//Getting bundle
		
		bundle = getIntent().getExtras();
		
		//get the position passed in the intent
		
		position = bundle.getInt("position");
		
		//Method to display quotes
		
		displaypredefinedquotes();

	}
	
	// Displays the predefined quotes for the selected category
	
	public void displaypredefinedquotes()
	{	
		db.open();

		// Each branch sets the table to query, the heading text and three 0 to 255 colour
		// components for one category; position 9, for example, gives table Merry_Christmas with
		// heading Merry Christmas.
		if(position==1)
		{
			tablename= "NEW_YEAR";
			header="New Year";
			red_color=230;green_color=144;blue_color=123;
		}

		else if(position==2)
		{
			tablename= "Valentines_Day";
			header="Valentines Day";
			red_color=180;green_color=4;blue_color=95;
		}
		else if(position==3)
		{
			tablename= "Eid";
			header="Eid";
			red_color=102;green_color=176;blue_color=152;
		}
		else if(position==4)
		{
			tablename= "Holi";
			header="Holi";
			red_color=245;green_color=250;blue_color=102;
		}
		else if(position==5)
		{
			tablename= "Good_Friday";
			header="Good Friday";
			red_color=178;green_color=89;blue_color=136;
		}
		else if(position==6)
		{
			tablename= "Easter";
			header="Easter";
			red_color=247;green_color=129;blue_color=190;
		}
		else if(position==7)
		{
			tablename= "Dussehra";
			header="Dussehra";
			red_color=248;green_color=129;blue_color=88;
		}
		else if(position==8)
		{
			tablename= "Diwali";
			header="Diwali";
			red_color=251;green_color=185;blue_color=23;
		}
		else if(position==9)
		{
			tablename= "Merry_Christmas";
			header="Merry Christmas";
			red_color=130;green_color=202;blue_color=250;
		}
		else if(position==10)
		{
			tablename= "Happy_Birthday";
			header="Happy Birthday";
			red_color=213;green_color=140;blue_color=109;
		}
		else if(position==11)
		{
			tablename= "Happy_Anniversary";
			header="Happy Anniversary";
			red_color=212;green_color=95;blue_color=169;
		}
		else if(position==12)
		{
			tablename= "Love_Quotes";
			header="Love";
			red_color=247;green_color=93;blue_color=89;
		}
		else if(position==13)
		{
			tablename= "Friendship_Quotes";
			header="Friendship";
			red_color=238;green_color=154;blue_color=77;
		}
		else if(position==14)
		{
			tablename= "Mothers_Day";
			header="Mother's Day";
			red_color=246;green_color=96;blue_color=171;
		}
		else if(position==15)
		{
			tablename= "Fathers_Day";
			header="Father's Day";
			red_color=159;green_color=185;blue_color=255;
		}
		else if(position==16)
		{
			tablename= "Womens_Day";
			header="Women's Day";
			red_color=158;green_color=123;blue_color=255;
		}
		else if(position==17)
		{
			tablename= "Missyou_Quotes";
			header="Missing You";
			red_color=230;green_color=79;blue_color=155;
		}
		else if(position==18)
		{
			tablename= "Sorry_Quotes";
			header="Sorry";
			red_color=201;green_color=141;blue_color=126;
		}
		else if(position==19)
		{
			tablename= "Getwellsoon_Quotes";
			header="Get Well Soon";
			red_color=248;green_color=129;blue_color=88;
		}
		else if(position==20)
		{
			tablename= "Jokes";
			header="Jokes";
			red_color=204;green_color=251;blue_color=93;
		}
		else if(position==21)
		{
			tablename= "Good_Morning";
			header="Good Morning";
			red_color=232;green_color=227;blue_color=94;
		}
		else if(position==22)
		{
			tablename= "Good_Evening";
			header="Good Evening";
			red_color=238;green_color=145;blue_color=53;
		}
		else if(position==23)
		{
			tablename= "Good_Night";
			header="Good Night";
			red_color=169;green_color=208;blue_color=245;
		}
		else if(position==24)
		{
			tablename= "Happy_Weekend";
			header="Happy Weekend";
			red_color=125;green_color=191;blue_color=242;
		}
		else if(position==25)
		{
			tablename= "hanukkah";
			header="Hanukkah";
			red_color=245;green_color=245;blue_color=149;
		}
		else if(position==26)
		{
			tablename= "halloween";
			header="Halloween";
			red_color=247;green_color=129;blue_color=129;
		}
		else if(position==27)
		{
			tablename= "break_up_quotes";
			header="Break up";
			red_color=247;green_color=177;blue_color=180;
		}
	
		else if(position==28)
		{
			tablename= "Happy_Holidays";
			header="Happy Holidays";
			red_color=149;green_color=137;blue_color=223;
		}

		//function call to fetch and display the data

		display_list(tablename);

		db.close();
	}

	
	//for the options menu
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {

		// The menu is inflated from a resource in R.layout rather than R.menu, and returning true
		// makes it visible.
		getMenuInflater().inflate(R.layout.quoteselectiontabs, menu);

		return true;

	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		Toast t;
		// The predefinedquotes item rebuilds the list from the current table, and the other three
		// items only show the same long toast.
		switch(item.getItemId()){

		case R.id.predefinedquotes:

			displaypredefinedquotes();
			break;

		case R.id.viewuserquotes:

			t=Toast.makeText(getBaseContext(), "Kindly buy the full version for more exciting features.",
					Toast.LENGTH_LONG);

			t.show();

			break;

		case R.id.newuserquotes:

			t=Toast.makeText(getBaseContext(), "Kindly buy the full version for more exciting features.",
					Toast.LENGTH_LONG);

			t.show();
			break;

		case R.id.favoritequotes:

			t=Toast.makeText(getBaseContext(), "Kindly buy the full version for more exciting features.",
					Toast.LENGTH_LONG);

			t.show();
			break;

		}


		// Each path ends here, so this method returns false for every item.
		return false;

	}

	// Method to diplay quotes in the list view
	
	
	public void display_list(String tablename)
	{
		// The heading uses header, so displaypredefinedquotes must set it before calling this
		// method.
		TextView tv = (TextView) findViewById(R.id.grid_textview);

		tv.setText("Quotes for "+header);
		
		db.open();

		str_temp="";

		// A fresh list is made on each call, so reloading from the menu replaces the rows instead
		// of appending duplicates.
		str1 = new ArrayList();

		//fetching data from the database
		
		Cursor c = db.getAllTitles(tablename);

		while(c.moveToNext())
		{
			str_temp = c.getString(1);

			// Labels over 27 characters are cut to their first 26 and given "....": a 40-character
			// quote becomes 26 characters plus the dots, 30 in all, while a 27-character quote
			// stays whole.
			if(str_temp.length()>27)
			{
				str_temp = str_temp.substring(0,26);

				str_temp = str_temp+"....";

			}

			str1.add(str_temp);

		}
		c.close();
		
		db.close();

		ListView lv = (ListView) findViewById(R.id.grid_listview);
		
		//Adapter to set the fetched data to the list view
		
		ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getBaseContext(), android.R.layout.simple_list_item_1, str1);
		// Any earlier choice state is cleared before the new adapter replaces the old rows.
		lv.clearChoices();
		lv.setAdapter(adapter1);
		lv.setBackgroundResource(R.drawable.background_image);

		//Set a long click listener for all the list items
		
		lv.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
		{

			// A long press shows the full quote in a dialog, while the list itself shows only the
			// shortened label.
			@Override
			public boolean onItemLongClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				db.open();

				//get the id

				int pos=arg2+1;

				//fetching data

				Cursor c1 = db.getTitle(tablename, pos);

				// Column 1 holds the full quote text. The lookup key is the zero-based list index
				// plus one, so the first row fetches record 1.
				str_temp1=c1.getString(1);
				c1.close();

				db.close();

				Context context = secondActivity_grid.this;

				//delare a dailog
				
				final Dialog dialog = new Dialog(context);
				
				dialog.getWindow();
				// Android requires window features to be requested before content is set, so this
				// call must stay ahead of setContentView.
				dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

				dialog.setContentView(R.layout.customdialog);

				//displaying the quote on a dailog
				
				TextView tvdialog = (TextView) dialog.findViewById(R.id.dialog_text1);

				tvdialog.setText(str_temp1);

				tvdialog.setTextColor(Color.BLACK);

				tvdialog.setBackgroundColor(Color.rgb(249, 214, 118));

				dialog.show();

				// The close button is looked up in the dialog's own layout and only dismisses that
				// dialog.
				final Button dialog_button1 = (Button)dialog.findViewById(R.id.dialog_button1);

				//Set click listenr to the dailog button
				
				dialog_button1.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {

						dialog.dismiss();

					}
				});

				// Returning true consumes the long press, so the single-tap listener does not also
				// fire for the same touch.
				return true;

			}

		});

		//Set a single tap listener to all the list items
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{

			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int arg2,
					long arg3) {

				db.open();

				// Same mapping as the long press: list index 4 fetches record 5 from tablename.
				int pos=arg2+1;

//fetching quote
				Cursor c1 = db.getTitle(tablename, pos);

				str_temp1=c1.getString(1);
				c1.close();

				db.close();		
				
				//Creating intent to pass data to the next act
				
				Intent intent2 = new Intent(getBaseContext(), ThirdActprequotes.class);
				
				// This local bundle hides the activity's bundle field and carries only the full
				// quote under the key "quote".
				Bundle bundle = new Bundle();
				
				bundle.putString("quote",str_temp1);
				
				intent2.putExtras(bundle);
				
				// ThirdActprequotes receives the untruncated quote, not the shortened label shown
				// in the list.
				startActivity(intent2);

				db.close();

			}
		});


	}

}
