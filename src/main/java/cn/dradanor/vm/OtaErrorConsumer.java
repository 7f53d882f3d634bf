/*
 * Handles a failed device OTA query by logging it, clearing EquipmentPresenter.isNeedOta and
 * posting false to hide the equipment update dot.
 */
package cn.dradanor.vm;

import ce.com.cenewbluesdk.uitl.Lg;

import cn.k6_wrist_android.Equipment.EquipmentPresenter;

import io.reactivex.functions.Consumer;

class OtaErrorConsumer implements Consumer<Throwable> {

    V2MainVM viewModel;
    @Override
    public void accept(Throwable throwable) {
        Lg.e("zhou", "throwable " + throwable);
        EquipmentPresenter.isNeedOta = false;
        viewModel.showEquipUpdateTabbarDot.postValue(false);
    }
}
