/*
 * Reads a text file from the app's assets and returns its whole content as one string.
 */
package com.jalrevan.wellbeing.newfunction.util;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class AssetReader {

	public AssetReader() {
		super();
	}

	public String readAssetFile(Context con, String fileName)
	{
		StringBuilder sb = new StringBuilder();
		BufferedReader br = null;
		try
		{
			AssetManager am = con.getAssets();
			br = new BufferedReader(new InputStreamReader(am.open(fileName)));
			String line = null;
			while ((line = br.readLine()) != null)
			{
				// readLine drops line breaks, so lines are joined directly: "a\nb" becomes "ab".
				sb.append(line);
			}
		}
		catch (IOException e)
		{
			// On a read failure, such as a missing asset, the method returns the text read so far,
			// which may be empty.
			e.printStackTrace();
		}
		finally
		{
			if (br != null)
			{
				try
				{
					br.close();
				}
				catch (IOException e)
				{
					e.printStackTrace();
				}
			}
		}
		return sb.toString();
	}

}
