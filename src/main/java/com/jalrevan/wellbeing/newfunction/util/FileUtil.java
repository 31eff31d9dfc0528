/*
 * Groups file helpers: classifying a file name by its extension, building a file path in the app's
 * internal files directory, and reading a whole file into a byte array.
 */
package com.jalrevan.wellbeing.newfunction.util;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class FileUtil {
	/**
	 * 获得文件类型
	 *
	 * @param fileName	文件名
	 * @return int 文件类型
	 */
	public static int getDefaultType(String fileName) {
		// Matching ignores case, so "Report.DOCX" gives TYPE_DOCUMENT; any other extension gives
		// -1.
		String prefix = fileName.toLowerCase();
		if (prefix.endsWith(".doc") || prefix.endsWith(".docx")
				|| prefix.endsWith(".xls") || prefix.endsWith(".xlsx")
				|| prefix.endsWith(".ppt") || prefix.endsWith(".pptx")) {
			return TYPE_DOCUMENT;
		}
		if (prefix.endsWith(".apk")) {
			return TYPE_APK;
		}
		if (prefix.endsWith(".zip") || prefix.endsWith(".rar")
				|| prefix.endsWith(".tar") || prefix.endsWith(".gz")) {
			return TYPE_ARCHIVE;
		}
		return -1;
	}



	public static final int TYPE_DOCUMENT = 0;

	public static final int TYPE_APK = 1;

	public static final int TYPE_ARCHIVE = 2;

	public static File getPicFile(Context context, String fileName) {
		// "pic.jpg" is appended with no separator, so "avatar" maps to avatarpic.jpg.
		return new File(context.getFilesDir(), fileName + "pic.jpg");
	}

	/**
	 * 文件到byte[]
	 * 
	 * @param filePath
	 *            文件路径
	 * @return byte[] 文件内容
	 */
	public static byte[] readFileBytes(String filePath) throws IOException {
		File file = new File(filePath);
		if (!file.exists()) {
			// A missing path fails at once instead of inside the read loop.
			throw new FileNotFoundException(filePath);
		}
		// The buffer is presized to the file length, so it rarely grows while 1024-byte chunks are
		// copied into it.
		ByteArrayOutputStream bos = new ByteArrayOutputStream((int) file.length());
		BufferedInputStream in = null;
		try {
			in = new BufferedInputStream(new FileInputStream(file));
			int bufSize = 1024;
			byte[] buffer = new byte[bufSize];
			int len = 0;
			while (-1 != (len = in.read(buffer, 0, bufSize))) {
				bos.write(buffer, 0, len);
			}
			// The array is returned from inside the try; the finally still closes both streams
			// first.
			return bos.toByteArray();
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
			bos.close();
		}
	}

	public static int getFileTypeCode(String fileName) {
		return 0;
	}


}
