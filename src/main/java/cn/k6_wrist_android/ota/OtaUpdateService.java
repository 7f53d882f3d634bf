/*
 * Retrofit turns the GET below into a request, and the reply is parsed into a BaseResultEntity
 * whose resultEntity is an OtaModel.
 */
package cn.k6_wrist_android.ota;

import cn.k6_wrist_android.data.remote.BaseResultEntity;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The update server: whether it holds newer firmware for a watch. */
public interface OtaUpdateService {
    /**
     * Each parameter becomes a query field of ota/info, relative to the base URL; Retrofit leaves
     * out a field whose argument is null.
     */
    @GET("ota/info")
    Observable<BaseResultEntity<OtaModel>> getOtaInfo(@Query("customerId") String customerId, @Query("deviceId") String deviceId,
                                                      @Query("language") String language, @Query("appVersion") String appVersion,
                                                      @Query("softwareVer") String softwareVer, @Query("userId") String userId);
}
