package cn.dradanor.entity;

/** The device tab's header: the bound watch, its connection state and battery. */
public class BleConnectStatus {
    public boolean hasDevice;
    public String title;
    public int status;
    public int battNum;
    public boolean isBleSwitchOpen;
    public int customerID;
}
