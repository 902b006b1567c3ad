package com.talrinex.assist.data.remote;

import com.talrinex.assist.model.SpaceForecastData;

import kotlin.coroutines.Continuation;

import xo.o_2;
import xo.t_2;

public interface SpaceWeatherApiService {

    @o_2("api/SpaceWeather")
    Object getSpaceForecast(@t_2("latitude") double latitude,
                            @t_2("longitude") double longitude,
                            @t_2("altitude") double altKm,
                            @t_2("elevationRadius") double radius,
                            Continuation<? super SpaceForecastData> $completion);
}
