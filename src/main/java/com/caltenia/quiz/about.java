/*
 * Shows the about screen from its layout, with no other logic.
 */
package com.caltenia.quiz;

import android.app.Activity;
import android.os.Bundle;

public class about extends  Activity{
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
		
		
	}
}
