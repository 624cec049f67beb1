/*
 * Stores and checks one gesture password per user. saveGesture writes the SHA-1 digest of the cell
 * list to a file named after the key_uid preference, and checkGesture hashes a drawn list the same
 * way and compares it byte for byte with that file. isGestureSet and clear only look at or delete
 * the file, so changing key_uid switches to another user's file.
 */
package com.soltetor.widget.way.view;

import android.content.Context;

import com.soltetor.prefs.PreferenceUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.List;

/**
 * The logged-in user's gesture password: a SHA-1 hash of the drawn cells (0-8, row by row) kept in
 * the key file getFilesDir()/gesture<key_uid>.key.
 */
public class GesturePasswordStore {

	private final Context context;

	public GesturePasswordStore(Context context) {
		this.context = context;
	}

	private File getKeyFile() {
		return new File(context.getFilesDir().getAbsolutePath(),
				"gesture" + PreferenceUtils.getString("key_uid", context) + ".key");
	}

	private static byte[] hash(List<Integer> pattern) {
		// Each cell 0-8 becomes one byte in drawing order, so 0,4,8 and 8,4,0 give different
		// digests.
		byte[] cells = new byte[pattern.size()];
		for (int i = 0; i < cells.length; i++) {
			cells[i] = pattern.get(i).byteValue();
		}
		try {
			return MessageDigest.getInstance("SHA-1").digest(cells);
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	public boolean isGestureSet() {
		// A missing file reports length 0, so it counts as not set.
		return getKeyFile().length() > 0;
	}

	/**
	 * 删除手势密码
	 */
	public void clear() {
		getKeyFile().delete();
	}

	public void saveGesture(List<Integer> pattern) {
		try {
			FileOutputStream out = new FileOutputStream(getKeyFile());
			out.write(hash(pattern));
			out.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public boolean checkGesture(List<Integer> pattern) {
		File file = getKeyFile();
		// A missing file makes the stream constructor throw, and the catch returns false.
		byte[] stored = new byte[(int) file.length()];
		try {
			FileInputStream in = new FileInputStream(file);
			int read = in.read(stored);
			in.close();
			return read == stored.length && Arrays.equals(stored, hash(pattern));
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
	}
}
