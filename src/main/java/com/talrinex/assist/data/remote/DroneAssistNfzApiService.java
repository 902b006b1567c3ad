package com.talrinex.assist.data.remote;

import com.talrinex.assist.model.NfzPlaceInfo;

import java.util.List;

import kotlin.coroutines.Continuation;

import xo.a_2;
import xo.f_2;
import xo.o_2;

public interface DroneAssistNfzApiService {

    /**
     * Fetches the NFZ places from "nfz".
     * Suspends until the HTTP call completes.
     */
    @f_2("nfz")
    Object getPlaces(Continuation<? super List<NfzPlaceInfo>> $completion);

    @o_2("nfz/GetNearPlaces")
    Object getNearPlaces(@a_2 NearPlacesRequest request,
                         Continuation<? super List<NfzPlaceInfo>> $completion);
}
