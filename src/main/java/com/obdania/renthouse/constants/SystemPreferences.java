/*
 * Wraps the application's SharedPreferences, reached through
 * RentHouseApplication.getInstance().getPreferences(), with static helpers that store and read
 * strings and primitives and store whole objects as Base64 text of their Java serialization. Most
 * helpers first check that the preferences object is not null, and otherwise do nothing or return
 * a fallback. Writes use commit, so they finish synchronously on the calling thread. A value must
 * be read with the getter that matches how it was saved: saving an Integer and then reading it
 * with getLong makes SharedPreferences throw ClassCastException.
 */
package com.obdania.renthouse.constants;

import android.content.SharedPreferences;
import android.util.Base64;

import com.obdania.renthouse.RentHouseApplication;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;

/**
 * @Description 保存简单数据 还有bean 对象的保存
 */
public class SystemPreferences {
	/**
	 * Only String, Boolean, Integer and Long are written; any other type, null included, matches
	 * no branch, so the commit changes nothing and an earlier value under key stays.
	 */
	public static void save(String key, Object object) {
		if (RentHouseApplication.getInstance().getPreferences() != null) {
			SharedPreferences.Editor editor = RentHouseApplication.getInstance().getPreferences().edit();
			if (object instanceof String) {
				editor.putString(key, (String) object);
			} else if (object instanceof Boolean) {
				editor.putBoolean(key, (Boolean) object);
			} else if (object instanceof Integer) {
				editor.putInt(key, (Integer) object);
			} else if (object instanceof Long) {
				editor.putLong(key, (Long) object);
			}
			editor.commit();
		}
	}

	/**
	 * Removes key synchronously; a key that is not present is not an error.
	 */
	public static void remove(String key) {
		if (RentHouseApplication.getInstance().getPreferences() != null) {
			SharedPreferences.Editor editor = RentHouseApplication.getInstance().getPreferences().edit();
			editor.remove(key).commit();
			editor.commit();
		}
	}

	/**
	 * Clears every key in this preferences file, not only those written through this class.
	 */
	public static void removeAll() {
		SharedPreferences mPreferences = RentHouseApplication.getInstance().getPreferences();
		SharedPreferences.Editor editor = mPreferences.edit();
		editor.clear();
		editor.commit();
	}

	public static String getString(String key) {
		String mString = "";
		if (RentHouseApplication.getInstance().getPreferences() != null) {
			mString = RentHouseApplication.getInstance().getPreferences().getString(key, "");
		}
		return mString;
	}

	/**
	 * defValue is used only when the key is absent; if the preferences object is null the result
	 * is the empty string instead, and the long, boolean and int overloads below likewise fall
	 * back to 0 or false.
	 */
	public static String getString(String key, String defValue) {
		String mString = "";
		if (RentHouseApplication.getInstance().getPreferences() != null) {
			mString = RentHouseApplication.getInstance().getPreferences().getString(key, defValue);
		}
		return mString;
	}
	
	public static long getLong(String key) {
		long value = 0;
		if (RentHouseApplication.getInstance().getPreferences() != null) {
			value = RentHouseApplication.getInstance().getPreferences().getLong(key, 0);
		}
		return value;
	}
	public static long getLong(String key, long defValue) {
		long value = 0;
		if (RentHouseApplication.getInstance().getPreferences() != null) {
			value = RentHouseApplication.getInstance().getPreferences().getLong(key, defValue);
		}
		return value;
	}

	/**
	 * Delegates to the two-argument overload with false and returns the result boxed.
	 */
	public static Boolean getBoolean(String key) {
		boolean mBoolean = false;
		if (RentHouseApplication.getInstance().getPreferences() != null) {
			mBoolean = getBoolean(key, false);
		}
		return mBoolean;
	}

	public static Boolean getBoolean(String key, boolean defValue) {
		boolean mBoolean = false;
		if (RentHouseApplication.getInstance().getPreferences() != null) {
			mBoolean = RentHouseApplication.getInstance().getPreferences().getBoolean(key, defValue);
		}
		return mBoolean;
	}

	public static int getInt(String key) {
		int mInt = 0;
		if (RentHouseApplication.getInstance().getPreferences() != null) {
			mInt = RentHouseApplication.getInstance().getPreferences().getInt(key, 0);
		}
		return mInt;
	}

	public static int getInt(String key, int defValue) {
		int mInt = 0;
		if (RentHouseApplication.getInstance().getPreferences() != null) {
			mInt = RentHouseApplication.getInstance().getPreferences().getInt(key, defValue);
		}
		return mInt;
	}

	/**
	 * 保存对象
	 * 
	 * @param key
	 * @param object
	 */
	@SuppressWarnings("finally") 
	public static void saveObject(String key, Object object) {
		// The object must be Serializable; otherwise writeObject throws NotSerializableException,
		// an IOException, which is printed and nothing is stored. Base64.DEFAULT inserts line
		// breaks, which the matching decode in getObject accepts.
		if (RentHouseApplication.getInstance().getPreferences() != null) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			ObjectOutputStream out = null;
			try {
				out = new ObjectOutputStream(baos);
				out.writeObject(object);
				String objectVal = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
				SharedPreferences.Editor editor = RentHouseApplication.getInstance().getPreferences().edit();
				editor.putString(key, objectVal);
				editor.commit();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				try {
					if (baos != null)
						baos.close();
					if (out != null)
						out.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}

	@SuppressWarnings({
			"unchecked", "finally"
	})
	public static <T> T getObject(String key, Class<T> clazz) {
		T mT = null;
		// Returns null when the preferences object is null, the key is absent, or reading the
		// stream or finding the class fails; the key must hold text written by saveObject.
		if (RentHouseApplication.getInstance().getPreferences() != null && RentHouseApplication.getInstance().getPreferences().contains(key)) {
			// 取出字节数组
			byte[] buffer = Base64.decode(RentHouseApplication.getInstance().getPreferences().getString(key, null), Base64.DEFAULT);
			// 字节数组输入流
			ByteArrayInputStream byteIn = new ByteArrayInputStream(buffer);
			// 对象输入流
			ObjectInputStream in = null;
			try {
				in = new ObjectInputStream(byteIn);
				// The cast is unchecked, so a stored object of another class passes here and only
				// fails with ClassCastException where the caller uses it as T.
				mT = (T) in.readObject();
			} catch (StreamCorruptedException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (ClassNotFoundException e) {
				e.printStackTrace();
			} finally {
				try {
					if (byteIn != null)
						byteIn.close();
					if (in != null)
						in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return mT;
	}
}
