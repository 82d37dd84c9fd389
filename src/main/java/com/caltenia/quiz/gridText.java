/*
 * Shows a text-quiz level as a grid backed by ImageAdapterText. A tapped cell opens
 * textLogoActivity with the position, the question ids, the solution resource id and the results
 * file name, all taken from the starting Intent. onRestart installs a new adapter. That adapter
 * rereads the results file whenever it draws a cell, so answers saved on the answer screen appear
 * on return.
 */
package com.caltenia.quiz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.ads.AdRequest;
import com.google.ads.AdView;

@SuppressLint("NewApi")
public class gridText extends Activity {
	private GridView gridView;
	// Keep all Images in array
	public int[] mThumbIds;
	Intent intent;
	int ficheroSolucion;
	String aciertos;
	private ImageAdapterText mAdapter;
	@Override
	public void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.main_text);
		    AdView adview = (AdView)this.findViewById(R.id.adView);
			AdRequest re=new AdRequest();
			re.setTesting(true);
			adview.loadAd(re);
	        intent = getIntent();
	        mThumbIds = intent.getExtras().getIntArray("nivel");
	        ficheroSolucion=intent.getExtras().getInt("file");
	        aciertos=intent.getExtras().getString("aciertos");
			mAdapter = new ImageAdapterText(this, mThumbIds,aciertos);
		gridView = (GridView) findViewById(R.id.gridView1);
		gridView.setAdapter(mAdapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View v,
						int position, long id) {

					Intent i = new Intent(getApplicationContext(),
							textLogoActivity.class);
					i.putExtra("id", position);
					i.putExtra("logo", mThumbIds);
					i.putExtra("file", ficheroSolucion);
					i.putExtra("aciertos", aciertos);
					startActivity(i);
				}
			});		
	}
	
	@Override
	public void onRestart(){
		super.onRestart();
	    mThumbIds = intent.getExtras().getIntArray("nivel");
		// No results array is read here, because ImageAdapterText reads the file itself each time
		// it builds a cell.
		mAdapter = new ImageAdapterText(this, mThumbIds,aciertos);
	gridView.setAdapter(mAdapter);
	} 

		
}
