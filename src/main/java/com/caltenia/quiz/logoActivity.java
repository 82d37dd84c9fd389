/*
 * Keeps textLogoActivity's answer checking and changes only the layout, the view ids and how the
 * question is shown, which is a picture instead of text.
 */
package com.caltenia.quiz;

import android.widget.ImageView;

/**
 * Shows one picture and checks the typed name with textLogoActivity's rules, against the entry at
 * the same index in the raw answer file.
 */
public class logoActivity extends textLogoActivity {

	public logoActivity() {
		layout = R.layout.logofull;
		idRespuesta = R.id.respuesta;
		idBoton = R.id.botonconfirmar;
	}

	// Here mThumbIds holds drawable ids.
	@Override
	void mostrar(int posicion) {
		ImageView imagen = (ImageView) findViewById(R.id.logofull);
		imagen.setImageResource(mThumbIds[posicion]);
	}
}
