/*
 * Supplies the cells of the text-quiz grid. Each cell is labelled with a numbered question string,
 * and it gets drawable v when the saved results file marks that cell as a hit. getView inflates a
 * fresh row and calls readTxt, which reads the whole results file from app-private storage into
 * one boolean per character. EstablecerImagenes then picks the image from that array.
 */
package com.caltenia.quiz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class ImageAdapterText extends BaseAdapter {
	String aciertos;
	private Activity activity;
	public int[] mThumbIds;

	public ImageAdapterText(Activity activity, int[] nivel,String aciertosFichero) {
		mThumbIds = nivel;
		this.aciertos = aciertosFichero;
		this.activity=activity;
	}

	@Override
	public int getCount() {
		return mThumbIds.length;
	}

	@Override
	public Object getItem(int position) {
		return mThumbIds[position];
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@SuppressLint("DefaultLocale")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// create a new view for each item referenced by the Adapter
		ViewHolder holder = new ViewHolder();

		View rowView;
		LayoutInflater lInflater = activity.getLayoutInflater();
		// A new row is inflated on every call and convertView is not reused, so the results file
		// is read again for each cell drawn.
		rowView = lInflater.inflate(R.layout.gridview_row, null);

		holder.txtViewTitle = (TextView) rowView.findViewById(R.id.textView1);
		holder.imgViewFlag = (ImageView) rowView.findViewById(R.id.logofull2);
		rowView.setTag(holder);

		Resources res = activity.getResources();

		// Labels are 1-based: position 0 shows the string q followed by " 1".
		holder.txtViewTitle.setText(res.getString(R.string.q) + " " + (position + 1));

		EstablecerImagenes(readTxt(), holder.imgViewFlag, position);
		return rowView;

	}

	public boolean[] readTxt() {

		InputStream inputStream;
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

		try {

			inputStream = activity.openFileInput(aciertos);
			int i = inputStream.read();

			while (i != -1) {

				byteArrayOutputStream.write(i);

				i = inputStream.read();

			}

			inputStream.close();

		} catch (IOException e) {

			e.printStackTrace();

		}

		// Each character maps to one cell. '0' gives false and any other character gives true, so
		// "010" marks only the second cell. A file that cannot be opened leaves the buffer empty
		// and yields a zero-length array.
		String cadena = byteArrayOutputStream.toString();
		boolean[] array = new boolean[cadena.length()];

		for (int j = 0; j < cadena.length(); j++) {

			if (Character.toString(cadena.charAt(j)).equals("0")) {

				array[j] = false;

			} else {

				array[j] = true;
			}

		}
		return array;

	}

	@SuppressWarnings("deprecation")
	public void EstablecerImagenes(boolean[] cad, ImageView imgViewFlag, int position) {
		// position must be below the array length, so the file needs a character for every cell. A
		// false entry leaves the layout's own image in place.
		if (cad[position] == true) {
			imgViewFlag.setImageResource(R.drawable.v);
		}

	}

	public static class ViewHolder {
		public TextView txtViewTitle;
		public ImageView imgViewFlag;
	}

	
}
