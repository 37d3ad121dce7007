/*
 * Shared static fields: MainActivity.openStory sets all of them before starting the story screen,
 * and they last only as long as the process.
 */
package com.zaldenex.util;

/**
 * The stories of the open list: ids, titles and contents are parallel arrays, and the category
 * fields hold for all of them.
 */
public class StoryData {
    public static String[] ids;
    public static String[] titles;
    public static String[] contents;
    public static String subCategoryId;
    public static String subCategoryName;
    public static String mainCategoryId;
}
