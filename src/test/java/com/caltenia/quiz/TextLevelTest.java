/*
 * Tests level 3, whose items are string questions: the gridText list with its marks, the
 * answer-and-save flow in textLogoActivity, and textLogoActivity's matching helpers called
 * directly. answerRules builds textLogoActivity from a hand-made intent with the extras id, file,
 * aciertos and logo, not through the grid, so that the helpers can be checked on their own.
 */
package com.caltenia.quiz;

import static com.caltenia.quiz.MainActivityTest.answer;
import static com.caltenia.quiz.MainActivityTest.launch;
import static com.caltenia.quiz.MainActivityTest.next;
import static com.caltenia.quiz.MainActivityTest.progress;
import static com.caltenia.quiz.MainActivityTest.saveProgress;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TextLevelTest {

	static gridText openLevel3() throws Exception {
		Activity main = launch();
		main.findViewById(R.id.button3).performClick();
		return next(main, gridText.class).get();
	}

	@Test
	public void gridListsQuestionsWithMarks() throws Exception {
		// Only index 2 is set, so question 3 gets a mark drawable and question 4 none.
		saveProgress("aciertos3", "00100000000000000000");
		gridText grid = openLevel3();
		GridView view = (GridView) grid.findViewById(R.id.gridView1);

		assertEquals(20, view.getAdapter().getCount());
		View answered = view.getAdapter().getView(2, null, view);
		assertEquals("Question 3", ((TextView) answered.findViewById(R.id.textView1)).getText().toString());
		assertTrue(((ImageView) answered.findViewById(R.id.logofull2)).getDrawable() != null);
		View open = view.getAdapter().getView(3, null, view);
		assertNull(((ImageView) open.findViewById(R.id.logofull2)).getDrawable());
	}

	@Test
	public void answeringAQuestionChecksAndSaves() throws Exception {
		gridText grid = openLevel3();
		GridView view = (GridView) grid.findViewById(R.id.gridView1);
		// Position 0 opens q1, whose text the next assertion reads back.
		view.performItemClick(view.getAdapter().getView(0, null, view), 0, 0);
		textLogoActivity screen = next(grid, textLogoActivity.class).get();
		assertEquals(grid.getString(R.string.q1),
				((TextView) screen.findViewById(R.id.textViewText)).getText().toString());

		// Saturn is wrong and Jupitre, with two letters swapped, is a near miss; neither writes a
		// flag.
		assertEquals("Wrong answer", answer(screen, R.id.respuesta1, R.id.botonconfirmar1, "Saturn"));
		assertEquals("Almost! Check the spelling", answer(screen, R.id.respuesta1, R.id.botonconfirmar1, "Jupitre"));
		assertEquals("00000000000000000000", progress("aciertos3"));
		// The accented spelling is accepted even though readTxt(0) below shows that the stored
		// answer is plain JUPITER, and only index 0 is written.
		assertEquals("Correct!", answer(screen, R.id.respuesta1, R.id.botonconfirmar1, "J\u00fapiter"));
		assertEquals("10000000000000000000", progress("aciertos3"));
	}

	@Test
	public void answerRules() {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), textLogoActivity.class)
				.putExtra("id", 0).putExtra("file", R.raw.nivel_3).putExtra("aciertos", "aciertos3")
				.putExtra("logo", new int[] {R.string.q1});
		textLogoActivity rules = Robolectric.buildActivity(textLogoActivity.class, intent).setup().get();

		// LAKERS against LAKRES, one swapped pair, passes; adding one more changed letter, as in
		// LXKRES, fails.
		assertTrue(rules.numDiferencias("LAKERS", "LAKRES"));
		assertFalse(rules.numDiferencias("LAKERS", "LXKRES"));
		// Dropping one letter at the end or at the start passes, and so does dropping both ends,
		// as with ABCDE and BCD, in either argument order.
		assertTrue(rules.numDiferencias("PIANO", "PIAN"));
		assertTrue(rules.numDiferencias("PIANO", "IANO"));
		assertTrue(rules.numDiferencias("ABCDE", "BCD"));
		assertTrue(rules.numDiferencias("BCD", "ABCDE"));
		// Adding one letter at the end or at the start also passes.
		assertTrue(rules.numDiferencias("PIANO", "PIANOS"));
		assertTrue(rules.numDiferencias("PIANO", "XPIANO"));
		// Empty typed text never passes, even against a one-letter answer.
		assertFalse(rules.numDiferencias("OX", ""));
		assertFalse(rules.numDiferencias("O", ""));

		// Entries 0 and 19 are the first and last of the 20 questions in nivel_3.
		assertEquals("JUPITER", rules.readTxt(0));
		assertEquals("SIX", rules.readTxt(19));
		// remove1 strips the accents from uppercase vowels, turns Ñ into N and Ç into C, and keeps
		// the spaces.
		assertEquals("CAFE NANDU CU AEIO", textLogoActivity.remove1("CAF\u00c9 \u00d1AND\u00da \u00c7\u00dc \u00c0\u00cb\u00cd\u00d6"));
	}
}
