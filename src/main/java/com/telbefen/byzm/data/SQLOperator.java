/*
 * Reads word entries (id, words, meaning, lx) from the dictionary table of the local database
 * opened through SQLTools, and maps each row to a WordModel. Every query method builds its result
 * in the single mModelList field, so a list returned by one call is cleared and refilled by the
 * next call to queryLike, random or load. The database opens in the constructor and stays open
 * until close(), which must come after the last query.
 */
package com.telbefen.byzm.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class SQLOperator {

    SQLiteDatabase database;
    /**
     * Shared result buffer: initData swaps in a new list, while the other queries clear and reuse
     * whatever list is held.
     */
    private List<WordModel> mModelList = new ArrayList<>();
    /**
     * load() appends the offset and count, giving for example "limit 20,10".
     */
    private static final String LOAD = "select * from dictionary limit ";                // 加载
    private static final String SQL = "select * from dictionary order by random() limit 100";
    private static final String RANDOM = "select * from dictionary order by random() limit 100";

    public SQLOperator(Context mContext) {
        database = SQLTools.opendatabase(mContext);  //初始化数据库
    }

    /**
     * Picks 100 random rows and skips rows whose words column is null, so the result can hold
     * fewer than 100 entries.
     */
    public List<WordModel> initData() {
        mModelList = new ArrayList<>();
        Cursor cursor = database.rawQuery(SQL, null);
        // Column indexes are looked up by name once, before the loop, not per row.
        int columnWords = cursor.getColumnIndex("words");
        int columnMeaning = cursor.getColumnIndex("meaning");
        int columnLx = cursor.getColumnIndex("lx");
        int columnId = cursor.getColumnIndex("id");
        while (cursor.moveToNext()) {
            String words = cursor.getString(columnWords);
            if (words == null) {
                continue;
            }
            WordModel mModel = new WordModel();
            mModel.setId(cursor.getString(columnId));
            mModel.setLx(cursor.getString(columnLx));
            mModel.setMeaning(cursor.getString(columnMeaning));
            mModel.setWords(cursor.getString(columnWords));
            mModelList.add(mModel);
        }
        cursor.close(); //关闭cursor
        return mModelList;
    }


    /**
     * Prefix search: "ab" becomes the bound pattern "ab%" and at most 10 rows come back. Any % or
     * _ the caller types also acts as a LIKE wildcard. Unlike initData, rows with null words are
     * kept.
     */
    public List<WordModel> queryLike(String word) {
        mModelList.clear();
        String sql = "select * from dictionary where words like ? limit 10";
        Cursor cursor = database.rawQuery(sql, new String[]{word + "%"});
        int columnId = cursor.getColumnIndex("id");
        int columnWords = cursor.getColumnIndex("words");
        int columnMeaning = cursor.getColumnIndex("meaning");
        int columnLx = cursor.getColumnIndex("lx");
        while (cursor.moveToNext()) {
            WordModel mModel = new WordModel();
            mModel.setId(cursor.getString(columnId));
            mModel.setWords(cursor.getString(columnWords));
            mModel.setMeaning(cursor.getString(columnMeaning));
            mModel.setLx(cursor.getString(columnLx));
            mModelList.add(mModel);
        }
        cursor.close();
        return mModelList;

    }

    public List<WordModel> random() {
        mModelList.clear();
        Cursor cursor = database.rawQuery(RANDOM, null);
        int columnId = cursor.getColumnIndex("id");
        int columnWords = cursor.getColumnIndex("words");
        int columnMeaning = cursor.getColumnIndex("meaning");
        int columnLx = cursor.getColumnIndex("lx");
        while (cursor.moveToNext()) {
            String words = cursor.getString(columnWords);
            if (words == null) {
                continue;
            }
            WordModel mModel = new WordModel();
            mModel.setId(cursor.getString(columnId));
            mModel.setWords(cursor.getString(columnWords));
            mModel.setMeaning(cursor.getString(columnMeaning));
            mModel.setLx(cursor.getString(columnLx));
            mModelList.add(mModel);
        }
        cursor.close();
        return mModelList;
    }

    /**
     * Returns pages of 10 rows: loadTime 0 gives rows 1 to 10, and loadTime 2 gives "limit 20,10",
     * rows 21 to 30. There is no order by, so row order is whatever SQLite returns.
     */
    public List<WordModel> load(int loadTime) {
        mModelList.clear();
        Cursor cursor = database.rawQuery(LOAD + loadTime * 10 + "," + 10, null);
        int columnId = cursor.getColumnIndex("id");
        int columnWords = cursor.getColumnIndex("words");
        int columnMeaning = cursor.getColumnIndex("meaning");
        int columnLx = cursor.getColumnIndex("lx");
        while (cursor.moveToNext()) {
            WordModel mModel = new WordModel();
            mModel.setId(cursor.getString(columnId));
            mModel.setWords(cursor.getString(columnWords));
            mModel.setMeaning(cursor.getString(columnMeaning));
            mModel.setLx(cursor.getString(columnLx));
            mModelList.add(mModel);
        }
        cursor.close();
        return mModelList;
    }


    public void close() {
        database.close();
    }
}
