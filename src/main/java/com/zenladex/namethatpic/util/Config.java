/*
 * Loads the game's configuration once, in the constructor, from the settings.json asset and keeps
 * it in fields that the getters read. The constructor streams the top-level JSON object with a
 * JsonReader and hands each key to the matching code: theme colors are parsed into ints, the level
 * array becomes Level objects, and image keys are opened as asset paths and decoded into
 * drawables. An IOException ends parsing and is only printed, so fields not reached by then stay
 * null or zero.
 */
package com.zenladex.namethatpic.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.JsonReader;

import com.zenladex.namethatpic.models.Level;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class Config {
    private String template;
    private List<Level> levelList;
    /**
     * Holds the characters of the alphabet string in file order, or null if the key is absent.
     */
    private char[] alphabet;
    /**
     * Used by createDrawable to open assets and to get the resources for each BitmapDrawable.
     */
    private Context context;
    /**
     * Hold packed ARGB ints from Color.parseColor, and stay 0 when a color key is absent.
     */
    private int colorPrimary, colorPrimaryDark, colorAccent;
    /**
     * Each one is null when its key is absent, its path is empty or its asset cannot be opened.
     */
    private Drawable btnPlay, btnContinue, btnBack, bgFirst, ptnBgActionbar, bgLevel, icon, btnMenu, iconLogo, coinsImage;
    private String appName;

    public Config(Context context) {
        this.context = context;
        // Try-with-resources closes the reader and the asset stream on both normal exit and
        // exception, and the file is decoded as UTF-8.
        try (JsonReader reader = new JsonReader(new InputStreamReader(context.getAssets().open("settings.json"), "UTF-8"))) {

            reader.beginObject();
            while (reader.hasNext()) {
                String name = reader.nextName();
                // Keys may come in any order, and a repeated key overwrites the earlier value.
                switch (name) {
                    case "themeColors":
                        readThemeColors(reader);
                        break;
                    case "name":
                        appName = reader.nextString();
                        break;
                    case "template":
                        template = reader.nextString();
                        break;
                    case "alphabet":
                        this.alphabet = reader.nextString().toCharArray();
                        break;
                    case "level":
                        levelList = loadLevelList(reader);
                        break;
                    case "icon":
                        this.icon = createDrawable(reader.nextString());
                        break;
                    case "btnPlay":
                        this.btnPlay = createDrawable(reader.nextString());
                        break;
                    case "btnContinue":
                        this.btnContinue = createDrawable(reader.nextString());
                        break;
                    case "btnMenu":
                        this.btnMenu = createDrawable(reader.nextString());
                        break;
                    case "bgFirst":
                        this.bgFirst = createDrawable(reader.nextString());
                        break;
                    case "btnBack":
                        this.btnBack = createDrawable(reader.nextString());
                        break;
                    case "ptnBgActionbar":
                        this.ptnBgActionbar = createDrawable(reader.nextString());
                        break;
                    case "iconLogo":
                        this.iconLogo = createDrawable(reader.nextString());
                        break;
                    case "coinsImage":
                        this.coinsImage = createDrawable(reader.nextString());
                        break;
                    case "bgLevel":
                        this.bgLevel = createDrawable(reader.nextString());
                        break;
                    // Values of any other key are consumed with nextString, so unrecognised
                    // top-level keys are expected to hold plain strings.
                    default:
                        reader.nextString();
                }
            }
            reader.endObject();


        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null for an empty path without touching the assets.
     */
    private Drawable createDrawable(String link) {
        if (!link.equals("")) {
            try (InputStream in = context.getAssets().open(link)) {
                Bitmap b = BitmapFactory.decodeStream(in);
                // DENSITY_NONE makes the bitmap draw at its pixel size, with no density scaling.
                b.setDensity(Bitmap.DENSITY_NONE);
                return new BitmapDrawable(context.getResources(), b);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Expects the reader to be at a JSON array of level objects and keeps file order, so entry i
     * in the file is index i in the list; an empty array gives an empty list.
     */
    private List<Level> loadLevelList(JsonReader reader) throws IOException {
        List<Level> levelList = new ArrayList<>();
        reader.beginArray();
        while (reader.hasNext()) {
            levelList.add(readLevel(reader));
        }
        reader.endArray();
        return levelList;
    }

    /**
     * Parses color strings such as "#FF0000", which gives 0xFFFF0000.
     */
    private void readThemeColors(JsonReader reader) throws IOException {
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "colorPrimary":
                    colorPrimary = Color.parseColor(reader.nextString());
                    break;
                case "colorPrimaryDark":
                    colorPrimaryDark = Color.parseColor(reader.nextString());
                    break;
                case "colorAccent":
                    colorAccent = Color.parseColor(reader.nextString());
                    break;
            }
        }
        reader.endObject();
    }


    /**
     * Reads one level object: srcLevel is the image asset path and answerLevel is the answer text,
     * and either stays null if its key is missing.
     */
    private Level readLevel(JsonReader reader) throws IOException {
        String imageLink = null;
        String answerLevel = null;
        reader.beginObject();
        while (reader.hasNext()) {
            String name = reader.nextName();
            switch (name) {
                case "srcLevel":
                    imageLink = reader.nextString();
                    break;
                case "answerLevel":
                    answerLevel = reader.nextString();
                    break;
            }
        }
        reader.endObject();
        // The image path goes to both constructor arguments and to setFileName, while the answer
        // goes to setImageName.
        Level level = new Level(imageLink, imageLink);
        level.setFileName(imageLink);
        level.setImageName(answerLevel);
        return level;
    }

    /**
     * Returns null if settings.json had no level key.
     */
    public List<Level> getLevelList() {
        return levelList;
    }

    public int getColorPrimary() {
        return colorPrimary;
    }

    public int getColorPrimaryDark() {
        return colorPrimaryDark;
    }

    public int getColorAccent() {
        return colorAccent;
    }

    public String getTemplate() {
        return template;
    }

    public Drawable getBgLevel() {
        return bgLevel;
    }

    public Drawable getBgFirst() {
        return bgFirst;
    }

    public Drawable getBtnPlay() {
        return btnPlay;
    }

    public Drawable getBtnContinue() {
        return btnContinue;
    }

    public Drawable getBtnBack() {
        return btnBack;
    }

    public Drawable getPtnBgActionbar() {
        return ptnBgActionbar;
    }

    public Drawable getIconLogo() {
        return iconLogo;
    }

    public Drawable getCoinsImage() {
        return coinsImage;
    }

    /**
     * Returns the field's own array, so a change made by one caller is seen by every later caller.
     */
    public char[] getAlphabet() {
        return alphabet;
    }

    public Drawable getBtnMenu() {
        return btnMenu;
    }
}
