/*
 * Robolectric tests of the launcher, plus static helpers that the level tests import. launch
 * starts whichever activity the manifest marks as launcher, and next builds the screen that the
 * last startActivity asked for. answer types a reply, clicks confirm and reads the alert, while
 * saveProgress and progress write and read the internal flag files. Tests seed a progress file
 * before launch so that the launcher's create-once rule can be checked.
 */
package com.caltenia.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.res.Resources;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** Starts the activity that the manifest names as the launcher, as the phone does. */
	@SuppressWarnings("unchecked")
	static Activity launch() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The class comes from the manifest's launch intent instead of being named, so the test
		// also checks which screen the manifest launches.
		Class<? extends Activity> start = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		// setup() runs create, start and resume, so onCreate has already made the progress files.
		return Robolectric.buildActivity(start, intent).setup().get();
	}

	/** Builds the screen that from has just started, with the intent it started it with. */
	static <T extends Activity> ActivityController<T> next(Activity from, Class<T> type) {
		// getNextStartedActivity takes the intent off the queue, so a second call for the same
		// start gets null and fails on getComponent.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(type, intent).setup();
	}

	/** Types the answer, presses the confirm button and returns the dialog's message. */
	static String answer(Activity screen, int field, int button, String typed) {
		((EditText) screen.findViewById(field)).setText(typed);
		screen.findViewById(button).performClick();
		// This reads the most recently shown alert dialog, so the click must show a new one or the
		// previous answer's message comes back.
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	static void saveProgress(String file, String flags) throws Exception {
		// Mode 0 is MODE_PRIVATE, which overwrites the file; writing before launch makes the
		// launcher find an existing file and keep it.
		FileOutputStream out = RuntimeEnvironment.getApplication().openFileOutput(file, 0);
		out.write(flags.getBytes());
		out.close();
	}

	static String progress(String file) throws Exception {
		// Returns the whole flag string, one '0' or '1' per question.
		return new String(Files.readAllBytes(RuntimeEnvironment.getApplication().getFileStreamPath(file).toPath()));
	}

	@Test
	public void launcherShowsLevelsAndCreatesProgressOnce() throws Exception {
		// Seeded before launch, level 2's file must come back unchanged, while levels 1 and 3 get
		// 24 and 20 zeros, matching the lengths of nivel1 and nivel3.
		saveProgress("aciertos2", "0100000000000000000000");

		Activity main = launch();

		assertTrue(main instanceof MainActivity);
		assertEquals("Level 1", ((Button) main.findViewById(R.id.button1)).getText().toString());
		assertEquals("Level 2", ((Button) main.findViewById(R.id.button2)).getText().toString());
		assertEquals("Level 3", ((Button) main.findViewById(R.id.button3)).getText().toString());
		assertEquals("000000000000000000000000", progress("aciertos1"));
		assertEquals("0100000000000000000000", progress("aciertos2"));
		assertEquals("00000000000000000000", progress("aciertos3"));
	}

	@Test
	public void menuOpensAbout() throws Exception {
		Activity main = launch();
		// The handler is called directly with a fake item instead of opening the menu.
		main.onOptionsItemSelected(new RoboMenuItem(R.id.menu_settings));
		Activity about = next(main, about.class).get();
		assertEquals(RuntimeEnvironment.getApplication().getString(R.string.develop),
				((TextView) about.findViewById(R.id.textView1)).getText().toString());
	}

	/** The checked-in R.java must name the same resources that aapt packages. */
	@Test
	public void packagedIdsMatchR() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		// Walks every nested R type and each of its fields, and requires the packaged resource
		// table to give the same type and entry name for that id.
		for (Class<?> type : R.class.getClasses()) {
			for (Field field : type.getFields()) {
				int id = field.getInt(null);
				assertEquals(type.getSimpleName() + "/" + field.getName(),
						res.getResourceTypeName(id) + "/" + res.getResourceEntryName(id));
			}
		}
	}
}
