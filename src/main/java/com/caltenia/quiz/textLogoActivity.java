/*
 * Runs one answer screen of the text quiz. It shows the question string at the chosen position and
 * checks the typed answer against that position's solution. A match is recorded in the results
 * file. The Intent supplies the solution resource id, the position, the question ids and the
 * results file name, and these are read before mostrar runs or the button can be pressed. On a
 * match, puntuarCorrecto writes '1' at the position, a dialog is shown, and a background thread
 * closes the screen a second later. Otherwise numDiferencias chooses between the "almost" and
 * "wrong" messages.
 */
package com.caltenia.quiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;

public class textLogoActivity extends Activity {
	// Declare Variable
	String ficheroAciertos;
	int ficheroSolucion;
	int position;
	EditText name;
	int[] mThumbIds;
	AlertDialog alertDialog;
	// The screen's layout and views; logoActivity sets its own to show a picture instead.
	int layout = R.layout.textlogofull;
	/**
	 * These ids are looked up after setContentView(layout), so they must name views inside that
	 * layout.
	 */
	int idRespuesta = R.id.respuesta1;
	int idBoton = R.id.botonconfirmar1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		setContentView(layout);
		   AdView adview = (AdView)this.findViewById(R.id.adView);
			AdRequest re=new AdRequest();
			re.setTesting(true);
			adview.loadAd(re);
		// One dialog is built up front and reused for every message.
		alertDialog = new AlertDialog.Builder(this).create();
		// Declare Variables
		
		Intent i = getIntent();
		ficheroSolucion= i.getExtras().getInt("file");
		position = i.getExtras().getInt("id");
		mThumbIds = i.getExtras().getIntArray("logo");
		ficheroAciertos=i.getExtras().getString("aciertos");
		
		name = (EditText) findViewById(idRespuesta);

		Button boton = (Button) findViewById(idBoton);

		mostrar(position);

