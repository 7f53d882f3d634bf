package cn.dradanor.utils.weatherhelper;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The weather server: now and the coming days at a location. */
public interface IHefengService {
    @GET("weather")
    Observable<HefengWeather> getWeather(@Query("key") String key, @Query("lon") String longitude, @Query("lat") String latitude,
                                         @Query("lang") String language, @Query("unit") String unit);
}
