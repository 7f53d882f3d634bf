package cn.k6_wrist_android.Equipment;

/** The device tab's shared state. */
public class EquipmentPresenter {
    /** True while the server holds newer firmware for the bound watch. */
    public static boolean isNeedOta;
}
