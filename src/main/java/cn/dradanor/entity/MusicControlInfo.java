package cn.dradanor.entity;

import android.graphics.drawable.Drawable;

/**
 * An installed music player: its name, package and icon, and whether it is the chosen one.
 */
public class MusicControlInfo {
    private String name;
    private String pkgName;
    private Drawable icon;
    private boolean choice;

    public MusicControlInfo(String name, String pkgName, Drawable icon) {
        this.name = name;
        this.pkgName = pkgName;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public String getPkgName() {
        return pkgName;
    }

    public Drawable getIcon() {
        return icon;
    }

    public boolean isChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }
}
