/*
 * Runs a text-driven session against the Quotes activity inside Robolectric, so it can be driven
 * by hand from a terminal. main hands the class to JUnit, whose runner builds the Android
 * environment before run executes. run loops over input lines. For each line it prefers a matching
 * button over a tab name, acts on it, and then reports any new toast, chooser launch or finish.
 * Lookups go through tabNames and findButton, and show redraws the screen after every handled
 * line.
 */
package com.cyralix.chessmanual;

import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TabHost;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Stands in for the Android host, which Robolectric plays here: starts Quotes as the launcher
 * would, prints what the screen shows, and reads typed lines from standard input. A button's
 * label taps that button on the current tab; else a tab's name switches to that tab. Not a test:
 * surefire skips it by its name.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher
{
	public static void main(String[] args)
	{
		// Running through JUnitCore rather than calling run directly lets the
		// RobolectricTestRunner set up the Android shadows. Each failure's stack trace goes to
		// standard error, and the process exit code is 0 only when the run succeeded.
		Result result = new JUnitCore().run(Launcher.class);
		for (Failure failure : result.getFailures())
		{
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws IOException
	{
		// setup() drives the activity through create, start and resume, so the first show sees a
		// fully laid-out screen.
		ActivityController<Quotes> screen = Robolectric.buildActivity(Quotes.class).setup();
		show(screen.get());

		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = input.readLine()) != null; )
		{
			Quotes quotes = screen.get();
			TabHost tabs = (TabHost) quotes.findViewById(R.id.tabHost);
			String label = line.trim();
			// Both lookups happen before anything is clicked, against the current tab. A label
			// that names both a button and a tab taps the button, because the button check comes
			// first.
			int tab = tabNames(tabs).indexOf(label);
			View button = findButton(tabs, label);
			// The toast count is taken before the action so that a later rise marks a toast caused
			// by this line alone.
			int toasts = ShadowToast.shownToastCount();

			if (button != null)
			{
				button.performClick();
				// Idling the main looper runs any work the click posted, so its effects are
				// visible before the screen is printed.
				shadowOf(Looper.getMainLooper()).idle();
			}
			else if (tab >= 0)
			{
				tabs.setCurrentTab(tab);
			}
			else
			{
				System.out.println("No tab or button named: " + line);
				// Skips show, so an unrecognised line prints only the error.
				continue;
			}

			if (ShadowToast.shownToastCount() > toasts)
			{
				System.out.println("Toast: " + ShadowToast.getTextOfLatestToast());
			}
			// A started activity is taken as the share chooser; the copied text is read from the
			// first item of the primary clip.
			Intent started = shadowOf(quotes).getNextStartedActivity();
			if (started != null)
			{
				ClipboardManager clipboard = (ClipboardManager) quotes.getSystemService(Context.CLIPBOARD_SERVICE);
				System.out.println("Clipboard: " + clipboard.getPrimaryClip().getItemAt(0).getText());
				System.out.println("Chooser: " + started.getCharSequenceExtra(Intent.EXTRA_TITLE));
			}
			if (quotes.isFinishing())
			{
				System.out.println("Quotes finished; starting it again.");
				// A finished activity is torn down and a fresh one built, so the session keeps
				// going after Back.
				screen.pause().stop().destroy();
				screen = Robolectric.buildActivity(Quotes.class).setup();
			}
			show(screen.get());
		}
		screen.pause().stop();
	}

	/**
	 * Finds each tab's indicator label by switching through tab indices until the current tab tag
	 * reads null, then returns to the tab that was current. Switching tabs this way is a side
	 * effect for the duration of the call.
	 */
	private static List<String> tabNames(TabHost tabs)
	{
		List<String> names = new ArrayList<String>();
		int current = tabs.getCurrentTab();
		for (int i = 0; ; i++)
		{
			tabs.setCurrentTab(i);
			if (tabs.getCurrentTabTag() == null)
			{
				break;
			}
			names.add(shadowOf(shadowOf(tabs).getCurrentTabSpec()).getIndicatorLabel());
		}
		tabs.setCurrentTab(current);
		return names;
	}

	/** The current tab's views, then those outside the tabs' content (the Back button). */
	private static List<View> visibleViews(TabHost tabs)
	{
		List<View> views = new ArrayList<View>();
		collect(tabs.getCurrentView(), views);
		collect(tabs, views);
		return views;
	}

	/**
	 * Walks the view tree depth-first, parent before children, and skips the whole tab-content
	 * subtree. Called on the host after the current tab, this adds only views outside the tab
	 * content.
	 */
	private static void collect(View view, List<View> views)
	{
		if (view.getId() == android.R.id.tabcontent)
		{
			return;
		}
		views.add(view);
		if (view instanceof ViewGroup)
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				collect(((ViewGroup) view).getChildAt(i), views);
			}
		}
	}

	/**
	 * Image buttons are labelled by content description, and String.valueOf turns a missing one
	 * into "null". Other Buttons use their text. Any other view gets null, which equals no label.
	 */
	private static String label(View view)
	{
		if (view instanceof ImageButton)
		{
			return String.valueOf(view.getContentDescription());
		}
		return view instanceof Button ? ((Button) view).getText().toString() : null;
	}

	private static View findButton(TabHost tabs, String label)
	{
		// The first match wins, so a button on the current tab is preferred over one outside the
		// tab content with the same label.
		for (View view : visibleViews(tabs))
		{
			if (label.equals(label(view)))
			{
				return view;
			}
		}
		return null;
	}

	private static void show(Quotes quotes)
	{
		TabHost tabs = (TabHost) quotes.findViewById(R.id.tabHost);
		List<String> names = tabNames(tabs);
		// The current tab is bracketed; with three tabs A, B, C and index 1 current, the line
		// reads "== Tabs: A [B] C".
		StringBuilder screen = new StringBuilder("== Tabs:");
		for (int i = 0; i < names.size(); i++)
		{
			screen.append(i == tabs.getCurrentTab() ? " [" + names.get(i) + "]" : " " + names.get(i));
		}
		StringBuilder buttons = new StringBuilder("Buttons:");
		for (View view : visibleViews(tabs))
		{
			// ImageButton and Button are checked before TextView because Button is a TextView.
			// Buttons go to the button line, and only plain text views are printed as screen text.
			if (view instanceof ImageButton)
			{
				int icon = shadowOf(((ImageButton) view).getDrawable()).getCreatedFromResId();
				buttons.append(" [" + label(view) + ": "
						+ quotes.getResources().getResourceEntryName(icon) + "]");
			}
			else if (view instanceof Button)
			{
				buttons.append(" [" + label(view) + "]");
			}
			else if (view instanceof TextView)
			{
				screen.append("\n" + ((TextView) view).getText());
			}
		}
		System.out.println(screen + "\n" + buttons);
	}
}
