package com.talrinex.assist.data.remote;

import com.talrinex.assist.model.NfzPlaceInfo;

import java.util.List;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Relative paths resolve against the base URL of the Retrofit instance.
 */
public interface DroneAssistNfzApiService {

    /**
     * Fetches the NFZ places from "nfz".
     * Suspends until the HTTP call completes.
     */
    @GET("nfz")
    Object getPlaces(Continuation<? super List<NfzPlaceInfo>> $completion);

    /**
     * The request object is serialised into the POST body, not the query string.
     */
    @POST("nfz/GetNearPlaces")
    Object getNearPlaces(@Body NearPlacesRequest request,
                         Continuation<? super List<NfzPlaceInfo>> $completion);
}
