/*
 * Retrofit interface that declares one POST call returning the ad settings as an adModel.
 */
package com.ralvilia.stock.management.allfiles.utils;

import com.ralvilia.stock.management.allfiles.models.adModel;

import retrofit2.Call;
import retrofit2.http.POST;

public interface APIService {
    // Declaring our api method
    @POST("/sampleid/mlab/stockmanager/mlabstockmanager.json")
    Call<adModel> readJson();
}
