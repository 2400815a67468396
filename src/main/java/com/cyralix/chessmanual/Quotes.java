/*
 * Shows quotes from a bundled text asset in three tabs: one stepped through by number, one picked
 * at random, and one that cycles through saved favorites. On creation the first 280 asset lines
 * are read into fileData and the favorite indices are loaded from a private file. Each display
 * parses one line into the shared quoteInformation and quoteAuthor fields and writes them to that
 * tab's TextViews. Favorites are zero-based line indices in favoriteList, toggled from the
 * numbered and random tabs and removed from the favorites tab, with the favorite icons refreshed
 * after each change. onStop saves the favorites and the numbered tab's position for the next
 * start, and sharing copies the quote to the clipboard before opening a share chooser.
 */
package com.cyralix.chessmanual;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.ClipboardManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class Quotes extends Activity 
{			
	/**
	 * Zero-based line indices of favorite quotes. saveList and loadList persist it, and the
	 * favorites tab walks it through currentIndex, which assumes it has been sorted since the last
	 * change.
	 */
	ArrayList<Integer> favoriteList = new ArrayList<Integer>();

	/**
	 * Number of asset lines read, and also the exclusive upper bound for numbered navigation and
	 * random picks, so valid indices are 0 to 279.
	 */
	final int MAX_NUMBER_OF_QUOTES = 280;
	/**
	 * Slot i holds line i of the asset, so a quote's index is simply its line number counted from
	 * zero.
	 */
	String[] fileData = new String[MAX_NUMBER_OF_QUOTES];

	ImageButton favoriteButton;
	ImageButton favoriteButton2;
	ImageButton favoriteButton3;

	/**
	 * Line index shown on the numbered tab; onStop saves it and setInitialNumberedQuote restores
	 * it.
	 */
	int currentQuoteNumberForNumberedQuote = 0;
	int currentRandomQuote = 0 ;
	/**
	 * A position within favoriteList, not a line index; it only points at a quote while the list
	 * is non-empty.
	 */
	int currentIndex = 0;

	String categoryName = "";
	/**
	 * quoteInformation and quoteAuthor are overwritten by every parse, so they hold only the most
	 * recently read line.
	 */
	String quoteInformation = "";
	String quoteAuthor = "";
	String[] authorNames = new String[MAX_NUMBER_OF_QUOTES];

	int[] categoryCount = new int[MAX_NUMBER_OF_QUOTES];
	int indexCount = 0;


	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{	
		// Passing 0 for both animations makes the activity appear without a transition.
		overridePendingTransition(0, 0);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_quotes);
		initializingVariables();
	}

	@Override
	protected void onStop() 
	{
		// Persists favorites and the numbered tab's position. The preferences name and key must
		// match setInitialNumberedQuote.
		super.onStop();
		// Writes the file that loadList reads back in initializingVariables.
		saveList();

		SharedPreferences quotePreferences = 
				getSharedPreferences(getPackageName()+"currentQuoteNumber", Context.MODE_PRIVATE);

		SharedPreferences.Editor editor = 
				quotePreferences.edit();

		editor.putInt("quoteNumber", currentQuoteNumberForNumberedQuote);
		// commit() writes synchronously, so the position is stored before the activity can be torn
		// down.
		editor.commit();
	}

	public void initializingVariables()
	{
		// Must run first: every display call indexes fileData, and the icon updates read
		// favoriteList.
		readFile();
		loadList();

		TabHost tabHost = (TabHost) findViewById(R.id.tabHost);

		// setup() is required before addTab when the TabHost comes from findViewById rather than a
		// TabActivity.
		tabHost.setup();
		TabHost.TabSpec tabSpec = tabHost.newTabSpec("Unknown Tab One");
		tabSpec.setContent(R.id.tab1);
		tabSpec.setIndicator("Numbered");

		tabHost.addTab(tabSpec);

		tabSpec = tabHost.newTabSpec("Unknown Tab Two");
		tabSpec.setContent(R.id.tab);
		tabSpec.setIndicator("Random");

		tabHost.addTab(tabSpec);

		tabSpec = tabHost.newTabSpec("Unknown Tab Three");
		tabSpec.setContent(R.id.tab3);
		tabSpec.setIndicator("Favorite");

		tabHost.addTab(tabSpec);

		// Looked up before the setInitial calls, because they update these icons.
		favoriteButton = (ImageButton) findViewById(R.id.favoriteButtonID);
		favoriteButton2 = (ImageButton) findViewById(R.id.favButton2);
		favoriteButton3 = (ImageButton) findViewById(R.id.favIconInFavQuotes);

		// All three tabs are filled now, so switching tabs later needs no further loading.
		setInitialNumberedQuote();
		setInitialRandomQuote();
		setInitialFavQuote();

	}

	public void setInitialNumberedQuote()
	{
		SharedPreferences quotePreferences = 
				getSharedPreferences(getPackageName()+"currentQuoteNumber", Context.MODE_PRIVATE);

		// also the second parameter allow you to set a default value which
		//gets used when the variable was not assigned before
		currentQuoteNumberForNumberedQuote =
				quotePreferences.getInt("quoteNumber", 0);

		// After onStop, this is the last index viewed, kept within 0..279 by the navigation
		// buttons.
		setNumberedQuoteAtNumber(currentQuoteNumberForNumberedQuote);
	}

	public void setInitialRandomQuote()
	{
		Random randomNumber = new Random();

		// nextInt(MAX_NUMBER_OF_QUOTES) gives 0..279, one value for each line index.
		currentRandomQuote = randomNumber.nextInt(MAX_NUMBER_OF_QUOTES);

		// A fresh pick on every start; the random tab's position is never saved.
		setRandomQuoteAt(currentRandomQuote);

	}

	public void setInitialFavQuote()
	{
		// Sorting here gives the favorites tab ascending line order, and each caller relies on
		// this to reset the tab to its first entry.
		Collections.sort(favoriteList);

		if (favoriteList.size() == 0)
		{
			TextView numberString = (TextView) findViewById(R.id.favTextOne);
			TextView quoteString = (TextView) findViewById(R.id.favTextTwo);
			TextView authorString = (TextView) findViewById(R.id.favTextThree);

			numberString.setText("No Saved Facts");
			quoteString.setText("");
			authorString.setText("");
		}
		else
		{
			// Every call jumps back to the first favorite, so changing the numbered or random
			// quote also rewinds the favorites tab.
			currentIndex = 0;
			favoriteButton3.setImageResource(R.drawable.favion);
			setFavoriteQuoteAt(favoriteList.get(currentIndex));
		}
	}

	public void previousQuoteButton(View paramView)
	{
		// Steps first and undoes the step if it went out of range: at index 0 this gives -1, which
		// is restored to 0 and a toast is shown.
		currentQuoteNumberForNumberedQuote --;

		if (currentQuoteNumberForNumberedQuote < 0)
		{
			currentQuoteNumberForNumberedQuote ++;
			Toast.makeText(this, "You are on your first quote", 
					Toast.LENGTH_SHORT).show();
		}

		else
		{
			setNumberedQuoteAtNumber(currentQuoteNumberForNumberedQuote);

		}
	}

	public void nextQuoteButton(View paramView)
	{
		currentQuoteNumberForNumberedQuote ++;

		// At index 279 the step gives 280, which is reverted so the last quote stays shown.
		if (currentQuoteNumberForNumberedQuote >= MAX_NUMBER_OF_QUOTES)
		{
			Toast.makeText(this, "You are on the last quote", 
					Toast.LENGTH_SHORT).show();
			currentQuoteNumberForNumberedQuote --;
		}

		else
		{
			setNumberedQuoteAtNumber(currentQuoteNumberForNumberedQuote);
		}
	}

	public void randomQuoteButton(View paramView)
	{
		Random randomNumber = new Random();

		currentRandomQuote = randomNumber.nextInt(MAX_NUMBER_OF_QUOTES);

		setRandomQuoteAt(currentRandomQuote);
	}

	public void previousFavButton(View paramView)
	{
		currentIndex--;

		// The favorites buttons stop silently at either end; on an empty list both leave
		// currentIndex at 0 without reading the list.
		if (currentIndex < 0)
		{
			currentIndex++;
		}

		else
		{
			setFavoriteQuoteAt(favoriteList.get(currentIndex));
		}
	}

	public void nextFavButton(View paramView)
	{
		currentIndex++;

		if (currentIndex >= favoriteList.size())
		{
			currentIndex--;
		}
		else
		{
			setFavoriteQuoteAt(favoriteList.get(currentIndex));
		}
	}

	public void setNumberedQuoteAtNumber(int quoteNumber)
	{
		// Fills the shared quoteInformation and quoteAuthor fields that the next lines read.
		readFileAndSaveDataAtLine(quoteNumber);

		quoteInformation = quoteInformation.replaceAll("\"", "");
		quoteAuthor = quoteAuthor.replaceAll("\"", "");

		TextView numberString = (TextView) findViewById(R.id.textView1);
		TextView quoteString = (TextView) findViewById(R.id.textView2);
		TextView authorString = (TextView) findViewById(R.id.textView3);

		// Indices are zero-based but shown one-based: index 4 is labelled "5. " followed by
		// categoryName.
		numberString.setText((quoteNumber+1) + ". "+categoryName);
		quoteString.setText(quoteInformation);
		authorString.setText(quoteAuthor);

		// Both icons are refreshed because the numbered and random tabs may show the same index.
		adjustFavoriteIconNumbered();
		adjustFavoriteIconRandom();
		setInitialFavQuote();

		ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView1);
		
		// Scrolls back to the top so a long previous quote does not leave the new one half hidden.
		scrollView.smoothScrollTo(0, 0);
		
	}

	public void setRandomQuoteAt(int quoteNumber)
	{
		// Same steps as the numbered tab, but writes to the random tab's views.
		readFileAndSaveDataAtLine(quoteNumber);

		quoteInformation = quoteInformation.replaceAll("\"", "");
		quoteAuthor = quoteAuthor.replaceAll("\"", "");

		TextView numberString = (TextView) findViewById(R.id.random1);
		TextView quoteString = (TextView) findViewById(R.id.random2);
		TextView authorString = (TextView) findViewById(R.id.random3);

		numberString.setText((quoteNumber+1) + ". "
				+ categoryName);
		quoteString.setText(quoteInformation);
		authorString.setText(quoteAuthor);

		adjustFavoriteIconNumbered();
		adjustFavoriteIconRandom();
		setInitialFavQuote();
		
		ScrollView scrollView = (ScrollView) findViewById(R.id.scrollView1);
		
		scrollView.smoothScrollTo(0, 0);
	}

	/**
	 * Unlike the other two display methods, this one leaves the icons and the favorites position
	 * alone, so the navigation buttons can call it without resetting currentIndex.
	 */
	public void setFavoriteQuoteAt(int quoteNumber)
	{
		readFileAndSaveDataAtLine(quoteNumber);

		quoteInformation = quoteInformation.replaceAll("\"", "");
		quoteAuthor = quoteAuthor.replaceAll("\"", "");

		TextView numberString = (TextView) findViewById(R.id.favTextOne);
		TextView quoteString = (TextView) findViewById(R.id.favTextTwo);
		TextView authorString = (TextView) findViewById(R.id.favTextThree);

		numberString.setText((quoteNumber+1)+ ". " 
				+categoryName);
		quoteString.setText(quoteInformation);
		authorString.setText(quoteAuthor);
	}

	public void saveToFavoriteNumbered(View paramView)
	{
		// Toggles membership. The removal wraps the value in an Integer so that remove(Object)
		// deletes that quote index; remove(int) would delete by list position.
		if (favoriteList.contains(currentQuoteNumberForNumberedQuote))
		{
			//this is for my array list of integers
			favoriteList.remove(
					new Integer(currentQuoteNumberForNumberedQuote));
		}

		else if (!favoriteList.contains(currentQuoteNumberForNumberedQuote))
		{
			//this is for my array list of integers
			favoriteList.add(currentQuoteNumberForNumberedQuote);
		}

		// Re-sorts the list after an add and resets the favorites tab to its first entry.
		setInitialFavQuote();
		adjustFavoriteIconNumbered();
		adjustFavoriteIconRandom();

	}

	public void saveToFavoriteRandom(View paramView)
	{
		// Same toggle as saveToFavoriteNumbered, keyed on the random tab's index.
		if (favoriteList.contains(currentRandomQuote))
		{
			//this is for my array list of integers
			favoriteList.remove(
					new Integer(currentRandomQuote));
		}

		else if (!favoriteList.contains(currentRandomQuote))
		{
			//this is for my array list of integers
			favoriteList.add(currentRandomQuote);
		}

		setInitialFavQuote();
		adjustFavoriteIconNumbered();
		adjustFavoriteIconRandom();

	}

	public void removeFavorite(View paramView)
	{
		// The sort makes currentIndex refer to the same entry the favorites tab is showing.
		Collections.sort(favoriteList);

		if (favoriteList.size() > 0)
		{
			// Here the int argument removes by position, the entry currently shown.
			favoriteList.remove(currentIndex);
			currentIndex--;
		}

		if (favoriteList.size() == 0)
		{
			currentIndex = 0;
			favoriteButton3.setImageResource(R.drawable.favnoticon);
			TextView numberString = (TextView) findViewById(R.id.favTextOne);
			TextView quoteString = (TextView) findViewById(R.id.favTextTwo);
			TextView authorString = (TextView) findViewById(R.id.favTextThree);

			numberString.setText("No Saved Quotes");
			quoteString.setText("");
			authorString.setText("");
		}

		else if (favoriteList.size() == 1)
		{
			currentIndex = 0;
			setFavoriteQuoteAt(favoriteList.get(currentIndex));
		}

		else
		{
			// Shows the entry before the removed one, or the new first entry if the first was
			// removed. For example, with [2,5,9]: removing 5 at position 1 shows 2, and removing 2
			// at position 0 moves -1 back to 0 and shows 5.
			Boolean completed = false;
			if (currentIndex < 0)
			{
				currentIndex++;
			}

			else
			{
				setFavoriteQuoteAt(favoriteList.get(currentIndex));
				completed = true;
			}

			if (completed == false)
			{
				if (currentIndex >= favoriteList.size())
				{
					currentIndex--;
				}
				else
				{
					setFavoriteQuoteAt(favoriteList.get(currentIndex));
				}
			}
		}

		adjustFavoriteIconNumbered();
		adjustFavoriteIconRandom();
	}

	/**
	 * Sets the numbered tab's icon to favion when its index is a favorite and to favnoticon
	 * otherwise.
	 */
	public void adjustFavoriteIconNumbered()
	{

		//this is for my array list of integers
		if (favoriteList.contains(currentQuoteNumberForNumberedQuote))
		{
			favoriteButton.setImageResource(R.drawable.favion);
		}

		else if (!favoriteList.contains(currentQuoteNumberForNumberedQuote))
		{
			favoriteButton.setImageResource(R.drawable.favnoticon);
		}
		else
		{
			Toast.makeText(this, "Check favorite quote function is wrong", 
					Toast.LENGTH_SHORT).show();
		}
		// Also sorts, so any path that refreshes the icons leaves the list ordered for the
		// favorites tab.
		Collections.sort(favoriteList);

	}

	public void adjustFavoriteIconRandom()
	{
		//this is for my array list of integers
		if (favoriteList.contains(currentRandomQuote))
		{
			favoriteButton2.setImageResource(R.drawable.favion);
		}

		else if (!favoriteList.contains(currentRandomQuote))
		{
			favoriteButton2.setImageResource(R.drawable.favnoticon);

		}
		else
		{
			Toast.makeText(this, "Check favorite quote function is wrong", 
					Toast.LENGTH_SHORT).show();
		}

		Collections.sort(favoriteList);
	}

	/**
	 * Parses again because quoteInformation and quoteAuthor are shared by all tabs and hold
	 * whichever quote was parsed last.
	 */
	public void shareQuoteNumbered(View paramView)
	{
		readFileAndSaveDataAtLine(currentQuoteNumberForNumberedQuote);

		quoteInformation = quoteInformation.replaceAll("\"", "");
		quoteAuthor = quoteAuthor.replaceAll("\"", "");

		showShareQuoteMenu();
	}

	public void shareQuoteRandom(View paramView)
	{
		readFileAndSaveDataAtLine(currentRandomQuote);

		quoteInformation = quoteInformation.replaceAll("\"", "");
		quoteAuthor = quoteAuthor.replaceAll("\"", "");

		showShareQuoteMenu();
	}

	public void shareQuoteFavorite(View paramView)
	{
		// currentIndex only names a quote when the list has entries, so an empty list shares
		// nothing.
		if (favoriteList.size() == 0)
		{
			//do nothing
		}
		else
		{
			readFileAndSaveDataAtLine(favoriteList.get(currentIndex));

			quoteInformation = quoteInformation.replaceAll("\"", "");
			quoteAuthor = quoteAuthor.replaceAll("\"", "");

			showShareQuoteMenu();
		}
	}

	@SuppressLint({ "ServiceCast", "NewApi" })
	public void showShareQuoteMenu()
	{
		// The quote and author are separated by a blank line. The text goes on the clipboard
		// rather than into the intent, so the chooser title asks the user to paste it.
		String messageToCopyAndShare = quoteInformation
				+ "\n\n" + quoteAuthor;

		Intent intentName = new Intent(android.content.Intent.ACTION_SEND);

		intentName.setType("text/plain");

		// Before Honeycomb only the android.text ClipboardManager exists; newer versions use the
		// android.content one with ClipData. The SuppressLint annotation silences lint about these
		// version-dependent calls.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
		{
			ClipboardManager clipboard = (ClipboardManager)
					getSystemService(Context.CLIPBOARD_SERVICE);

			clipboard.setText(messageToCopyAndShare);	
		}
		else
		{
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager)
					getSystemService(Context.CLIPBOARD_SERVICE);

			ClipData clip = ClipData.newPlainText("label", messageToCopyAndShare);

			clipboard.setPrimaryClip(clip);	
		}


		Toast.makeText(this, 
				"Copied", 
				Toast.LENGTH_SHORT).show();

		try
		{
			// If no app can handle the intent, the caught ActivityNotFoundException shows a toast
			// instead of crashing.
			startActivity(Intent.createChooser(
					intentName,"Paste into any of the following options"));
		}
		catch (android.content.ActivityNotFoundException ex) 
		{
			Toast.makeText(this, 
					"Couldn't Launch Social Media", 
					Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * lineToRead must be within 0..279; the result lands in the shared fields, not in a return
	 * value.
	 */
	public void readFileAndSaveDataAtLine(int lineToRead)
	{	
		parseInformationinLine(fileData[lineToRead]);
	}

	// Text before '(' is the quote, text inside the parentheses is the author
	public void parseInformationinLine(String LineInformation)
	{
		// Reset first because the loop appends with +=.
		quoteInformation = "";
		quoteAuthor = "";

		LineState currentWord = LineState.currentlyAtNumber;

		// For a line like "Quote text" (Author), the first state collects the text before '(', and
		// the second collects the author until ')'. Only two of the four LineState values are
		// used.
		for (int i = 0; i < LineInformation.length(); i++)
		{			

			switch (currentWord)
			{
			case currentlyAtNumber:
			{
				if (LineInformation.charAt(i) == '(')
				{
					// Strips quote marks as soon as the quote part ends; callers strip again after
					// the author is read.
					quoteInformation = quoteInformation.replaceAll("\"", "");
					currentWord = LineState.currentlyAtQuoteInformation;

				}
				else
				{	
					quoteInformation += LineInformation.charAt(i);
				}
			}
			break;

			case currentlyAtQuoteInformation:
			{
				if (LineInformation.charAt(i) == ')')
				{
					// Stops at the first ')', so anything after the author is ignored. A line with
					// no '(' becomes all quote and no author.
					return;
				}
				else
				{
					quoteAuthor += LineInformation.charAt(i);
				}
			}
			break;

			}
		}
	}

	enum LineState
	{
		currentlyAtNumber,
		currentlyAtArthurName,
		currentlyAtCategory,
		currentlyAtQuoteInformation,

	}

	public void saveList()
	{
		try 
		{
			// The list is stored as indices each followed by a comma, so [3,17] is written as
			// "3,17,". An empty list writes the marker "noData"; MODE_PRIVATE replaces the
			// previous file.
			if (favoriteList.size() > 0 )
			{
				FileOutputStream saveData = 
						openFileOutput("favoriteList", Context.MODE_PRIVATE);

				String messageToSave = "";

				for (int i = 0 ; i< favoriteList.size(); i++)
				{
					messageToSave += (String.valueOf(favoriteList.get(i)));
					messageToSave += ",";
				}

				saveData.write(messageToSave.getBytes());
				saveData.close();
			}

			else
			{
				FileOutputStream saveData = 
						openFileOutput("favoriteList", Context.MODE_PRIVATE);
				String messageToSave = "noData";
				saveData.write(messageToSave.getBytes());
				saveData.close();

			}

		} catch (FileNotFoundException e)
		{
			Toast.makeText(this, "file not found", Toast.LENGTH_SHORT).show();
		} catch (IOException e) 
		{
			Toast.makeText(this, "IO Exception", Toast.LENGTH_SHORT).show();
		}
	}

	public void loadList()
	{
		// Cleared so a reload cannot duplicate entries.
		favoriteList.clear();
		String message = null;
		String shortMessage = "";
		try 
		{
			FileInputStream getData = openFileInput("favoriteList");
			byte[] dataArray = new byte[getData.available()];

			while (getData.read(dataArray) != -1)
			{
				message = new String(dataArray);
				if (message == "noData")
				{
					return;
				}
			}
			getData.close();


			// Each comma ends one number, so "3,17," adds 3 and then 17. Text after the last
			// comma, such as the whole "noData" marker, is never added.
			for (int i = 0; i < message.length(); i++)
			{
				if ( message.charAt(i) == ',')
				{
					favoriteList.add(Integer.valueOf(shortMessage));
					shortMessage = "";
				}
				else 
				{	
					shortMessage += (String.valueOf(message.charAt(i)));
				}
			}

		} 
		catch (FileNotFoundException e) 
		{
			//do nothing for now
		} 
		catch (IOException e)
		{
			Toast.makeText(this, "IO Exception", Toast.LENGTH_SHORT).show();
		}

		Collections.sort(favoriteList);
	}

	public void readFile()
	{
		try 
		{
			BufferedReader fileHandle = new BufferedReader
					(new InputStreamReader(getAssets().open("chessquotes.txt")));

			// Reads exactly MAX_NUMBER_OF_QUOTES lines; readLine returns null once the asset has
			// no more lines.
			for (int i = 0; i < MAX_NUMBER_OF_QUOTES; i++)
			{
				fileData[i] = fileHandle.readLine();
			}

			fileHandle.close();

		} 

		catch (IOException e)
		{
			Toast.makeText(this, "IO Exception", Toast.LENGTH_LONG).show();
		}
	}

	public void getCategoryCount()
	{

		for (int i= 0; i < MAX_NUMBER_OF_QUOTES; i++)
		{
			for (int j = 0; j <= indexCount; j++)
			{

			}
		}

	}
	public void goBack(View view)
	{
		// Finishing the activity leads to onStop, which saves the favorites and the position.
		finish();
	}
}
