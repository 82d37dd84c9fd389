/*
 * Builds each grid cell by inflating gridrow, putting the level's drawable in logofull and handing
 * logofull2 with the aciertos flags to the inherited EstablecerImagenes.
 */
package com.caltenia.quiz;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Grid adapter for picture levels: one cell per drawable id in mThumbIds, showing the picture,
 * and the mark when that picture's flag in aciertos is true.
 */
public class ImageAdapter extends ImageAdapterText {
	boolean[] arrayAciertos;

	public ImageAdapter(Activity activity, int[] nivel, boolean[] aciertos) {
		super(activity, nivel, null);
		this.arrayAciertos = aciertos;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so every call inflates a fresh row.
		View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridrow, null);
		ImageView logo = (ImageView) rowView.findViewById(R.id.logofull);
		// position must be valid in both mThumbIds and arrayAciertos.
		logo.setImageResource(mThumbIds[position]);
		EstablecerImagenes(arrayAciertos, (ImageView) rowView.findViewById(R.id.logofull2), position);
		return rowView;
	}
}
