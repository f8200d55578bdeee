package model;

/**
 * One erase step; its mask is saved as step/IMG_<id>.png.
 */
public final class EraseHistoryItem {
    public String id;
}
