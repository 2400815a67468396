/*
 * Tests the Quotes activity through its visible views: each test taps views found by label inside
 * a container and checks the number, quote and author text views that follow a number view. Every
 * test starts from a fresh activity built by start. restart destroys it and builds another, to
 * check what persists. The expected texts assume quote resource line n reads "Quote n " and
 * "Author n", with 280 lines.
 */
package com.cyralix.chessmanual;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuotesTest
{
	/**
	 * Kept so restart can drive the old activity through pause, stop and destroy before a new one
	 * replaces quotes.
	 */
	private ActivityController<Quotes> screen;
	private Quotes quotes;

	@Before
	public void start()
	{
		screen = Robolectric.buildActivity(Quotes.class).setup();
		quotes = screen.get();
	}

	@Test
	public void opensWithFirstQuoteRandomQuoteAndNoFavorites()
	{
		assertShows(R.id.textView1, 1);
		// The random tab's number is unknown in advance, so it is read back and checked against
		// its own quote and author.
		assertShows(R.id.random1, number(R.id.random1));
		assertEquals("No Saved Facts", text(R.id.favTextOne));
		assertEquals(R.drawable.favnoticon, icon(R.id.favoriteButtonID));
	}

	@Test
	public void numberedStepsAndStopsWithToastAtEitherEnd()
	{
		tap(R.id.tab1, "Previous");
		assertEquals("You are on your first quote", ShadowToast.getTextOfLatestToast());
		assertShows(R.id.textView1, 1);

		// Starting at quote 1, 279 taps of Next reach quote 280, the last one.
		for (int i = 1; i < 280; i++)
		{
			tap(R.id.tab1, "Next");
		}
		assertShows(R.id.textView1, 280);
		tap(R.id.tab1, "Next");
		assertEquals("You are on the last quote", ShadowToast.getTextOfLatestToast());
		assertShows(R.id.textView1, 280);
		tap(R.id.tab1, "Previous");
		assertShows(R.id.textView1, 279);
	}

	@Test
	public void randomShowsNumberQuoteAndAuthorOfOneLine()
	{
		Set<Integer> seen = new HashSet<Integer>();
		for (int i = 0; i < 20; i++)
		{
			tap(R.id.tab, "Random");
			int shown = number(R.id.random1);
			assertTrue(shown >= 1 && shown <= 280);
			assertShows(R.id.random1, shown);
			seen.add(shown);
		}
		// Twenty taps must show at least two different quote numbers.
		assertTrue(seen.size() > 1);
	}

	@Test
	public void favoriteTogglesFromNumberedAndRandomTabs()
	{
		tap(R.id.tab1, "Fav");
		assertEquals(R.drawable.favion, icon(R.id.favoriteButtonID));
		assertShows(R.id.favTextOne, 1);

		tap(R.id.tab1, "Fav");
		assertEquals(R.drawable.favnoticon, icon(R.id.favoriteButtonID));
		assertEquals("No Saved Facts", text(R.id.favTextOne));

		String random = text(R.id.random1);
		// Marking from the random tab stores whatever random quote is shown, so the favourites
		// view must repeat its number text exactly.
		tap(R.id.tab, "Fav");
		assertEquals(R.drawable.favion, icon(R.id.favButton2));
		assertEquals(random, text(R.id.favTextOne));
	}

	@Test
	public void favoritesBrowseInAscendingOrderAndStopSilently()
	{
		// Marked in the order 3 then 1, the favourites still open on 1 and step to 3, showing
		// ascending order. Stepping past either end changes nothing and raises no toast.
		favorites(3, 1);
		assertShows(R.id.favTextOne, 1);
		tap(R.id.tab3, "Previous");
		assertShows(R.id.favTextOne, 1);
		tap(R.id.tab3, "Next");
		assertShows(R.id.favTextOne, 3);
		tap(R.id.tab3, "Next");
		assertShows(R.id.favTextOne, 3);
		assertNull(ShadowToast.getLatestToast());
	}

	@Test
	public void removeShowsPreviousFavoriteThenEmptiesTheList()
	{
		favorites(1, 2, 3);
		// With favourites 1, 2, 3 and 2 shown, Remove shows 1. Removing 1, the first, then shows
		// 3, the last left. Removing 3 empties the list.
		tap(R.id.tab3, "Next");
		tap(R.id.tab3, "Remove");
		assertShows(R.id.favTextOne, 1);

		tap(R.id.tab3, "Remove");
		assertShows(R.id.favTextOne, 3);

		tap(R.id.tab3, "Remove");
		assertEquals("No Saved Quotes", text(R.id.favTextOne));
		assertEquals(R.drawable.favnoticon, icon(R.id.favIconInFavQuotes));
		assertEquals(R.drawable.favnoticon, icon(R.id.favoriteButtonID));

		tap(R.id.tab3, "Remove");
		assertEquals("No Saved Quotes", text(R.id.favTextOne));
	}

	@Test
	public void shareCopiesQuoteOnceWithItsAuthorAndOpensChooser()
	{
		// With no favourites, Share on the favourites tab starts nothing and shows no toast.
		tap(R.id.tab3, "Share");
		assertNull(shadowOf(quotes).getNextStartedActivity());
		assertNull(ShadowToast.getLatestToast());

		tap(R.id.tab1, "Next");
		tap(R.id.tab1, "Share");
		ClipboardManager clipboard = (ClipboardManager) quotes.getSystemService(Context.CLIPBOARD_SERVICE);
		assertEquals("Quote 2 \n\nAuthor 2", clipboard.getPrimaryClip().getItemAt(0).getText());
		assertEquals("Copied", ShadowToast.getTextOfLatestToast());
		Intent chooser = shadowOf(quotes).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Paste into any of the following options",
				chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
	}

	@Test
	public void favoritesAndNumberedPositionSurviveARestart()
	{
		// Marking 5 then 2 leaves the numbered tab on 2, which must also survive the restart.
		favorites(5, 2);
		restart();
		assertShows(R.id.textView1, 2);
		assertShows(R.id.favTextOne, 2);
		tap(R.id.tab3, "Next");
		assertShows(R.id.favTextOne, 5);

		tap(R.id.tab3, "Remove");
		tap(R.id.tab3, "Remove");
		restart();
		assertEquals("No Saved Facts", text(R.id.favTextOne));
	}

	@Test
	public void backClosesTheScreen()
	{
		// Back sits outside the tab content, so it is searched from the tab host itself.
		tap(R.id.tabHost, "Back");
		assertTrue(quotes.isFinishing());
	}

	/** Marks the numbered quotes given, leaving the numbered tab on the last of them. */
	private void favorites(int... numbers)
	{
		for (int number : numbers)
		{
			// Steps one quote at a time toward the target. A number that is already marked gets
			// unmarked, because each Fav tap toggles.
			while (number(R.id.textView1) != number)
			{
				tap(R.id.tab1, number(R.id.textView1) < number ? "Next" : "Previous");
			}
			tap(R.id.tab1, "Fav");
		}
	}

	private void restart()
	{
		screen.pause().stop().destroy();
		start();
	}

	private void tap(int container, String label)
	{
		// A label that is not found gives null here, and performClick then throws
		// NullPointerException, failing the test.
		find(quotes.findViewById(container), label).performClick();
	}

	/**
	 * Searches depth-first, checking a view before its children. TextViews, Buttons included,
	 * match on their text and other views on content description, where null reads "null".
	 */
	private static View find(View view, String label)
	{
		Object shown = view instanceof TextView ? ((TextView) view).getText() : view.getContentDescription();
		if (label.equals(String.valueOf(shown)))
		{
			return view;
		}
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
		{
			View found = find(((ViewGroup) view).getChildAt(i), label);
			if (found != null)
			{
				return found;
			}
		}
		return null;
	}

	/** The number view and the two after it in the layout show line N of chessquotes.txt. */
	private void assertShows(int numberView, int n)
	{
		// The quote and author views are taken as the two siblings right after the number view.
		// For n = 2 they must read "2. ", "Quote 2 " and "Author 2".
		ViewGroup texts = (ViewGroup) quotes.findViewById(numberView).getParent();
		int at = texts.indexOfChild(quotes.findViewById(numberView));
		assertEquals(n + ". ", ((TextView) texts.getChildAt(at)).getText().toString());
		assertEquals("Quote " + n + " ", ((TextView) texts.getChildAt(at + 1)).getText().toString());
		assertEquals("Author " + n, ((TextView) texts.getChildAt(at + 2)).getText().toString());
	}

	private int number(int id)
	{
		// Drops the ". " suffix, so "17. " parses to 17.
		return Integer.parseInt(text(id).replace(". ", ""));
	}

	private String text(int id)
	{
		return ((TextView) quotes.findViewById(id)).getText().toString();
	}

	private int icon(int id)
	{
		// Returns the drawable resource id the button's image was created from, as Robolectric
		// records it.
		return shadowOf(((ImageButton) quotes.findViewById(id)).getDrawable()).getCreatedFromResId();
	}
}
