package com.talrinex.assist.data.remote;

import com.talrinex.assist.model.PlacesLocationPredictions;

import kotlin.coroutines.Continuation;

import xo.f_2;
import xo.t_2;

public interface GooglePlacesApiService {

    @f_2("maps/api/place/autocomplete/json")
    Object getPlacePredictions(@t_2("key") String apiKey,
                              @t_2("input") String input,
                              Continuation<? super PlacesLocationPredictions> $completion);
}
