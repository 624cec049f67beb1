/*
 * Keeps per-login key/value user data, a cached product list and a region table in one SQLite
 * database. Reads build fresh HashMaps from cursors. Writes go straight to the helper's writable
 * database, except region writes. Those must run as open, an optional clearAll, any number of
 * addBank calls, then commit, all sharing the db field held between those calls. Each save of the
 * product list replaces it in one transaction.
 */
package com.example.session;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 本地会话：登录用户的信息、优选理财列表缓存和开户地区表，存在 SQLite 里
 */
public class UserSession extends SQLiteOpenHelper {

	/** 红包余额的键，与读取处的 "reward_money" 相同 */
	public static final String balanceKey = "reward_money";

	/**
	 * Set only by open. clearAll, addBank and commit use it, so calling them before open fails
	 * with a null reference.
	 */
	private SQLiteDatabase db;

	public UserSession(Context context) {
		// Version 1, so onCreate runs when the database file is first created and onUpgrade is not
		// reached.
		super(context, "minetia_session.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		// The composite key lets save replace the single entry for a uid and key instead of adding
		// a duplicate row.
		db.execSQL("CREATE TABLE user (uid TEXT, key TEXT, value TEXT, PRIMARY KEY (uid, key))");
		db.execSQL("CREATE TABLE product (_id INTEGER PRIMARY KEY AUTOINCREMENT, data TEXT)");
		db.execSQL("CREATE TABLE area (id TEXT, name TEXT, reid TEXT, sort_order TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** 建表 */
	public void init() {
		// Opening the writable database is what triggers onCreate on first use; the returned
		// handle is not kept.
		getWritableDatabase();
	}

	/** 登录用户的全部信息（uid, username, uphone, pinpwd, id_status ...），未登录时为空 */
	public HashMap<String, String> getUserInfo() {
		HashMap<String, String> map = new HashMap<String, String>();
		// Every row's uid is written under the key "uid", so with rows for several uids the last
		// row read wins; an empty table yields an empty map.
		Cursor cursor = getReadableDatabase().rawQuery("SELECT uid, key, value FROM user", null);
		while (cursor.moveToNext()) {
			map.put("uid", cursor.getString(0));
			map.put(cursor.getString(1), cursor.getString(2));
		}
		cursor.close();
		return map;
	}

	/** 登录用户的 uid，未登录时为 null */
	public String getUser() {
		// Null when the user table is empty.
		return getUserInfo().get("uid");
	}

	/** 写入登录用户的一项信息 */
	public void save(String key, String value, String uid) {
		ContentValues values = new ContentValues();
		values.put("uid", uid);
		values.put("key", key);
		values.put("value", value);
		// CONFLICT_REPLACE overwrites the existing value for the same uid and key, so saving
		// pinpwd twice keeps only the second value.
		getWritableDatabase().insertWithOnConflict("user", null, values, SQLiteDatabase.CONFLICT_REPLACE);
	}

	/** 退出登录：删除用户信息 */
	public void logout() {
		// A null selection deletes every row for all uids.
		getWritableDatabase().delete("user", null, null);
	}

	/** 缓存的优选理财列表 */
	public List<HashMap<String, Object>> getProductList() {
		List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		Cursor cursor = getReadableDatabase().rawQuery("SELECT data FROM product ORDER BY _id", null);
		try {
			while (cursor.moveToNext()) {
				// Each row holds one map serialized as JSON; values come back as strings through
				// getString, whatever type was saved.
				JSONObject json = new JSONObject(cursor.getString(0));
				HashMap<String, Object> map = new HashMap<String, Object>();
				for (Iterator<String> keys = json.keys(); keys.hasNext();) {
					String key = keys.next();
					map.put(key, json.getString(key));
				}
				list.add(map);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		cursor.close();
		return list;
	}

	/** 用新取到的列表替换缓存 */
	public void saveProductList(List<HashMap<String, Object>> list) {
		SQLiteDatabase database = getWritableDatabase();
		// The delete and all inserts take effect together when the transaction ends successfully.
		database.beginTransaction();
		database.delete("product", null, null);
		for (HashMap<String, Object> map : list) {
			ContentValues values = new ContentValues();
			values.put("data", new JSONObject(map).toString());
			database.insert("product", null, values);
		}
		database.setTransactionSuccessful();
		database.endTransaction();
	}

	/** 开户地区表的全部行，为空时需要重新请求 */
	public List<HashMap<String, Object>> getBankInfo() {
		// A null selection returns every row at all levels.
		return queryArea(null, null);
	}

	/** 省份（sort_order 1）：pid, name, sortid, reid */
	public List<HashMap<String, Object>> getProvinces() {
		return queryArea("sort_order = ?", new String[] { "1" });
	}

	/** 某省的城市（sort_order 2） */
	public List<HashMap<String, Object>> getCities(String pid) {
		return queryArea("sort_order = ? AND reid = ?", new String[] { "2", pid });
	}

	private List<HashMap<String, Object>> queryArea(String where, String[] args) {
		List<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
		// This column order fixes the cursor indexes below: 0 id, 1 name, 2 sort_order, 3 reid.
		Cursor cursor = getReadableDatabase().query("area", new String[] { "id", "name", "sort_order", "reid" }, where, args,
				null, null, null);
		while (cursor.moveToNext()) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			// The id column is exposed as pid and sort_order as sortid, so callers pass a
			// province's pid back to getCities.
			map.put("pid", cursor.getString(0));
			map.put("name", cursor.getString(1));
			map.put("sortid", cursor.getString(2));
			map.put("reid", cursor.getString(3));
			list.add(map);
		}
		cursor.close();
		return list;
	}

	/** 开始写开户地区表，与 commit 成对 */
	public void open() {
		db = getWritableDatabase();
		// The transaction stays open until commit, and every addBank in between writes into it.
		db.beginTransaction();
	}

	public void clearAll() {
		db.delete("area", null, null);
	}

	public void addBank(String id, String name, String reid, String sortOrder) {
		ContentValues values = new ContentValues();
		values.put("id", id);
		values.put("name", name);
		values.put("reid", reid);
		values.put("sort_order", sortOrder);
		db.insert("area", null, values);
	}

	public void commit() {
		// Marking success before ending the transaction is what makes the deletes and inserts
		// persist.
		db.setTransactionSuccessful();
		db.endTransaction();
	}
}
