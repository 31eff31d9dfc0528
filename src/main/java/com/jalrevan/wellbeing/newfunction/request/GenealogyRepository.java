/*
 * Hands out a GenealogyApi proxy so callers can build their own requests.
 */
package com.jalrevan.wellbeing.newfunction.request;

import com.jalrevan.wellbeing.newfunction.api.GenealogyApi;
import com.jalrevan.wellbeing.newfunction.base.core.BaseModel;
import com.jalrevan.wellbeing.newfunction.util.RetrofitClient;

public class GenealogyRepository extends BaseModel {

    private GenealogyApi villageApi;

    public GenealogyApi getVillageApi() {
        // Each call creates a new proxy and overwrites the field, which is read only by the return
        // below.
        villageApi = RetrofitClient.getInstance().getRetrofit()
                .create(GenealogyApi.class);
        return villageApi;
    }
}
