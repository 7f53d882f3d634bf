/*
 * Retrofit declaration of the watch-face server's GET endpoints, each returning an RxJava
 * Observable. The two dial endpoints wrap their payload in BaseEntity, whose code signals success;
 * the v2 endpoints wrap it in V2BaseHttpResponse, with the payload in result. The list endpoints
 * take a customer id and a language, and moreFaces pages by device id, face type and page number.
 */
package cn.dradanor.net;

import java.util.List;

import cn.dradanor.entity.FaceConfigBean;
import cn.dradanor.entity.FaceDetailBean;
import cn.dradanor.entity.FaceMoreDetailBean;
import cn.dradanor.network.config.BaseEntity;
import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The watch-face server. */
public interface V2HttpInterface {
    @GET("dial/more")
    Observable<BaseEntity<FaceDetailBean>> getMoreDial(@Query("binId") String binId);

    @GET("dial/list")
    Observable<BaseEntity<List<FaceConfigBean>>> dialList(@Query("customerId") int customerId, @Query("language") String language);

    @GET("v2/faceDetail")
    Observable<V2BaseHttpResponse<FaceDetailBean>> faceDetail(@Query("binId") String binId);

    @GET("v2/faceConfig")
    Observable<V2BaseHttpResponse<List<FaceConfigBean>>> faceConfig(@Query("customerId") int customerId, @Query("language") String language);

    @GET("v2/moreFaces")
    Observable<V2BaseHttpResponse<List<FaceMoreDetailBean>>> moreFaces(@Query("deviceId") int deviceId, @Query("faceType") int faceType, @Query("page") int page);
}
