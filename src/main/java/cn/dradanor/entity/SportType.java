/*
 * An immutable description of one sport, fixed by the constructor. It is Serializable, so it can
 * be passed as an Intent or Bundle extra; the dark icon resource and the name are the values that
 * have getters.
 */
package cn.dradanor.entity;

import java.io.Serializable;

/**
 * A sport the user can pick: its icons, id, name and colour.
 */
public class SportType implements Serializable {
    private int iconRes;
    private int blackIconRes;
    private int sportTypeId;
    private String name;
    private int color;

    public SportType(int iconRes, int blackIconRes, int sportTypeId, String name, int color) {
        this.iconRes = iconRes;
        this.blackIconRes = blackIconRes;
        this.sportTypeId = sportTypeId;
        this.name = name;
        this.color = color;
    }

    public int getBlackIconRes() {
        return blackIconRes;
    }

    public String getName() {
        return name;
    }
}
