/*
 * Stores the day and the word list in the private "study" preferences; the push methods write, the
 * pop methods read. The list goes through Java serialization and then Base64 so it fits a string
 * value, and popWords undoes both steps in reverse. A list saved by pushWords therefore comes back
 * with equal contents.
 */
package com.telbefen.byzm.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.telbefen.byzm.data.WordModel;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps today's day and today's word list in SharedPreferences, so they survive the app being
 * closed.
 */
public class SPUtils {
    private static final String NAME = "study";
    private static final String DAY = "day";
    private static final String WORDS = "words";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void pushDay(Context context, String day) {
        preferences(context).edit().putString(DAY, day).apply();
    }

    /**
     * "" when no day was stored yet.
     */
    public static String popDay(Context context) {
        return preferences(context).getString(DAY, "");
    }

    /**
     * The list is stored serialized, as Base64 text.
     */
    public static void pushWords(Context context, List<WordModel> words) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            // Copied into an ArrayList first, so any List can be written, including a subList
            // view, which is not serializable itself.
            out.writeObject(new ArrayList<>(words));
            out.close();
            // apply writes to disk later, but the in-memory value is visible to pop calls at once.
            preferences(context).edit()
                    .putString(WORDS, Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT))
                    .apply();
        } catch (IOException e) {
            // A failed write stores nothing, so the list stored before stays in place.
            e.printStackTrace();
        }
    }

    /**
     * null when no list was stored, else the stored list, empty or not.
     */
    @SuppressWarnings("unchecked")
    public static List<WordModel> popWords(Context context) {
        String text = preferences(context).getString(WORDS, null);
        if (text == null) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(
                    new ByteArrayInputStream(Base64.decode(text, Base64.DEFAULT)));
            // The cast is unchecked: only the List type is checked here, the element types are
            // not.
            return (List<WordModel>) in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            // Unreadable data looks the same to callers as no stored list at all.
            return null;
        }
    }
}
