package cn.dradanor.utils;

import android.app.Application;

import cn.dradanor.entity.InterfaceShowConfig;

/**
 * The default feature config for a watch by its customer id: 0 (no watch known) shows none of the
 * optional features, any known watch shows them all until its function control says otherwise.
 */
public class HomePageShowBaseDevSystemIdUtils {

    public HomePageShowBaseDevSystemIdUtils(Application application) {
    }

    public InterfaceShowConfig getByCustomId(int customId) {
        InterfaceShowConfig config = new InterfaceShowConfig();
        boolean known = customId != 0;
        config.getHome().setEcg(known);
        config.getHome().setBloodOxygen(known);
        config.getHome().setBloodPressure(known);
        config.getEquipment().setContacts(known);
        return config;
    }
}
