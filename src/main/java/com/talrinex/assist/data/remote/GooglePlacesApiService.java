/*
 * Retrofit interface for the Places Autocomplete endpoint. The API key goes in the key query
 * parameter and the typed text in input, and the JSON reply is converted into
 * PlacesLocationPredictions. The path is resolved against the base URL of the Retrofit instance
 * that creates this service.
 */
package com.talrinex.assist.data.remote;

import com.talrinex.assist.model.PlacesLocationPredictions;

import kotlin.coroutines.Continuation;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GooglePlacesApiService {

    @GET("maps/api/place/autocomplete/json")
    Object getPlacePredictions(@Query("key") String apiKey,
                              @Query("input") String input,
                              Continuation<? super PlacesLocationPredictions> $completion);
}
