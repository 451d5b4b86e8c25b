package com.telbefen.byzm.data;

import java.io.Serializable;

/**
 * One row of the dictionary table; passed between screens as the Intent extra "words".
 */
public class WordModel implements Serializable {
    private String id;
    private String words;
    private String meaning;
    /**
     * Example sentences, separated by the literal text "/r/n".
     */
    private String lx;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getWords() {
        return words;
    }

    public void setWords(String words) {
        this.words = words;
    }

    public String getMeaning() {
        return meaning;
    }

    public void setMeaning(String meaning) {
        this.meaning = meaning;
    }

    public String getLx() {
        return lx;
    }

    public void setLx(String lx) {
        this.lx = lx;
    }
}
