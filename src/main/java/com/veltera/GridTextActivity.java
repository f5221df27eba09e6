/*
 * Shows 28 occasion categories, each as a label with an image, first as a grid and then, through
 * the options menu, as a list or back as a grid. Both views share the same click handling: the
 * tapped position plus one is put in a Bundle under "position", and secondActivity_grid is started
 * with it. Switching views replaces the whole content view and builds a fresh adapter and click
 * listener, so no view state carries across a switch. The two adapters use the same label order
 * and differ only in their image sets, with the list using the "_ic" drawables.
 */
package com.veltera;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

public class GridTextActivity extends Activity {
    /** Called when the activity is first created. */
                 
                @Override
                public void onCreate(Bundle savedInstanceState) {
                    super.onCreate(savedInstanceState);
                    setContentView(R.layout.gridview);
                    
                
                    
                    GridView gridview1 = (GridView) findViewById(R.id.GridView01);
                    // The adapter is given this activity as its context.
                    gridview1.setAdapter(new ImageAdapter(this));

                    gridview1.setOnItemClickListener(new OnItemClickListener() {
                        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                        	
        				Intent i = new Intent(getBaseContext(),
        						secondActivity_grid.class);
        				Bundle b=new Bundle();
        				// Positions are sent 1-based: tapping "Eid", the third cell at position 2,
        				// sends 3.
        				b.putInt("position", position+1);
        				i.putExtras(b);
        				startActivity(i);
							
                        }
                    });
                }
                
                
                @Override
                public boolean onCreateOptionsMenu(Menu menu) {
                	MenuInflater mi=getMenuInflater();
                	// The menu is inflated from a resource under R.layout.
                	mi.inflate(R.layout.mymenu,menu);
                	return true;
                }
                
                @Override
                public boolean onOptionsItemSelected(MenuItem item) {
                	switch(item.getItemId())
                	{
                	case R.id.list_view:
                		// Swapping the content view discards the grid, so the list and its
                		// listener are built anew each time this item is picked.
                		setContentView(R.layout.listmain);
        				ListView lv = (ListView)findViewById(R.id.list_listview);
        				
        				BaseAdapter bs=new ListImageAdapter(this);
        				lv.setAdapter(bs);
        				// Logs the row count, 28 with the current labels.
        				Log.i("count", String.valueOf(lv.getCount()));
        				lv.setOnItemClickListener(new OnItemClickListener() {
    						
    						public void onItemClick(AdapterView<?> arg0, View arg1,
    								int arg2, long arg3) {
    							Intent i = new Intent(getBaseContext(),
    									secondActivity_grid.class);
    							Bundle b=new Bundle();
    			  				// Uses the same 1-based numbering as the grid, so a category keeps
    			  				// its number whichever view is used.
    			  				b.putInt("position", arg2+1);
    			  				i.putExtras(b);
    							startActivity(i);
    							
    						}
    					});
        				
                	break;
                	case R.id.grid_view:
                		 // Rebuilds the grid exactly as onCreate does, restoring the starting
                		 // layout after a switch to the list.
                		 setContentView(R.layout.gridview);
                		    GridView gridview = (GridView) findViewById(R.id.GridView01);
                		    gridview.setAdapter(new ImageAdapter(this));

                		    gridview.setOnItemClickListener(new OnItemClickListener() {
                		        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                		           
                		        		
                		        	
                				Intent i = new Intent(getBaseContext(),
                						secondActivity_grid.class);
                				Bundle b=new Bundle();
                  				b.putInt("position", position+1);
                  				i.putExtras(b);
                				startActivity(i);
                		        }
                		    	
                		    });
                		    
                		
                		
                	}
                	
                	
                	// True is returned for any item, including ids the switch does not handle.
                	return true;
                }
                        
                    public class ImageAdapter extends BaseAdapter {
                       
                        	 /**
                        	  * Grid images; entry i pairs with label str[i], so both arrays must
                        	  * keep the same order and length, 28 each.
                        	  */
                        	 private Integer[] mThumbIds = { R.drawable.happy_new_year, R.drawable.valentinesday,
                        			 R.drawable.eid, R.drawable.holi, R.drawable.good_friday, R.drawable.easter,R.drawable.dussehra,
     								R.drawable.happy_diwali, R.drawable.christmas, R.drawable.happy_birthday,
     								R.drawable.anniversary, R.drawable.love, R.drawable.friendship_day,
     								R.drawable.happy_mother_day, R.drawable.fathers_day, R.drawable.womens_day,
     								R.drawable.missing_you, R.drawable.sorry, R.drawable.get_well_soon,
     								R.drawable.funny, R.drawable.goodmoning, R.drawable.good_evening,
     								R.drawable.good_night, R.drawable.weekend, R.drawable.hanukkah, R.drawable.halloween,
     								R.drawable.break_up, R.drawable.happy_holidays };
                        	 
                             /**
                              * getCount uses this length, so a label without a matching image
                              * would make getView index past the end of mThumbIds.
                              */
                             private String []str= new String[]{"New Year", "Valentine's Day", "Eid", "Holi", "Good Friday", "Easter", "Dussehra", "Diwali", "Merry Christmas", "Happy Birthday",
                            	 "Happy Anniversary","Love Quotes", "Friendship Quotes", "Mother's Day", "Father's Day",  "Women's Day", "Miss you Quotes", "Sorry Quotes", "GetWellSoon Quotes",
                            	 "Jokes", "Good Morning", "Good Evening", "Good Night", "Happy Weekend", "Hanukkah", "Halloween","Break-up Quotes", "Happy Holidays"};
     					
     					
     					
     					public ImageAdapter(Context mc) {
                            mcontext = mc;
                        }
     					Context mcontext;
     					

                        public int getCount() {
                            return str.length;
                        }

                        /**
                         * getItem and getItemId return fixed values; click handling uses only the
                         * position.
                         */
                        public Object getItem(int position) {
                            return null;
                        }

                        public long getItemId(int position) {
                            return 0;
                        }

                        // inflate a new icon cell (text and image) for each item
                        public View getView(int position, View convertView,
								ViewGroup parent) {
							// A new cell is inflated on every call and convertView is ignored, so
							// no content from a recycled cell can show at another position.
							LayoutInflater linf = getLayoutInflater();
							View v = linf
									.inflate(R.layout.main, null);

							TextView tv = (TextView) v.findViewById(R.id.icon_text);
							tv.setText(str[position]);

							ImageView iv = (ImageView) v
									.findViewById(R.id.icon_image);
							iv.setImageResource(mThumbIds[position]);

							return v;
						}

						

                        
                    }
                    public class ListImageAdapter extends BaseAdapter
					{
                    	/**
                    	 * List labels in the same order as the grid's, so positions, and the
                    	 * numbers sent, agree between the two views.
                    	 */
                    	private String []str= new String[]{"New Year", "Valentine's Day", "Eid", "Holi", "Good Friday", "Easter", "Dussehra", "Diwali", "Merry Christmas", "Happy Birthday",
                       	 "Happy Anniversary","Love Quotes", "Friendship Quotes", "Mother's Day", "Father's Day",  "Women's Day", "Miss you Quotes", "Sorry Quotes", "GetWellSoon Quotes",
                       	 "Jokes", "Good Morning", "Good Evening", "Good Night", "Happy Weekend", "Hanukkah", "Halloween","Break-up Quotes", "Happy Holidays"};
					
					/**
					 * List images, also 28, in the same order as str.
					 */
					private Integer[] mThumbIds = { R.drawable.happy_new_year_ic,R.drawable.valentinesday_ic, R.drawable.eid_ic, R.drawable.holi_ic,
							R.drawable.good_friday_ic, R.drawable.easter_ic, R.drawable.dussehra_ic,
							R.drawable.happy_diwali_ic, R.drawable.chirstmas_ic, R.drawable.happy_birthday_ic,
							R.drawable.anniversary_ic, R.drawable.love_ic, R.drawable.friendship_day_ic,
							R.drawable.happy_mother_day_ic, R.drawable.father_days_ic, R.drawable.womens_day_ic,
							R.drawable.missing_you_ic, R.drawable.sorry_ic, R.drawable.get_well_soon_ic,
							R.drawable.funny_ic, R.drawable.goodmorning_ic, R.drawable.good_evening_ic,
							R.drawable.good_night_ic, R.drawable.weekend_ic, R.drawable.hanukkah_ic, R.drawable.halloween_ic,
							R.drawable.break_up_ic, R.drawable.happy_holidays_ic };

                    	public ListImageAdapter(Context mc)
                    	{
                    		mcontext=mc;
                    	}
                    	Context mcontext;
						@Override
						public int getCount() {
							return str.length;
						}

						@Override
						public Object getItem(int position) {
							// Unlike the grid adapter, both the item and the id are the position.
							return position;
						}

						@Override
						public long getItemId(int position) {
							return position;
						}

						@Override
						public View getView(int position, View convertView,
								ViewGroup parent) {
							Log.i("Data", String.valueOf(position));
							LayoutInflater linf = getLayoutInflater();
							// Each row is inflated fresh, as in the grid adapter.
							View v = linf.inflate(R.layout.listview_contents, null);
							
							TextView tv=(TextView)v.findViewById(R.id.list_textview2);
							tv.setText(str[position]);
							

							ImageView iv = (ImageView) v
									.findViewById(R.id.list_imageview2);
							iv.setImageResource(mThumbIds[position]);

							return v;
						}

						

					}
                   
                }