		boton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Both sides are uppercased and passed through remove1, so case and the characters
				// remove1 replaces do not affect the comparison.
				String Introducido = remove1(name.getText().toString().toUpperCase());
				String solucion = remove1(readTxt(position).toString().toUpperCase());
				if (Introducido.equals(solucion)) {

					 puntuarCorrecto();
					alertDialog.setMessage(getResources().getString(R.string.correct));
					alertDialog.show();
					 // Sleeping on a separate thread keeps the UI responsive and leaves the dialog
					 // visible for about a second before finish() is called from that thread.
					 new Thread(){										
 						  @Override
 						  public void run(){															
								try
							      {												      	
								sleep(1000);
							      }
							      catch(InterruptedException e)
							      {
							      e.printStackTrace();
							      }
								finish();
								 					    	
								}
								
							}.start();

				} else {
					// The solution goes in as palabra1 and the typed text as palabra2.
					if (numDiferencias(solucion, Introducido)) {

						alertDialog.setMessage(getResources().getString(R.string.almost));
						alertDialog.show();

					} else {
						alertDialog.setMessage(getResources().getString(R.string.wrong));
						alertDialog.show();
					}
				}

			}
		});

	}

	/** Shows the question at posicion; logoActivity shows its picture instead. */
	void mostrar(int posicion) {
		Resources res = getResources();
		TextView texto = (TextView) findViewById(R.id.textViewText);
		texto.setText(res.getString(mThumbIds[posicion]));
	}

	public String readTxt(int position1) {
		InputStream inputStream = getResources().openRawResource(ficheroSolucion);
		int i;
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

		try {

			i = inputStream.read();

			while (i != -1) {

				byteArrayOutputStream.write(i);

				i = inputStream.read();

			}
			inputStream.close();
		} catch (IOException e) {

			e.printStackTrace();

		}
		// The resource holds answers, each preceded by '*'. The answer for position1 runs from
		// just after the (position1+1)-th '*' up to the next '*'. For "*A*BC*" and position1 1,
		// stars at 0, 2 and 5 give inicio 3 and fin 5, which yields "BC". The scan stops only at
		// the star after the wanted answer, so every answer, the last included, needs a following
		// '*'.
		int inicio = 0;
		int fin = 0;
		int j = -1;
		String cadena;
		int l = 0;
		cadena = byteArrayOutputStream.toString(); 
		
		while (fin == 0) {
			if (cadena.charAt(l) == '*') {

				j++;

				if (j == position1) {
					inicio = l + 1;

				} else {
					if (j == position1 + 1) {

						fin = l;
					}

				}

			}
			l++;

		}
		return cadena.substring(inicio, fin);
	}
	
	public void puntuarCorrecto(){
		// The current string is read first so that only the character at position changes.
		// MODE_PRIVATE then replaces the file's old contents, and any exception is only logged.
		String puntos = readTxt();
		OutputStreamWriter fout;
		try {

			fout = new OutputStreamWriter(openFileOutput(ficheroAciertos, Context.MODE_PRIVATE));
			fout.write(replaceCharAt(puntos,position,'1'));
			fout.close();

		} catch (Exception ex) {

			Log.e("Ficheros", "Error al escribir fichero a memoria interna");

		}
	}
	public static String replaceCharAt(String s, int pos, char c) {
		  // For s "ABC", pos 1 and c 'X', this returns "A" + 'X' + "C" = "AXC". pos must lie
		  // inside s.
		  return s.substring(0,pos) + c + s.substring(pos+1);
		  }

	/**
	 * Returns true when the input is close to the answer (palabra1). With equal lengths, at most
	 * two positions may differ, so "LAKERS" against "LAKRES" is true. Lengths that differ by more
	 * than two always give false, and so does an empty input.
	 */
	public boolean numDiferencias(String palabra1, String palabra2) {

		if (palabra2.length() == 0) {
			return false;
		}

		if (palabra1.length() == palabra2.length()) {

			int iguales = 0;

			for (int i = 0; i < palabra2.length(); i++) {

				if (palabra1.charAt(i) == palabra2.charAt(i)) {
					iguales = iguales + 1;
				}

			}
			if(palabra1.length() - iguales <= 2){
				return true;
			}

		} else {
			// When the solution is one character longer and the first characters match, the two
			// are compared position by position over the input's length. At most two of the
			// solution's characters may go unmatched, the extra one included. "LAKERS" against
			// "LAKER" matches 5, and 6-5=1 gives true.
			if (palabra1.length() - palabra2.length() == 1) {

				if (palabra1.charAt(0) == palabra2.charAt(0)) {

					int iguales = 0;

					for (int i = 0; i < palabra2.length(); i++) {

						if (palabra1.charAt(i) == palabra2.charAt(i)) {
							iguales = iguales + 1;
						}

					}
					if(palabra1.length() - iguales <=2){
						return true;
					}else
						return false;

				} else {
					if (palabra1.charAt(palabra1.length() - 1) == palabra2.charAt(palabra2.length() - 1)) {

						// Dropping the solution's first character aligns its tail with the input,
						// so "XLAKERS" against "LAKERS" matches 6 and 7-6=1 gives true.
						String temp = palabra1.substring(1, palabra1.length());

						int iguales = 0;

						for (int i = 0; i < palabra2.length(); i++) {

							if (temp.charAt(i) == palabra2.charAt(i)) {
								iguales = iguales + 1;
							}

						}
						if(palabra1.length() - iguales <= 2){
							return true;
						}

					}

				}

			} else

			if (palabra1.length() - palabra2.length() == 2) {
				// When the solution is two characters longer, the input must equal the solution
				// with its first and last characters removed, with no other mismatch allowed.
				// "XLAKERSX" against "LAKERS" is true.
				String temp = palabra1.substring(1, palabra1.length() - 1);
				if (temp.charAt(0) == palabra2.charAt(0) && temp.charAt(temp.length() - 1) == palabra2.charAt(palabra2.length() - 1)) {
					if (temp.length() == palabra2.length()) {

						for (int i = 0; i < palabra2.length(); i++) {

							if (temp.charAt(i) == palabra2.charAt(i)) {

							} else {

								return false;
							}

						}

						return true;
					}
				}
			} else

			if (palabra2.length() - palabra1.length() == 2) {

				// This mirrors the case above: the input, minus its first and last characters,
				// must equal the solution exactly.
				String temp = palabra2.substring(1, palabra2.length() - 1);
				if (temp.charAt(0) == palabra1.charAt(0) && temp.charAt(temp.length() - 1) == palabra1.charAt(palabra1.length() - 1)) {
					if (temp.length() == palabra1.length()) {

						for (int i = 0; i < palabra1.length(); i++) {

							if (temp.charAt(i) == palabra1.charAt(i)) {

							} else {

								return false;
							}

						}

						return true;
					}
				}

			} else

			if (palabra2.length() - palabra1.length() == 1) {

				// When the input is one character longer, its last character is dropped if the
				// first characters match. Otherwise, if the last characters match, its first
				// character is dropped. The count is still taken from the solution's length, so
				// "LAKERS" against "LAKERSS" gives 6-6=0 and true.
				if (palabra2.charAt(0) == palabra1.charAt(0)) {

					String temp = palabra2.substring(0, palabra2.length() - 1);

					int iguales = 0;

					for (int i = 0; i < temp.length(); i++) {

						if (palabra1.charAt(i) == temp.charAt(i)) {
							iguales = iguales + 1;
						}

					}
					if(palabra1.length() - iguales <= 2){
						return true;
					}else
						return false;

				} else {
					if (palabra1.charAt(palabra1.length() - 1) == palabra2.charAt(palabra2.length() - 1)) {

						String temp = palabra2.substring(1, palabra2.length());

						int iguales = 0;

						for (int i = 0; i < temp.length(); i++) {

							if (temp.charAt(i) == palabra1.charAt(i)) {
								iguales = iguales + 1;
							}

						}
						if(palabra1.length() - iguales <= 2){
							return true;
						}

					}

				}

			}

		}
		return false;

	}
	
	public String readTxt() {
		InputStream inputStream;
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

		try {

			inputStream = openFileInput(ficheroAciertos);
			int i = inputStream.read();

			while (i != -1) {

				byteArrayOutputStream.write(i);

				i = inputStream.read();

			}

			inputStream.close();

		} catch (IOException e) {

			e.printStackTrace();

		}

		// A results file that cannot be read is only logged, and an empty string comes back.
		return byteArrayOutputStream.toString();
	}
	
	/**
	 * Replaces each character of original with the character at the same index in ascii, doing one
	 * replace pass per pair, so ascii must be at least as long as original. Characters not in
	 * original pass through unchanged.
	 */
	public static String remove1(String input) {

        // Cadena de caracteres original a sustituir.
        String original = "\u00e1\u00e0\u00e4\u00e9\u00e8\u00eb\u00ed\u00ec\u00ef\u00f3\u00f2\u00f6\u00fa\u00f9u\u00f1\u00c1\u00c0\u00c4\u00c9\u00c8\u00cb\u00cd\u00cc\u00cf\u00d3\u00d2\u00d6\u00da\u00d9\u00dc\u00d1\u00e7\u00c7";
        // Cadena de caracteres ASCII que reemplazará los originales.
        String ascii = "aaaeeeiiiooouuunAAAEEEIIIOOOUUUNcC";
        String output = input;
        for (int i=0; i<original.length(); i++) {
            // Reemplazar caracteres no válidos.
            output = output.replace(original.charAt(i), ascii.charAt(i));
        }//for i
        return output;
    }

}
