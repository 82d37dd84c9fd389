/*
 * Drives level 1 end to end: it opens the level from the launcher, checks what the grid's adapter
 * builds for given cells, and names a picture through logoActivity. Cells are built by calling the
 * adapter's getView directly, so they reflect the flags the adapter currently holds rather than
 * what the GridView has drawn.
 */
package com.caltenia.quiz;

import static com.caltenia.quiz.MainActivityTest.answer;
import static com.caltenia.quiz.MainActivityTest.launch;
import static com.caltenia.quiz.MainActivityTest.next;
import static com.caltenia.quiz.MainActivityTest.progress;
import static com.caltenia.quiz.MainActivityTest.saveProgress;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PictureLevelTest {

	static int shown(View cell, int view) {
		ImageView image = (ImageView) cell.findViewById(view);
		// Returns the resource id that the view's drawable was created from, or 0 when the view
		// has no drawable, meaning no mark.
		return image.getDrawable() == null ? 0 : shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	static View cell(Activity grid, int position) {
		GridView view = (GridView) grid.findViewById(R.id.grid_view);
		return view.getAdapter().getView(position, null, view);
	}

	static ActivityController<grid2> openLevel1() throws Exception {
		Activity main = launch();
		main.findViewById(R.id.button1).performClick();
		return next(main, grid2.class);
	}

	@Test
	public void gridShowsLevelPicturesAndMarks() throws Exception {
		// Only index 1 is set, so cell 1 must show the v mark and cell 0 none.
		saveProgress("aciertos1", "010000000000000000000000");
		grid2 grid = openLevel1().get();

		assertEquals(24, ((GridView) grid.findViewById(R.id.grid_view)).getAdapter().getCount());
		assertEquals(R.drawable.a11, shown(cell(grid, 0), R.id.logofull));
		assertEquals(R.drawable.a124, shown(cell(grid, 23), R.id.logofull));
		assertEquals(R.drawable.v, shown(cell(grid, 1), R.id.logofull2));
		assertEquals(0, shown(cell(grid, 0), R.id.logofull2));
	}

	@Test
	public void namingAPictureChecksSavesAndMarksTheGrid() throws Exception {
		ActivityController<grid2> level = openLevel1();
		GridView view = (GridView) level.get().findViewById(R.id.grid_view);
		// Clicking position 2 opens the third picture, a13.
		view.performItemClick(cell(level.get(), 2), 2, 0);
		logoActivity screen = next(level.get(), logoActivity.class).get();
		assertEquals(R.drawable.a13, shown(screen.getWindow().getDecorView(), R.id.logofull));

		assertEquals("Wrong answer", answer(screen, R.id.respuesta, R.id.botonconfirmar, ""));
		assertEquals("Almost! Check the spelling", answer(screen, R.id.respuesta, R.id.botonconfirmar, "Bleu"));
		// The empty and the near-miss answers show their messages but leave every flag at 0.
		assertEquals("000000000000000000000000", progress("aciertos1"));
		assertEquals("Correct!", answer(screen, R.id.respuesta, R.id.botonconfirmar, "blue"));
		// A correct answer flips only index 2.
		assertEquals("001000000000000000000000", progress("aciertos1"));
		// The screen is expected to finish on its own after a correct answer, so the test waits
		// 1.5 s of real time before checking.
		Thread.sleep(1500);
		assertTrue(screen.isFinishing());

		// The grid's adapter still holds the flags it had before, so cell 2 has no mark yet.
		assertEquals(0, shown(cell(level.get(), 2), R.id.logofull2));
		// After the grid goes through stop and restart, the next assertion expects it to show the
		// saved flag.
		level.pause().stop().restart().start().resume();
		assertEquals(R.drawable.v, shown(cell(level.get(), 2), R.id.logofull2));
	}
}
