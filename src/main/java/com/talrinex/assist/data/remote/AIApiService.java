package com.talrinex.assist.data.remote;

import kotlin.coroutines.Continuation;

import xo.o_2;
import xo.t_2;

public interface AIApiService {

    @o_2("DronesAI/GetFlyRestriction")
    Object getFlyRestriction(@t_2("country") String country,
                             @t_2("droneModel") String droneModel,
                             @t_2("userLocale") String userLocale,
                             Continuation<? super String> $completion);

    @o_2("DronesAI/GetRecomendationForWeather")
    Object getRecommendationForWeather(@t_2("weather") String weatherData,
                                       @t_2("temp") String temperature,
                                       @t_2("cloudCover") String cloudCover,
                                       @t_2("wind") String windSpeed,
                                       @t_2("gust") String windGust,
                                       @t_2("percipation") String precipitation,
                                       @t_2("humidity") String humidity,
                                       @t_2("uvIndex") String uvIndex,
                                       @t_2("kpIndex") String kpIndex,
                                       @t_2("satellites") String satellites,
                                       @t_2("droneModel") String droneModel,
                                       @t_2("userLocale") String userLocale,
                                       Continuation<? super String> $completion);


    @o_2("DronesAI/GetRecomendationPlaceForFlyByCity")
    Object getRecommendationPlaceForFlyByCity(@t_2("city") String city,
                                                  @t_2("droneModel") String droneModel,
                                                  @t_2("userLocale") String userLocale,
                                                  Continuation<? super String> $completion);

    @o_2("DronesAI/GetRecomendationNoFlyZoneByCity")
    Object getRecommendationNoFlyZoneByCity(@t_2("city") String cityName,
                                                @t_2("droneModel") String droneModel,
                                                @t_2("userLocale") String userLocale,
                                                Continuation<? super String> $completion);


    @o_2("DronesAI/GetRecomendation")
    Object userQuestion(@t_2("prompt") String prompt,
                        @t_2("droneModel") String droneModel,
                        @t_2("userLocale") String userLocale,
                        Continuation<? super String> $completion);
}
