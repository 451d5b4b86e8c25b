package com.telbefen.byzm.data;

import android.content.Context;
import android.content.res.AssetManager;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Copies the bundled database out of assets once, then opens it from app-private storage.
 */
public class SQLTools {

    /**
     * 开启本地SQLite数据库
     */
    public static SQLiteDatabase opendatabase(Context mContext) {
        // 存放在/data/data目录(私有空间)
        String dir = mContext.getFilesDir().getParentFile().getAbsolutePath() + "/database/"; //database私有空间的存储路径
        File file = new File(dir);
        if (!file.exists()) {
            file.mkdirs();//第一次要建立文件目录
        }
        File fileTarget = new File(dir + File.separator + "bjhh.db"); //创建路径File
        // The copy only runs when the file is missing, so a newer asset never replaces an existing
        // copy.
        if (!fileTarget.exists()) {
            //将assets目录下的数据库文件复制到database目录下
            AssetManager asm = mContext.getAssets();
            // Both streams are closed on success and on error.
            try (InputStream is = asm.open("bjhh.db"); //打开assets中的数据库文件
                 FileOutputStream fos = new FileOutputStream(fileTarget)) { //输出文件
                byte buffer[] = new byte[1024];
                int count = 0;
                while ((count = is.read(buffer)) != -1) {
                    fos.write(buffer, 0, count);    // 写入
                }
            } catch (IOException e) {
                e.printStackTrace(); //发生异常,打印出来
                // A partial copy is removed, so the next start copies it again.
                fileTarget.delete();
                throw new IllegalStateException("bjhh.db could not be copied", e);
            }
        }
        return SQLiteDatabase.openOrCreateDatabase(fileTarget, null);
    }
}
