/*
 * Shows a picture-quiz level as a grid and opens the answer screen for a tapped cell. The starting
 * Intent supplies the cell ids ("nivel"), a solution resource id ("file") and the name of the
 * results file ("aciertos"). readTxt turns that file into one boolean per character, and
 * ImageAdapter receives both arrays. A tap forwards the position, solution id, cell ids and file
 * name to logoActivity. onRestart rereads the file and rebuilds the adapter, so results saved
 * there appear when the user returns.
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

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

@SuppressLint("NewApi")
public class grid2 extends Activity {
	GridView gridView;
	// Keep all Images in array
	public int[] mThumbIds;
	Intent intent;
	int ficheroSolucion;
	String aciertos;
	ImageAdapter adapter;
	boolean[] arrayAciertos;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.grid_layout);
		gridView = (GridView) findViewById(R.id.grid_view);
		 AdView adview = (AdView)this.findViewById(R.id.adView);
			AdRequest re=new AdRequest();
			re.setTesting(true);
			adview.loadAd(re);
	        intent = getIntent();
	        mThumbIds = intent.getExtras().getIntArray("nivel");
	        ficheroSolucion=intent.getExtras().getInt("file");
	        aciertos=intent.getExtras().getString("aciertos");
	        // This must come after "aciertos" is read, because readTxt opens the file by that
	        // name.
	        arrayAciertos=readTxt();
			adapter = new ImageAdapter(this, mThumbIds, arrayAciertos);
			gridView.setAdapter(adapter);
		
		
		// On Click event for Single Gridview Item
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v,
					int position, long id) {

				Intent i = new Intent(getApplicationContext(),
						logoActivity.class);
				i.putExtra("id", position);
				i.putExtra("file", ficheroSolucion);
				i.putExtra("logo", mThumbIds);
				i.putExtra("aciertos", aciertos);
				
				startActivity(i);
			}
		});
	}
	
	@Override
	public void onRestart(){
		super.onRestart();
	    // intent is the one kept from onCreate, so the ids stay the same and only the results
	    // array is refreshed.
	    mThumbIds = intent.getExtras().getIntArray("nivel");
	    arrayAciertos=readTxt();
		adapter = new ImageAdapter(this, mThumbIds, arrayAciertos);
		gridView.setAdapter(adapter);
		
	}
	public boolean[] readTxt(){
		
		InputStream inputStream;
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		 

		try {

		    inputStream = openFileInput(aciertos);
		    int i = inputStream.read();

		    while(i != -1){

		        byteArrayOutputStream.write(i);

		        i = inputStream.read();

		    }

		    inputStream.close();

		} catch (IOException e) {

		    e.printStackTrace();

		}

		// Any character other than '0' counts as a hit, so "0110" gives false, true, true, false.
		// A missing file leaves an empty array.
		String cadena=byteArrayOutputStream.toString();
		boolean[] array=new boolean[cadena.length()];
		
			for(int j=0;j<cadena.length();j++){
			
				if(Character.toString(cadena.charAt(j)).equals("0")){
					
					array[j]=false;
					
				}else{
					
					array[j]=true;}
				 
			}
			return array;

	}
	
}
