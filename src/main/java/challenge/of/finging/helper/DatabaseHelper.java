/*
 * Reads title and content rows from a SQLite file bundled in the assets. openDatabase opens
 * zhaocha.db in the app's database directory; when the file is absent it first copies it from
 * assets, then calls itself to open the copy. queryArticles uses it through the App instance, maps
 * every juzimodel row to an ArticleModel, and closes cursor and database before returning.
 */
package challenge.of.finging.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import challenge.of.finging.App;
import challenge.of.finging.entity.ArticleModel;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper {
    public static List<ArticleModel> queryArticles() {
        Context context = App.getInstance();
        DatabaseHelper dh = new DatabaseHelper();
        SQLiteDatabase database = dh.openDatabase(context);
        Cursor cursor = database.rawQuery("select * from juzimodel", null);
        List<ArticleModel> articles = new ArrayList<>();
        // moveToFirst is false on an empty table, which gives an empty list.
        if (cursor.moveToFirst()) {
            do {
                ArticleModel model = new ArticleModel();
                model.setTitle(cursor.getString(cursor.getColumnIndex("title")));
                model.setContent(cursor.getString(cursor.getColumnIndex("content")));
                articles.add(model);
            } while (cursor.moveToNext());
        }
        cursor.close();
        database.close();
        return articles;
    }

    public SQLiteDatabase openDatabase(Context context) {
        String dataBasesPath = context.getDatabasePath("zhaocha.db").getParent();
        String pathname = dataBasesPath + "/" + "zhaocha.db";
        File file = new File(pathname);
        if (file.exists()) {
            Log.i("test", "存在数据库");
            // An existing file is opened as it is; the asset is not copied again, so a later asset
            // does not replace it.
            return SQLiteDatabase.openOrCreateDatabase(file, null);
        } else {
            File dir = new File(dataBasesPath);
            Log.i("test", "pathStr=" + dir);
            // The mkdir result is only logged; the copy is attempted either way.
            boolean created = dir.mkdir();
            String res = created ? "创建成功" : "创建失败";
            Log.i("test", res);
        }
        try {
            InputStream is = context.getAssets().open("zhaocha.db");
            Log.i("test", is + "");
            FileOutputStream fos = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int currentNum;
            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            while ((currentNum = is.read(buffer)) > 0) {
                fos.write(buffer, 0, currentNum);
            }
            fos.flush();
            fos.close();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            // Returns null if the asset cannot be read or the file cannot be written.
            return null;
        }
        // After a successful copy the file exists, so this second call opens it in the first
        // branch.
        return openDatabase(context);
    }
}
