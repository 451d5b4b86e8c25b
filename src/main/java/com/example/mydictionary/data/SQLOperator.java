/*
 * Loads rows of the SQLite dictionary table into WordModel lists. The constructor opens the
 * database. Each query method copies the id, words, meaning and lx columns of every matching row
 * into a WordModel and closes its cursor. close() releases the handle, so all queries must come
 * before it.
 */
package com.example.mydictionary.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.telbefen.byzm.data.SQLTools;
import com.telbefen.byzm.data.WordModel;

import java.util.ArrayList;
import java.util.List;

public class SQLOperator {
    private static final String SQL = "select * from dictionary order by random() limit 100";
    private static final String RANDOM = "select * from dictionary order by random() limit 100";
    /**
     * Completed by load() with an "offset,count" pair.
     */
    private static final String LOAD = "select * from dictionary limit ";
    /**
     * Shared result list: queryLike, random and load clear and refill this same object, so a list
     * they returned changes on the next of those calls; keep a copy if it must last.
     */
    private List<WordModel> mModelList = new ArrayList<>();
    SQLiteDatabase database;

    public SQLOperator(Context context) {
        database = SQLTools.opendatabase(context);
    }

    /**
     * Builds a new list, so what it returns isn't cleared by later calls. It fetches up to 100
     * random rows and skips rows with null words, so fewer can come back.
     */
    public List<WordModel> initData() {

        mModelList = new ArrayList<>();

        // 采用游标操作数据库
        // 参数1：sql
        // 参数2：selectionArgs: 查询的条件
        Cursor cursor = database.rawQuery(SQL, null);
        // 遍历cursor对象
        int wordsNameColumn = cursor.getColumnIndex("words");
        int meaningColumn = cursor.getColumnIndex("meaning");
        int lxColumn = cursor.getColumnIndex("lx");
        int idColumn = cursor.getColumnIndex("id");
        // 获得表中的字段名，以及字段下的内容
        // 通过moveToNext（）方法，一直移动游标，直到为空为止
        while (cursor.moveToNext()) {
            String words = cursor.getString(wordsNameColumn);
            if (words != null) {
                WordModel m = new WordModel();
                m.setId(cursor.getString(idColumn));
                m.setLx(cursor.getString(lxColumn));
                m.setMeaning(cursor.getString(meaningColumn));
                m.setWords(cursor.getString(wordsNameColumn));
                mModelList.add(m);
            }
        }
        // 查询完成后关闭游标
        cursor.close();

        return mModelList;
    }

    /**
     * Prefix search: "ab" is bound as "ab%", matching words that start with ab, capped at 10 rows.
     * A % or _ in the text still works as a LIKE wildcard, and rows with null words are kept.
     */
    public List<WordModel> queryLike(String str) {
        mModelList.clear();
        String sql = "select * from dictionary where words like ? limit 10";
        Cursor cursor = database.rawQuery(sql, new String[]{str + "%"});
        int idColumn = cursor.getColumnIndex("id");
        int wordsNameColumn = cursor.getColumnIndex("words");
        int meaningColumn = cursor.getColumnIndex("meaning");
        int lxColumn = cursor.getColumnIndex("lx");
        while (cursor.moveToNext()) {
            WordModel model = new WordModel();
            model.setId(cursor.getString(idColumn));
            model.setWords(cursor.getString(wordsNameColumn));
            model.setMeaning(cursor.getString(meaningColumn));
            model.setLx(cursor.getString(lxColumn));
            mModelList.add(model);
        }
        cursor.close();

        return mModelList;
    }

    /**
     * Same 100-row random query as initData, but it fills the shared list instead of a new one.
     */
    public List<WordModel> random() {
        mModelList.clear();
        Cursor cursor = database.rawQuery(RANDOM, null);
        int idColumn = cursor.getColumnIndex("id");
        int wordsNameColumn = cursor.getColumnIndex("words");
        int meaningColumn = cursor.getColumnIndex("meaning");
        int lxColumn = cursor.getColumnIndex("lx");
        while (cursor.moveToNext()) {
            String words = cursor.getString(wordsNameColumn);
            if(words != null) {
                WordModel model = new WordModel();
                model.setId(cursor.getString(idColumn));
                model.setWords(cursor.getString(wordsNameColumn));
                model.setMeaning(cursor.getString(meaningColumn));
                model.setLx(cursor.getString(lxColumn));
                mModelList.add(model);
            }
        }
        cursor.close();
        return mModelList;

    }

    /**
     * Page i of ten rows in table order: i = 2 builds "limit 20,10", which SQLite reads as skip 20
     * and return 10, giving rows 21 to 30; past the end the list is empty.
     */
    public List<WordModel> load(int i) {
        mModelList.clear();
        Cursor cursor = database.rawQuery(LOAD + (i * 10) + ",10", null);
        int idColumn = cursor.getColumnIndex("id");
        int wordsNameColumn = cursor.getColumnIndex("words");
        int meaningColumn = cursor.getColumnIndex("meaning");
        int lxColumn = cursor.getColumnIndex("lx");
        while (cursor.moveToNext()) {
            WordModel model = new WordModel();
            model.setId(cursor.getString(idColumn));
            model.setWords(cursor.getString(wordsNameColumn));
            model.setMeaning(cursor.getString(meaningColumn));
            model.setLx(cursor.getString(lxColumn));
            mModelList.add(model);
        }

        cursor.close();

        return mModelList;
    }

    /**
     * The query methods can't be used once the handle is closed.
     */
    public void close() {
        database.close();
    }
}
