package com.GardeLin.System32.Compant.DataBae;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBOpneHelper extends SQLiteOpenHelper
{	

	private static final String DB_NAME = "qjcx.db";
	private static final int VERSION = 1;
	
	public static final String table_name = "qjcxconfig";
	public static final String table_menu = "qjcxmenu";
	public static final String _ID = "id";
	public static final String key = "key";
	public static final String value = "value";
	public static final String beizhu = "bz";
	public static final String menuurl = "url";
	private static final String CREATE_TABLE 
			=  "create table qjcxconfig" 
					+ " ( "
					+"id Integer primary key autoincrement," 
					+"key text,"
					+"value text,"
					+"bz text)";
	
	private static final String CREATE_TABLE_menu 
	=  "create table qjcxmenu" 
			+ " ( "
			+"id Integer primary key autoincrement," 
			+"key text,"
			+"value text,"
			+"url text)";
	
	public DBOpneHelper(Context context) 
	{
		super(context, DB_NAME, null, VERSION);
	}
	public DBOpneHelper(Context context,String dbname) 
	{
		super(context, dbname, null, VERSION);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) 
	{
		db.execSQL(CREATE_TABLE);
		db.execSQL(CREATE_TABLE_menu);
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}

}
