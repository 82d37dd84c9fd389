/*
 * Sets up the launcher: it loads a test ad request into the banner, then wires three buttons
 * through nivel. During onCreate, nivel creates each level's progress file and returns a listener
 * that starts grid2 for the picture levels or gridText for the question level. The listener passes
 * the level's ids, its raw answer resource id and its progress file name as extras. Levels 1 and 2
 * pass drawable ids and level 3 passes string ids, so the screen that is started decides how to
 * show them. The options menu opens about.
 */
package com.caltenia.quiz;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.OutputStreamWriter;

/**
 * The launcher screen: one button per level. Each button hands its level's ids, its raw answer
 * file and its progress file on to the level's grid.
 */
public class MainActivity extends Activity {
	/**
	 * The 24 ids here set the length of aciertos1, which starts as 24 '0's.
	 */
	int[] nivel1 = {
			R.drawable.a11, R.drawable.a12, R.drawable.a13, R.drawable.a14, R.drawable.a15,
			R.drawable.a16, R.drawable.a17, R.drawable.a18, R.drawable.a19, R.drawable.a110,
			R.drawable.a111, R.drawable.a112, R.drawable.a113, R.drawable.a114, R.drawable.a115,
			R.drawable.a116, R.drawable.a117, R.drawable.a118, R.drawable.a119, R.drawable.a120,
			R.drawable.a121, R.drawable.a122, R.drawable.a123, R.drawable.a124};
	/**
	 * The 22 ids give aciertos2 22 flags.
	 */
	int[] nivel2 = {
			R.drawable.a21, R.drawable.a22, R.drawable.a23, R.drawable.a24, R.drawable.a25,
			R.drawable.a26, R.drawable.a27, R.drawable.a28, R.drawable.a29, R.drawable.a210,
			R.drawable.a211, R.drawable.a212, R.drawable.a213, R.drawable.a214, R.drawable.a215,
			R.drawable.a216, R.drawable.a217, R.drawable.a218, R.drawable.a219, R.drawable.a220,
			R.drawable.a221, R.drawable.a222};
	/**
	 * These are string ids, not drawables, and they go to gridText instead of grid2.
	 */
	int[] nivel3 = {
			R.string.q1, R.string.q2, R.string.q3, R.string.q4, R.string.q5, R.string.q6,
			R.string.q7, R.string.q8, R.string.q9, R.string.q10, R.string.q11, R.string.q12,
			R.string.q13, R.string.q14, R.string.q15, R.string.q16, R.string.q17, R.string.q18,
			R.string.q19, R.string.q20};

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		AdView adview = (AdView)this.findViewById(R.id.adView);
		AdRequest re=new AdRequest();
		// Every request is marked as a test request.
		re.setTesting(true);
		adview.loadAd(re);
		// nivel runs here, during onCreate, so all three progress files exist before any button is
		// pressed.
		findViewById(R.id.button1).setOnClickListener(nivel(grid2.class, nivel1, R.raw.nivel_1, "aciertos1"));
		findViewById(R.id.button2).setOnClickListener(nivel(grid2.class, nivel2, R.raw.nivel_2, "aciertos2"));
		findViewById(R.id.button3).setOnClickListener(nivel(gridText.class, nivel3, R.raw.nivel_3, "aciertos3"));
	}

	/**
	 * Creates the level's progress file with one '0' per question the first time, and returns the
	 * listener that opens the level. An existing progress file is left as it is.
	 */
	View.OnClickListener nivel(final Class<?> pantalla, final int[] ids, final int fichero, final String aciertos) {
		// Only a missing file is written, so saved progress survives every launch, and a file of
		// the wrong length is kept as it is.
		if (!getFileStreamPath(aciertos).exists()) {
			try {
				OutputStreamWriter fout = new OutputStreamWriter(openFileOutput(aciertos, Context.MODE_PRIVATE));
				// new char[n] holds n '\0' chars, which become n '0's: for nivel2's 22 ids this
				// writes "0000000000000000000000".
				fout.write(new String(new char[ids.length]).replace('\0', '0'));
				fout.close();
			} catch (Exception ex) {
				// A failed write is only logged, and the listener is still returned.
				Log.e("Ficheros", "Error al escribir fichero a memoria interna");
			}
		}
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), pantalla);
				i.putExtra("nivel", ids);
				i.putExtra("file", fichero);
				i.putExtra("aciertos", aciertos);
				startActivity(i);
			}
		};
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.activity_main, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only the settings item is handled here; any other item goes to Activity's default.
		if (item.getItemId() == R.id.menu_settings) {
			startActivity(new Intent(this, about.class));
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
