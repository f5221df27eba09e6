/*
 * Applies stored integer codes to a TextView's look: colour codes 0 to 15 each map to one text
 * colour, and style codes 0 to 3 map to normal, italic, bold and bold-italic on the default
 * typeface. The two colour methods share one table and the two style methods share one table, so a
 * change to one must be copied to its twin or the same code will look different in the two places.
 * A code outside these ranges leaves the view as it was.
 */
package com.veltera;

import android.graphics.Color;
import android.graphics.Typeface;
import android.widget.TextView;

public class Setting {
	/**
	 * Every if is tested, but the codes are distinct so at most one matches; e.g. 9 sets rgb(238,
	 * 135, 32), and 16 or -1 changes nothing.
	 */
	public void setNoteColor(TextView ed,int color){

		if(color==0)
		{
			ed.setTextColor(Color.WHITE);		
		}
		if(color==1)
		{
			ed.setTextColor(Color.GRAY);		
		}
		if(color==2)
		{
			ed.setTextColor(Color.CYAN);		
		}
		if(color==3)
		{
			ed.setTextColor(Color.BLUE);		
		}
		if(color==4)
		{
			ed.setTextColor(Color.rgb(102, 0, 102));     //dark violet		
		}
		if(color==5)
		{
			ed.setTextColor(Color.rgb(192, 16, 145));		//pink	
		}
		if(color==6)
		{
			ed.setTextColor(Color.MAGENTA);	
		}
		if(color==7)
		{
			ed.setTextColor(Color.rgb(124, 0, 166));//violet
		}
		if(color==8)
		{
			ed.setTextColor(Color.YELLOW);	
		}
		if(color==9)
		{
			ed.setTextColor(Color.rgb(238, 135, 32));		//orange		
		}
		if(color==10)
		{
			ed.setTextColor(Color.RED);	
		}
		if(color==11)
		{
			ed.setTextColor(Color.GREEN);	
		}
		if(color==12)
		{
			ed.setTextColor(Color.rgb(0, 102, 0));       // dark green		
		}
		if(color==13)
		{
			ed.setTextColor(Color.rgb(155, 120, 85));		//light brown		
		}
		if(color==14)
		{
			ed.setTextColor(Color.rgb(131, 86, 41));		//brown
		}
		if(color==15)
		{
			ed.setTextColor(Color.BLACK);	
		}		
	}
	/**
	 * Styles are applied as a flag on Typeface.DEFAULT, so any earlier font family on the view is
	 * replaced.
	 */
	public void setNoteStyle(TextView ed,int style) {


		if(style==0)
		{
			ed.setTypeface(Typeface.DEFAULT, Typeface.NORMAL); 	
		}
		if(style==1)
		{
			ed.setTypeface(Typeface.DEFAULT, Typeface.ITALIC);    	
		}
		if(style==2)
		{
			ed.setTypeface(Typeface.DEFAULT, Typeface.BOLD); 	
		}
		if(style==3)
		{
			ed.setTypeface(Typeface.DEFAULT, Typeface.BOLD_ITALIC); 	
		}
	}

	/**
	 * Same code-to-colour table as setNoteColor; keep the two in step, e.g. 12 must give rgb(0,
	 * 102, 0) in both.
	 */
	public void viewNoteColor(TextView ed,int color){

		if(color==0)
		{
			ed.setTextColor(Color.WHITE);		
		}
		if(color==1)
		{
			ed.setTextColor(Color.GRAY);		
		}
		if(color==2)
		{
			ed.setTextColor(Color.CYAN);		
		}
		if(color==3)
		{
			ed.setTextColor(Color.BLUE);		
		}
		if(color==4)
		{
			ed.setTextColor(Color.rgb(102, 0, 102));     //dark violet	
		}
		if(color==5)
		{
			ed.setTextColor(Color.rgb(192, 16, 145));		//pink		
		}
		if(color==6)
		{
			ed.setTextColor(Color.MAGENTA);	
		}
		if(color==7)
		{
			ed.setTextColor(Color.rgb(124, 0, 166));//violet
		}
		if(color==8)
		{
			ed.setTextColor(Color.YELLOW);	
		}
		if(color==9)
		{
			ed.setTextColor(Color.rgb(238, 135, 32));		//orange	
		}
		if(color==10)
		{
			ed.setTextColor(Color.RED);	
		}
		if(color==11)
		{
			ed.setTextColor(Color.GREEN);	
		}
		if(color==12)
		{
			ed.setTextColor(Color.rgb(0, 102, 0));       // dark green		
		}
		if(color==13)
		{
			ed.setTextColor(Color.rgb(155, 120, 85));		//light brown
		}
		if(color==14)
		{
			ed.setTextColor(Color.rgb(131, 86, 41));		//brown
		}
		if(color==15)
		{
			ed.setTextColor(Color.BLACK);	
		}		
	}
	/**
	 * Same mapping as setNoteStyle, so a style code renders alike in either method.
	 */
	public void viewNoteStyle(TextView tv,int style) {

		if(style==0)
		{
			tv.setTypeface(Typeface.DEFAULT, Typeface.NORMAL); 	
		}
		if(style==1)
		{
			tv.setTypeface(Typeface.DEFAULT, Typeface.ITALIC);    	
		}
		if(style==2)
		{
			tv.setTypeface(Typeface.DEFAULT, Typeface.BOLD); 	
		}
		if(style==3)
		{
			tv.setTypeface(Typeface.DEFAULT, Typeface.BOLD_ITALIC); 	
		}
	}
}
