/*
 * Retrofit interface for three POST endpoints relative to VariableConstant.CORE_URL. Each sends
 * this app's package name as the form field packageName, and the scalars converter returns the raw
 * body as a String. @Keep stops code shrinking from removing the interface, which Retrofit
 * implements at runtime.
 */
package lanroria.cool.volume.speakerboost.FolderAdd;

import androidx.annotation.Keep;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

@Keep
public interface ServiceJsons {

    //save download count
    @FormUrlEncoded
    @POST("appdev/SaveAppCount.php")
    Call<String> countSave(@Field("packageName") String packageName);

    //get local app grid
    @FormUrlEncoded
    @POST("appdev/GetAppGrid.php")
    Call<String> localGetAdd(@Field("packageName") String packageName);

    //get addId
    @FormUrlEncoded
    @POST("Adresponse/appmaker/boostervolume.json")
    Call<String> addIdsGet(@Field("packageName") String packageName);

}
